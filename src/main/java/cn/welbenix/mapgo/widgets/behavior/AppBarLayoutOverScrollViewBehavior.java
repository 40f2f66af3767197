/*
 * Stretches an AppBarLayout when the user pulls down past its fully expanded position, then
 * springs it back when the nested scroll stops. While stretching, the view tagged "overScroll" is
 * scaled up and the bar's bottom edge is pushed down. The CoordinatorLayout callbacks forward to
 * the handle* methods. onLayoutChild finds the tagged views and records the bar and target
 * heights. handleNestedPreScroll sends pull distance to scaleTarget, and handleStopNestedScroll
 * calls animateBack. totalDy, lastScale and targetBottom carry the stretch from scaleTarget to
 * animateBack, and restoring blocks scroll input until the restore ends. A ScrollListener receives
 * progress from 0 to 1, and the toolbar's alpha follows the collapse offset.
 */
package cn.welbenix.mapgo.widgets.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.welbenix.base.utils.LogUtils;
import cn.welbenix.mapgo.widgets.CustomToolbar;
import cn.welbenix.mapgo.widgets.DisInterceptNestedScrollView;

/**
 * Appbar 下拉放大图
 */

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    /**
     * TAG_OVER_SCROLL and TAG_TOOLBAR are looked up with findViewWithTag on the CoordinatorLayout
     * in onLayoutChild, so the layout must use the same tag strings.
     */
    private static final String TAG_OVER_SCROLL = "overScroll";
    private static final String TAG_MIDDLE = "middle";
    private static final String TAG_TOOLBAR = "toolbar";
    private CustomToolbar toolbar;

    /**
     * 手指滑动的总距离
     */
    private float totalDy;

    /**
     * 父容器高度
     */
    private int appBarHeight;

    /**
     * 目标view高度
     */
    private int targetViewHeight;

    /**
     * 子view
     */
    private View targetView;

    /**
     * 是否正在回弹
     */
    private boolean restoring = false;
    private int pendingOffset;
    /**
     * Pull distance at which the stretch saturates: scaleTarget clamps totalDy to this, so
     * lastScale = 1 + totalDy / 1000 tops out at 2.
     */
    private final static float MAX_TOTAL_DY = 1000;
    /**
     * Scale excess that maps to full listener progress: progress = min((scale - 1) / 0.3, 1), so
     * it reaches 1 at scale 1.3, i.e. after 300 px of net pull.
     */
    private final float MAX_OVER_SCROLL_RATIO = 0.3f;

    // scale ratio
    private float lastScale;

    // 是否以动画回弹
    private boolean animateBackEnabled;

    // 目标底部 = appBarHeight + (targetViewHeight / 2) * (lastScale - 1)
    private int targetBottom;
    /**
     * Optional; when set, it is called on every scaleTarget call and on every frame of a restore.
     */
    ScrollListener scrollListener;

    /**
     * Kept so onLayoutChild can unregister the listener it added on the previous layout pass.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    /**
     * Two-argument constructor that CoordinatorLayout uses when the behavior is named in a layout
     * XML attribute.
     */
    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        return handleStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        handleStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY) {
        return handleNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final AppBarLayout child, int layoutDirection) {
        // The base class lays out the bar first, so the heights read in initTargetHeights are
        // laid-out sizes.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (toolbar == null) {
            toolbar = (CustomToolbar) parent.findViewWithTag(TAG_TOOLBAR);
        }
        // Heights are captured only on the first layout that finds the tagged view; later size
        // changes are not picked up.
        if (targetView == null) {
            targetView = parent.findViewWithTag(TAG_OVER_SCROLL);
            if (targetView != null) {
                initTargetHeights(child);
            }
        }

        // The previous listener is removed before a new one is added on each layout pass, so only
        // one stays registered. This assumes a view tagged "toolbar" exists, otherwise toolbar
        // stays null and this throws.
        child.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha runs from 0 when fully expanded to 1 when fully collapsed; e.g. an offset
                // of -200 with a scroll range of 400 gives 0.5.
                toolbar.setAlpha(Float.valueOf(Math.abs(verticalOffset)) /
                        Float.valueOf(appBarLayout.getTotalScrollRange()));
            }
        };
        child.addOnOffsetChangedListener(offsetListener);

        return handled;
    }

    /**
     * DisInterceptNestedScrollView 的嵌套滚动总是接收
     */
    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild,
                                           View target, int nestedScrollAxes) {
        // Reset at the start of each gesture; only handleNestedPreFling clears it.
        animateBackEnabled = true;
        // Scrolls from this view are accepted on any axis, bypassing the base class's check.
        if (target instanceof DisInterceptNestedScrollView) {
            return true;
        } else {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }
    }


    /**
     * @param coordinatorLayout CoordinatorLayout
     * @param child             AppBarLayout
     * @param target            nested scrolling target
     * @param dx                delta x to scroll
     * @param dy                delta y to scroll
     * @param consumed          已消费的距离
     */
    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {

        LogUtils.debug("yf", "dy == " + dy + " , consumedDy == " + consumed[1]);

        // While a restore runs, the event is dropped entirely and not passed to the base class, so
        // the bar neither stretches nor collapses.
        if (restoring) {
            return;
        }

        // Stretch path: pulling down (dy < 0) while the bar is at or past its full height, or
        // pushing up (dy > 0) while it is still stretched. Anything else falls through to normal
        // collapse and expand handling.
        if (targetView != null && ((dy < 0 && (child.getBottom() >= appBarHeight) ||
                (dy > 0 && child.getBottom() > appBarHeight)))) {
            scaleTarget(child, target, dy);
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    /**
     * 刷手指快速移动
     */
    public boolean handleNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // A positive velocity above 100 makes animateBack snap back at once instead of animating,
        // until the next nested scroll starts.
        if (velocityY > 100) {
            animateBackEnabled = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public void handleStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {

        // Undoes the stretch before the base class finishes its own stop handling.
        animateBack(child);
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    private void initTargetHeights(AppBarLayout container) {

        // Lets the scaled target draw outside the bar's bounds.
        container.setClipChildren(false);

        appBarHeight = container.getHeight();
        LogUtils.info("yf", "AppBarLayout height == " + appBarHeight);

        targetViewHeight = targetView.getHeight();
        LogUtils.info("yf", "Image target view height == " + targetViewHeight);
    }

    private void scaleTarget(AppBarLayout container, View target, int dy) {

        // dy is negative when pulling down, so the pull distance grows. Pushing up shrinks it with
        // no lower bound; the max below floors the scale at 1 instead.
        totalDy += -dy;
        totalDy = Math.min(totalDy, MAX_TOTAL_DY);

        // Example: totalDy 150 gives a scale of 1.15.
        lastScale = Math.max(1f, (totalDy / MAX_TOTAL_DY) + 1);

        LogUtils.debug("yf", "scale, dy == " + dy + " , mTotalDy == " + totalDy + " ,mLastScale == " + lastScale);

        ViewCompat.setScaleX(targetView, lastScale);
        ViewCompat.setScaleY(targetView, lastScale);

        // Continuing the example with a 600 px target: bottom = appBarHeight + 300 * 0.15 =
        // appBarHeight + 45. That is how far the lower edge of a view scaled about its centre
        // moves down. targetViewHeight / 2 is integer division.
        targetBottom = appBarHeight + (int) ((targetViewHeight / 2) * (lastScale - 1.0f));

        // Moves the bar's edge directly without a layout pass; handleNestedPreScroll reads it back
        // through getBottom() to decide whether the bar is still stretched.
        container.setBottom(targetBottom);
        // mark!! 由于没有修改dy 没有消费滑动 所以需要手动复位传入target的滑动距离
        target.setScrollY(0);

        if (scrollListener != null) {
            // For a scale of 1.15 the progress is 0.15 / 0.3 = 0.5.
            float fraction = Math.min((lastScale - 1f) / MAX_OVER_SCROLL_RATIO, 1f);
            scrollListener.onScrollChanged(fraction, false);
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private void animateBack(final AppBarLayout container) {
        // Nothing to restore when no net pull was accumulated or a restore is already running.
        if (restoring || totalDy <= 0) {
            return;
        }
        restoring = true;
        // Cleared at once so the next gesture scales up from 1 again, while lastScale and
        // targetBottom still hold the starting values for the animation.
        totalDy = 0;

        if (animateBackEnabled) {

            ValueAnimator animator = ValueAnimator.ofFloat(lastScale, 1f).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    ViewCompat.setScaleX(targetView, value);
                    ViewCompat.setScaleY(targetView, value);
                    // The bottom moves linearly with the animation fraction from targetBottom back
                    // to appBarHeight, in step with the scale.
                    container.setBottom((int) (targetBottom - (targetBottom - appBarHeight) * animation.getAnimatedFraction()));
                    if (scrollListener != null) {
                        float fraction = Math.min((value - 1f) / MAX_OVER_SCROLL_RATIO, 1f);
                        scrollListener.onScrollChanged(fraction, true);
                    }
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only here does handleNestedPreScroll resume accepting events after an
                    // animated restore.
                    restoring = false;  //最后标志回弹结束
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animator.start();

        } else {
            // Snap path taken after a fast fling: resets scale and bottom in one step and reports
            // zero progress.
            ViewCompat.setScaleX(targetView, 1f);
            ViewCompat.setScaleY(targetView, 1f);
            container.setBottom(appBarHeight);
            restoring = false;

            if (scrollListener != null) {
                scrollListener.onScrollChanged(0f, true);
            }
        }

    }

    /**
     * Receives stretch progress from 0 to 1. reset is false while the user pulls, and true for
     * each update during or at the end of a restore.
     */
    public interface ScrollListener {

        /**
         * @param progress 进度
         * @param reset    是否恢复
         */
        void onScrollChanged(float progress, boolean reset);
    }
}
