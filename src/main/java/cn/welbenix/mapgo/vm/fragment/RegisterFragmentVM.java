/*
 * Drives phone registration: text changes recompute whether submit is enabled, a verification code
 * can be requested, and registering sends the phone, password, hashed code and stored location.
 * After a successful register it logs in with the same phone and password, stores the returned
 * user, token and push alias, records analytics login events, and routes to the main screen or to
 * profile completion. The third-party login buttons just post a ThirdLoginEvent on EventBus
 * carrying whatever phone and password were last read. check fills phone, password and verifyCode
 * before registering, and login reuses those values.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.provider.Settings;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DeviceUtils;
import cn.welbenix.base.utils.EncryptUtil;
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
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentRegisterBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.RegisterModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.utils.CheckUtils;
import cn.welbenix.mapgo.utils.EditUtils;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.widgets.CustomEditTextLayout;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 注册Fragment的ViewModel
 */

public class RegisterFragmentVM extends BaseVM {

    private static final String TAG = "RegisterFragmentVM";
    private FragmentRegisterBinding cvb;
    private BaseFragment fragment;
    /**
     * Filled by clickVerifyCode and check; login and the third-party events reuse these values
     * instead of re-reading the inputs.
     */
    private String phone;
    private String password;
    private String verifyCode;

    /**
     * 提交按钮是否可用
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();

    /**
     * 用于验证的控件列表
     */
    public final List<CustomEditTextLayout> editList = new ArrayList<>();

    /**
     * 输入框内容发生改变时的回调
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String newText) {
            // notifyChange is also called, so bound views refresh even when set receives the same
            // value as before.
            submitEnabled.set(EditUtils.checkNotEmptyCustom(editList));
            submitEnabled.notifyChange();
        }
    });

    public RegisterFragmentVM(BaseFragment fragment, FragmentRegisterBinding cvb){
        this.fragment = fragment;
        this.cvb = cvb;
    }

    /**
     * 获取验证码
     */
    public void clickVerifyCode(View view){
        // Stored in the field here, so a third-party login event sent later carries this phone
        // even if check has not run.
        phone = cvb.editPhone.getText();
        // Only presence and a length of at least 11 characters are checked; a 10-digit entry shows
        // a toast and starts no countdown.
        if (StringUtils.isEmpty(phone) || phone.length() < 11){
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }

        // The countdown starts before the request, so it keeps running even if sending the code
        // fails.
        cvb.countdownButton.startCountdown();

        JSONObject object = new JSONObject();
        object.put("phone", phone);
        HttpClient.getApi(UserApi.class)
                .sendVCode(object)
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
     * 注册按钮的点击事件
     */
    public void clickRegister(View view){
        if (!check()){
            return;
        }

        JSONObject object = new JSONObject();
        object.put("userName", phone);
        // Only the verification code is hashed, via Md5Util; the password goes in as read by
        // check.
        object.put("vcode", Md5Util.generate(verifyCode));
        object.put("password", password);
        // Location values are whatever BaseConfig last stored; this request does not refresh them.
        object.put("longitude", BaseConfig.getLongitude());
        object.put("latitude", BaseConfig.getLatitude());
        object.put("countryName", BaseConfig.getCountryName());
        object.put("cityCode", BaseConfig.getCityCode()); //城市编码
        object.put("cityName", BaseConfig.getCityName());
        object.put("areaCode", BaseConfig.getAreaCode()); //城市编码
        object.put("areaName", BaseConfig.getAreaName());
        object.put("locationAddress", BaseConfig.getLocationAddress()); //地理位置信息
        object.put("phone",phone);
        // Here compose runs before observeOn, but register is tied to the fragment's lifecycle
        // just as login is.
        HttpClient.getApi(UserApi.class)
                .register(object)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegisterModel>(fragment.getActivity()) {

                    @Override
                    public void onNext2(@NonNull RegisterModel model) {
                        L.d("yf","maopao id == " + model.getMpLabel() + " ,user id == " + model.getUserId());
                        // Login starts only after the register reply arrives, reusing the phone
                        // and password that check stored.
                        UIUtils.toastMessage(R.string.register_success);

                        //注册成功，然后登录
                        login();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    //查看协议
    public void clickProtocal(View view){
      // Opens the agreement page in the in-app web view.
      Navigation.startWebView("http://app.partyhub.example/new/protocol.html","泡多多用户协议","0");
    }

    /**
     * 登录,注册成功后登录
     */
    private void login(){
        JSONObject object = new JSONObject();
        object.put("userName", phone);
        object.put("password", password);
        // unique is the MD5 of the device pseudo id, so the same device sends the same value on
        // every login.
        object.put("unique", EncryptUtil.md5(DeviceUtils.getUniquePsuedoID()));
        // Putting password a second time replaces the entry with the same value.
        object.put("password", password);
        object.put("longitude", BaseConfig.getLongitude());
        object.put("latitude", BaseConfig.getLatitude());
        object.put("cityCode", BaseConfig.getCityCode()); //城市编码
        object.put("cityName", BaseConfig.getCityName());
        object.put("locationAddress", BaseConfig.getLocationAddress()); //地理位置信息
        object.put("phone",phone);
        HttpClient.getApi(UserApi.class)
                .login(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>(fragment.getActivity()) {

                    @Override
                    public void onNext2(@NonNull UserModel model) {
                        if (model == null) {
                            return;
                        }
                        // The model is stored after the null check, so a null response keeps any
                        // stored user.
                        AppConfig.getAppConfig().setUserModel(model);

                        // 保存用户信息到本地
                        if (model != null){
                            // model is non-null here because of the early return above, so this
                            // block runs for every delivered user.
                            AppConfig.getAppConfig().saveUserId(model.getUserId());
                            AppConfig.setUserName(model.getNick());
                            AppConfig.setUserSex(String.valueOf(model.getSex()));
                            AppConfig.setUserAvatar(model.getIcon());
                            AppConfig.getAppConfig().saveToken(model.getToken());
                            AppConfig.getAppConfig().saveAlias(model.getPhone());
                            // Push is resumed before the alias is set, and the alias is the phone
                            // number, sent with sequence 0.
                            JPushInterface.resumePush(fragment.getActivity());
                            JPushInterface.setAlias(//设置推送别名,手机号
                                    fragment.getActivity().getApplicationContext(),
                                    0,
                                    model.getPhone());

                            // Logs the user into analytics with the numeric user id turned into a
                            // string.
                            SensorsDataUtils.login(model.getUserId()+"");
                           //神策登录事件埋点
                            try {
                                org.json.JSONObject object = new org.json.JSONObject();
                                object.put("isSuccess",true);
                                object.put("logInmethod", "手机号码");
                                object.put("failReason", "");
                                // If building the event JSON fails, the stack trace is printed and
                                // the login flow carries on.
                                SensorsDataUtils.track("login", object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //登录事件埋点
                            TrackUtils.loginTrack(Settings.System.getString(fragment.getContext().getContentResolver(), Settings.System.ANDROID_ID));

                        }

                        // isSupply empty or "1" counts as a complete profile; any other value
                        // sends the user to fill in their info, and this screen stays open, as it
                        // does when no user data came.
                        if (StringUtils.isEmpty(model.getIsSupply()) || "1".equals(model.getIsSupply())){
                            // The main screen is started before this activity is popped, so
                            // navigation lands there.
                            Navigation.startMain();
                            ActivityUtils.pop(fragment.getActivity());
                        } else {
                            Navigation.startCompleteInfo(null);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Failures show the error text and record a failed login event with that
                        // message as the reason.
                        UIUtils.toastMessage(e.getMessage());
                        try {
                            org.json.JSONObject object = new org.json.JSONObject();
                            object.put("isSuccess",false);
                            object.put("failReason", e.getMessage());
                            object.put("logInmethod", "手机号码");
                            SensorsDataUtils.track("login", object);
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    public void loginWeixin(View view){
        // Sends the phone and password captured so far, which are null if neither clickVerifyCode
        // nor check has run; the login itself happens wherever ThirdLoginEvent is handled.
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setPhone(phone);
        event.setPassword(password);
        event.setShare_media(SHARE_MEDIA.WEIXIN);
        EventBus.getDefault().post(event);
    }

    /**
     * QQ登录
     */
    public void startQQ(View view){
        // Same as loginWeixin, with SHARE_MEDIA.QQ as the platform.
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setPhone(phone);
        event.setPassword(password);
        event.setShare_media(SHARE_MEDIA.QQ);
        EventBus.getDefault().post(event);
    }

    /**
     * 微博登录
     */
    public void authWeibo(View view){
        // Same pattern, with SHARE_MEDIA.SINA as the platform.
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setPhone(phone);
        event.setPassword(password);
        event.setShare_media(SHARE_MEDIA.SINA);
        EventBus.getDefault().post(event);
    }

    /**
     * 验证输入是否有效
     */
    private boolean check() {
        // Reads all three inputs into fields, so clickRegister and the later login use the same
        // snapshot.
        phone = cvb.editPhone.getText();
        password = cvb.editPwd.getText();
        verifyCode = cvb.editVerifyCode.getText();

        // The rules live in CheckUtils.checkPhonePwdVcode; a false result stops clickRegister
        // before any request is made.
        return CheckUtils.checkPhonePwdVcode(phone, password, verifyCode);
    }

    @Override
    public void detach() {
        // Releases the countdown button; register and login are tied to the fragment lifecycle
        // instead.
        cvb.countdownButton.release();
    }
}
