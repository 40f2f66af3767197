/*
 * Base view model for a paged, pull-to-refresh list. A SmartRefreshController built in
 * afterOnCreate fetches pages through the subclass's getApi. Each response is merged into
 * modelList, turned into item view models by updateVMList and pushed into diffItems. Subclasses
 * supply the item binding, the observable lists, the API call and the success and error callbacks,
 * and may change the page size. afterOnCreate must run before loadFirstPage, since only
 * afterOnCreate creates the controller.
 */
package cn.welbenix.mapgo.vm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.utils.SmartRefreshController;
import cn.welbenix.mapgo.view.base.RefreshActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * RefreshVM 带有刷新列表功能的ViewModel
 */
public abstract class RefreshVM<LISTVM extends ListVM, MODEL> extends LceVM {

    /**
     * These initializers call overridable methods while the base class is being constructed,
     * before any subclass field is assigned. Overrides must not depend on subclass state.
     */
    public final OnItemBindClass<ListVM> itemBinding = getItemBinding();
    /**
     * The default getDiffObservableList returns null, and onResponse calls diffItems.update, so a
     * subclass that loads data must override it.
     */
    public final DiffObservableList diffItems = getDiffObservableList();
    public final LoggingRecyclerViewAdapter<ListVM> adapter = new LoggingRecyclerViewAdapter<>();
    /**
     * Each item's adapter position serves as its id.
     */
    public final BindingRecyclerViewAdapter.ItemIds<Object> itemIds = (i, item) -> i;
    public final MergeObservableList<ListVM> mergeItems = getMergeObservableList();

    /**
     * modelList accumulates every page loaded since the last first-page load, and vmList holds the
     * item view models built from it.
     */
    private List<MODEL> modelList = new ArrayList<>();
    private List<LISTVM> vmList = new ArrayList<>();

    private SmartRefreshController smartRefreshController;
    private RefreshActivity activity;
    private int pageSize;

    public RefreshVM(RefreshActivity context) {
        this.activity = context;
    }

    public RefreshActivity getActivity() {
        return activity;
    }

    public void setActivity(RefreshActivity activity) {
        this.activity = activity;
    }

    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        smartRefreshController = new SmartRefreshController<MODEL>(activity, activity.refreshLayout, this) {
            @Override
            public void onResponse(List<MODEL> modelList) {
                // The parameter shadows the field, hence RefreshVM.this. Page 1 or lower starts
                // over and later pages append. For example, with 20 per page, page 1 gives 20
                // items and a 15-item page 2 gives 35, all rebuilt by updateVMList. A null page
                // leaves the list unchanged.
                if (page <= 1) {
                    RefreshVM.this.modelList.clear();
                }
                if(modelList != null){
                    RefreshVM.this.modelList.addAll(modelList);
                }

                vmList = updateVMList(RefreshVM.this.modelList);
                diffItems.update(vmList);
                // onNext receives only the newly loaded page, or null, not the accumulated list.
                RefreshVM.this.onNext(modelList);
            }

            @Override
            public Observable<BaseModel<List<MODEL>>> getApi(int page) {
                return RefreshVM.this.getApi(page);
            }

            @Override
            public void onFailed(Throwable e) {
                // Failures go to the subclass's onError(Throwable), not to the no-argument error
                // state.
                RefreshVM.this.onError(e);
            }
        };

        //设置每页加载条目数
        pageSize = initPageSize();
        // The page size is read once, before the first page is requested.
        smartRefreshController.setPageSize(pageSize);
        smartRefreshController.loadFirstPage();
    }

    /**
     * 加载第一页的数据
     */
    public void loadFirstPage() {
        smartRefreshController.loadFirstPage();
    }

    @Override
    public void onLoading() {
        // The state codes are 1 for loading, 0 for content, 2 for empty and 3 for error. Each
        // passes the toolbar id list to setState.
        setState(1, Arrays.asList(R.id.toolbar));
    }

    @Override
    public void onContent() {
        setState(0, Arrays.asList(R.id.toolbar));
    }

    @Override
    public void onEmpty() {
        setState(2, Arrays.asList(R.id.toolbar));
    }

    @Override
    public void onError() {
        setState(3, Arrays.asList(R.id.toolbar));
    }

    /**
     * 返回每页显示数据的条目
     */
    protected int initPageSize() {
        // Twenty items per page by default. An override takes effect only when afterOnCreate runs.
        return 20;
    }

    /**
     * 返回数据处理完的数据。用于刷新
     */
    protected abstract List<LISTVM> updateVMList(List<MODEL> modelList);

    /**
     * 返回获取数据的api
     */
    protected abstract Observable<BaseModel<List<MODEL>>> getApi(int page);

    /**
     * 返回列表的绑定
     */
    protected abstract OnItemBindClass<ListVM> getItemBinding();

    /**
     * 返回DiffObservableList
     */
    protected DiffObservableList<LISTVM> getDiffObservableList() {
        return null;
    }

    /**
     * 返回MergeObservableList
     */
    protected abstract MergeObservableList<ListVM> getMergeObservableList();

    /**
     * 数据成功加载回调
     */
    protected abstract void onNext(List<MODEL> dataList);

    /**
     * 数据失败调用
     */
    protected abstract void onError(Throwable ex);
}
