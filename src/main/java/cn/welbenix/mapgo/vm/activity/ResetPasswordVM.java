/*
 * Backs a password screen that works in two modes chosen by setType. Modify mode reads the phone
 * and verification code from the launching intent and calls resetPassword; logged-out mode sends
 * only the new password to setPassword. submit validates the typed password with EditUtils.isPwd
 * and then branches on the stored mode. Validation and server errors both go through isErrorPwd,
 * which switches the field into an error style and sets pwdError. Focusing or tapping the field
 * while pwdError is set clears the text and restores the normal style.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityResetPasswordBinding;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码
 */

public class ResetPasswordVM extends BaseVM {
    public ObservableField<String> phoneNumberField = new ObservableField<>();
    public ObservableField<String> verifyCodeField = new ObservableField<>();
    public ObservableField<String> newPasswordField = new ObservableField<>();
    public ObservableField<String> newPasswordAgainField = new ObservableField<>();
    /**
     * True while the password is shown as plain text; clickEye flips it.
     */
    public ObservableBoolean isEyeSelected = new ObservableBoolean(false);
    /**
     * Set by setType: the set-password title in logged-out mode and the enter-new-password title
     * in modify mode.
     */
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Set by setType: true in logged-out mode, false in modify mode.
     */
    public ObservableField<Boolean> isSkipShow = new ObservableField<>(false);
    /**
     * phone and verifyCode are filled from the intent only in modify mode; in other modes they
     * stay null.
     */
    private String phone;
    private String verifyCode;
    /**
     * Trimmed text of the password field, refreshed by check before every submit.
     */
    private String password;
    /**
     * True while the password field shows the error style. The focus and click listeners use it to
     * wipe the field on the next interaction.
     */
    private Boolean pwdError = false;
    private Boolean PhoneError = false;
    private Boolean CodeError = false;
    private ComBaseActivity activity;
    private ActivityResetPasswordBinding binding;
    /**
     * Mode string from setType. submit calls equals on it, so setType must run before submit, or
     * submit throws NullPointerException.
     */
    private String from;

    public ResetPasswordVM(ComBaseActivity activity, ActivityResetPasswordBinding binding) {
        this.activity = activity;
        this.binding = binding;
        activity.getIntent();
        // On gaining focus while in the error state, clears the field and restores the normal
        // style. isErrorPwd also resets pwdError.
        binding.editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (pwdError) {
                        binding.editPwd.setText("");
                        isErrorPwd(false, null);
                    }
                }
            }
        });
        // Does the same reset on a tap, then passes the click to SensorsDataAutoTrackHelper.
        binding.editPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (pwdError) {
                    binding.editPwd.setText("");
                    isErrorPwd(false, null);
                    pwdError = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Recomputed by textChangedCommand; holds null until the first text change.
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();

    public final List<EditText> editList = new ArrayList<>();

    /**
     * Swaps between plain and masked display of the password, then puts the cursor back at the end
     * of the text.
     */
    public void clickEye(View v) {
        isEyeSelected.set(!isEyeSelected.get());
        binding.editPwd.setTransformationMethod(isEyeSelected.get() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        binding.editPwd.setSelection(binding.editPwd.getText().length());
    }

    /**
     * Refuses with a prompt unless phone has at least 11 characters. Otherwise it sends phone with
     * type "1" to sendVCode; success shows a toast and an error toasts the server message.
     */
    public void clickVerifyCode(View v) {
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }

        JSONObject jobj = new JSONObject();
        jobj.put("phone", phone);
        jobj.put("type", "1");

        HttpClient.getApi(UserApi.class)
                .sendVCode(jobj)
                .subscribeOn(Schedulers.io())//IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//主线程响应
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(@NonNull VCodeModel vCode) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        checkMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Stops when the password fails check, then picks the request by the mode stored from setType.
     */
    public void submit(View v) {

        if (!check()) {
            return;
        }
        if (from.equals("extra_loginout_password")) {
            formLoginOut();
        } else {
            formModify();
        }
    }

    /**
     * Sends the phone, the verification code passed through Md5Util.generate, and the new password
     * as typed. On success it calls AppConfig.resetPassword, finishes MainActivity, opens
     * LandingActivity and closes this screen. On failure it toasts the message and also shows it
     * under the password field.
     */
    private void formModify() {
        JSONObject jobj = new JSONObject();
        jobj.put("phone", phone);
        jobj.put("vcode", Md5Util.generate(verifyCode));
        jobj.put("newPassword", password);

        HttpClient.getApi(UserApi.class)
                .resetPassword(jobj)
                .subscribeOn(Schedulers.io())//IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//主线程响应
                .compose(activity.bindToLifecycle())//生命周期
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object userInfo) {
                        AppConfig.getAppConfig().resetPassword();
                        UIUtils.toastMessage("修改密码成功");
                        ActivityUtils.finish(MainActivity.class);
                        ActivityUtils.push(LandingActivity.class);
                        ActivityUtils.pop(activity);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        checkMessage(throwable.getMessage());
                        isErrorPwd(true, throwable.getMessage());
                    }
                });

    }

    /**
     * Sends only the new password. Success mirrors formModify but does not open LandingActivity.
     * Errors appear only under the field, with no toast.
     */
    private void formLoginOut() {
        JSONObject jobj = new JSONObject();
        jobj.put("newPassword", password);

        HttpClient.getApi(UserApi.class)
                .setPassword(jobj)
                .subscribeOn(Schedulers.io())//IO线程请求
                .observeOn(AndroidSchedulers.mainThread())//主线程响应
                .compose(activity.bindToLifecycle())//生命周期
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object userInfo) {
                        AppConfig.getAppConfig().resetPassword();
                        UIUtils.toastMessage("修改密码成功");
                        ActivityUtils.finish(MainActivity.class);
                        ActivityUtils.pop(activity);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        isErrorPwd(true, throwable.getMessage());
                    }
                });
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Only the password is validated. On failure the rule text, six to twelve letters plus digits,
     * goes into the error label, and the method returns false.
     */
    private boolean check() {
        password = binding.editPwd.getText().toString().trim();
        if (!EditUtils.isPwd(password)) {
            isErrorPwd(true, "6至12位英文加数字");
            binding.textpswerror.setText("6至12位英文加数字");
            return false;
        }

        return true;
    }

    /**
     * Runs on each text change of the bound field. Empty text removes the error style.
     * submitEnabled is recomputed, and notifyChange makes observers refresh even when set stored
     * an equal value.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(text -> {
        if (TextUtils.isEmpty(text)) {
            isErrorPwd(false, null);
        }
        submitEnabled.set(EditUtils.checkPWDNotEmpty(binding.editPwd));
        submitEnabled.notifyChange();
    });

    private void checkMessage(String message) {
        UIUtils.toastMessage(message);
    }

    @Override
    public void detach() {

    }

    /**
     * When b is true, shows the error icon and the label with msg, disables the clear button,
     * hides the eye toggle, and colors the text and underline for the error state. When b is
     * false, each of these is reversed. pwdError follows b, so the field listeners know which
     * style is showing.
     */
    private void isErrorPwd(boolean b, String msg) {
        if (b) {
            //显示
            binding.pswError.setVisibility(View.VISIBLE);
            binding.textpswerror.setVisibility(View.VISIBLE);
            binding.textpswerror.setText(msg);
            binding.editPwd.setClearEnabled(false);
            binding.ivPwdEye.setVisibility(View.GONE);
            binding.editPwd.setTextColor(Color.parseColor("#EB3255"));
            binding.viewLinePsw.setBackgroundColor(Color.parseColor("#EB3255"));
            pwdError = true;
        } else {
            //隐藏
            binding.pswError.setVisibility(View.GONE);
            binding.textpswerror.setVisibility(View.GONE);
            binding.editPwd.setClearEnabled(true);
            binding.ivPwdEye.setVisibility(View.VISIBLE);
            binding.editPwd.setTextColor(Color.parseColor("#333333"));
            binding.viewLinePsw.setBackgroundColor(Color.parseColor("#DADADA"));
            pwdError = false;

        }
    }

    public void skip() {
    }

    /**
     * Stores the mode, then sets the title and skip visibility. Only modify mode reads phone and
     * phone_code from the activity intent. An unknown mode changes nothing except from, and submit
     * then sends it to formModify.
     */
    public void setType(String type) {
        this.from = type;
        switch (type) {
            case "extra_loginout_password":
                isSkipShow.set(true);
                title.set("设置密码");
                break;
            case "extra_modify_password":
                isSkipShow.set(false);
                title.set("输入新密码");
                Intent intent = activity.getIntent();
                phone = intent.getStringExtra("phone");
                verifyCode = intent.getStringExtra("phone_code");
                break;
            default:
                break;
        }
    }
}
