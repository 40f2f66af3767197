/*
 * Drives a balance bill screen: a pull-to-refresh list of bill sections plus the user's total
 * balance. The constructor wires the refresh layout to this object and requests the first page,
 * and onViewModelCreated fetches the balance separately. Each page request goes to
 * OrderApi.getuserBill with the current page number. The isRefresh flag, set by whichever refresh
 * or load-more handler started the request, decides which loading indicator to stop and whether
 * the list is cleared first. Returned BillModels pass through updateData, loadModel and setdata,
 * which turns each one into a BalanceBillListVM.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.LiveUserBillModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBalanceBillBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.model.order.MyMoneyModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 余额账单
 */

public class BalanceBillVM extends BaseRvVM<BalanceBillListVM> implements OnRefreshLoadMoreListener{
    private ActivityBalanceBillBinding cvb;
    private ComBaseActivity activity;
    //提交是否可用
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();
    //猫币
    public final ObservableField<String> moneyCoinField = new ObservableField<>();
       /**
        * Each row is a BalanceBillListVM laid out with item_balance_list.
        */
       public final OnItemBindClass<BalanceBillListVM> itemBinding = new OnItemBindClass<BalanceBillListVM>()
            .map(BalanceBillListVM.class, 5, R.layout.item_balance_list);
    private String billType;
    /**
     * Holds only the most recent page, because updateData clears it before copying new results in;
     * items keeps every section shown so far.
     */
    private ArrayList<BillModel> billModels = new ArrayList<>();

    /**
     * 页码
     */
    private int currentPage = 1;
    //是否是刷新
    private boolean isRefresh = true;

    private int type=0;


    public BalanceBillVM(ComBaseActivity activity, ActivityBalanceBillBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        // Order matters: initRefresh sets up the layout before initData fires the first request,
        // and that request's callback stops the layout's refresh indicator, since isRefresh starts
        // true.
        initView();
        initRefresh();
        initData();
    }

    @Override
    public void onViewModelCreated() {
        updatePPMoney();
    }

    private void initRefresh() {
        cvb.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        cvb.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Auto load-more is off, so the next page loads only when the user pulls up. Both pull
        // gestures call back into this object's onRefresh and onLoadMore.
        cvb.rfLayout.setEnableAutoLoadMore(false);
        cvb.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    public boolean isChoose() {
        // True unless billType is tag_modify; calling equals on the literal means a null billType
        // counts as true instead of throwing.
        return !"tag_modify".equals(billType);
    }

    public void updatePPMoney(){
        HttpClient.getApi(OrderApi.class)
                .getmyMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(this.activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(this.activity) {
                    @Override
                    public void onNext2(MyMoneyModel myMoneyModel) {
                       // A null model leaves the previous balance text in place.
                       if(myMoneyModel!=null){
                           moneyCoinField.set(FormatUtils.getPoint2(myMoneyModel.getTotalAmount()));
                       }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    private void initData() {
        // Without an activity there is no lifecycle to bind the request to, so nothing is
        // requested.
        if (this.activity == null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The type sent is always 0, and currentPage picks the page, starting at 1.
        jsonObject.put("type", 0);
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(OrderApi.class)
                .getuserBill(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(this.activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BillModel>>(this.activity) {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onNext2(@NonNull List<BillModel> fansModels) {
                        // The indicator that matches the request kind is stopped before the data
                        // check, so an empty page still ends the spinner.
                        if (isRefresh){
                            cvb.rfLayout.finishRefresh();

                        }else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        // A null or empty page is ignored and currentPage is not advanced, so the
                        // next load-more asks for the same page again.
                        if (fansModels!=null&&fansModels.size()>0)
                        {
                            updateData(fansModels);
                            Log.i("fansModels", ""+billModels.size());
                        }

                    }
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        if (isRefresh){
                            cvb.rfLayout.finishRefresh();
                        }else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }




    /**
     *累加数据
     */
    private void updateData(List<BillModel>fansModels) {
        // The page counter moves on only after a page with results. For example, a refresh
        // requests page 1, gets rows and leaves currentPage at 2 for the next load-more.
        currentPage++;
        billModels.clear();
        if(fansModels==null){
            return;
        }
        loadModel(fansModels);
        if (billModels!=null){
            setdata();
        }
    }

    public void loadModel( List<BillModel> fansModels){
        for (int i=0;i<fansModels.size();i++)
        {
            billModels.add(fansModels.get(i));
        }
    }

    private String nowDate="";
    public void setdata() {
        // A refresh rebuilds the list from scratch and forgets the last date. A load-more keeps
        // both, so the date comparison continues across page boundaries.
        if(isRefresh){
            items.clear();
            nowDate = "";
        }
        if(billModels.size()>0){
            for (int i=0;i<billModels.size();i++)
            {
                // Only the first model in a run of equal dates opens expanded. Dates A, A, B give
                // sections that are open, collapsed and open.
                if(nowDate.equals(billModels.get(i).getDate()))
                {
                    items.add(new BalanceBillListVM(billModels.get(i),false));
                }else{
                    items.add(new BalanceBillListVM(billModels.get(i),true));
                }
                nowDate = billModels.get(i).getDate();
            }
        }
    }


    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // A pull-down resets paging to page 1 and marks the request as a refresh, so its result
        // replaces the list.
        isRefresh = true;
        currentPage = 1;
        initData();

    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // A pull-up keeps the page counter, which already points past the last loaded page, and
        // appends the new sections.
        isRefresh = false;
        initData();
    }

    public final ReplyCommand<Integer> recyclerScrollCommand = new ReplyCommand<>(new Consumer<Integer>() {
        @Override
        public void accept(@NonNull Integer position) {
        }
    });


    /**
     * 刷新的消费者
     */
    public final OnRefreshListener onRefreshListener = () -> {
        // Same steps as onRefresh, exposed through the other listener interface for views that
        // bind to it.
        isRefresh = true;
        currentPage = 1;
        initData();
    };
    /**
     * 加载更多的消费者
     */
    public final OnLoadMoreListener onLoadMoreListener = () -> {
        // Same steps as onLoadMore, exposed through the other listener interface.
        isRefresh = false;
        initData();
    };
    private void getSoapCoinBill() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
            cn.welbenix.live.network.HttpClient.getApi(Liveapi.class)
                    .getSoapCoinBill(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<LiveUserBillModel>>() {
                        @Override
                        public void onError2(Throwable e) {

                        }

                    @Override
                    public void onNext2(List<LiveUserBillModel> billModels) {

                        if (isRefresh){
                            cvb.rfLayout.finishRefresh();

                        }else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        if (null != billModels && billModels.size() > 0) {
                            List<BillModel> billList = new ArrayList<>();
                            for (int i = 0; i < billModels.size(); i++) {
                                BillModel billModel = new BillModel();

                            }
                        }
                    }
                });
    }




    private void initView() {
    }


    public void clickLogin(View view) {
    }
}
