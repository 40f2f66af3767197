package com.tencent.wns.wtlogin;

import android.content.Context;

/**
 * Takes the login of an account from the QQ app on the device. The QQ app shares no login with
 * this build, so every sync ends with no account.
 */
public class MobileQQSync {

    /** An account's signatures as the QQ app holds them. */
    public static class MobileQQAccount {
        public byte[] A2;
        public byte[] D2;
        public byte[] A2Key;
    }

    public interface OnSyncAccountCompleteListener {
        void onSyncAccountComplete(MobileQQAccount account, String extra);
    }

    public static class MobileQQSyncHelper {

        public void sync(Context context, int appId, String nameAccount, OnSyncAccountCompleteListener listener) {
            if (listener != null) {
                listener.onSyncAccountComplete(null, null);
            }
        }
    }
}
