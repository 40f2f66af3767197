/*
 * Handles the login screen's third-party sign-in and its tabs. loginOauth asks the share helper to
 * authorize with the chosen platform. On completion, thirdLogin builds a request from the
 * platform's user data, a hash of the device id and the stored location, and sends it to the
 * server. A successful reply stores the user, token and push alias, then sends the user to phone
 * binding, profile completion or the main screen. Success and failure are both recorded as a login
 * tracking event that names the platform. The two arrow flags mark which tab is current.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.databinding.ObservableField;
import android.provider.Settings;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DeviceUtils;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityLoginRegisterBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;

/**
 * 登录注册界面的ViewModel
 */

public class LoginRegisterVM extends BaseVM {
    private static final String TAG = "LoginRegisterVM";
    /**
     * Created in the constructor; loginOauth does nothing if it is null.
     */
    private UMShareHelper umShareHelper;
    public final ObservableField<Boolean> isLeftArrowVisible = new ObservableField<>();
    public final ObservableField<Boolean> isRightArrowVisible = new ObservableField<>();
    private ComBaseActivity activity;
    private ActivityLoginRegisterBinding cvb;
    /**
     * Platform name for the tracking event; each thirdLogin call sets it and its reply reads it,
     * so a later call overwrites an earlier one.
     */
    private String loginMethod = "";

    public LoginRegisterVM(ComBaseActivity activity, ActivityLoginRegisterBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        umShareHelper = UMShareHelper.newInstance(activity);
        // The login tab is current at start, so only the left arrow shows.
        isLeftArrowVisible.set(true);
        isRightArrowVisible.set(false);
    }

    /**
     * Relays the hosting activity's results to the share helper created in the constructor.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        umShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroyed() {
    }

    /**
     * 授权登录
     *
     * @param event
     */
    public void loginOauth(final ThirdLoginEvent event) {
        if (umShareHelper == null) {
            return;
        }
        // Login continues only through onComplete; no other callback of the adapter is overridden
        // here.
        umShareHelper.loginOauth(event.getShare_media(), new UMShareHelper.UMAuthListenerAdapter() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                thirdLogin(event, data);
            }
        });
    }

    /**
     * 三方登录接口
     *
     * @param event
     * @param data
     */
    public void thirdLogin(ThirdLoginEvent event, Map<String, String> data) {
        // Reads the uid, avatar URL and display name from the authorization data; a missing key
        // yields null, which is sent as is.
        final String openId = data.get("uid");
        final int thirdType = getThirdTypeByShareMedia(event.getShare_media());
        final String icon = data.get("iconurl");
        final String nick = data.get("name");
        // Any gender value other than 男, including a missing one, is sent as 1.
        final int sex = "男".equals(data.get("gender")) ? 0 : 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openId);
        jsonObject.put("thirdType", thirdType);
        jsonObject.put("netType", "a");
        jsonObject.put("icon", icon);
        jsonObject.put("nick", nick);
        jsonObject.put("sex", sex);
        // The device id is hashed with MD5 before it is sent.
        jsonObject.put("unique", Md5Util.generate(DeviceUtils.getUniquePsuedoID()));
        double lngData = 0;
        double latData = 0;
        // Both coordinates default to 0; if only latitude fails to parse, the parsed longitude is
        // kept and latitude stays 0.
        try {
            lngData = Double.parseDouble(BaseConfig.getLongitude());
            latData = Double.parseDouble(BaseConfig.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject.put("longitude", lngData);
        jsonObject.put("latitude", latData);
        jsonObject.put("cityCode", BaseConfig.getCityCode());
        jsonObject.put("cityName", BaseConfig.getCityName());
        jsonObject.put("areaCode", BaseConfig.getAreaCode());
        jsonObject.put("areaName", BaseConfig.getAreaName());
        jsonObject.put("locationAddress", BaseConfig.getLocationAddress());
        jsonObject.put("countryName", BaseConfig.getCountryName());
        // thirdType is always 0, 1 or 2 here, so one of these names is always chosen.
        if (thirdType == 0) {
            loginMethod = "微信";
        } else if (thirdType == 1) {
            loginMethod = "新浪微博";
        } else if (thirdType == 2) {
            loginMethod = "QQ";
        }
        HttpClient.getApi(UserApi.class)
                .thirdLogin(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>(activity) {
                    @Override
                    public void onNext2(@NonNull UserModel model) {
                        // Records the login with the device's Android id before the model is
                        // checked, and stores the model in AppConfig even when it is null.
                        String androidID
                                = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        TrackUtils.loginTrack(androidID);
                        AppConfig.getAppConfig().setUserModel(model);
                        if (model != null) {
                            AppConfig.getAppConfig().saveUserId(model.getUserId());
                            AppConfig.setUserName(model.getNick());
                            AppConfig.setUserAvatar(model.getIcon());
                            AppConfig.setUserSex(String.valueOf(model.getSex()));
                            AppConfig.getAppConfig().saveToken(model.getToken());
                            AppConfig.getAppConfig().saveAlias(model.getPhone());
                            // Resumes push and registers the phone number as the push alias,
                            // matching the alias saved just above.
                            JPushInterface.resumePush(activity);
                            JPushInterface.setAlias(activity.getApplicationContext(), 0, model.getPhone());
                            SensorsDataUtils.login(model.getUserId() + "");
                        }

                        if (model == null) {
                            return;
                        }
                        // Passed to the phone-binding or profile-completion screen chosen below.
                        ThirdLoginModel thirdLoginModel = new ThirdLoginModel(
                                openId, thirdType, nick, sex, icon);
                        // With no user data the login goes no further. Order: no phone goes to
                        // phone binding, an incomplete profile to completion, otherwise to the
                        // main screen.
                        if (StringUtils.isEmpty(model.getPhone())) {
                            Navigation.startBindPhone(thirdLoginModel);
                        } else if (!"1".equals(model.getIsSupply())) {
                            Navigation.startCompleteInfo(thirdLoginModel);
                        } else {
                            // Only a fully set-up account is flagged as a new login and pops this
                            // screen; the other two paths leave it open.
                            AppConfig.getAppConfig().saveIsLoginNew(true);
                            Navigation.startMain();
                            ActivityUtils.pop(activity);
                        }

                        // Reached only for a non-null model, after navigation has started.
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("isSuccess", true);
                            jsonObject.put("logInmethod", loginMethod);
                            jsonObject.put("failReason", "");
                            SensorsDataUtils.track("login", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        try {
                            // The failure event carries the error message as its reason; the toast
                            // above shows the same text.
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("isSuccess", false);
                            jsonObject.put("logInmethod", loginMethod);
                            jsonObject.put("failReason", e.getMessage());
                            SensorsDataUtils.track("login", jsonObject);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Maps WEIXIN to 0, SINA to 1 and QQ to 2; any other platform falls through and gets 0, the
     * same as WEIXIN.
     */
    private int getThirdTypeByShareMedia(SHARE_MEDIA share_media) {
        int thirdType = 0;
        switch (share_media) {
            case WEIXIN:
                thirdType = 0;
                break;
            case SINA:
                thirdType = 1;
                break;
            case QQ:
                thirdType = 2;
                break;
        }
        return thirdType;
    }

    /**
     * 点击登陆按钮
     *
     * @param view
     */
    public void clickLoginTab(View view) {
        // Switches to the first page without animation; the two arrow flags are always set as
        // opposites.
        cvb.viewpager.setCurrentItem(0, false);
        isLeftArrowVisible.set(true);
        isRightArrowVisible.set(false);
    }

    /**
     * 点击注册按钮
     *
     * @param view
     */
    public void clickRegisterTab(View view) {
        // Opens the separate registration screen instead of switching pages, so the arrow flags
        // stay as they are.
        Navigation.startRegister();
    }
}
