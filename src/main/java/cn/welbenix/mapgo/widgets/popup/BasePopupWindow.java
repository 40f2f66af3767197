package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the popups shown next to an anchor view: the subclass gives the anchor, its content and
 * where on the screen the popup goes ({@link #calculatePopWindowPos}); showing it places it there,
 * moved by the offsets given to showAtLocation.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract View getAnchorView();

    protected abstract View getRootView();

    /**
     * @return the popup's top-left corner on the screen: {x, y}
     */
    protected abstract int[] calculatePopWindowPos(View anchor, View root);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        View anchor = getAnchorView();
        View root = getRootView();
        if (anchor == null || root == null) {
            super.showAtLocation(parent, gravity, x, y);
            return;
        }
        int[] position = calculatePopWindowPos(anchor, root);
        super.showAtLocation(parent, Gravity.TOP | Gravity.START, position[0] + x, position[1] + y);
    }
}
