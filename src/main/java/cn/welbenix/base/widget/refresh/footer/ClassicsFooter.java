/*
 * Builds a horizontal footer from a ProgressBar and a TextView, and updates them as the layout
 * reports loading progress through the RefreshInternal callbacks. onStateChanged picks the text
 * for each pull state. onStartAnimator and onFinish show and hide the spinner, and onFinish
 * returns how long the layout waits before closing. The mNoMoreData flag, set through
 * setNoMoreData, overrides the rest: while it is true, state changes leave the view alone and the
 * spinner stays hidden.
 */
package cn.welbenix.base.widget.refresh.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.widget.refresh.api.RefreshFooter;
import cn.welbenix.base.widget.refresh.api.RefreshKernel;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;

/**
 * 经典上拉底部：一行状态文字，加载时带一个转圈；没有更多数据时只显示提示。
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /**
     * Status texts for pulling, ready to release, loading, done, failed and nothing more to load.
     */
    public static final String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static final String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static final String REFRESH_FOOTER_LOADING = "正在加载...";
    public static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static final String REFRESH_FOOTER_FAILED = "加载失败";
    public static final String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    /**
     * Once true, the text stays on the nothing-more message and state changes are ignored until it
     * is set false.
     */
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // At density 2 this gives 32 px top and bottom padding, a 40 px progress view and a 16 px
        // gap before the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mProgressView = new ProgressBar(context);
        // Hidden until loading starts.
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        mTitleText.setPadding(padding / 2, 0, 0, 0);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first color fills the background and the second colors the text; further colors are
        // ignored, and an empty call changes nothing.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // No spinner is shown while there is nothing more to load.
        if (!mNoMoreData) {
            mProgressView.setVisibility(VISIBLE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns a 500 ms wait before the layout closes after a normal finish, and 0 in the
        // no-more-data state so it closes at once.
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
            return 500;
        }
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views. The return is always true, reporting that this
        // footer shows the state itself.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgressView.setVisibility(GONE);
            mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Keeps the nothing-more text while the layout passes through pull and load states.
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mProgressView.setVisibility(GONE);
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                mProgressView.setVisibility(VISIBLE);
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            // Header-side states are not shown by the footer.
            default:
                break;
        }
    }
}
