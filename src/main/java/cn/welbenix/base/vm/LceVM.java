package cn.welbenix.base.vm;

import android.content.Context;

import cn.welbenix.base.OnLceCallback;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;

import java.util.List;

/**
 * 类描述： 带有 加载中 / 内容 / 空 / 错误 状态的 ViewModel
 * <p>
 * The state codes are content = 0, loading = 1, empty = 2, error = 3. The screen that shows the
 * state (ComBaseLceFragment, ComBaseLceToolbarActivity) registers itself through
 * {@link #setLceCallback(OnLceCallback)}; the ids passed to {@link #setState(int, List)} name views
 * that stay visible whatever the state (the toolbar).
 * <p>
 * It also holds the paging state of pull-to-refresh lists: {@link #initBaseRefresh} wires a
 * refresh layout to {@link #onBaseRefresh} (page 1, replace) and {@link #onBaseLoadMore} (next
 * page, append); both end in {@link #getDataBase()}, which subclasses override to request
 * {@link #currentPageBase}.
 */
public abstract class LceVM extends BaseVM implements OnLceCallback {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Page to request next; 1 is the first page.
     */
    protected int currentPageBase = 1;
    /**
     * True while the running request reloads from the first page, so its result replaces the
     * list; false while it loads the next page, so its result is appended.
     */
    protected boolean isRefreshBase = true;

    private int state = STATE_CONTENT;
    private List<Integer> skipIds;
    private OnLceCallback lceCallback;

    /**
     * Set by the screen that shows the states of this view model.
     */
    public void setLceCallback(OnLceCallback lceCallback) {
        this.lceCallback = lceCallback;
    }

    public int getState() {
        return state;
    }

    /**
     * @return the ids of the views left visible in the current state, or null
     */
    public List<Integer> getSkipIds() {
        return skipIds;
    }

    /**
     * Switches the screen to the given state.
     *
     * @param state   0 content, 1 loading, 2 empty, 3 error
     * @param skipIds ids of views that stay visible in every state, may be null
     */
    public void setState(int state, List<Integer> skipIds) {
        this.state = state;
        this.skipIds = skipIds;
        if (lceCallback == null) {
            return;
        }
        switch (state) {
            case STATE_LOADING:
                lceCallback.onLoading();
                break;
            case STATE_EMPTY:
                lceCallback.onEmpty();
                break;
            case STATE_ERROR:
                lceCallback.onError();
                break;
            default:
                lceCallback.onContent();
                break;
        }
    }

    @Override
    public void onLoading() {
        setState(STATE_LOADING, null);
    }

    @Override
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    @Override
    public void onContent() {
        setState(STATE_CONTENT, null);
    }

    @Override
    public void onEmpty() {
        setState(STATE_EMPTY, null);
    }

    @Override
    public void onError() {
        setState(STATE_ERROR, null);
    }

    /**
     * Puts the default header and footer on the refresh layout and routes its pull-down to
     * {@link #onBaseRefresh} and its pull-up to {@link #onBaseLoadMore}. Nothing is loaded here.
     */
    protected void initBaseRefresh(Context context, SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                onBaseRefresh(layout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                onBaseLoadMore(layout);
            }
        });
    }

    /**
     * Pull-down: reload from the first page.
     */
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        isRefreshBase = true;
        currentPageBase = 1;
        getDataBase();
    }

    /**
     * Pull-up: load the page after the last one requested.
     */
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        isRefreshBase = false;
        currentPageBase++;
        getDataBase();
    }

    /**
     * Requests the page {@link #currentPageBase}; subclasses do the request after calling super.
     */
    protected void getDataBase() {

    }

    /**
     * Stops the indicator of the running request: the header after a refresh, the footer after a
     * load-more.
     */
    protected void finishBaseRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        if (isRefreshBase) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
