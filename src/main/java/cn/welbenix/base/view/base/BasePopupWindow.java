package cn.welbenix.base.view.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 类描述： PopupWindow 基类
 * <p>
 * The constructor inflates {@link #thisLayout()} as {@link #view} and makes it the content, then
 * runs {@link #doInitView()} and {@link #doInitData()}. The window spans the screen's width unless
 * they set another, is focusable and closes on a touch outside.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    protected View view;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(thisLayout(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        doInitView();
        doInitData();
    }

    /**
     * @return the layout of the window
     */
    public abstract int thisLayout();

    /**
     * Sets the size and animation and finds the views of {@link #view}.
     */
    public abstract void doInitView();

    /**
     * Fills the views with data.
     */
    public abstract void doInitData();

    /**
     * Finds a view of the window's layout.
     */
    public <T extends View> T fv(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Dims the activity behind the window, or brightens it again.
     */
    public void setBackgroundShadow(boolean show) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = show ? 0.5f : 1f;
        window.setAttributes(lp);
    }

    /**
     * @return the height of the window's content, measured when it is not laid out yet
     */
    public int getPopupHeight() {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
