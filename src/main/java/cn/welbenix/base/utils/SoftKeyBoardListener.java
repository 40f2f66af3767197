/*
 * Watches an activity's decor view on every global layout and compares the visible window height
 * with a stored baseline to report keyboard show and hide, passing the height change. setListener
 * builds one instance per call, and only the layout listener it registers refers to that instance,
 * so each call adds another watcher.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 描述 软键盘弹出和收起的监听
 */
public class SoftKeyBoardListener {

    /**
     * 可见区域高度变化超过这个值（px）才算键盘弹出或收起
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first layout only records the baseline, and no callback fires for it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int change = rootViewVisibleHeight - visibleHeight;
                // Changes of 200 px or less, or a null listener, return before the baseline moves.
                // Example: baseline 2000 and visible 1200 give change 800 and keyBoardShow(800);
                // going back to 2000 gives keyBoardHide(800).
                if (listener == null || Math.abs(change) <= MIN_KEYBOARD_HEIGHT) {
                    return;
                }
                if (change > 0) {
                    listener.keyBoardShow(change);
                } else {
                    listener.keyBoardHide(-change);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    /**
     * 监听页面的软键盘；listener 为 null 时只记录高度，不回调
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(activity);
        keyBoardListener.listener = listener;
    }
}
