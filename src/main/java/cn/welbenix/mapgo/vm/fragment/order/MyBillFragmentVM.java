/*
 * Loads the user's bill records page by page into the bound item list and drives the
 * pull-to-refresh layout. setType picks the bill category and triggers the first load; pulling
 * down restarts at page 1 and replaces the list, while pulling up requests the next page and
 * appends to it. Each request sends type and currentPage, and on completion or error the header or
 * footer animation that is running is finished.
 */
package cn.welbenix.mapgo.vm.fragment.order;

import android.support.annotation.NonNull;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMyBillBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.view.fragment.order.MyBillFragment;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 类描述：我的账单
 */
public class MyBillFragmentVM extends BaseRvVM<BalanceBillListVM> {
    public final OnItemBindClass<BalanceBillListVM> itemBinding = new OnItemBindClass<BalanceBillListVM>().map(BalanceBillListVM.class, 5, R.layout.item_balance_list);
    /**
     * Value sent to the server, not the string given to setType: "0" is sent as 0 and "1" as 2.
     */
    private int type;

    private MyBillFragment fragment;
    private FragmentMyBillBinding binding;
    private int currentPage = 1;
    /**
     * True for the first load and for pull-down, false for pull-up; decides whether results
     * replace or extend the list and which empty-result message is shown.
     */
    private boolean isRefresh;

    public MyBillFragmentVM(FragmentMyBillBinding binding, MyBillFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        initRefresh();
    }

    //设置账单类型
    public void setType(String type) {
        // Any other string leaves type unchanged and loads nothing; a null string makes this
        // switch throw NullPointerException.
        switch (type) {
            case "0":
                this.type = 0;
                getBillData();
                break;
            case "1":
                this.type = 2;
                getBillData();
                break;
        }
    }

    private void initRefresh() {
        // The first load from setType therefore counts as a refresh, clearing the list and showing
        // the no-records message when empty.
        isRefresh = true;
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        // With auto load off, further pages are fetched only when the user pulls up, not when the
        // list scrolls to its end.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page moves forward before the request and is rolled back if the request
                // fails, but not if it comes back empty.
                currentPage += 1;
                //获取账单数据
                getBillData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                currentPage = 1;
                //获取账单数据
                getBillData();
            }
        });
    }
    private void getBillData() {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("currentPage", currentPage);

        // Results are delivered on the main thread because the callbacks change items and the
        // refresh layout.
        HttpClient.getApi(OrderApi.class).getuserBill(params)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BillModel>>() {
                    @Override
                    public void onNext2(List<BillModel> t) {
                        // The list is cleared before the emptiness check, so a refresh that
                        // returns nothing leaves the list empty.
                        if (isRefresh) {
                            items.clear();
                        }
                        if (t == null || t.size() == 0) {
                            if (isRefresh) {
                                UIUtils.toastMessage("暂无记录");
                            }else {
                                UIUtils.toastMessage("没有更多了");
                            }
                            return;
                        }
                        for (int i = 0; i < t.size(); i++) {
                            items.add(new BalanceBillListVM(t.get(i), true));
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // Only a failed pull-up is rolled back: page 3 failing drops currentPage
                        // to 2, so the next pull-up asks for page 3 again; a refresh stays at 1.
                        if (!isRefresh && currentPage > 1) currentPage -= 1;
                        // Errors are routed through onComplete so the running header or footer
                        // animation is not left spinning.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishRefresh();
                    }
                });
    }
    private void finishRefresh() {
        // Finishes whichever animation is active; when the layout is neither refreshing nor
        // loading, nothing is done.
        if (binding.rfLayout != null && binding.rfLayout.getState() == RefreshState.Refreshing) {
            binding.rfLayout.finishRefresh();
        } else if (binding.rfLayout != null && binding.rfLayout.getState() == RefreshState.Loading) {
            binding.rfLayout.finishLoadMore();
        }
    }
}
