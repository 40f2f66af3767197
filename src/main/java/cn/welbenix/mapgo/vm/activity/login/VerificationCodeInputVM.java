/*
 * Runs the verification-code entry screen. setPhone shows the number the code was sent to, wires
 * the code view's listeners and starts the resend countdown. When the code is complete, checkVcode
 * posts its MD5 to the server and, on success, branches on from: log in or register, bind a
 * third-party account to the phone, or open the password-reset screen. setPhone must run before
 * any code is entered, because it installs the listeners and sets the from and phoneNum that
 * checkVcode reads. clickVerification restarts the countdown and requests a fresh code, and detach
 * releases the countdown button.
 */
package cn.welbenix.mapgo.vm.activity.login;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.activity.login.VerificationCodeInputActivity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeInputVM extends BaseVM {

    /**
     * Set through setThirdLoginModel and read only on the third-party path, where bindPhone passes
     * it on.
     */
    private ThirdLoginModel thirdLoginModel;

    public ObservableField<CharSequence> phone = new ObservableField<>();
    public ObservableField<CharSequence> retrytitle = new ObservableField<>();

    public ObservableField<String> phoneNumberField = new ObservableField<>();

    public final List<EditText> editList = new ArrayList<>();

    private ActivityVerificationCodeInputBinding binding;
    private VerificationCodeInputActivity activity;
    private String phoneNum;
    private String vcode;
    /**
     * Makes the input-code analytics event fire once, on the first change to the code.
     */
    private boolean isInput;
    /**
     * Origin key supplied by the caller; it selects the branch checkVcode takes after a successful
     * check.
     */
    public String from;

    public VerificationCodeInputVM(ActivityVerificationCodeInputBinding binding, VerificationCodeInputActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void setPhone(String phone, String from) {
        this.from = from;
        phoneNum = phone;
        // Every case falls through to default, so all values get the same setup. A null from
        // throws NullPointerException at this switch.
        switch (from) {
            case "vcode_from_login"://登录/注册
            case "vcode_from_forget_psw"://忘记密码
            case "vcode_from_third_login":
            default: {
                SpannableString spannableString = new SpannableString("已发送4位数验证码至" + phone);
                // The span starts at index 10, the length of the fixed 10-character prefix, so
                // only the phone number is colored.
                spannableString.setSpan(new ForegroundColorSpan
                        (Color.parseColor("#333333")), 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.phone.set(spannableString);
                binding.countdownButton.setText("再次获取");
                binding.countdownButton.setTextColor(Color.parseColor("#00CFE4"));
                // Fires with the full code, which is stored and checked immediately with no
                // separate submit step.
                binding.verifyCode.setOnCodeFinishListener((content) -> {
                    vcode = content;
                    checkVcode();
                });
                binding.verifyCode.setOnCodeChangeListener(() -> {
                    if (!isInput){
                        BaseSensorsManager.inputCode();
                    }
                    isInput = true;
                });
                // Starts the resend countdown as soon as the screen is set up.
                binding.countdownButton.startCountdown();
                break;
            }
        }
    }

    public void setThirdLoginModel(ThirdLoginModel thirdLoginModel) {
        this.thirdLoginModel = thirdLoginModel;
    }

    public void submit() {

    }

    public void finish() {
        activity.finish();
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        LoginUtils.bindPhone(activity, thirdLoginModel, phoneNum, vcode, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel result) {

            }

            @Override
            public void onError(Throwable err) {

            }
        });
    }

    /**
     * 验证验证码
     */
    private void checkVcode() {
        // The HUD is dismissed here only on the error and forget-password paths; on the login and
        // bind paths it is left to LoginUtils.
        ProgressHUD.showIMLogin(activity, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        JSONObject json = new JSONObject();
        json.put("phone", phoneNum);
        // The code is hashed with Md5Util, the same as in RegisterVM's register request.
        json.put("vcode", Md5Util.generate(vcode));
        HttpClient.getApi(UserApi.class)
                .getCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(Object result) {
                        // A from outside these three values does nothing, leaving the HUD showing.
                        switch (from) {
                            case "vcode_from_login":
                                loginAndRegister();
                                break;
                            case "vcode_from_third_login":
                                bindPhone();
                                break;
                            case "vcode_from_forget_psw": {//忘记密码
                                ProgressHUD.dismissIMHUD();
                                // Passes the phone and the raw, unhashed code to the password
                                // screen.
                                Navigation.startPassWordEnd(phoneNum, vcode, "extra_modify_password", 1);
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError2(Throwable err) {
                        ProgressHUD.dismissIMHUD();
                        UIUtils.toastMessage(err.getMessage());
                        // Shows the error background on the code view after a failed check.
                        binding.verifyCode.setErrorBg(R.drawable.shape_login_code_error,true);
                    }
                });
    }

    /**
     * 登录、注册
     */
    private void loginAndRegister() {
        LoginUtils.loginAndRegister(activity, phoneNum, vcode, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel result) {

            }

            @Override
            public void onError(Throwable err) {

            }
        });
    }

    /**
     * 重新发送验证码
     */
    public void clickVerification() {
        // The countdown restarts before the request, so it runs even when sending fails.
        binding.countdownButton.startCountdown();
        JSONObject json = new JSONObject();
        // This endpoint takes the number under "phoneNumber", while the check request uses
        // "phone".
        json.put("phoneNumber", phoneNum);
        HttpClient.getApi(UserApi.class)
                .checkPhoneAndSendCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(VCodeModel result) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                        BaseSensorsManager.getCodeAgain();
                    }

                    @Override
                    public void onError2(Throwable err) {
                        UIUtils.toastMessage(err.getMessage());
                    }
                });
    }

    @Override
    public void detach() {
        // Releases the countdown when the VM detaches; the null check covers a binding whose
        // button is absent.
        if (binding.countdownButton != null) {
            binding.countdownButton.release();
        }
    }
}
