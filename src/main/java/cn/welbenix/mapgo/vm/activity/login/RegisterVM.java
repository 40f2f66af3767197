/*
 * Drives the password step of phone registration. The phone number and verification code arrive as
 * Intent extras, the user types a password, and clickRegister validates it and posts a
 * registration request. Each stage's success callback starts the next: register, then login(),
 * then loginJMessage(), which stores the token, user id and cached credentials and opens either
 * the profile-completion screen or the main screen. The password field's error state is shared
 * through pwdError: check() sets it, and the field's focus and click listeners clear it by
 * emptying the text. Analytics events record each registration and login outcome, success or
 * failure.
 */
package cn.welbenix.mapgo.vm.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DeviceUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.EncryptUtil;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityRegisterBinding;
import cn.welbenix.mapgo.model.RegisterModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.SharePreferenceManager;

import org.json.JSONException;

public class RegisterVM extends BaseVM {
    private static final String TAG = "RegisterFragmentVM";


    /**
     * Bound to the submit button and recomputed on every text change from whether the password
     * field is non-empty. It holds null until the first change arrives.
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();
    public final List<EditText> editList = new ArrayList<>();
    private ComBaseActivity activity;
    private ActivityRegisterBinding registerBinding;
    private String phone;
    private String verifyCode;
    private String password; //密码
    private String imPsw;
    /**
     * True while the password field shows the error styling after check() rejected the password.
     * The next focus or tap on the field clears both the text and the styling.
     */
    private Boolean pwdError = false;
    /**
     * Whether the password is shown in clear text. It is flipped by clickEye and bound to the eye
     * icon.
     */
    public final ObservableBoolean isEyeSelected = new ObservableBoolean(false);

    //检查文本是否改变
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String str) {
            // Reads the password field directly instead of the passed string, so the result always
            // matches the field's current content.
            submitEnabled.set(EditUtils.checkPWDNotEmpty(registerBinding.editPwd));
            // ObservableField.set does not notify when the value is unchanged, so this forces
            // bound views to refresh anyway.
            submitEnabled.notifyChange();
        }
    });

    /**
     * Counts register attempts that got past check(). It is sent as "setTimes" with the
     * successful-registration event, so 3 means the button passed validation three times before
     * the server accepted one.
     */
    private int clickNum = 0;
    private ProgressDialog mProgressDialog = null;

    public RegisterVM(ComBaseActivity activity, ActivityRegisterBinding registerBinding) {
        this.activity = activity;
        this.registerBinding = registerBinding;
        Intent intent = activity.getIntent();
        // Both values come from the previous screen's extras "phone" and "phone_code" and are null
        // if an extra is absent; clickVerifyCode guards phone against that.
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("phone_code");
        // The clear button starts disabled; isErrorPwd(false) is what turns it on.
        registerBinding.editPwd.setClearEnabled(false);

        registerBinding.editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the field gains focus. Only in the error state is the rejected
                // password wiped, so the user starts fresh.
                if (b && pwdError) {
                    registerBinding.editPwd.setText("");
                    isErrorPwd(false);
                }
            }
        });

        registerBinding.editPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Repeats the reset on a tap, because tapping a field that already has focus
                // raises no focus change.
                if (pwdError) {
                    registerBinding.editPwd.setText("");
                    isErrorPwd(false);
                    pwdError = false;
                }
                // Reports the tap to the analytics auto-track helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 点击获取验证码
     */
    public void clickVerifyCode(View view) {
        // Only length is checked here: a null or empty number, or a 10-digit one such as
        // "1380013800", shows the toast and sends nothing.
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("type", "0");
        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // toasts can touch the UI.
        HttpClient.getApi(UserApi.class)
                .sendVCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(@NonNull VCodeModel vCodeModel) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        checkMessage(e.getMessage());
                    }
                });

    }

    /**
     * 点击注册
     */
    public void clickRegister(View view) {
        //校验手机号与密码格式
        if (!check()) {
            return;
        }
        // Incremented before the request is sent, so attempts the server rejects are still
        // counted.
        clickNum++;
        JSONObject regsiter = new JSONObject();
        regsiter.put("userName", phone);
        // The code is sent as its Md5Util hash. The password is sent as typed, trimmed by check().
        regsiter.put("vcode", Md5Util.generate(verifyCode));
        regsiter.put("password", password);
        // Location fields are the values cached in BaseConfig at the moment of the click.
        regsiter.put("longitude", BaseConfig.getLongitude());
        regsiter.put("latitude", BaseConfig.getLatitude());
        regsiter.put("countryName", BaseConfig.getCountryName());
        regsiter.put("cityCode", BaseConfig.getCityCode());
        regsiter.put("cityName", BaseConfig.getCityName());
        regsiter.put("areaCode", BaseConfig.getAreaCode());
        regsiter.put("areaName", BaseConfig.getAreaName());
        regsiter.put("locationAddress", BaseConfig.getLocationAddress());
        regsiter.put("phone", phone);
        HttpClient.getApi(UserApi.class)
                .register(regsiter)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegisterModel>(activity) {
                    @Override
                    public void onNext2(@NonNull RegisterModel registerModel) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("setTimes", clickNum);
                            SensorsDataUtils.track("setPassword", jsonObject);
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                        TrackUtils.RegisterTrack(Settings.System.getString(activity.getContentResolver(),
                                Settings.Secure.ANDROID_ID));

                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("phoneNumber", phone);
                            jsonObject.put("isSuccess", true);
                            jsonObject.put("failReason", "");
                            jsonObject.put("signUpmethod", "手机号注册");
                            SensorsDataUtils.track("signUp", jsonObject);
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        // Chains the automatic login, which reuses the phone and password still
                        // held in this VM.
                        login();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The server's error message is shown to the user and also sent as
                        // failReason in the failed signUp event.
                        checkMessage(e.getMessage());

                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("phoneNumber", phone);
                            jsonObject.put("isSuccess", false);
                            jsonObject.put("failReason", e.getMessage());
                            jsonObject.put("signUpmethod", "手机号注册");
                            SensorsDataUtils.track("signUp", jsonObject);
                        } catch (org.json.JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Posts the same registration body as clickRegister, but without analytics; on success it
     * toasts register_success before chaining into login().
     */
    private void registerMapgo() {
        JSONObject regsiter = new JSONObject();
        regsiter.put("userName", phone);
        regsiter.put("vcode", Md5Util.generate(verifyCode));
        regsiter.put("password", password);
        regsiter.put("longitude", BaseConfig.getLongitude());
        regsiter.put("latitude", BaseConfig.getLatitude());
        regsiter.put("countryName", BaseConfig.getCountryName());
        regsiter.put("cityCode", BaseConfig.getCityCode());
        regsiter.put("cityName", BaseConfig.getCityName());
        regsiter.put("areaCode", BaseConfig.getAreaCode());
        regsiter.put("areaName", BaseConfig.getAreaName());
        regsiter.put("locationAddress", BaseConfig.getLocationAddress());
        regsiter.put("phone", phone);
        HttpClient.getApi(UserApi.class)
                .register(regsiter)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegisterModel>(activity) {
                    @Override
                    public void onNext2(@NonNull RegisterModel registerModel) {
                        L.d("yf", "maopao id == " + registerModel.getMpLabel() + " ,user id == " + registerModel.getUserId());
                        UIUtils.toastMessage(R.string.register_success);
                        login();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        checkMessage(e.getMessage());
                    }
                });


    }

    /**
     * Flips the flag first and then picks the input type from the new value: visible-password when
     * selected, masked password otherwise.
     */
    public void clickEye(View view) {
        isEyeSelected.set(!isEyeSelected.get());
        if (isEyeSelected.get()) {
            registerBinding.editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            registerBinding.editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back after the last character, since changing the input type can move
        // it.
        registerBinding.editPwd.setSelection(registerBinding.editPwd.getText().length());
    }

    /**
     * The register and login requests are bound to the activity lifecycle rather than released
     * here.
     */
    @Override
    public void detach() {

    }

    /**
     * 点击协议
     */
    public void clickProtocal(View view) {
        // Opens the user agreement page in the in-app web view with its title.
        Navigation.startWebView("http://app.example/new/protocol.html","示例用户协议","0");


    }

    /**
     * 自动登录
     */
    private void login() {
        // userName and phone come from the Intent, password from check(), and "unique" is an MD5
        // of the device pseudo-ID.
        JSONObject object = new JSONObject();
        object.put("userName", phone);
        object.put("password", password);
        object.put("unique", EncryptUtil.md5(DeviceUtils.getUniquePsuedoID()));
        object.put("password", password);
        object.put("longitude", BaseConfig.getLongitude());
        object.put("latitude", BaseConfig.getLatitude());
        object.put("cityCode", BaseConfig.getCityCode());
        object.put("cityName", BaseConfig.getCityName());
        object.put("locationAddress", BaseConfig.getLocationAddress());
        object.put("phone", phone);
        HttpClient.getApi(UserApi.class)
                .login(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>(activity) {
                    @Override
                    public void onNext2(@NonNull UserModel userModel) {
                        // The token and user id are saved only inside the IM login callback, so if
                        // the IM login fails nothing from userModel is stored.
                        loginJMessage(userModel);

                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("isSuccess", true);
                            jsonObject.put("failReason", "");
                            jsonObject.put("logInmethod", "手机号码");
                            SensorsDataUtils.track("login", jsonObject);
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Login failures are toasted and tracked, but the user stays on this
                        // screen with the account already registered.
                        UIUtils.toastMessage(e.getMessage());

                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("isSuccess", false);
                            jsonObject.put("failReason", e.getMessage());
                            jsonObject.put("logInmethod", "手机号码");
                            SensorsDataUtils.track("login", jsonObject);
                        } catch (org.json.JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                });


    }

    //登陆极光
    private void loginJMessage(final UserModel userModel) {
        // Logs into the IM service with the phone and the password returned by the server in
        // userModel, not the typed one.
        JMessageClient.login(phone, userModel.getPassword(), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // 0 means success. 801006 gets the account-banned message, and any other code is
                // toasted as the bare number followed by a space.
                if (i == 0) {
                    //登录成功后保存登陆前的账号密码
                    SharePreferenceManager.setRegisterUsername(phone);
                    SharePreferenceManager.setCachedPsw(userModel.getPassword());
                    AppConfig.getAppConfig().saveIsLoginNew(true);
                    AppConfig.getAppConfig().saveToken(userModel.getToken());
                    AppConfig.getAppConfig().saveUserId(userModel.getUserId());
                    // Profile fields, the push alias and the analytics login are stored only when
                    // isSupply is present and not "0".
                    if (userModel.getIsSupply() != null && !userModel.getIsSupply().equals("0")) {
                        AppConfig.getAppConfig().setUserModel(userModel);
                        AppConfig.setUserName(userModel.getNick());
                        AppConfig.setUserSex(String.valueOf(userModel.getSex()));
                        AppConfig.setUserAvatar(userModel.getIcon());
                        AppConfig.getAppConfig().saveAlias(userModel.getPhone());
                        JPushInterface.resumePush(activity);
                        JPushInterface.setAlias(activity.getApplicationContext(), 0, userModel.getPhone());
                        SensorsDataUtils.login(userModel.getUserId() + "");
                    }
                    //完善信息，启动主页面
                    if (!StringUtils.isEmpty(userModel.getIsSupply()) && !"1".equals(userModel.getIsSupply())) {
                        Navigation.startCompleteInfo(null);
                    } else {
                        Navigation.startMain();
                        ActivityUtils.pop(activity);
                    }

                    TrackUtils.loginTrack(Settings.System.getString(activity.getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                } else if (i == 801006) {
                    UIUtils.toastMessage("您的账号已被封禁");
                } else {
                    UIUtils.toastMessage(i + " ");
                }
            }
        });
    }


    //校验手机号与密码格式
    private boolean check() {
        // Stores the trimmed password in the field that clickRegister and login() both read, so
        // check() must run before either.
        password = registerBinding.editPwd.getText().toString().trim();
        // An invalid phone returns false without any message or error styling.
        if (!EditUtils.isMobile(phone)) {
            return false;
        }
        // A rejected password turns on the error styling and sets pwdError, which arms the field's
        // listeners to clear it.
        if (!EditUtils.isPwd(password)) {
            isErrorPwd(true);
            registerBinding.textpswerror.setText(MainApp.getInstance().getString(R.string.psw_error));
            pwdError = true;
            return false;
        }
        return true;
    }

    //提示错误信息
    private void checkMessage(String msg) {
        UIUtils.toastMessage(msg);
    }

    //是否出错
    private void isErrorPwd(boolean isPwdError) {
        // true shows the error background, icon and text and disables the clear button. false
        // restores the normal background, hides both error views, enables the clear button and
        // resets pwdError.
        if (isPwdError) {
            registerBinding.rlPwd.setBackgroundResource(R.drawable.shape_login_error);
            registerBinding.pswError.setVisibility(View.VISIBLE);
            registerBinding.textpswerror.setVisibility(View.VISIBLE);
            registerBinding.editPwd.setClearEnabled(false);
        } else {
            registerBinding.rlPwd.setBackgroundResource(R.drawable.shape_login_edit);
            registerBinding.pswError.setVisibility(View.GONE);
            registerBinding.textpswerror.setVisibility(View.GONE);
            registerBinding.editPwd.setClearEnabled(true);
            pwdError = false;
        }
    }

}
