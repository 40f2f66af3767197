/*
 * Shows one kind of income chosen by setType, titled as soap (0), gift (1) or order (2) income,
 * with its balance, any amount under review and a paged list of bill groups, and lets the user
 * exchange the balance. getData fetches a page and stores amount, num and limit, which
 * clickRecharge later reads to choose between the exchange dialog and a minimum-amount toast.
 * Confirming the dialog runs doRecharge, and a successful exchange reloads the screen through
 * autoRefresh. The refresh listener and the response callbacks share currentPage and isRefresh.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.view.widgets.ResultDialog;
import cn.welbenix.live.view.widgets.SoapExchangeDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeDetailBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.model.order.MyBillDetailModel;
import cn.welbenix.mapgo.model.order.UserBillModel;
import cn.welbenix.mapgo.view.activity.order.MyIncomeDetailActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class MyIncomeDetailVM extends BaseRvVM<BalanceBillListVM> {

    public SoapExchangeDialog soapExchangeDialog;
    /**
     * Minimum balance needed for an exchange, parsed from the response's limit.
     */
    private double limit;
    /**
     * Full balance as a double, before the truncation applied to the shown soap amount.
     */
    private double num;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();
    public ObservableField<CharSequence> review = new ObservableField<>();
    private int type;
    public ObservableField<Boolean> isReviewOrderShow = new ObservableField<>(false);
    public ObservableField<Boolean> isReviewShow = new ObservableField<>(false);
    public ObservableField<Boolean> isOrder= new ObservableField<>(false);
    /**
     * Starts false, so the first load from setType appends to the rows instead of clearing them.
     */
    private boolean isRefresh;
    private int currentPage = 1;

    public final OnItemBindClass<BalanceBillListVM> itemBinding = new OnItemBindClass<BalanceBillListVM>().
            map(BalanceBillListVM.class, 5, R.layout.item_balance_list);

    private ActivityMyIncomeDetailBinding binding;
    private MyIncomeDetailActivity activity;
    /**
     * Balance text shown to the user and sent with an exchange; it stays null until the first
     * successful response.
     */
    private String amount;

    public MyIncomeDetailVM(ActivityMyIncomeDetailBinding binding, MyIncomeDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initRefresh();
    }

    private void initRefresh() {
        binding.refreshIncomeDetail.setRefreshHeader(new ClassicsHeader(activity));
        binding.refreshIncomeDetail.setRefreshFooter(new ClassicsFooter(activity));
        binding.refreshIncomeDetail.setEnableLoadMore(true);
        binding.refreshIncomeDetail.setEnableAutoLoadMore(false);
            // Load more increments the page before the request; a failed request steps it back.
            binding.refreshIncomeDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

    public void setType(int type) {
        this.type = type;
        // A type other than 0, 1 or 2 leaves the title and order flag unchanged but still loads
        // data.
        switch (type) {
            case 0:
                isOrder.set(false);
                title.set("肥皂收益（个）");
                break;
            case 1:
                isOrder.set(false);
                title.set("礼物收益");
                break;
            case 2:
                isOrder.set(true);
                title.set("约单收益");
                break;
        }
        getData();
    }

    public void clickRecharge() {
        // Exchange is offered only when the balance reaches the server limit; nothing happens
        // before the first load has set the amount.
        if (amount == null) {
            return;
        }
        // E.g. num 12.8 with limit 10 opens the dialog, while num 9.5 shows the toast.
        if (num >= limit) {
            soapExchangeDialog = SoapExchangeDialog.newInstance();
            soapExchangeDialog.setListener(new SoapExchangeDialog.onSoapExchangeClickListener() {
                @Override
                public void onConfirmClick() {
                    doRecharge();
                }
            });
            // For type 0 the shown amount is already truncated to whole units.
            soapExchangeDialog.setTvNum(amount);
            if (type == 0) {
                soapExchangeDialog.setTitle("兑换数量");
            } else {
                soapExchangeDialog.setTitle("兑换金额");
            }
            soapExchangeDialog.setDescription("提交审核后1~3工作日到账");
            soapExchangeDialog.show(activity.getSupportFragmentManager(), "SoapExchangeDialog");
        } else {
            if (type == 0) {
                // Soap counts cast the limit to long, so 10.0 shows as 10, while the money toast
                // prints the double as is, e.g. 100.0.
                UIUtils.toastMessage("单次兑换数量不 少于" + (long) limit + "个");
            }else{
                UIUtils.toastMessage("单次兑换数量不 少于" + limit + "元");
            }
        }

    }

    private void doRecharge() {
        JSONObject object = new JSONObject();
        // Type 2 sends only the type, with no amount.
        object.put("availableType", type);
        if (type == 0 || type == 1) {
            object.put("available", amount);
        }
        HttpClient.getApi(OrderApi.class).toAvailableAmount(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onError2(Throwable t) {
                        ResultDialog.newInstance().setResultType(1).setHint("操作失败").show(activity.getSupportFragmentManager(), "ResultDialog");
                    }

                    @Override
                    public void onNext2(Object o) {
                        ResultDialog.newInstance().setResultType(0).setHint("操作成功").show(activity.getSupportFragmentManager(), "ResultDialog");
                        // Reloading after success brings the shown balance and the amount under
                        // review up to date.
                        binding.refreshIncomeDetail.autoRefresh();
                    }
                });
    }

    public void finish(){
        activity.finish();
    }

    private void getData() {
        //获取数据
        JSONObject object = new JSONObject();
        object.put("availableType", type);
        object.put("currentPage", currentPage);
        HttpClient.getApi(OrderApi.class).getTypeProfitDetail(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MyBillDetailModel>() {
                    @Override
                    public void onError2(Throwable t) {
                        UIUtils.toastMessage(t.getMessage());
                        if (!isRefresh && currentPage > 1) currentPage--;
                        // onComplete is called directly so the refresh or load-more indicator also
                        // ends on failure.
                        onComplete();
                    }

                    @Override
                    public void onNext2(MyBillDetailModel model) {
                        Log.e("TAG", "OkonNext2: "+ BaseConfig.getUserId());
                        if (model != null) {
                            amount = model.getAmount();
                            // amount, adoptAmount and limit must be numeric strings for
                            // BigDecimal; e.g. amount "12.8" with type 0 shows "12" while num
                            // stays 12.8.
                            BigDecimal blance = new BigDecimal(amount);
                            //肥皂收益取整
                            if(type == 0){
                                amount = (long)blance.doubleValue() + "";
                            }
                            num = blance.doubleValue();
                            String adoptMoney = model.getAdoptAmount();

                            double adopt = new BigDecimal(adoptMoney).doubleValue();
                            limit = new BigDecimal(model.getLimit()).doubleValue();
                            List<BillModel> billModels = model.getAccount();

                            count.set(amount);

                            // A zero amount under review hides both review lines; otherwise only
                            // the line for this type is switched on.
                            if (adopt != 0) {
                                String str = "审核中：" + adoptMoney;
                                SpannableString ss = new SpannableString(str);
                                if (type==2){
                                    // Index 4 is the end of the four-character prefix, so only the
                                    // amount after it is coloured orange.
                                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9500")), 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    //约单收益审核中
                                    isReviewOrderShow.set(true);
                                }else {
                                    isReviewShow.set(true);
                                }

                                review.set(ss);
                            }else {
                                isReviewShow.set(false);
                                isReviewOrderShow.set(false);
                            }


                            // A refresh replaces the rows; a load more appends the new page after
                            // the existing ones.
                            if(isRefresh){
                                items.clear();
                            }
                            for (int i = 0; i < billModels.size(); i++) {
                                BillModel billModel = billModels.get(i);
                                ArrayList<UserBillModel> balanceBill = billModel.getBalanceBill();

                                // For soap income, every entry of the group is given type 5 before
                                // its group row is built.
                                if (type == 0) {
                                    for (int j = 0; j < balanceBill.size(); j++) {
                                        balanceBill.get(j).setType(5);
                                    }
                                }
                                BalanceBillListVM listVM = new BalanceBillListVM(billModel, true);
                                items.add(listVM);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishReferesh();
                    }
                });
    }

    /**
     * The layout's own state picks which indicator to end, not isRefresh, so calling this when
     * neither is running does nothing.
     */
    private void finishReferesh() {
        if (binding.refreshIncomeDetail != null && binding.refreshIncomeDetail.getState() == RefreshState.Refreshing) {
            binding.refreshIncomeDetail.finishRefresh();
        }
        if (binding.refreshIncomeDetail != null && binding.refreshIncomeDetail.getState() == RefreshState.Loading) {
            binding.refreshIncomeDetail.finishLoadMore();
        }
    }

}
