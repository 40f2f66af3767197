/*
 * Runs a password-reset form: the phone field is filled from the stored user model, the user
 * requests an SMS code, then enters the code and a new password twice and submits.
 * textChangedCommand re-evaluates submitEnabled on each text change from whatever EditTexts are
 * placed in editList. check() copies the phone, code and new password into fields that submit then
 * puts into the request, so it must run before the request is built. onDestroy releases the
 * countdown button.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.view.activity.mine.ModifyPasswordActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ModifyPasswordVM extends BaseVM {

    public final ObservableField<String> phoneNumberField;
    public final ObservableField<String> verifyCodeField;
    public final ObservableBoolean submitEnabled;
    public final ObservableField<String> newPasswordField;
    public final ObservableBoolean isEyeSelected;
    /**
     * submitEnabled is true only while EditUtils.checkNotEmpty accepts every EditText in this
     * list; an EditText left out of the list does not affect the button.
     */
    public final List<EditText> editList = new ArrayList<>();
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            submitEnabled.set(EditUtils.checkNotEmpty(editList));
            // notifyChange is called after set so that bound views refresh even if the value did
            // not change.
            submitEnabled.notifyChange();
        }
    });

    private UserModel userModel;
    private ModifyPasswordActivity activity;
    private ActivityModifyPasswordBinding cvb;

    /**
     * Filled by clickVerifyCode and check(); submit reads these rather than the views.
     */
    private String phone;
    private String verifyCode;
    private String newPassword;

    public ModifyPasswordVM(ModifyPasswordActivity activity, ActivityModifyPasswordBinding cvb) {
        this.phoneNumberField = new ObservableField<>();
        this.verifyCodeField = new ObservableField<>();
        this.submitEnabled = new ObservableBoolean();
        this.newPasswordField = new ObservableField<>();
        this.isEyeSelected = new ObservableBoolean(false);
        this.activity = activity;
        this.cvb = cvb;

        // The stored user model must be present, because initData reads its phone straight away.
        userModel = AppConfig.getAppConfig().getUserModel();
        initData();

    }

    private void initData() {
        phoneNumberField.set(userModel.getPhone());
        // The back arrow only finishes the activity; nothing is sent and no input is kept.
        cvb.ivBack.setOnClickListener(v -> {
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void clickVerifyCode(View view) {
        phone = phoneNumberField.get();
        // Rejects an empty number or one shorter than 11 characters. Example: "1380013" has 7
        // characters, so it only shows a toast, and no countdown or request starts.
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }

        // The countdown starts before the request is sent, so it runs on even if sending fails.
        cvb.countdownButton.startCountdown();
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        // Type "1" is the value this screen sends with its code request.
        object.put("type", "1");
        HttpClient.getApi(UserApi.class)
                .sendVCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(@NonNull VCodeModel vCodeModel) {
                        // Shows a toast and reports a "getCode" analytics event with isSuccess
                        // true; a JSONException while building the properties is only printed.
                        UIUtils.toastMessage(R.string.send_vcode_success);
                        try {
                            org.json.JSONObject properties = new org.json.JSONObject();
                            properties.put("source", "重置密码");
                            properties.put("isSuccess", true);
                            SensorsDataUtils.track("getCode", properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Shows the error message and reports the same analytics event with
                        // isSuccess false and the message as failReason.
                        UIUtils.toastMessage(e.getMessage());
                        try {
                            org.json.JSONObject properties = new org.json.JSONObject();
                            properties.put("source", "重置密码");
                            properties.put("isSuccess", false);
                            properties.put("failReason", ((ApiException) e).getMessage());
                            SensorsDataUtils.track("getCode", properties);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void clickEye(View view) {
        // Toggles the flag, then picks visible or hidden password input from the new value.
        isEyeSelected.set(!isEyeSelected.get());
        if (isEyeSelected.get()) {
            cvb.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            cvb.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor back to the end of the text after the input type changes.
        cvb.editNewPassword.setSelection(cvb.editNewPassword.getText().length());
    }

    public void submit(View view) {
        // check() runs first and fills phone, verifyCode and newPassword; if any is empty, nothing
        // is sent.
        if (check()) {
            JSONObject object = new JSONObject();
            object.put("phone", phone);
            // The code is sent as an MD5 hash; rePassword is the confirmation box, which the server
            // compares with newPassword.
            object.put("vcode", Md5Util.generate(verifyCode));
            object.put("newPassword", newPassword);
            object.put("rePassword", cvb.editInputAgain.getText().toString().trim());

            // Bound to the activity's lifecycle; on success a toast is shown and the activity is
            // popped, and on error only the message is shown.
            HttpClient.getApi(MineApi.class)
                    .modifyPassword(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<Object>(activity) {
                        @Override
                        public void onNext2(@NonNull Object s) {
                            UIUtils.toastMessage("修改密码成功");
                            ActivityUtils.pop(activity);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Tests only for emptiness, in the order phone, code, new password, and shows a toast for the
     * first empty value; the confirmation box is read directly in submit.
     */
    private boolean check() {
        phone = phoneNumberField.get();
        verifyCode = cvb.editVerifyCode.getText().toString().trim();
        newPassword = cvb.editNewPassword.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            UIUtils.toastMessage(R.string.please_input_phone);
            return false;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            UIUtils.toastMessage(R.string.please_input_verify_code);
            return false;
        }
        if (StringUtils.isEmpty(newPassword)) {
            UIUtils.toastMessage(R.string.hint_please_input_new_password);
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // Releases the countdown button only if the binding holds it.
        if (cvb.countdownButton != null) {
            cvb.countdownButton.release();
        }
    }
}
