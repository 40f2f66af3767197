/*
 * Shows a paged bill list for one of two income sources and lets the user pull down to reload or
 * pull up for more. The constructor wires the refresh layout and requests page 1. Every request,
 * from the constructor or from the refresh listener, goes through getData. getData picks the
 * endpoint from the intent's INCOME_SOURCE extra and subscribes one shared observer. The isRefresh
 * and currentPage fields carry the pull direction and page between the listener and that observer,
 * which then fills items and closes whichever indicator is active.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.support.annotation.NonNull;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeTotalDetailBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.view.activity.order.MyIncomeTotalDetailActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 描述： 余额账单明细
 */
public class MyIncomeTotalDetailVM extends BaseRvVM<BalanceBillListVM> {

    /**
     * Intent extra key read by getData on every request. A missing extra means
     * INCOME_SOURCE_DEFAULT, and only INCOME_SOURCE_TRIBE changes the endpoint and title, so any
     * other value behaves like the default.
     */
    public static final String INCOME_SOURCE = "INCOME_SOURCE";
    public static final int INCOME_SOURCE_DEFAULT = 0;
    public static final int INCOME_SOURCE_TRIBE = 1;

    /**
     * Tells the shared observer whether a response replaces the list (pull down) or appends to it.
     * It is still false on the first load from the constructor, so that load appends to the empty
     * list.
     */
    private boolean isRefresh;
    /**
     * The 1-based page sent as currentPage. It is reset to 1 on pull down and incremented before a
     * load-more request.
     */
    private int currentPage = 1;

    /**
     * Binds every BalanceBillListVM row to the item_balance_list layout.
     */
    public final OnItemBindClass<BalanceBillListVM> itemBinding = new OnItemBindClass<BalanceBillListVM>()
            .map(BalanceBillListVM.class, 5, R.layout.item_balance_list);
    private ActivityMyIncomeTotalDetailBinding binding;
    private MyIncomeTotalDetailActivity activity;

    /**
     * Sets up the refresh layout and then requests page 1 at once, so the activity's intent must
     * already carry any INCOME_SOURCE extra.
     */
    public MyIncomeTotalDetailVM(ActivityMyIncomeTotalDetailBinding binding, MyIncomeTotalDetailActivity activity){
        this.binding = binding;
        this.activity = activity;
        initRefresh();
        getData();
    }

    private void initRefresh() {
        //下拉刷新
        binding.refreshIncomeTotalDetail.setRefreshHeader(new ClassicsHeader(activity));
        binding.refreshIncomeTotalDetail.setRefreshFooter(new ClassicsFooter(activity));
        binding.refreshIncomeTotalDetail.setEnableLoadMore(true);
        // With auto load-more off, the next page is requested only when the user pulls the footer
        // up.
        binding.refreshIncomeTotalDetail.setEnableAutoLoadMore(false);
        binding.refreshIncomeTotalDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                currentPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                getData();
            }
        });
    }

    public void finish(){
        activity.finish();
    }

    private void getData(){
        // Read again on each call, so pull down and load more keep using the same source as the
        // first load.
        int incomeSource = activity.getIntent().getIntExtra(INCOME_SOURCE, INCOME_SOURCE_DEFAULT);
        JSONObject params = new JSONObject();
        params.put("currentPage", currentPage);
        BaseObserver<List<BillModel>> baseObserver = new BaseObserver<List<BillModel>>() {

            @Override
            public void onNext2(List<BillModel> data) {
                // The list is cleared only when the new page arrives, so old rows stay visible
                // while the refresh runs. An empty refresh result still leaves the list empty.
                if (isRefresh){
                    items.clear();
                }
                // An empty or null page shows a toast and adds no rows.
                if (data == null || data.size() == 0){
                    UIUtils.toastMessage("暂无记录");
                }else{
                    for (int i = 0; i < data.size(); i++) {
                        // Each BillModel becomes its own row, always built with true as the second
                        // argument.
                        BalanceBillListVM vm = new BalanceBillListVM(data.get(i), true);
                        items.add(vm);
                    }
                }
            }

            @Override
            public void onError2(Throwable ex) {
                UIUtils.toastMessage(ex.getMessage());
                // Rolls back a failed load-more so the next pull asks for the same page: if page 3
                // fails, currentPage drops back to 2 and the next pull requests 3 again. Refresh
                // failures keep it at 1.
                if (!isRefresh && currentPage > 1) currentPage--;
                // The error path calls onComplete itself so the refresh or load-more indicator
                // still stops.
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishReferesh();
            }
        };
        // For the tribe source, the title changes and queryHistoryList is called through the live
        // network client. Every other source calls getMyProfitBill through the base client, with
        // the same params and observer.
        if (incomeSource == INCOME_SOURCE_TRIBE){
            binding.tvTitle.setText("包裹记录");
            HttpClient.getApi(OrderApi.class)
                    .queryHistoryList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }else{
            cn.welbenix.base.network.HttpClient.getApi(OrderApi.class)
                    .getMyProfitBill(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);

        }
    }

    /**
     * Checks the layout state so that only the active indicator is finished. On the first load
     * neither indicator is active, so nothing happens here.
     */
    private void finishReferesh(){
        if (binding.refreshIncomeTotalDetail != null && binding.refreshIncomeTotalDetail.getState() == RefreshState.Refreshing){
            binding.refreshIncomeTotalDetail.finishRefresh();
        }
        if (binding.refreshIncomeTotalDetail != null && binding.refreshIncomeTotalDetail.getState() == RefreshState.Loading){
            binding.refreshIncomeTotalDetail.finishLoadMore();
        }
    }

}
