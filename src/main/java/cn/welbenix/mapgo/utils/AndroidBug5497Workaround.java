/*
 * Keeps the activity's content view sized to the visible window area so the soft keyboard does not
 * cover it. assistActivity builds an instance that hooks the first child of android.R.id.content.
 * On every global layout pass it measures the usable height; when that height changed, it rewrites
 * the child's layout height and requests a new layout.
 */
package cn.welbenix.mapgo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决键盘遮挡输入框的问题
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    /**
     * Call after the content view is set, because the constructor reads child 0 of the content
     * frame. The instance stays reachable only through the listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        //当键盘弹起或降下后 ViewTree实现GlobalLayout回调
        mChildOfContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        //返回在视图树中可见的内容区域，如果标题栏或者ActionBar不应该被覆盖的话，
        //其坐标不相对于视图的顶部
        int usableHeight = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass with a non-zero height always
        // resizes.
        if (usableHeight != usableHeightPrevious) {
            // mChildOfContent.getRootView().getHeight():为整个屏幕的高度。
            int heightDifference =
                    mChildOfContent.getRootView().getHeight() - usableHeight;
            // A gap over a quarter of the root height counts as a keyboard. With a 2000 px root,
            // usable 1200 leaves a gap of 800, above 500, so the height becomes 1200; usable 1900
            // leaves 100 and restores 2000.
            if (heightDifference > (mChildOfContent.getRootView().getHeight() / 4)) {
                // 键盘显示
                frameLayoutParams.height =
                        mChildOfContent.getRootView().getHeight() - heightDifference;
            } else {
                // 键盘隐藏
                frameLayoutParams.height = mChildOfContent.getRootView().getHeight();
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }

    private int computeUsableHeight() {
        // Activities whose class name contains RegisterOneActivity measure only the child's
        // visible frame, with a top of 0 replaced by 200.
        if (activity.getClass().getSimpleName().contains("RegisterOneActivity")) {
            Rect r = new Rect();
            //获取屏幕的可见区域
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            if (r.top == 0) {
                r.top = 200;
            }
            return (r.bottom - r.top);
        } else {
            Rect r = new Rect();
            //获取屏幕的可见区域
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Otherwise, on KITKAT and later, the decor view's top offset is added back to the
            // child's visible frame height.
            int displayTopHeight = r.top;
            Rect mainRect = new Rect();
            //获取到伴随键盘的主界面在屏幕坐标系中的位置
            mChildOfContent.getWindowVisibleDisplayFrame(mainRect);
            //高版本需要加上顶部状态栏的高度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return displayTopHeight + (mainRect.bottom - mainRect.top);
            } else {
                return (mainRect.bottom - mainRect.top);
            }
        }
    }
}
