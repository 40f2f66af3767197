/*
 * Turns vertical drags on a content view into pull-to-refresh and pull-up-to-load gestures, and
 * drives a header and a footer view through them. dispatchTouchEvent watches every gesture. Once a
 * pull starts, moveSpinner stores the offset in mSpinner, shifts all children by it and picks the
 * pull state; overSpinner decides what happens on release. setState is the one place mState
 * changes, and it passes each change to both header and footer. The finish methods close the
 * spinner through a ValueAnimator, after a delay the header or footer returns, posted on the
 * main-thread Handler.
 */
package cn.welbenix.base.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import cn.welbenix.base.widget.refresh.api.RefreshFooter;
import cn.welbenix.base.widget.refresh.api.RefreshHeader;
import cn.welbenix.base.widget.refresh.api.RefreshInternal;
import cn.welbenix.base.widget.refresh.api.RefreshKernel;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载布局。
 * <p>
 * The first child that is not a header or footer is the content. Pulling the content down past the
 * header's height and letting go refreshes; pulling it up past the footer's height loads more. The
 * layout stays in {@link RefreshState#Refreshing} or {@link RefreshState#Loading} until
 * {@link #finishRefresh()} or {@link #finishLoadMore()} is called, then returns to
 * {@link RefreshState#None}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * A finger move of 200 px shifts the content by 100 px, so the pull moves half as far as the
     * finger.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Header or footer height in dp, used while the view has no measured height; at density 2 this
     * is 120 px.
     */
    private static final int DEFAULT_SPINNER_DP = 60;
    /**
     * Length in milliseconds of each spinner animation.
     */
    private static final int ANIMATION_DURATION = 250;

    /**
     * Typed as RefreshInternal so header and footer share code paths; setNoMoreData casts the
     * footer back to reach its own method.
     */
    protected RefreshInternal mRefreshHeader;
    protected RefreshInternal mRefreshFooter;
    protected View mRefreshContent;
    /**
     * First scrollable view found inside the content, or null; it decides whether the content can
     * still scroll before a pull may start.
     */
    protected View mScrollableView;

    protected RefreshState mState = RefreshState.None;
    /**
     * Current offset of all children in pixels: positive while the content is pulled down,
     * negative while pulled up, zero at rest.
     */
    protected int mSpinner;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /**
     * Set once setEnableLoadMore has been called; after that, setting a load-more listener no
     * longer switches loading more.
     */
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    /**
     * Mirrors the footer's no-more-data state; while it is true, canLoadMore is false, so neither
     * a pull nor auto-loading starts a load.
     */
    protected boolean mFooterNoMoreData = false;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    /**
     * Runs the delayed spinner close after a finish, and the posted auto refresh, on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private ValueAnimator mAnimator;

    /**
     * Handed to header and footer in attachInternal; all it offers is a way back to this layout.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final RecyclerView.OnScrollListener mAutoLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Loads more without a drag when a RecyclerView is scrolled downward and can scroll no
            // further. This needs the layout to be idle, auto-loading to be on and loading more to
            // be allowed.
            if (dy > 0 && mState == RefreshState.None && mEnableAutoLoadMore && canLoadMore()
                    && !recyclerView.canScrollVertically(1)) {
                setStateLoading();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets children draw into the padding area; the slop is how far a finger must move before
        // a pull counts as a drag.
        setClipToPadding(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //<editor-fold desc="children">

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children are sorted in order: the first header view, the first footer view, and
        // the first other child as content, unless onViewAdded already set one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                attachInternal(mRefreshHeader = (RefreshHeader) child);
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                attachInternal(mRefreshFooter = (RefreshFooter) child);
            } else if (mRefreshContent == null) {
                setContent(child);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any added view, from XML or code, becomes the content when none is set yet; header and
        // footer views are skipped because they implement RefreshInternal.
        if (mRefreshContent == null && child != null && !(child instanceof RefreshInternal)) {
            setContent(child);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Supplies a ClassicsHeader and a ClassicsFooter when none was given before the view
        // reached the window.
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    private void setContent(View content) {
        // The auto-load scroll listener moves from the old scrollable view to the new one, so a
        // replaced RecyclerView stops triggering loads.
        if (mScrollableView instanceof RecyclerView) {
            ((RecyclerView) mScrollableView).removeOnScrollListener(mAutoLoadMoreListener);
        }
        mRefreshContent = content;
        mScrollableView = findScrollableView(content);
        if (mScrollableView instanceof RecyclerView) {
            ((RecyclerView) mScrollableView).addOnScrollListener(mAutoLoadMoreListener);
        }
    }

    /**
     * Searches depth-first. It returns the view itself if it is a list, scroll view, ScrollingView
     * or WebView, otherwise the first such descendant. It returns null when there is none, and
     * then canScrollContent asks the content view itself.
     */
    private static View findScrollableView(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollableView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void attachInternal(RefreshInternal internal) {
        // Passes the kernel and the view's measured height at this moment, with 0 as the max drag
        // height.
        internal.onInitialized(mKernel, internal.getView().getMeasuredHeight(), 0);
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        // The old header view is removed first so it does not stay in the layout next to the new
        // one.
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        attachInternal(header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The new footer starts in the layout's current no-more-data state.
        footer.setNoMoreData(mFooterNoMoreData);
        attachInternal(footer);
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="measure and layout">

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Header and footer are measured with an unspecified height so they take their natural
        // height. They do not count toward this layout's size; only the other children decide it.
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
            if (isInternal(child)) {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
                contentW = Math.max(contentW, child.getMeasuredWidth());
                contentH = Math.max(contentH, child.getMeasuredHeight());
            }
        }
        // Example: content 800 px tall with 10 px top and bottom padding asks for 820 px, which
        // resolveSize then fits to the parent's spec.
        setMeasuredDimension(resolveSize(contentW + padH, widthMeasureSpec),
                resolveSize(contentH + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The header sits just above the top padding edge and the footer just below the bottom
            // one. Both stay out of view until the translation from applySpinner moves them in.
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    private boolean isInternal(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    private int getHeaderHeight() {
        int height = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        // Falls back to the default height when the header is missing or not yet measured.
        return height > 0 ? height : (int) (DEFAULT_SPINNER_DP * getResources().getDisplayMetrics().density);
    }

    private int getFooterHeight() {
        int height = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return height > 0 ? height : (int) (DEFAULT_SPINNER_DP * getResources().getDisplayMetrics().density);
    }
    //</editor-fold>

    //<editor-fold desc="touch">

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without content there is nothing to pull, so touches pass straight through.
        if (!isEnabled() || mRefreshContent == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = e.getY();
                mIsBeingDragged = false;
                // The gesture is kept even where no child takes it (an empty state), so a pull still reaches here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mTouchY;
                if (!mIsBeingDragged && mState == RefreshState.None) {
                    // A pull down starts only when the layout is idle, the finger has moved more
                    // than the slop and the content is already at its top. A pull up starts
                    // likewise at the bottom, when loading more is allowed or over-scroll drag is
                    // on.
                    if (dy > mTouchSlop && canRefresh() && !canScrollContent(-1)) {
                        startDrag(e, mTouchSlop);
                    } else if (dy < -mTouchSlop && (canLoadMore() || mEnableOverScrollDrag) && !canScrollContent(1)) {
                        startDrag(e, -mTouchSlop);
                    }
                }
                if (mIsBeingDragged) {
                    dy = e.getY() - mTouchY;
                    // Example with slop 16: a touch down at y=100 and a move to 120 start a drag
                    // and move mTouchY to 116; a later move to 216 gives dy 100 and a spinner of
                    // 50.
                    int spinner = (int) (dy * DRAG_RATE);
                    // The spinner is clamped to the side the drag started on, so moving a
                    // pull-down back past its start stops at 0 instead of turning into a pull-up.
                    moveSpinner(mTouchDirectionDown ? Math.max(0, spinner) : Math.min(0, spinner));
                    // Returning true keeps the move from the children while the layout owns the
                    // drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // On release, overSpinner chooses between refreshing, loading and springing
                    // back.
                    overSpinner();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean mTouchDirectionDown;

    private void startDrag(MotionEvent e, int slop) {
        mIsBeingDragged = true;
        // The start point is shifted by the slop so the spinner grows from 0 instead of jumping by
        // the slop distance.
        mTouchDirectionDown = slop > 0;
        mTouchY += slop;
        // The children have seen the gesture so far; tell them it is taken over.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        // The copy goes through super so this class's own handling is skipped; it is recycled
        // because it came from obtain.
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean canScrollContent(int direction) {
        // Falls back to the content itself when no scrollable view was found inside it.
        View target = mScrollableView != null ? mScrollableView : mRefreshContent;
        return target.canScrollVertically(direction);
    }

    private boolean canRefresh() {
        return mEnableRefresh;
    }

    private boolean canLoadMore() {
        // No-more-data blocks loading even when loading more is switched on.
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    /**
     * Follows the finger: moves the content and updates the pull state.
     */
    protected void moveSpinner(int spinner) {
        applySpinner(spinner, true);
        if (spinner > 0) {
            // Past the header height a release refreshes: with a 120 px header, a spinner of 80 is
            // still pulling and 130 is ready to release.
            setState(spinner >= getHeaderHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && canLoadMore()) {
            setState(-spinner >= getFooterHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            // Covers an offset of 0 and an upward over-scroll drag with loading off; both stay
            // None and so spring back on release.
            setState(RefreshState.None);
        }
    }

    /**
     * The finger is lifted: refresh or load when past the line, otherwise spring back.
     */
    protected void overSpinner() {
        // Only a pull that crossed the line starts work; the header or footer hears the release
        // before the state turns busy.
        if (mState == RefreshState.ReleaseToRefresh) {
            if (mRefreshHeader != null) {
                mRefreshHeader.onReleased(this, getHeaderHeight(), 0);
            }
            setStateRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, getFooterHeight(), 0);
            }
            setStateLoading();
        } else {
            setState(RefreshState.None);
            // Any other state, including a pull that did not go far enough, animates back to 0.
            animSpinner(0);
        }
    }

    private void applySpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, header and footer included, moves by the same amount, which slides the
            // header in from above or the footer in from below.
            getChildAt(i).setTranslationY(spinner);
        }
        if (spinner >= 0 && mRefreshHeader != null) {
            int height = getHeaderHeight();
            // Percent is the offset over the height, so 60 of 120 px is 0.5; at an offset of 0
            // both header and footer are told.
            mRefreshHeader.onMoving(isDragging, 1f * spinner / height, spinner, height, 0);
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            int height = getFooterHeight();
            mRefreshFooter.onMoving(isDragging, -1f * spinner / height, -spinner, height, 0);
        }
    }

    private void animSpinner(int target) {
        // A running animation is cancelled first so two animators never drive the spinner at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> applySpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }
    //</editor-fold>

    //<editor-fold desc="state">

    protected void setState(RefreshState state) {
        RefreshState oldState = mState;
        // Repeated states are dropped, so header and footer hear each change once.
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    protected void setStateRefreshing() {
        // The state changes first so the header shows it before the spinner settles at the header
        // height and before the listener runs.
        setState(RefreshState.Refreshing);
        animSpinner(getHeaderHeight());
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, getHeaderHeight(), 0);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void setStateLoading() {
        setState(RefreshState.Loading);
        animSpinner(-getFooterHeight());
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, getFooterHeight(), 0);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /**
     * Refreshes on the next main-loop turn, so listeners set right after this call still hear it.
     */
    @Override
    public boolean autoRefresh() {
        // Returns false when busy or refreshing is off; true means only that the refresh was
        // posted.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        mHandler.post(() -> {
            // Checked again because the state or the switch may change before the posted task
            // runs.
            if (mState == RefreshState.None && mEnableRefresh) {
                setStateRefreshing();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            // The header's returned delay keeps the spinner open that long after the state returns
            // to None; the no-argument overload passes success as true.
            int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, success);
            setState(RefreshState.None);
            mHandler.postDelayed(() -> {
                // The close is skipped if another pull or refresh began during the delay.
                if (mState == RefreshState.None) {
                    animSpinner(0);
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            // Loading has no failure flag here, so the footer always gets true.
            int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
            setState(RefreshState.None);
            mHandler.postDelayed(() -> {
                if (mState == RefreshState.None) {
                    animSpinner(0);
                }
            }, delay);
        }
        return this;
    }

    /**
     * Ends the load and shows that nothing more is to come; pulling up no longer loads until
     * {@link #setNoMoreData(boolean)} is called with false.
     */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // No-more-data is set before the state change, so a footer that checks it keeps its
        // no-more-data look. The spinner closes without waiting for the footer's delay.
        setNoMoreData(true);
        if (mState == RefreshState.Loading) {
            if (mRefreshFooter != null) {
                mRefreshFooter.onFinish(this, true);
            }
            setState(RefreshState.None);
            animSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        // The footer field is typed as RefreshInternal, so it is cast to reach setNoMoreData.
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(noMoreData);
        }
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="switches and listeners">

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // Marks loading more as set by hand, so a later setOnLoadMoreListener no longer overrides
        // it.
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /**
     * Lets the content be dragged up at its end even where loading more is off; it springs back.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Setting a load-more listener turns loading more on, unless it was switched by hand.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Until the switch is set by hand, a listener turns loading more on and null turns it off.
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // The one listener serves both callbacks, and setting it also switches loading more on
        // unless it was set by hand.
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }
    //</editor-fold>
}
