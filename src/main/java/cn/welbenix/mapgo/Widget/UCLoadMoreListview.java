/*
 * A ListView that shows a load-more footer row and asks a callback for more data when scrolling
 * stops at the bottom. The footer is inflated and attached in the constructor. Setting an adapter
 * turns load-more on, which makes the list its own scroll listener. onScrollStateChanged checks
 * whether the last row is on screen and switches the footer between a spinning loading state and
 * an idle prompt. disableLoadMore hides the footer's contents and unhooks the listener, and a
 * separate listener can be told of every scroll offset change.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;

public class UCLoadMoreListview extends ListView implements OnScrollListener {

    private ImageView footerImage;
    private TextView footerText;
    private Context context;
    private int scrollState;

    private LoadMoreCallback loadCallback;
    private Animation loadingAnimation;
    private View footerView;
    private View footerContainer;

    public UCLoadMoreListview(Context context) {
        super(context);
        this.context = context;
        initFooter();
    }

    public UCLoadMoreListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter();
    }

    /**
     * init footer
     */
    private void initFooter() {
        // The footer is added before any adapter is set, so the list wraps the adapter and counts
        // the footer as one extra row.
        footerView = View.inflate(context, R.layout.item_nearby_footer,
                null);
        footerText = (TextView) footerView.findViewById(R.id.lv_footer_tv);
        footerImage = (ImageView) footerView.findViewById(R.id.lv_footer_iv);
        footerContainer = footerView.findViewById(R.id.container);
        addFooterView(footerView);
    }

    /**
     * show loadmore
     */
    public void enableLoadMore() {
        // Clearing first means the footer starts from a known state; it then becomes visible in
        // the loading state, not the idle prompt.
        disableLoadMore();
        footerContainer.setVisibility(VISIBLE);
        // This replaces any scroll listener set from outside.
        setOnScrollListener(this);
        setLoadingState(true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        this.scrollState = scrollState;

        // The count includes the footer row, so with 10 data rows the count is 11 and this holds
        // once position 10, the footer, is on screen.
        if (view.getCount() == view.getLastVisiblePosition() + 1) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // The callback fires only when scrolling comes to rest at the bottom, and fires
                // again on each later idle stop there.
                if (loadCallback != null) {
                    loadCallback.onLoadMore();
                }
                setLoadingState(true);
            } else {
                setLoadingState(false);
            }
        } else {
            setLoadingState(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    public void setLoadCallback(LoadMoreCallback callback) {
        loadCallback = callback;
    }

    public void setLoadingState(boolean loading) {
        if (loading) {
            footerText.setText("正在加载...");
            footerImage.setVisibility(VISIBLE);
            loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
            footerImage.startAnimation(loadingAnimation);
        } else {
            footerImage.clearAnimation();
            footerImage.setVisibility(GONE);
            footerText.setText("加载更多");
        }
    }

    /**
     * hide loadmore
     */
    public void disableLoadMore() {
        footerContainer.setVisibility(GONE);
        setOnScrollListener(null);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        enableLoadMore();
    }

    public interface ScrollChangedListener {
        void onScrolled();
    }

    private ScrollChangedListener scrollChangedListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollChangedListener != null) {
            scrollChangedListener.onScrolled();
        }
    }

    public void setScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
}
