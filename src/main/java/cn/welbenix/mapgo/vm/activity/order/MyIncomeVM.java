/*
 * Loads the profit summary each time onResume is called and writes it into observable fields bound
 * to the layout. These cover the total, soap, gift and order amounts, their under-review lines and
 * the icons that show while something is under review. The gift and order amounts get a smaller
 * currency prefix through a relative-size span. The click methods only hand off to Navigation, and
 * the request is tied to the activity's lifecycle.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeBinding;
import cn.welbenix.mapgo.model.order.MyIncomeBillModel;
import cn.welbenix.mapgo.view.activity.order.MyIncomeActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 描述： 我的收益
 **/
public class MyIncomeVM extends BaseVM {

    /**
     * Total profit amount as text, set from the ProfitBean on each successful load.
     */
    public ObservableField<String> income = new ObservableField<>();

    /**
     * Under-review line for the total. It is set to an empty string when nothing is under review.
     */
    public ObservableField<String> incomeAuditing = new ObservableField<>();
    /**
     * incomeAuditingShow is set on every refresh. It is hidden again when a later refresh reports
     * zero under review.
     */
    public ObservableField<Boolean> incomeAuditingShow = new ObservableField<>(false);

    /**
     * Soap amount text, paired with soapNumAuditing and soapIconShow.
     */
    public ObservableField<String> soapNum = new ObservableField<>();
    /**
     * Typed as CharSequence so the sized currency prefix span reaches the view.
     */
    public ObservableField<CharSequence> presentNum = new ObservableField<>();
    public ObservableField<CharSequence> orderNum = new ObservableField<>();

    public ObservableField<String> soapNumAuditing = new ObservableField<>();
    public ObservableField<String> presentNumAuditing = new ObservableField<>();
    public ObservableField<String> orderNumAuditing = new ObservableField<>();

    /**
     * Each icon flag is true only while its under-review amount is non-zero.
     */
    public ObservableField<Boolean> soapIconShow = new ObservableField<>(false);
    public ObservableField<Boolean> presentIconShow = new ObservableField<>(false);
    public ObservableField<Boolean> orderIconShow = new ObservableField<>(false);

    /**
     * False until the first non-null response arrives, then set to true on every such response.
     */
    public ObservableField<Boolean> orderShow = new ObservableField<>(false);

    private ActivityMyIncomeBinding binding;
    private MyIncomeActivity activity;

    public MyIncomeVM(ActivityMyIncomeBinding binding, MyIncomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Opens the withdrawal-rules page in the in-app web view.
     */
    public void clickRule() {
        Navigation.startWebView("https://www.service.example//forward.html", "用户提现规则", "0");
    }

    public void clickDetail() {
        Navigation.startIncomeTotalDetail(0);
    }

    public void clickCash() {
        Navigation.startWithdraw();
    }

    /**
     * Passes the tapped type to Navigation unchanged.
     */
    public void goToIncomeDetail(int type) {
        Navigation.startIncomeDetail(type);
    }

    private void getData() {
        // bindToLifecycle ties the subscription to the activity, so a response that arrives after
        // it ends is not delivered to these fields.
        HttpClient.getApi(OrderApi.class)
                .getMyProfit(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MyIncomeBillModel>() {
                    @Override
                    public void onNext2(MyIncomeBillModel data) {
                        // Null data leaves every field at its previous value. Non-null data is
                        // expected to carry all four profit beans, since each one is read without
                        // a check.
                        if (data != null) {
                            MyIncomeBillModel.ProfitBean profitBean = data.getProfit();
                            MyIncomeBillModel.SoapProfitBean soapProfitBean = data.getSoapProfit();
                            MyIncomeBillModel.GiftProfitBean giftProfitBean = data.getGiftProfit();
                            MyIncomeBillModel.OrderProfitBean orderProfitBean = data.getOrderProfit();
                            // One 0.66-size span serves both the gift and the order prefix.
                            RelativeSizeSpan giftUnitSpan = new RelativeSizeSpan(0.66f);
                            income.set(String.valueOf(profitBean.getAmount()));
                            // The amount goes through BigDecimal and is compared as a double, so
                            // zero hides the under-review line and its flag.
                            if (new BigDecimal(profitBean.getAdoptAmount()).doubleValue() != 0) {
                                incomeAuditing.set("审核中：" + profitBean.getAdoptAmount());
                                incomeAuditingShow.set(true);
                            } else {
                                incomeAuditing.set("");
                                incomeAuditingShow.set(false);
                            }
                            soapNum.set(String.valueOf(soapProfitBean.getAmount()));
                            // Soap's under-review amount is compared to zero directly. Zero shows
                            // the fixed redeemable label and hides the icon.
                            if (soapProfitBean.getAdoptAmount() != 0) {
                                soapNumAuditing.set("审核中：" + String.valueOf(soapProfitBean.getAdoptAmount()));
                                soapIconShow.set(true);
                            } else {
                                soapNumAuditing.set("可兑换");
                                soapIconShow.set(false);
                            }
                            // For a gift amount of 88 the text is "¥ 88", and span range 0 to 2
                            // covers the "¥ " prefix, drawn at 66% size.
                            SpannableString gift = new SpannableString("¥ " + String.valueOf(giftProfitBean.getAmount()));
                            // CharacterStyle.wrap makes a new wrapper each time, so the same span
                            // object can be attached to both the gift and the order strings.
                            gift.setSpan(CharacterStyle.wrap(giftUnitSpan), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            presentNum.set(gift);

                            if (new BigDecimal(giftProfitBean.getAdoptAmount()).doubleValue() != 0) {
                                presentNumAuditing.set("审核中：" + giftProfitBean.getAdoptAmount());
                                presentIconShow.set(true);
                            } else {
                                presentNumAuditing.set("可兑换");
                                presentIconShow.set(false);
                            }

                            SpannableString order = new SpannableString("¥ " + String.valueOf(orderProfitBean.getAmount()));
                            order.setSpan(CharacterStyle.wrap(giftUnitSpan), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            orderNum.set(order);
                            // The order line has no under-review state and always shows a fixed
                            // view-details label.
                            orderNumAuditing.set("查看明细");
                            data.getCharacter();
                            orderShow.set(true);
                        }
                    }

                    @Override
                    public void onError2(Throwable ex) {
                        UIUtils.toastMessage(ex.getMessage());
                        // The error path calls onComplete itself after the toast.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Reloads on every call, so amounts are fetched again after returning from the screens the
     * click methods open.
     */
    public void onResume() {
        getData();
    }
}
