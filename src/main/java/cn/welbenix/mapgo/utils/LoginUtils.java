/*
 * Runs the account flows: password, verification-code, third-party, phone-binding and guest login,
 * plus logout. Each login posts a JSON body to UserApi, built from the arguments and from location
 * data in BaseConfig; the request runs on the io scheduler, the reply is handled on the main
 * thread, and on success the user is stored through saveUserData. A user whose isSupply is not "1"
 * is sent to the profile-completion screen. Otherwise loginJMessage signs into JMessage, and only
 * then reports success to the LoginListener, navigates and records analytics. The static
 * loginMethod carries the label of the latest attempt to those analytics calls, and logout ends by
 * starting a guest login.
 */
package cn.welbenix.mapgo.utils;

import android.content.Intent;
import android.support.annotation.Nullable;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DeviceUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.MacUtil;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.service.SuspensionService;
import cn.welbenix.mapgo.constants.CustomApiError;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.view.activity.login.MaoppAuthActivity;
import cn.welbenix.video.event.CopyShortVideoFile;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.example.social.event.LoginRefreshHomePageAttentionEvent;
import com.example.social.manager.ShortVideoManager;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述:账号相关
 */
public class LoginUtils {

    /**
     * Label of the most recent login attempt, used when login results are reported. Only
     * loginWithPsw, loginAndRegister and thirdLogin set it, so after bindPhone it can still hold
     * an earlier attempt's label.
     */
    private static String loginMethod;

    /**
     * 密码登录
     */
    public static void loginWithPsw(RxAppCompatActivity activity, String phoneNum, String psw, String url, LoginListener listener) {
        loginMethod = "密码登录";

        // This HUD is dismissed on error, on a null model, before the profile-completion screen,
        // or inside the JMessage callback.
        ProgressHUD.showIMLogin(activity, false, null);
        JSONObject params = new JSONObject();
        params.put("userName", phoneNum);
        params.put("password", psw);
        // The device identifier is sent as an Md5Util hash, not raw.
        params.put("unique", Md5Util.generate(DeviceUtils.getUniquePsuedoID()));

        // Location values are sent here exactly as BaseConfig returns them, whereas thirdLogin and
        // bindPhone parse longitude and latitude to doubles.
        params.put("longitude", BaseConfig.getLongitude());
        params.put("latitude", BaseConfig.getLatitude());
        params.put("cityCode", BaseConfig.getCityCode());
        params.put("cityName", BaseConfig.getCityName());
        params.put("locationAddress", BaseConfig.getLocationAddress());
        params.put("phone", phoneNum);
        // bindToLifecycle ends the subscription at the activity lifecycle event that matches where
        // it was made, so a late reply is not delivered.
        HttpClient.getApi(UserApi.class)
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onNext2(@NonNull UserModel model) {
                        if (model == null) {
                            ProgressHUD.dismissIMHUD();
                            return;
                        }
                        saveUserData(model);
                        // Only the exact string "1" counts as a completed profile. Null or any
                        // other value opens the completion screen and skips the JMessage login, so
                        // the listener gets no onSuccess on that path.
                        if (!"1".equals(model.getIsSupply())) {
                            ProgressHUD.dismissIMHUD();
                            Navigation.startCompleteInfo(null);
                        } else {
                            // url is passed on so that the value "auth" makes loginJMessage open
                            // the authorization screen after success.
                            loginJMessage(activity, model, url, false, listener);
                        }
                    }


                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ProgressHUD.dismissIMHUD();
                        // The failure goes to the listener first and is then reported to analytics
                        // with the exception message and the current loginMethod.
                        listener.onError(e);
                        BaseSensorsManager.login(false, e.getMessage(), loginMethod);
                    }

                });
    }

    /**
     * Verification-code login that also registers a number not known to the server. The code is
     * hashed with Md5Util before sending, and no url is passed on, so the authorization screen is
     * never opened from here.
     */
    public static void loginAndRegister(RxAppCompatActivity activity, String phoneNum, String vcode, LoginListener listener) {
        loginMethod = "验证码登录";
        JSONObject params = new JSONObject();
        params.put("userName", phoneNum);
        params.put("vcode", Md5Util.generate(vcode));
        params.put("longitude", BaseConfig.getLongitude());
        params.put("latitude", BaseConfig.getLatitude());
        params.put("countryName", BaseConfig.getCountryName());
        params.put("cityCode", BaseConfig.getCityCode());
        params.put("cityName", BaseConfig.getCityName());
        params.put("areaCode", BaseConfig.getAreaCode());
        params.put("areaName", BaseConfig.getAreaName());
        params.put("locationAddress", BaseConfig.getLocationAddress());
        params.put("phone", phoneNum);
        HttpClient.getApi(UserApi.class)
                .registerAndLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onNext2(UserModel model) {
                        if (model == null) {
                            ProgressHUD.dismissIMHUD();
                            return;
                        }
                        saveUserData(model);
                        if (!"1".equals(model.getIsSupply())) {
                            ProgressHUD.dismissIMHUD();
                            Navigation.startCompleteInfo(null);
                        } else {
                            loginJMessage(activity, model, null, false, listener);
                        }
                    }


                    @Override
                    public void onError2(Throwable e) {
                        // Unlike loginWithPsw, this method also shows the error message as a
                        // toast.
                        UIUtils.toastMessage(e.getMessage());
                        ProgressHUD.dismissIMHUD();
                        listener.onError(e);
                        BaseSensorsManager.login(false, e.getMessage(), loginMethod);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 三方登录
     */
    public static void thirdLogin(RxAppCompatActivity activity, ThirdLoginEvent thirdLoginEvent, Map<String, String> maps, LoginListener listener) {
        // uid, iconurl, name and gender are read from the third-party profile map; a missing key
        // gives null, which is sent as is.
        String uid = maps.get("uid");
        int thirdType = getThirdTypeByShareMedia(thirdLoginEvent.getShare_media());
        String iconUrl = maps.get("iconurl");
        String nickName = maps.get("name");
        // Gender is 0 only when the value is exactly "男"; a missing or any other value gives 1.
        int gender = "男".equals(maps.get("gender")) ? 0 : 1;
        // Type 0 gets the WeChat label, and getThirdTypeByShareMedia also returns 0 for every
        // media other than SINA and QQ, so those media share that label.
        switch (thirdType) {
            case 0:
                loginMethod = "微信";
                break;
            case 1:
                loginMethod = "新浪微博";
                break;
            case 2:
                loginMethod = "QQ";
                break;
            default:
                break;
        }
        // This model carries the third-party profile to the bind-phone and completion screens,
        // which finish the login later.
        ThirdLoginModel thirdLoginModel = new ThirdLoginModel(uid, thirdType, nickName, gender, iconUrl);
        JSONObject params = new JSONObject();
        params.put("openId", uid);
        params.put("thirdType", thirdType);
        // netType is the fixed value "a" for every request from this method.
        params.put("netType", "a");
        params.put("icon", iconUrl);
        params.put("nick", nickName);
        params.put("sex", gender);
        params.put("unique", Md5Util.generate(DeviceUtils.getUniquePsuedoID()));

        double longitude = 0;
        double latitude = 0;
        // A null or non-numeric string leaves that coordinate at 0. Parsing stops at the first
        // failure, so a bad latitude still keeps a parsed longitude.
        try {
            longitude = Double.parseDouble(BaseConfig.getLongitude());
            latitude = Double.parseDouble(BaseConfig.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("cityCode", BaseConfig.getCityCode());
        params.put("cityName", BaseConfig.getCityName());
        params.put("areaCode", BaseConfig.getAreaCode());
        params.put("areaName", BaseConfig.getAreaName());
        params.put("locationAddress", BaseConfig.getLocationAddress());
        params.put("countryName", BaseConfig.getCountryName());
        HttpClient.getApi(UserApi.class)
                .thirdLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>(activity) {
                    @Override
                    public void onNext2(@NonNull UserModel model) {
                        if (model == null) {
                            return;
                        }
                        saveUserData(model);

                        // An account with no phone number must bind one first. This check runs
                        // before the isSupply check, so such a user never goes straight to profile
                        // completion.
                        if (StringUtils.isEmpty(model.getPhone())) {//绑定手机号码
                            Navigation.startBindPhone(thirdLoginModel);
                        } else if (!"1".equals(model.getIsSupply())) {//完善页面页面
                            Navigation.startCompleteInfo(thirdLoginModel);
                        } else {
                            loginJMessage(activity, model, null, false, listener);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        listener.onError(e);
                        BaseSensorsManager.login(false, e.getMessage(), loginMethod);
                    }

                });
    }

    /**
     * 绑定手机号码
     */
    public static void bindPhone(RxAppCompatActivity activity, ThirdLoginModel thirdLoginModel, String phoneNum, String vcode, LoginListener listener) {
        // Combines the stored third-party identity with the entered phone number and code; the
        // code is hashed the same way as in loginAndRegister.
        JSONObject params = new JSONObject();
        params.put("openId", thirdLoginModel.getOpenId());
        params.put("thirdType", thirdLoginModel.getThirdType());
        params.put("phone", phoneNum);
        params.put("nick", thirdLoginModel.getNick());
        params.put("vcode", Md5Util.generate(vcode));
        double longitude = 0;
        double latitude = 0;
        try {
            longitude = Double.parseDouble(BaseConfig.getLongitude());
            latitude = Double.parseDouble(BaseConfig.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("sex", thirdLoginModel.getSex());
        params.put("unique", Md5Util.generate(DeviceUtils.getUniquePsuedoID()));
        params.put("countryName", BaseConfig.getCountryName());
        params.put("cityCode", BaseConfig.getCityCode());
        params.put("cityName", BaseConfig.getCityName());
        params.put("areaCode", BaseConfig.getAreaCode());
        params.put("areaName", BaseConfig.getAreaName());
        params.put("locationAddress", BaseConfig.getLocationAddress());
        params.put("icon", thirdLoginModel.getIcon());
        HttpClient.getApi(UserApi.class)
                .bindPhone(params)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserModel>(activity) {
                    @Override
                    public void onNext2(@NonNull UserModel model) {
                        saveUserData(model);
                        if (!"1".equals(model.getIsSupply())) {
                            ProgressHUD.dismissIMHUD();
                            // The phone number is written into the shared thirdLoginModel so that
                            // the completion screen receives it.
                            thirdLoginModel.setPhone(phoneNum);
                            Navigation.startCompleteInfo(thirdLoginModel);
                        } else {
                            loginJMessage(activity, model, null, false, listener);

                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The server code ERROR_NO_SUPPLY_DATA is treated as a step in the flow,
                        // not a failure: it opens the completion screen with the phone number
                        // attached and shows no toast, though the listener still gets onError.
                        if (((ApiException) (e)).getCode() == CustomApiError.ERROR_NO_SUPPLY_DATA.getCode()) {
                            thirdLoginModel.setPhone(phoneNum);
                            Navigation.startCompleteInfo(thirdLoginModel);
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }
                        ProgressHUD.dismissIMHUD();
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 根据分享媒体获取第三方登录
     */
    private static int getThirdTypeByShareMedia(SHARE_MEDIA shareMedia) {
        // Maps SINA to 1, QQ to 2 and every other media to 0; switching on a null shareMedia
        // throws NullPointerException.
        int thirdType = 0;
        switch (shareMedia) {
            case SINA:
                thirdType = 1;
                break;
            case QQ:
                thirdType = 2;
                break;
            default:
                break;
        }
        return thirdType;
    }



    /**
     * 游客登录
     */
    public static void guestLogin(RxAppCompatActivity activity, LoginListener listener) {
        // Sends an empty JSON body. bindUntilEvent(DESTROY) keeps the subscription alive through a
        // pause or stop of the activity and ends it only on destroy.
        HttpClient.getApi(UserApi.class)
                .guestLogin(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onNext2(UserModel model) {
                        saveUserData(model);
                        // isGuest true makes loginJMessage skip the device upload and analytics
                        // and open the main screen on tab 0.
                        loginJMessage(activity, model, null, true, listener);
                    }


                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissIMHUD();
                        listener.onError(e);
                    }

                });
    }

    /**
     * Stores the user in the IM preferences, AppConfig and push settings; the phone number serves
     * as both the IM username and the push alias. It runs once after each server login and again
     * after a JMessage success, so on the normal path the same model is written twice.
     */
    private static void saveUserData(UserModel model) {
        SharePreferenceManager.setRegisterUsername(model.getPhone());
        SharePreferenceManager.setCachedPsw(model.getPassword());
        AppConfig.getAppConfig().setUserModel(model);
        AppConfig.getAppConfig().saveUserId(model.getUserId());
        AppConfig.setUserName(model.getNick());
        AppConfig.setUserSex(String.valueOf(model.getSex()));
        AppConfig.setUserAvatar(model.getIcon());
        AppConfig.getAppConfig().saveToken(model.getToken());
        AppConfig.getAppConfig().saveAlias(model.getPhone());//极光里的别名，用户名
        JPushInterface.resumePush(AppConfig.getContext());
        // setAlias is given sequence 0 on every call.
        JPushInterface.setAlias(BaseConfig.getContext(), 0, model.getPhone());
        // Each call posts a CopyShortVideoFile event, so the event fires again when loginJMessage
        // saves the model a second time.
        EventBus.getDefault().post(new CopyShortVideoFile());
    }

    /**
     * 登录极光
     */
    public static void loginJMessage(RxAppCompatActivity activity, UserModel userModel, @Nullable String url, boolean isGuest, LoginListener listener) {

        // Signs in with the phone number and the upper-cased password; a null password throws
        // NullPointerException before the call is made.
        JMessageClient.login(userModel.getPhone(), userModel.getPassword().toUpperCase(), new BasicCallback() {

            @Override
            public void gotResult(final int status, final String desc) {
                //这里处理返回之后的逻辑
                ProgressHUD.dismissIMHUD();
                // Status 0 means success; the HUD has already been dismissed for every status.
                if (status == 0) {
                    if (!isGuest) {
                        // Device information is uploaded only for non-guest logins.
                        anTiAppInfo(activity, userModel);
                    }
                    saveUserData(userModel);
                    PollUtil.startLocation(activity.getApplicationContext());
                    // The listener learns of the success before the navigation below runs.
                    listener.onSuccess(userModel);
                    EventBus.getDefault().post(new LoginRefreshHomePageAttentionEvent());
                    // With url "auth" the authorization activity is started for result with
                    // request code 100; on this path the login-new and guest flags below are not
                    // saved.
                    if ("auth".equals(url)) {
                        Intent intent = new Intent(activity, MaoppAuthActivity.class);
                        activity.startActivityForResult(intent, 100);
                    } else {
                        AppConfig.getAppConfig().saveIsLoginNew(true);
                        AppConfig.getAppConfig().saveIsGuest(isGuest);
                        if (isGuest) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_main_tab", 0);
                            Navigation.startMain(intent);
                        } else if (GuestJudgeUtils.getActivity() != null) {
                            ActivityUtils.popUntil(GuestJudgeUtils.getActivity().getClass());
                        }
                    }
                    if (!isGuest) {
                        BaseSensorsManager.login(true, null, loginMethod);
                        // The analytics user id is the numeric user id turned into a string.
                        SensorsDataUtils.login("" + userModel.getUserId());
                    }
                } else if (status == 801006) {
                    // This status gets its own banned-account message; for non-guest logins the
                    // failure is still reported to analytics.
                    UIUtils.toastMessage("您的账号已被封禁");
                    if (!isGuest) {
                        BaseSensorsManager.login(false, status + desc, loginMethod);
                    }
                } else {

                    // Any other status is shown with its number in the toast, and analytics
                    // receive the status and description joined together.
                    UIUtils.toastMessage(status + ":登录失败，请稍后重试");
                    if (!isGuest) {
                        BaseSensorsManager.login(false, status + desc, loginMethod);
                    }
                }
            }
        });
    }

    /**
     * 登出
     */
    public static void logout(RxAppCompatActivity activity,LoginListener listener) {
        // These local resets happen before the request, so the video status, the HUD and the
        // stopped location polling stay changed even if the server call fails.
        ShortVideoManager.getInstance().setVideoStatue(0);
        ProgressHUD.showIMLogin(activity, false, null);
        PollUtil.stopLocation();
        JSONObject params = new JSONObject();
        params.put("loginUserId", BaseConfig.getUserId());
        HttpClient.getApi(UserApi.class)
                .logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        // Local logout happens only after the server confirms it: AppConfig is
                        // cleared, the live effect is reset, the floating service is stopped
                        // through the current activity, and JMessage is signed out.
                        AppConfig.getAppConfig().logout();
                        LivePushManger.get().resetEffect();
                        BaseConfig.getCurrentActivity().stopService(new Intent(BaseConfig.getCurrentActivity(), SuspensionService.class));
                        JMessageClient.logout();//登出极光
                        // Clears the cached city in the session so the next user does not inherit
                        // it.
                        Session.setString("city", null);
                        // A successful logout ends in a guest login with the same listener, so
                        // onSuccess receives the guest user, and that flow dismisses the HUD shown
                        // above.
                        guestLogin(activity,listener);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        listener.onError(e);
                        ProgressHUD.dismissIMHUD();
                    }
                });
    }

    /**
     * 上传登录设备信息
     */
    private static void anTiAppInfo(RxAppCompatActivity activity, UserModel userModel) {
        // Uploads device data with no follow-up; both callbacks are empty, so a failed upload has
        // no effect on the login.
        JSONObject params = new JSONObject();
        params.put("evirenment", getEnvInfo());
        params.put("mobilemodel", android.os.Build.MODEL);
        params.put("phoneNumber", userModel.getPhone());
        // The screen size is sent as height*width, for example "1920*1080".
        params.put("mainscreen", UIUtils.getScreenHeight(activity) + "*" + UIUtils.getScreenWidth(activity));
        params.put("devicetype", 2);
        params.put("uuid", UIUtils.getDeviceId(activity));
        params.put("deviceinfo", getDeviceInfo(activity));

        HttpClient.getApi(UserApi.class)
                .deviceInfoUpload(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }


    /**
     * 获取系统环境信息
     */
    private static String getEnvInfo() {
        // Puts all environment variables, then all system properties, into one JSON object string;
        // a property with the same key as an environment variable replaces that entry, because
        // addProperty overwrites.
        JsonObject environmentJo = new JsonObject();
        Map<String, String> envMap = System.getenv();
        for (String key : envMap.keySet()) {
            environmentJo.addProperty(key, envMap.get(key));
        }
        Properties pro = System.getProperties();
        Enumeration en = pro.keys();
        while (en.hasMoreElements()) {
            String keyString = (String) en.nextElement();
            environmentJo.addProperty(keyString, pro.getProperty(keyString));
        }
        return environmentJo.toString();
    }

    /**
     * 获取手机设备信息
     */
    private static String getDeviceInfo(RxAppCompatActivity activity) {
        // Builds a JSON string of device identifiers; imei, serial, IP and mac pass through
        // UIUtils.emptyProtect, while UUID is added as returned.
        JsonObject mDeviceInfoJO = new JsonObject();
        mDeviceInfoJO.addProperty("imei", UIUtils.emptyProtect(UIUtils.getImei(activity)));
        // IDFA, IDFV and keychain are set to the literal "android" on this platform.
        mDeviceInfoJO.addProperty("IDFA", "android");
        mDeviceInfoJO.addProperty("UUID", UIUtils.getDeviceId(activity));
        mDeviceInfoJO.addProperty("serial", UIUtils.emptyProtect(UIUtils.getSerialNumber()));
        mDeviceInfoJO.addProperty("IDFV", "android");
        mDeviceInfoJO.addProperty("IP", UIUtils.emptyProtect(UIUtils.getIPAddress(activity)));
        mDeviceInfoJO.addProperty("mac", UIUtils.emptyProtect(MacUtil.getMac(activity)));
        mDeviceInfoJO.addProperty("keychain", "android");
        return mDeviceInfoJO.toString();
    }

    /**
     * Callback shared by all flows here. onSuccess fires only after a JMessage login succeeds, and
     * onError only when a server request fails; a JMessage failure, a null model or an incomplete
     * profile triggers neither.
     */
    public interface LoginListener {
        void onSuccess(UserModel userModel);

        void onError(Throwable e);
    }
}
