/*
 * Drives the screen that binds a new phone number to the account: the user requests a verification
 * code, then submits the number and the code. clickVerifyCode and check both read the phone from
 * the binding's edit field into the shared phone field, and check also fills vcode. As a result,
 * clickBindPhone sends what is on screen at submit time, even if it differs from the number a code
 * was sent to. The submit button's enabled state follows textChangedCommand, which checks the
 * EditTexts held in editList, and detach releases the countdown button.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBindNewpBinding;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BindNewPhoneVM extends LceVM {
    private String phone;
    private String vcode;

    private BaseLceToolbarActivity activity ;
    private ActivityBindNewpBinding cvb ;

    public final ObservableField<String> phoneNumberField = new ObservableField<>();
    public final ObservableField<String> verifyCodeField = new ObservableField<>();
    public final ObservableBoolean submitEnabled = new ObservableBoolean(false);

    /**
     * Starts empty and nothing in this class adds to it; textChangedCommand checks only the
     * EditTexts in this list, so the submit state depends on what callers put here.
     */
    public final List<EditText> editList = new ArrayList<>();

    /**
     * Runs on every text change and ignores the changed string. The enabled state is recomputed
     * from all fields in editList, and notifyChange then refreshes bindings even when set left the
     * value unchanged.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(s -> {
        submitEnabled.set(EditUtils.checkNotEmpty(editList));
        submitEnabled.notifyChange();
    });


    public BindNewPhoneVM(BaseLceToolbarActivity activity, ActivityBindNewpBinding cvb) {
        this.activity=activity;
        this.cvb=cvb;
    }


    /**
     * Rejects an empty number or one shorter than 11 characters before anything else, so no
     * countdown starts and no request goes out. For example, "1380013" (7 characters) only shows a
     * toast; longer inputs pass because only the minimum length is checked.
     */
    public void clickVerifyCode(View view) {
        phone=cvb.editPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }
        // The countdown starts before the request is sent, so it keeps running when sending fails;
        // the error path only shows a toast.
        cvb.countdownButton.startCountdown();

        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("type","0");

        // This request is not composed with the activity lifecycle, and its observer is built
        // without the activity, unlike the bind request below.
        HttpClient.getApi(UserApi.class)
                .sendVCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(@NonNull VCodeModel vCodeModel) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * check() refreshes phone and vcode from the inputs first, so a blank field stops the submit
     * with a toast and no request.
     */
    public void clickBindPhone(View view){
        if (!check())
            return;
        JSONObject params = new JSONObject();
        params.put("phone",phone);
        // Only the MD5 hash of the typed code is sent, never the plain code.
        params.put("vcode", Md5Util.generate(vcode));
        // The request is bound to the activity lifecycle. On success, the returned user replaces
        // the one stored in AppConfig and the screen closes.
        HttpClient.getApi(MineApi.class)
                .queryeditPhone(params)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserModel>(activity) {
                    @Override
                    public void onNext2(@NonNull UserModel newUserModel) {
                        UIUtils.toastMessage("更改成功。。。");
                        AppConfig.getAppConfig().UpdateUserModel(newUserModel);
                        String phone = AppConfig.getAppConfig().getUserModel().getPhone();
                        activity.finish();
                    }
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }



    /**
     * Only checks that each field is non-empty, without the length rule used when requesting a
     * code. The phone is checked first, so with both fields empty only the phone toast appears.
     */
    private boolean check() {
        phone=cvb.editPhone.getText().toString().trim();
        vcode=cvb.editVerifyCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            UIUtils.toastMessage(R.string.please_input_phone);
            return false;
        }
        if (StringUtils.isEmpty(vcode)) {
            UIUtils.toastMessage(R.string.please_input_verify_code);
            return false;
        }
        return true;
    }

    /**
     * Releases the countdown button when the VM is detached; this is skipped if the binding holds
     * no such view.
     */
    @Override
    public void detach() {
        if (cvb.countdownButton != null)
            cvb.countdownButton.release();
    }
}
