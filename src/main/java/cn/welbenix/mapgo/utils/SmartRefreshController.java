/*
 * Drives paged loading for a pull-to-refresh list. A subclass supplies the request for a page
 * number and receives each page's items or the error. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page only when the last response held a full page. Each response
 * updates the current page, the layout's refresh and load-more states, and the loading, content,
 * empty or error view through the callback. The constructor only sets up the layout and shows the
 * loading state, so nothing loads until loadFirstPage is called or the user pulls.
 */
package cn.welbenix.mapgo.utils;

import android.support.annotation.NonNull;

import cn.welbenix.base.OnLceCallback;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.utils.NetworkUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 刷新组件封装控制类
 */
public abstract class SmartRefreshController<LISTMODEL> {
    /**
     * Last page that loaded successfully; it is updated only after a successful response, so a
     * failed request leaves it unchanged.
     */
    protected int page = 1;
    private int pageSize = 20;
    private Observable<BaseModel<List<LISTMODEL>>> observable;//请求接口获取的数据
    private ComBaseActivity baseActivity;
    private RefreshLayout smartRefreshLayout;
    private List<LISTMODEL> dataList;
    /**
     * Item count of the last successful response; it starts at 0, which makes load-more stop
     * before any page has loaded.
     */
    private int recentDataSize;
    private OnLceCallback lceCallback;

    public SmartRefreshController(ComBaseActivity activity, RefreshLayout smartRefreshLayout, OnLceCallback callback) {
        this.baseActivity = activity;
        this.smartRefreshLayout = smartRefreshLayout;
        this.lceCallback = callback;
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        lceCallback.onLoading();
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(baseActivity)
                .setSpinnerStyle(SpinnerStyle.Translate)
                .setPrimaryColorId(R.color.window_background)
                .setAccentColorId(R.color.textColorSecondary));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(baseActivity));
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                loadFirstPage();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    //总是从第一页开始加载
    public void loadFirstPage() {
        loadPage(1);
    }

    //从下一页开始加载
    private void loadNextPage() {
        // A short last page means the end was reached. With pageSize 20, a last response of 13
        // items stops here and just ends the spinners, while 20 items asks for page + 1.
        if (recentDataSize < pageSize) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        loadPage(page + 1);
    }

    private void loadPage(final int page) {
        observable = getApi(page);
        lceCallback.isLoading();
        observable.subscribeOn(Schedulers.io())
                .compose(baseActivity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LISTMODEL>>(baseActivity, false) {
                    @Override
                    public void onNext2(List<LISTMODEL> listmodels) {
                        // The page counter moves only on success, so a failed next-page request is
                        // tried again with the same number.
                        SmartRefreshController.this.page = page;
                        smartRefreshLayout.finishRefresh();
                        recentDataSize = listmodels == null ? 0 : listmodels.size();
                        // Fewer items than pageSize marks the end, which stops further load-more
                        // until the next refresh clears it.
                        if (recentDataSize < pageSize)
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            smartRefreshLayout.finishLoadMore();

                        //第一次加载 vs 上拉加载（无listmodel的数据）
                        if (page > 1) {
                            // Later pages show the content view even when they return no items.
                            lceCallback.onContent();//显示列表
                        } else {
                            if (recentDataSize > 0) {//第一次加载且返回的数据包含了listmodel对象
                                lceCallback.onContent();
                            } else
                                lceCallback.onEmpty();//显示缺省页
                        }

                        // dataList and onResponse get only this page, not the list so far; the
                        // subclass can tell a refresh from an append by the page field.
                        dataList = listmodels;
                        onResponse(listmodels);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // With a network, the error only moves a still-loading screen to content;
                        // without one, the error view is shown.
                        if (NetworkUtils.isNetAvailable(baseActivity)) {
                            if (lceCallback.isLoading())
                                lceCallback.onContent();
                        } else
                            lceCallback.onError();
                        // onFailed is called in both cases, after the layout and views are
                        // updated.
                        onFailed(e);
                    }
                });
    }

    //定好创建好API抽象方法
    public abstract Observable<BaseModel<List<LISTMODEL>>> getApi(int page);

    /**
     * Called on the main thread with this page's items, which may be null.
     */
    public abstract void onResponse(List<LISTMODEL> listmodels);

    /**
     * Called on the main thread; page is unchanged at that point.
     */
    public abstract void onFailed(Throwable e);
}
