/*
 * A button for requesting a verification code that counts down from sixty seconds in one-second
 * ticks after startCountdown. While ticking it is disabled and shows the remaining seconds. When
 * the countdown finishes it is re-enabled with the "get again" text. release cancels the timer so
 * that no further ticks or finish update the button.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import cn.welbenix.mapgo.R;

/** 
 * 功能：获取验证码按钮
 */
public class CountdownButton extends Button{

    private CountDownTimer countDownTimer;
    //倒计时的总时长
    private static final int TOTAL_DURATION = 60*1000;
    //倒计时步长
    private static final int INTERVAL = 1000;
    public CountdownButton(Context context) {
        this(context,null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }
    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setText(R.string.get_verify_code);
        countDownTimer = new CountDownTimer(TOTAL_DURATION,INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled in each tick rather than in startCountdown, so it stays
                // disabled for as long as ticks arrive.
                setEnabled(false);
                // Integer division truncates, so for example 59999 ms remaining shows 59.
                setText(getContext().getString(R.string.f_s_can_send, "" + (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(R.string.get_again);
            }
        };
    }

    public void startCountdown() {
        countDownTimer.start();
    }

    /**
     * The host should call this when the button goes away, so that the timer stops touching the
     * view.
     */
    public void release() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
