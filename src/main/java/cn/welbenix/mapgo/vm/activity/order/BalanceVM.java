/*
 * Backs the balance screen: on creation it fetches the user's money summary and shows the total
 * with a smaller currency prefix, the bubble amount and an optional image banner. It keeps the
 * loaded model so the banner's click can open its link. The remaining methods only navigate to the
 * recharge, bill and income screens or show the bill menu popup.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBalanceBinding;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.view.activity.order.BalanceActivity;
import cn.welbenix.mapgo.view.activity.order.BalanceBillActivity;
import cn.welbenix.mapgo.view.activity.order.BalanceRechargeActivity;
import cn.welbenix.mapgo.view.activity.order.IncomeActivity;
import cn.welbenix.mapgo.widgets.popup.MyBillPopupWindow;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalanceVM extends LceVM {

    /**
     * Holds a SpannableString rather than plain text so the currency prefix can be sized
     * separately from the amount.
     */
    public final ObservableField<CharSequence> MyMoneyField = new ObservableField<>();
    public final ObservableField<String> IncomeField = new ObservableField<>();
    public final ObservableField<String> avaterurl = new ObservableField<>();
    private ActivityBalanceBinding binding;
    private BalanceActivity activity;
    /**
     * Last successfully loaded summary; it stays null until the first non-null response, which is
     * why clickweb checks it.
     */
    private MyMoneyModel model;

    public BalanceVM(BalanceActivity activity, ActivityBalanceBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onViewModelCreated() {
        updatePPMoney();
    }




    /**
     * 获取拍拍余额
     */
    public void updatePPMoney() {
        JSONObject para = new JSONObject();
        HttpClient.getApi(OrderApi.class)
                .getmyMoney(para)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(activity) {
                    @Override
                    public void onNext2(MyMoneyModel model) {
                        if (model != null) {
                            BalanceVM.this.model = model;
                            // The prefix is the yen sign plus a space, so the span from 0 to 2
                            // covers exactly those two characters, whatever the length of the
                            // amount after them.
                            SpannableString spannableString = new SpannableString("\u00a5" + " " + FormatUtils.getPoint2New(model.getTotalAmount()));
                            // Only the prefix is drawn at 66% of the normal text size; the digits
                            // keep full size.
                            spannableString.setSpan(new RelativeSizeSpan(0.66f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            MyMoneyField.set(spannableString);
                            IncomeField.set(String.valueOf(model.getBubbleAmount()));
                            avaterurl.set(model.getPictures());
                            // The banner row is shown only when the summary carries a picture; an
                            // empty or null picture hides it.
                            if (TextUtils.isEmpty(model.getPictures())) {
                                binding.rlWeb.setVisibility(View.GONE);
                            } else {
                                binding.rlWeb.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 点击充值余额
     */
    public void clickRecharge() {
        // Opens the recharge screen directly, while clickRechargePPMoney goes through
        // Navigation.startRecharge instead.
        ActivityUtils.push(BalanceRechargeActivity.class);
    }

    /**
     * 点击余额充值
     */
    public void clickRechargePPMoney(){
        Navigation.startRecharge();
    }
    /**
     * 余额账单
     */
    public void clickBalanceBill() {
        ActivityUtils.push(BalanceBillActivity.class);
    }

    /**
     * 收益账单
     */
    public void clickIncomceBill() {
        ActivityUtils.push(IncomeActivity.class);
    }

    /**
     * Does nothing until a summary has loaded; after that it opens the model's url with an empty
     * title.
     */
    public void clickweb(){
        if (model != null) {
            Navigation.startWebView(this.model.getUrl(), "", "0");
        }

    }

    /**
     * 底部弹出账单菜单
     */
    public void clickBill() {
        MyBillPopupWindow window = new MyBillPopupWindow(this.activity);
        // Anchors the popup to the bottom of the window's root view with no offset.
        window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
