/*
 * Turns TelephonyManager call-state callbacks into calls on a three-method listener. The same
 * PhoneStateListener instance is passed to both listen calls, so LISTEN_NONE removes the
 * subscription that LISTEN_CALL_STATE added. The listener field is read on every callback, so it
 * can be swapped or cleared at any time. If the system service is missing, registering and
 * unregistering do nothing.
 */
package cn.welbenix.video.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Watches the phone's call state and reports idle, off-hook (in a call) and ringing to its listener.
 * Listens only between registPhoneStateListener and unRegistPhoneStateListener.
 */
public class PhoneStateManger {

    public interface OnPhoneStateChangeListener {
        void stateIdel();

        void stateOff();

        void stateRinging();
    }

    private final TelephonyManager telephonyManager;
    private OnPhoneStateChangeListener listener;

    /**
     * Final, so register and unregister always hand the system the same object.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // The listener may be set after registering or cleared before unregistering.
            if (listener == null) {
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    listener.stateIdel();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    listener.stateOff();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    listener.stateRinging();
                    break;
                // Any other state value is ignored.
                default:
                    break;
            }
        }
    };

    public PhoneStateManger(Context context) {
        // The service is fetched through the application context and may be null, which is why
        // both listen calls check it.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnPhoneStateChangeListener(OnPhoneStateChangeListener listener) {
        this.listener = listener;
    }

    public void registPhoneStateListener() {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void unRegistPhoneStateListener() {
        if (telephonyManager != null) {
            // Passing LISTEN_NONE with the same instance stops the call-state callbacks.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
