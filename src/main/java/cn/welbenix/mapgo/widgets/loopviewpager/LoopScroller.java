package cn.welbenix.mapgo.widgets.loopviewpager;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller of a looping pager: pages move at the normal speed while the user swipes, and slowly
 * (over the auto-scroll duration) when the pager turns the page by itself.
 */
public class LoopScroller extends Scroller {

    private final int autoScrollDuration;
    private boolean userTouching;

    public LoopScroller(Context context, int autoScrollDuration) {
        super(context);
        this.autoScrollDuration = autoScrollDuration;
    }

    public void setUserTouching(boolean userTouching) {
        this.userTouching = userTouching;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, userTouching ? duration : autoScrollDuration);
    }
}
