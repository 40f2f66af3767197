/*
 * Collects a payment account and a real name, and enables the bind button only when both are
 * filled. It submits them to PayApi.authAliPay. On success it posts an AuthEvent of type 1
 * carrying the account, then hands the returned order string to doVerify, which either opens the
 * Alipay app or offers to download it. A verification result is sent back through uploadResult to
 * PayApi.zhimaResult, which on success posts a type 1 AuthEvent and closes the activity. Each
 * request runs on the io scheduler, reports on the main thread and is tied to the activity
 * lifecycle.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.PayApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityAlipayBindBinding;
import cn.welbenix.mapgo.event.AuthEvent;
import cn.welbenix.mapgo.model.AliAuthModel;
import cn.welbenix.mapgo.view.activity.order.AliPayBindActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝
 */

public class AliPayBindVM extends BaseVM {
    /**
     * Copied from AliAccountField when clickBind runs, then read again in the success callback to
     * fill the AuthEvent.
     */
    private String aliAccount;
    private String realName;
    private AliPayBindActivity activity;
    private ActivityAlipayBindBinding binding;

    //支付宝账号
    public final ReplyCommand<String> accountChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // The command receives the new account text while the name is read from its field, so
            // typing into the account with an empty name keeps the button off; it turns on only
            // once both are non-empty.
            if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(realNameField.get())) {
                isBindEnabled.set(true);
            } else {
                isBindEnabled.set(false);
            }
        }
    });
    //真实姓名
    public final ReplyCommand<String> nameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // Mirror of the account check: here the new text is the name, and the account comes
            // from AliAccountField.
            if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(AliAccountField.get())) {
                isBindEnabled.set(true);
            } else {
                isBindEnabled.set(false);
            }
        }
    });
    //支付宝账号
    public final ObservableField<String> AliAccountField = new ObservableField<>();
    //真实姓名
    public final ObservableField<String> realNameField = new ObservableField<>();
    //绑定是否可用
    public final ObservableBoolean isBindEnabled = new ObservableBoolean(false);


    public AliPayBindVM(AliPayBindActivity aliPayBindActivity, ActivityAlipayBindBinding aliPayBind) {
        activity = aliPayBindActivity;
        binding = aliPayBind;
    }

    @Override
    public void onViewModelCreated() {

    }

    public void clickNotice() {

        Navigation.startWebView("https://active.app.example/notes/notes.html", "绑定须知", "0");
    }
    public void clickBind() {
                aliAccount=AliAccountField.get();
                realName=realNameField.get();
                // The request carries the account, the real name, type "0" and a return URL in the
                // app's own scheme.
                JSONObject removeBlackParams=new JSONObject();
                removeBlackParams.put("alipayAccount",aliAccount);
        removeBlackParams.put("realName",realName);
        removeBlackParams.put("type","0");
        removeBlackParams.put("returnUrl","exampleapp://callback.zhima");
        HttpClient.getApi(PayApi.class)
                .authAliPay(removeBlackParams)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliAuthModel>(activity) {
                    @Override
                    public void onNext2(AliAuthModel baseModel) {
                        // Posted before verification starts, so listeners receive the account
                        // (type 1, with the account as object) even if the user never finishes the
                        // step in the payment app.
                        AuthEvent event = new AuthEvent();
                        event.setType(1);
                        event.setObject(aliAccount);
                        EventBus.getDefault().post(event);
                        // The server's order string is the only payload passed on to the payment
                        // app.
                        String orderStr = baseModel.getOrderStr() ;
                        doVerify(orderStr);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Failures only show a toast, and isBindEnabled is left as it was, so the
                        // user can press bind again.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
    private void doVerify(String orderStr) {
        // When the check passes, the order string is URL-encoded into the url parameter of the
        // app-scheme link so it travels as a single query value. Otherwise a dialog asks whether
        // to download the app; 好的 opens the download site in a browser, and 算了 just closes the
        // dialog.
        if (AppUtils.hasApplication(activity)){
            //唤起支付宝
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(orderStr)));
            activity.startActivity(intent);
        }else{
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://m.alipay.com"));
                    activity.startActivity(intent);

                }
            }).setNegativeButton("算了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }
    /**
     * Sends a verification result string to the server. The success toast, the AuthEvent and
     * popping the activity happen only on success, so a failure leaves the screen open with an
     * error toast.
     */
    public void uploadResult(String content){
        JSONObject params = new JSONObject();
        params.put("content", content);
        HttpClient.getApi(PayApi.class)
                .zhimaResult(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(Object result) {
                        UIUtils.toastMessage("认证成功");
                        postAuthEvent();
                        ActivityUtils.pop(activity);

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
    /**
     * Unlike the event posted from clickBind, this one sets only the type and carries no account
     * object.
     */
    private void postAuthEvent(){
        AuthEvent event = new AuthEvent();
        event.setType(1);
        EventBus.getDefault().post(event);
    }
}
