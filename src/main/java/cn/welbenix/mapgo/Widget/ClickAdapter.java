package cn.welbenix.mapgo.Widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click and drops the clicks that follow within half a
 * second, so a double tap does not start the same thing twice.
 */
public abstract class ClickAdapter implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClick;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
