/*
 * View model for a phone-and-password login form. A text-change command enables the submit button
 * once both fields are non-empty. clickLogin checks the phone number and posts it with the
 * password, a hashed device id and the stored location. On success it saves the user data, then
 * opens an auth page, logs into JMessage or opens the complete-info page. Server errors matching
 * two known messages become inline phone or password error states, and focusing or tapping an
 * errored field clears it. The Weixin, QQ and Weibo buttons post a ThirdLoginEvent on the default
 * EventBus.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DeviceUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentLoginBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.view.activity.login.MaoppAuthActivity;
import cn.welbenix.mapgo.view.fragment.LoginFragment;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

@Deprecated
public class LoginFragmentVM extends BaseVM {

    private LoginFragment fragment;
    /**
     * Null until the first text change sets it.
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();

    /**
     * phone and password are filled only by check(), so they stay null until login has been tapped
     * once. The third-party events carry these values as they are.
     */
    private String phone;
    private String password;
    /**
     * Taken from the login response and used as the JMessage password in loginJMessage.
     */
    private String imPsw; //极光认证密码

    private FragmentLoginBinding cvb;
    public final ObservableBoolean isEyeSelected = new ObservableBoolean(false);

    //所有的编辑框集合
    public final List<EditText> editList = new ArrayList<>();
    //输入错误状态
    private Boolean pwdError = false;
    /**
     * PhoneError and pwdError mark that an inline error is showing. They are set by check and
     * checkMessage, and reset by isErrorPhone(false) and isErrorPwd(false).
     */
    private Boolean PhoneError = false;

    /**
     * Runs on each text change and only checks that both fields are non-empty. The phone format is
     * checked later, in check().
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            if (EditUtils.checkPhoneNotEmpty(cvb.editPhone) &&
                    EditUtils.checkPWDNotEmpty(cvb.editPwd)) {
                submitEnabled.set(true);
            } else {
                submitEnabled.set(false);
            }

            // ObservableField.set does not notify when the value is unchanged, so this forces a
            // rebind every time.
            submitEnabled.notifyChange();
        }
    });

    private String TAG = "LoginFragmentVM";

    public LoginFragmentVM(LoginFragment fragment, FragmentLoginBinding cvb) {
        this.fragment = fragment;
        this.cvb = cvb;

        //输入框获得焦点或被点击时清除错误状态
        cvb.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while in the error state wipes the field and clears the error.
                // clickLogin moves focus to the login button, so returning to the field counts as
                // a new focus gain.
                if (hasFocus && PhoneError) {
                    cvb.editPhone.setText("");
                    isErrorPhone(false);
                }
            }
        });
        cvb.editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && pwdError) {
                    cvb.editPwd.setText("");
                    isErrorPwd(false);
                }
            }
        });


        // A tap on a field that already has focus fires no focus change, so the click listeners
        // clear the error in that case.
        cvb.editPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwdError) {
                    cvb.editPwd.setText("");
                    isErrorPwd(false);
                    pwdError = false;
                }

            }
        });


        cvb.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneError) {
                    cvb.editPhone.setText("");
                    isErrorPhone(false);
                    PhoneError = false;

                }

            }
        });


    }

    /**
     * 点击眼睛
     *
     * @param view
     */
    public void clickEye(View view) {
        // Toggles the flag first, then picks the input type from the new value.
        isEyeSelected.set(!isEyeSelected.get());
        if (isEyeSelected.get()) {
            cvb.editPwd.setInputType(0x91);
        } else {
            cvb.editPwd.setInputType(0x81);
        }
        // Puts the cursor back after the last character once the input type has changed.
        cvb.editPwd.setSelection(cvb.editPwd.getText().length());
    }

    /**
     * 点击微信
     */
    public void clickWeixin(View view) {
        // Weixin, QQ and Weibo differ only in the SHARE_MEDIA value posted.
        ThirdLoginEvent loginEvent = new ThirdLoginEvent();
        loginEvent.setPhone(phone);
        loginEvent.setPassword(password);
        loginEvent.setShare_media(SHARE_MEDIA.WEIXIN);
        Map<String, String> map = new HashMap<>();
        map.put("login_third", "login_wx");
        EventBus.getDefault().post(loginEvent);
    }


    /**
     * 点击QQ
     */
    public void clickQQ(View view) {
        ThirdLoginEvent loginEvent = new ThirdLoginEvent();
        loginEvent.setPhone(phone);
        loginEvent.setPassword(password);
        loginEvent.setShare_media(SHARE_MEDIA.QQ);
        Map<String, String> map = new HashMap<>();
        map.put("login_third", "login_qq");
        EventBus.getDefault().post(loginEvent);
    }


    /**
     * 点击微博
     */
    public void clickWeibo(View view) {
        ThirdLoginEvent loginEvent = new ThirdLoginEvent();
        loginEvent.setPhone(phone);
        loginEvent.setPassword(password);
        loginEvent.setShare_media(SHARE_MEDIA.SINA);
        Map<String, String> map = new HashMap<>();
        map.put("login_third", "login_sina");
        EventBus.getDefault().post(loginEvent);
    }

    /**
     * 点击重置密码
     */
    public void startResetPassword(View view) {
        Navigation.startResetPassword();
    }

    /**
     * 点击注册
     */
    public void clickRegisterTab(View view) {
        Navigation.startRegister();
    }

    /*
     * 登录极光聊天
     * */
    private void loginJMessage() {

        // Called only after a successful login response has set imPsw. It logs in with the phone
        // as the JMessage user name.
        JMessageClient.login(phone, imPsw, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String LoginDesc) {
                L.i("loginresponseCode", "loginresponseCode" + responseCode);
                // On success it caches the name, password and avatar path (null if there is no
                // avatar file). It then opens the main page and pops this activity.
                if (0 == responseCode) {
                    //登录成功
                    SharePreferenceManager.setRegisterUsername(phone);
                    SharePreferenceManager.setCachedPsw(imPsw);
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }

                    String userName = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    // Saves a local UserEntry only when none exists for this user name and app
                    // key, which avoids duplicates.
                    if (UserEntry.getUser(userName, appKey) == null) {
                        UserEntry newUser = new UserEntry(userName, appKey);
                        newUser.save();
                    }
                    AppConfig.getAppConfig().saveIsLoginNew(true);
                    Navigation.startMain();
                    ActivityUtils.pop(fragment.getActivity());
                } else if (responseCode == 801006) {
                    //用户被封禁
                    UIUtils.toastMessage("您的账号已被封禁");
                } else {
                    UIUtils.toastMessage("登录失败");
                }
            }
        });

    }


    /**
     * 点击登录
     */
    public void clickLogin(View view) {
        // Takes focus off both fields so that a later tap back into an errored field triggers the
        // focus listener.
        cvb.tvLogin.requestFocus();
        // check() fills phone and password and validates only the phone format. The password may
        // be empty.
        if (!check()) {
            return;
        }

        JSONObject params = new JSONObject();

        params.put("userName", phone);
        params.put("password", password);
        // The device is identified by an MD5 hash of its pseudo-unique id.
        params.put("unique", Md5Util.generate(DeviceUtils.getUniquePsuedoID()));
        params.put("longitude", BaseConfig.getLongitude());
        params.put("latitude", BaseConfig.getLatitude());
        params.put("cityCode", BaseConfig.getCityCode());
        params.put("cityName", BaseConfig.getCityName());
        params.put("locationAddress", BaseConfig.getLocationAddress());
        params.put("phone", phone);

        // The observer is given the activity and the subscription is bound to the fragment's
        // lifecycle.
        HttpClient.getApi(UserApi.class)
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>(fragment.getActivity()) {

                    @Override
                    public void onNext2(@NonNull UserModel dataMode) {
                        // The user model is stored even when it is null; with no user data the
                        // login goes no further and this page stays open.
                        AppConfig.getAppConfig().setUserModel(dataMode);
                        if (null !=dataMode){
                            AppConfig.getAppConfig().saveUserId(dataMode.getUserId());
                            //更新name
                            AppConfig.setUserName(dataMode.getNick());
                            AppConfig.setUserSex(String.valueOf(dataMode.getSex()));
                            AppConfig.setUserAvatar(dataMode.getIcon());
                            AppConfig.getAppConfig().saveToken(dataMode.getToken());
                            AppConfig.getAppConfig().saveAlias(dataMode.getPhone());
                            JPushInterface.resumePush(AppConfig.getContext());
                            imPsw = dataMode.getPassword();

                            JPushInterface.setAlias(fragment.getActivity().getApplicationContext(), 0, dataMode.getPhone());

                            SensorsDataUtils.login("" + dataMode.getUserId());
                            TrackUtils.loginTrack(Settings.System.getString(fragment.getContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID));
                        }
                        // An isSupply that is empty or "1" continues the login. From "auth" it
                        // opens MaoppAuthActivity with request code 100, and otherwise it logs
                        // into JMessage. Any other value, for example "0", opens the complete-info
                        // page. A null model goes nowhere.
                        if (null != dataMode && (StringUtils.isEmpty(dataMode.getIsSupply()) || "1".equals(dataMode.getIsSupply()))) {
                            if ("auth".equals(fragment.getFrom())) {
                                Intent intent = new Intent(fragment.getActivity(), MaoppAuthActivity.class);
                                fragment.getActivity().startActivityForResult(intent, 100);
                            } else {
                                loginJMessage();
                            }
                        } else if (null != dataMode) {
                            Navigation.startCompleteInfo(null);
                        }
                        // The success event is tracked after routing, even when the model is null.
                        try {
                            org.json.JSONObject json = new org.json.JSONObject();
                            json.put("isSuccess", true);
                            json.put("logInmethod", "手机号码");
                            json.put("failReason","");
                            SensorsDataUtils.track("login",json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The server's message text decides which inline error, if any, is shown.
                        checkMessage(e.getMessage());
                        try {
                            org.json.JSONObject json = new org.json.JSONObject();
                            json.put("isSuccess", false);
                            json.put("failReason",e.getMessage());
                            json.put("logInmethod", "手机号码");
                            SensorsDataUtils.track("login",json);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Both inputs are trimmed before use. A failed phone check shows the error view and sets
     * PhoneError, because isErrorPhone(true) does not set the flag itself.
     */
    private boolean check() {
        phone = cvb.editPhone.getText().toString().trim();
        password = cvb.editPwd.getText().toString().trim();
        if (EditUtils.isMobile(phone)) {
            isErrorPhone(false);
            return true;
        } else {
            isErrorPhone(true);
            PhoneError = true;
            return false;
        }
    }


    /**
     * With true it only changes the views and leaves the flag to the caller. With false it
     * restores the views and resets PhoneError.
     */
    private void isErrorPhone(boolean isError) {
        if (isError) {
            cvb.rlPhone.setBackgroundResource(R.drawable.shape_login_error);
            cvb.phoneError.setVisibility(View.VISIBLE);
            cvb.texterror.setVisibility(View.VISIBLE);
            cvb.editPhone.setClearEnabled(false);
        } else {
            cvb.rlPhone.setBackgroundResource(R.drawable.shape_login_edit);
            cvb.phoneError.setVisibility(View.GONE);
            cvb.texterror.setVisibility(View.GONE);
            cvb.editPhone.setClearEnabled(true);
            PhoneError = false;
        }
    }

    /**
     * Same pattern for the password field: true changes only the views, while false also resets
     * pwdError.
     */
    private void isErrorPwd(boolean isError) {
        if (isError) {
            cvb.rlPwd.setBackgroundResource(R.drawable.shape_login_error);
            cvb.pswError.setVisibility(View.VISIBLE);
            cvb.textpswerror.setVisibility(View.VISIBLE);
            cvb.editPwd.setClearEnabled(false);
        } else {
            cvb.rlPwd.setBackgroundResource(R.drawable.shape_login_edit);
            cvb.pswError.setVisibility(View.GONE);
            cvb.textpswerror.setVisibility(View.GONE);
            cvb.editPwd.setClearEnabled(true);
            pwdError = false;
        }

    }

    /**
     * Compares the message exactly with two string resources. The not-registered message marks the
     * phone field and shows the message as its error text. The wrong-password message marks the
     * password field. Anything else, including null, is shown as a toast.
     */
    private void checkMessage(String message) {
        if (MainApp.getInstance().getString(R.string.user_no_register).equals(message)) {
            isErrorPhone(true);

            cvb.texterror.setText(message);
            PhoneError = true;
        } else if (MainApp.getInstance().getString(R.string.psw_login_errpr).equals(message)) {
            isErrorPwd(true);
            pwdError = true;
        } else {
            UIUtils.toastMessage(message);
        }
    }
}
