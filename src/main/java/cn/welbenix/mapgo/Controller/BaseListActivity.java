package cn.welbenix.mapgo.Controller;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.ListModel;
import cn.welbenix.mapgo.store.ListStore;
import cn.welbenix.mapgo.util.callback.LoadMoreCallback;
import cn.welbenix.mapgo.view.base.BaseActivity;

/**
 * A list screen of the older generation: a title bar over a list that pulls to refresh. The
 * subclass makes its data (createModel or createStore) and its adapter, and loads in loadData,
 * which reports its result code (1 for success) and, when more pages follow, asks to load more;
 * an empty list shows the empty view, which the subclass words.
 */
public abstract class BaseListActivity extends BaseActivity<ViewDataBinding, BaseVM> {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BubbleAdapter adapter;
    private boolean hasMore;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.refresh_layout);
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (isLoadMoreEnabled() && hasMore && !loading && !view.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        createModel();
        createStore();
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /**
     * Loads the list from the start again.
     */
    public void refresh() {
        load(true);
    }

    private void load(boolean refresh) {
        loading = true;
        hasMore = false;
        showProgress();
        ResultCallback<Integer> onLoaded = code -> onLoaded(refresh, code);
        LoadMoreCallback onMore = () -> hasMore = true;
        loadData(onLoaded, onMore);
    }

    private void onLoaded(boolean refresh, Integer code) {
        loading = false;
        refreshLayout.setRefreshing(false);
        hideProgress();
        adapter.notifyDataSetChanged();
        TextView emptyView = findView(R.id.empty_view);
        if (code == 1 && adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            setupEmptyView();
            showEmptyView();
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (refresh) {
            onListRefreshed();
        } else {
            onListLoadedMore();
        }
    }

    public abstract BubbleAdapter createAdapter();

    public abstract void loadData(ResultCallback<Integer> callback, LoadMoreCallback loadMoreCallback);

    public ListModel createModel() {
        return null;
    }

    public ListStore createStore() {
        return null;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void onListRefreshed() {
    }

    public void onListLoadedMore() {
    }

    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Words the empty view; showEmptyView is the other name that subclasses give it.
     */
    public void setupEmptyView() {
    }

    public void showEmptyView() {
    }
}
