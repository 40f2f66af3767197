/*
 * Looks only at ACTION_DOWN and fires the callback when two downs are less than 300 ms apart by
 * event time, then resets so that a third tap starts a new pair.
 */
package com.example.social.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a double tap on a view: two taps within 300 ms.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    private static final long DOUBLE_TAP_TIMEOUT = 300;

    private final DoubleClickCallback callback;
    private long lastTapTime;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            // For example, with downs at 1000 and 1250 ms, 250 < 300 fires and clears lastTapTime,
            // and a third down at 1400 is only recorded. A value of 0 means no pending tap.
            if (lastTapTime != 0 && now - lastTapTime < DOUBLE_TAP_TIMEOUT) {
                lastTapTime = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastTapTime = now;
            }
        }
        // Consumes every event, so the view's own click and long-click handling never runs.
        return true;
    }
}
