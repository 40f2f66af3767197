package cn.welbenix.mapgo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决键盘遮挡输入框的问题，并把键盘引起的高度变化告诉页面。
 * <p>
 * Watches the visible height of the activity's content; each time it changes, the listener is
 * told by how much, and when resize is true the content is shrunk to the visible height while the
 * keyboard is up.
 */
public class SoftHideKeyBoardUtil {

    /**
     * Told how far the visible height moved: positive when the keyboard came up, negative when it
     * went down.
     */
    public interface MoveList {
        void moveList(int distance);
    }

    private final View mChildOfContent;
    private final MoveList listener;
    private final boolean resize;
    private int usableHeightPrevious;

    /**
     * Call this after setContentView, while the content frame already has its first child.
     */
    public static void assistActivity(Activity activity, MoveList listener, boolean resize) {
        new SoftHideKeyBoardUtil(activity, listener, resize);
    }

    private SoftHideKeyBoardUtil(Activity activity, MoveList listener, boolean resize) {
        this.listener = listener;
        this.resize = resize;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeight = computeUsableHeight();
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int distance = usableHeightPrevious == 0 ? 0 : usableHeightPrevious - usableHeight;
        usableHeightPrevious = usableHeight;
        if (resize && mChildOfContent.getLayoutParams() != null) {
            int rootHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootHeight - usableHeight;
            // A drop of more than a quarter of the root height is taken as the keyboard being up.
            mChildOfContent.getLayoutParams().height = heightDifference > rootHeight / 4 ? usableHeight : rootHeight;
            mChildOfContent.requestLayout();
        }
        if (listener != null) {
            listener.moveList(distance);
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
