/*
 * Shows a paged soap account history for one bill id. Nothing is fetched until setBillId stores
 * the id and requests page 1. Pulling down reloads page 1 and replaces the list, and pulling up
 * asks for the next page and appends. Each response becomes a single BalanceBillListVM row built
 * from the whole BillModel, and the base refresh helper closes the indicator when the request
 * ends.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.databinding.ActivityMySoapDetailsBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.view.activity.order.MySoapDetailsActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 肥皂详情
 */
public class MySoapDetailsVM extends BaseRvVM<BalanceBillListVM> {

    /**
     * Lets the observer choose between replacing and appending. It is false for the load started
     * by setBillId.
     */
    private boolean isRefresh;
    /**
     * 1-based page. It is reset on pull down, raised before load more and lowered again if load
     * more fails.
     */
    private int currentPage = 1;

    public final OnItemBindClass<BalanceBillListVM> itemBinding = new OnItemBindClass<BalanceBillListVM>()
            .map(BalanceBillListVM.class, 5, R.layout.item_balance_list);
    /**
     * Stays 0 until setBillId is called, and every request sends it as billId.
     */
    private long billId;
    private ActivityMySoapDetailsBinding binding;
    private MySoapDetailsActivity activity;


    /**
     * The overridden initBaseRefresh runs here, so the listener below is installed during
     * construction, but no data is requested yet.
     */
    public MySoapDetailsVM(ActivityMySoapDetailsBinding binding, MySoapDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initBaseRefresh(activity,binding.refreshSoapDetails);
    }

    public void finish() {
        activity.finish();
    }


    /**
     * Stores the id first so that getData, and every later pull, sends it.
     */
    public void setBillId(long billId) {
        this.billId = billId;
        getData();
    }

    @Override
    protected void initBaseRefresh(Context context, SmartRefreshLayout refreshLayout) {
        // The base setup runs first, and the listener set after it is the one the layout uses.
        super.initBaseRefresh(context, refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                currentPage ++;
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

    private void getData() {
        JSONObject params = new JSONObject();
        params.put("billId",billId);
        params.put("currentPage",currentPage);
        HttpClient.getApi(OrderApi.class)
                .getSoapAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BillModel>() {
                    @Override
                    public void onNext2(BillModel data) {
                      // The "no more" toast appears only when appending with no bills. A refresh
                      // that returns nothing shows no toast.
                      if ((data == null || data.getBalanceBill() == null || data.getBalanceBill().size() == 0)  && !isRefresh){
                          UIUtils.toastMessage("没有更多了");
                      }
                      if (isRefresh){
                          items.clear();
                      }
                      // Each response adds exactly one row holding the whole BillModel, with
                      // isRefresh passed as the second argument.
                      items.add(new BalanceBillListVM(data, isRefresh));
                    }

                    @Override
                    public void onError2(Throwable ex) {
                        UIUtils.toastMessage(ex.getMessage());
                        // A failed load more goes back one page so the next pull retries the same
                        // page.
                        if (!isRefresh && currentPage > 1) {
                            currentPage--;
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The base helper closes the indicator on both success and error, since
                        // onError2 calls onComplete.
                        finishBaseRefresh(binding.refreshSoapDetails);
                    }
                });
    }


}
