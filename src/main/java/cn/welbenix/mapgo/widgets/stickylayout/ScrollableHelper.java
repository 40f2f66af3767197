package cn.welbenix.mapgo.widgets.stickylayout;

import android.view.View;

/**
 * Links a sticky header layout to the page whose list scrolls under it.
 */
public class ScrollableHelper {

    /**
     * A page that holds the scrolling view of a sticky layout.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
