/*
 * Spins the image like a record: one linear 0–360° turn every 3 s, repeated without end. state
 * moves between STOP, PLAYING and PAUSE. playMusic starts the animator from stop or resumes it
 * from pause, pauseMusic pauses it, and stopMusic ends it. Attaching to and detaching from a
 * window resume and pause the animator while playing without changing state, so the spin picks up
 * again when the view returns.
 */
package cn.welbenix.mapgo.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class MusicImageView extends AppCompatImageView {

    private ObjectAnimator objectAnimator;

    public static final int STATE_PLAYING = 1;

    public static final int STATE_PAUSE = 2;

    public static final int STATE_STOP = 3;

    /**播放状态，默认停止*/
    public int state;

    public MusicImageView(Context context) {
        super(context);
        init();
    }

    public MusicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        state = STATE_STOP;
        objectAnimator = ObjectAnimator.ofFloat(this,"rotation",0f,360f);//0-360度旋转度数
        objectAnimator.setDuration(3000);//一周用时3s
        objectAnimator.setInterpolator(new LinearInterpolator());//匀速
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置循环到无限大
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);//设置动画模式为重启,每次从头开始,而不是反转模式
    }

    public void playMusic() {
        // A call in any other state does nothing, so calling playMusic while already playing does
        // not restart the spin.
        if (state == STATE_STOP) {
            objectAnimator.start();
            state = STATE_PLAYING;
        } else if (state == STATE_PAUSE) {
            objectAnimator.resume();
            state = STATE_PLAYING;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == STATE_PLAYING) {
            objectAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (state == STATE_PLAYING) {
            objectAnimator.pause();
        }
        super.onDetachedFromWindow();
    }

    public void pauseMusic() {
        if (state == STATE_PLAYING) {
            objectAnimator.pause();
            state = STATE_PAUSE;
        }
    }

    public void stopMusic() {
        if(state == STATE_STOP){
        }else {
            // end() stops the endlessly repeating animator and sets the final 360° angle, which
            // looks the same as 0°.
            objectAnimator.end();
            state = STATE_STOP;
        }
    }

}
