/*
 * Drives the withdraw screen: it loads the balance data, shows the masked Alipay account and
 * checks the typed amount before a withdrawal can be sent. On creation it starts two independent
 * requests, one for the verification state and one chain that fetches the money model and then the
 * PP money model. updateUI runs once both money results are in. checkEnabled runs on every amount
 * change and sets the button state and error tip. clickAddAliAccount branches on the cached
 * verification status, and clickWithdraw posts the amount and closes the screen on success.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.api.PayApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityWithdrawBinding;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.model.order.WithdrawResultModel;
import cn.welbenix.mapgo.model.talent.VerifyIsModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.AliPayBindActivity;
import cn.welbenix.mapgo.view.activity.order.WithdrawActivity;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class WithdrawVM extends BaseVM {
    /**
     * Written only by checkEnabled, so the button follows the last validation of the EditText
     * text.
     */
    public final ObservableBoolean isWithdrawEnabled = new ObservableBoolean(false);
    public final ObservableField<String> aliAccountField = new ObservableField<>();
    public final ObservableBoolean isAliAccountVisible = new ObservableBoolean(false);
    public final ObservableField<String> canWithdrawAmount = new ObservableField<>();
    public final ObservableField<String> withdrawAmountField = new ObservableField<>();
    public final ObservableBoolean isErrorTipVisible = new ObservableBoolean(false);
    public final ObservableField<String> withdrawErrorTip = new ObservableField<>();
    /**
     * Clearing the field hides the tip at once. checkEnabled then runs for every change, including
     * the empty one, and takes the empty branch there too.
     */
    public final ReplyCommand<String> withdrawAmountChangedCommand = new ReplyCommand<>(s -> {
        if (StringUtils.isEmpty(s)) {
            isErrorTipVisible.set(false);
        }
        checkEnabled();
    });
    private ActivityWithdrawBinding binding;
    private WithdrawActivity activity;
    private PPMoneyModel model;
    /**
     * Upper limit used by checkEnabled. It stays 0 until updateUI runs, so before both money
     * requests finish any positive amount gets the balance tip.
     */
    private double canWithdraw;
    private VerifyIsModel verifyIsModel;
    /**
     * Assigned before getData is started, which is what lets updateUI read it without its own
     * request.
     */
    private MyMoneyModel moneyModel;

    public WithdrawVM(WithdrawActivity activity, ActivityWithdrawBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onViewModelCreated() {
        // The two loads are independent; if the verification result is still missing when the user
        // taps add account, clickAddAliAccount requests it again.
        getverifystate();
        getMoneyData();
    }

    /**
     * The PP money request is started from this observer rather than in parallel, so moneyModel is
     * always set before updateUI reads its extract amount. bindToLifecycle ties the request to the
     * activity's lifecycle.
     */
    public void getMoneyData() {
        HttpClient.getApi(OrderApi.class)
                .getmyMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(activity) {
                    @Override
                    public void onNext2(MyMoneyModel myMoneyModel) {
                        moneyModel = myMoneyModel;
                        getData();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void getData() {
        HttpClient.getApi(OrderApi.class)
                .getPPMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PPMoneyModel>(activity) {
                    @Override
                    public void onNext2(PPMoneyModel ppMoneyModel) {
                        model = ppMoneyModel;
                        if (ppMoneyModel != null) {
                            // Only a non-null result is saved to AppConfig. updateUI still runs on
                            // null and returns at once.
                            AppConfig.getAppConfig().savePPMoney(ppMoneyModel);
                        }
                        updateUI();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void updateUI() {
        if (model == null) return;
        // The limit comes from the money model's extract amount, while the shown figure and
        // withdraw-all use the PP model's available amount.
        canWithdraw = moneyModel.getExtractAmount();
        boolean isCertified = model.getAlipayCertified() == 1;
        String aliAccount = model.getAlipayAccount();
        // Both branches store the masked account text; only its visibility depends on the
        // certified flag being exactly 1.
        if (isCertified) {
            isAliAccountVisible.set(true);
            aliAccountField.set(FormatUtils.encrypt(aliAccount));
        } else {
            isAliAccountVisible.set(false);
            aliAccountField.set(FormatUtils.encrypt(aliAccount));
        }
        String amount = FormatUtils.getPoint2(model.getAvailableAmount());
        canWithdrawAmount.set(activity.getString(R.string.f_can_withdraw_amount, amount));
        // Validation runs again because the limit may have arrived after the user already typed an
        // amount.
        checkEnabled();
    }

    /**
     * Puts the full available amount, formatted by formatShort, into the field and moves the
     * cursor after its last character. Nothing happens until the PP model has loaded.
     */
    public void clickWithdrawAll() {
        if (model == null) return;
        double money = model.getAvailableAmount();
        String string = FormatUtils.formatShort(money);
        binding.etWithdraw.setText(string);
        int length = binding.etWithdraw.length();
        binding.etWithdraw.setSelection(length);
    }

    public void clickWithdraw() {
        // A second tap within ViewUtils' fast-click window is ignored, which keeps duplicate
        // withdraw requests from being sent.
        if (ViewUtils.isFastClick()) return;
        String input = withdrawAmountField.get();
        // A null or non-numeric field makes parseDouble throw; the catch leaves money at 0, and
        // that value is still sent as "amount".
        double money = 0d;
        try {
            money = Double.parseDouble(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject param = new JSONObject();
        param.put("amount", money);
        HttpClient.getApi(PayApi.class)
                .withdraw(param)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawResultModel>(activity) {
                    @Override
                    public void onNext2(WithdrawResultModel withdrawResultModel) {
                        UIUtils.toastMessage("提现成功");
                        try {
                            // The success toast is shown first. Any exception from popping the
                            // activity is printed and not passed to the observer.
                            ActivityUtils.pop(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void getverifystate() {
        JSONObject object = new JSONObject();
        HttpClient.getApi(TalentApi.class).
                getverifystate(object).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                compose(activity.bindToLifecycle()).
                subscribe(new BaseObserver<VerifyIsModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull VerifyIsModel model) {
                        // A null result keeps the earlier state, so a missing status leads
                        // clickAddAliAccount to request it again.
                        if (model != null) {
                            verifyIsModel = model;
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * The verify status decides the action: 2 opens Alipay binding unless already certified, 1
     * shows a toast, 3 shows the failure dialog, and any other value asks the user to verify.
     * If the verify state has not loaded, it is requested again. Nothing happens for status 2 until
     * model has loaded.
     */
    public void clickAddAliAccount() {
        if (verifyIsModel != null) {
            if (verifyIsModel.getStatus() == 2) {
                if (model == null) return;
                boolean isAlipayCertified = model.getAlipayCertified() == 1;
                if (isAlipayCertified) return;
                ActivityUtils.push(activity, AliPayBindActivity.class);
            } else if (verifyIsModel.getStatus() == 1) {
                UIUtils.toastMessage("实名认证正在审核中");
            } else if (verifyIsModel.getStatus() == 3) {
                showDialogErro();
            } else {
                showDialog();
            }
        } else {
            getverifystate();
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the listener. Status 0 only
     * dismisses it, and status 1 opens the verification flow first.
     */
    public void showDialog() {
        TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt("未进行实名认证，请前往实名认证");
        dialog.setCancelable(false);
        dialog.setClickListener(status -> {
            switch (status) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    Navigation.startVerifyOne();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    /**
     * Same dialog and listener as showDialog with a different message. clickAddAliAccount uses it
     * for verification status 3.
     */
    public void showDialogErro() {
        TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt("实名认证失败，请重新进行认证");
        dialog.setCancelable(false);
        dialog.setClickListener(status -> {
            switch (status) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    Navigation.startVerifyOne();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    /**
     * Reads the EditText directly, not withdrawAmountField. The checks run in order: an empty or
     * zero amount disables the button with no tip, more than canWithdraw shows the balance tip,
     * under 100 shows the minimum tip, and anything else enables it. Example with canWithdraw 150:
     * 200 gets the balance tip, 50 gets the minimum tip, and 120 is enabled.
     */
    private void checkEnabled() {
        boolean isEnabled;
        double amount = 0;
        try {
            String amountStr = binding.etWithdraw.getText().toString().trim();
            if (StringUtils.isEmpty(amountStr)) {
                amountStr = "0";
            }
            // Text such as "1.2.3" fails here and leaves amount at 0, so the first branch disables
            // the button without showing a tip.
            amount = Double.parseDouble(amountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(binding.etWithdraw.getText().toString().trim())||amount==0) {
            isEnabled = false;
            isErrorTipVisible.set(false);
        }  else if (amount > canWithdraw) {
            isEnabled = false;
            isErrorTipVisible.set(true);
            withdrawErrorTip.set("余额不足，无法提现");
        } else if (amount < 100) {
            isEnabled = false;
            isErrorTipVisible.set(true);
            withdrawErrorTip.set("提现金额必须大于100元");
        } else {
            isEnabled = true;
            isErrorTipVisible.set(false);
        }
        isWithdrawEnabled.set(isEnabled);
    }
    /**
     * 提现规则
     */
    public void publishMoment(View view) {
        Navigation.startWebView("https://www.site.example//forward.html",
                "用户提现规则", "0");
    }
    public void finishThis(View view) {
        activity.finish();
    }
}
