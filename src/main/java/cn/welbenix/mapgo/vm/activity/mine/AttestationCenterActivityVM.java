/*
 * Backs an authentication-center screen showing three verifications, each as a colour, a label and
 * a done flag. `onResume` fetches the status list, and `setShowLayout` maps each known entry's
 * status code onto its field triple. The real-name status is also stored in BaseConfig, where
 * `clickVerify` reads it. The done flags gate the clicks: an unverified AliPay entry opens
 * AliPayBindActivity. An unverified WEIXIN entry starts OAuth through UMShareHelper and then posts
 * the returned uid to the bind endpoint.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityAttestationcenterBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.AuthenticationModel;
import cn.welbenix.mapgo.model.mine.ThirdBindModel;
import cn.welbenix.mapgo.view.activity.mine.AttestationCenterActivity;
import cn.welbenix.mapgo.view.activity.order.AliPayBindActivity;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class AttestationCenterActivityVM extends BaseVM {

    /**
     * Each flag is true only while its entry's server status is 2; every other known status sets
     * it to false.
     */
    public final ObservableBoolean isAliAttestation = new ObservableBoolean(false);      //阿里是否认证了
    public final ObservableBoolean isWxAttestation = new ObservableBoolean(false);       //微信
    public final ObservableBoolean isVerifyAttestation = new ObservableBoolean(false);  //实名认证

    public final ObservableField<String> aliStrFields = new ObservableField<>();
    public final ObservableField<String> wxStrFields = new ObservableField<>();
    public final ObservableField<String> verifyFields = new ObservableField<>();

    /**
     * Colours are stored as parsed ARGB ints, not resource ids.
     */
    public final ObservableField<Integer> aliColor = new ObservableField<>();
    public final ObservableField<Integer> wxColor = new ObservableField<>();
    public final ObservableField<Integer> verifyColor = new ObservableField<>();

    private AttestationCenterActivity activity;
    private ActivityAttestationcenterBinding binding;
    private UMShareHelper umShareHelper;
    private ThirdBindModel model;

    public AttestationCenterActivityVM(AttestationCenterActivity activity, ActivityAttestationcenterBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // One helper per view model is shared by every OAuth request it starts.
        umShareHelper = UMShareHelper.newInstance(activity);
    }

    /**
     * 关闭按钮
     */
    public void clickFinish() {
        activity.finish();
    }

    /**
     * 点击支付宝
     */
    public void clickAlipay() {
        // Once the entry is verified, the click does nothing.
        if (!isAliAttestation.get()) {
            ActivityUtils.push(activity, AliPayBindActivity.class);
        }
    }

    /**
     * 点击微信
     */
    public void clickWeixin() {
        if (binding == null || activity == null) return;
        if (!isWxAttestation.get()) {
            ThirdLoginEvent loginEvent = new ThirdLoginEvent();
            loginEvent.setShare_media(SHARE_MEDIA.WEIXIN);
            LoginThird(loginEvent);
        }
    }

    /**
     * 点击实名
     */
    public void clickVerify() {
        // Statuses 3 and 4 both open the first verify step, while 1 and 2 do nothing. The status
        // is the one last saved by `getAuthenticationList`, or whatever BaseConfig held before the
        // first response.
        if (BaseConfig.getRealState() == 4) {
            Navigation.startVerifyOne();
        } else if (BaseConfig.getRealState() == 3) {
            Navigation.startVerifyOne();
        }
    }

    /**
     * 第三方绑定
     * @param loginEvent
     * @param map
     */
    private void thirdBind(ThirdLoginEvent loginEvent, Map<String, String> map) {
        //第三方绑定时的唯一标识
        String openid = map.get("uid");
        // The platform code is sent as a string; for example WEIXIN maps to 0 and is sent as "0".
        String thirdType = "" + getThirdTypeByShareMedia(loginEvent.getShare_media());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openid);
        jsonObject.put("thirdType", thirdType);
        HttpClient.getApi(MineApi.class)
                .thirdBingingYes(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object obj) {
                        UIUtils.toastMessage("绑定成功");

                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Branches on the WEIXIN flag whatever platform the event names. `clickWeixin` calls it only
     * while that flag is false, so the unbind branch is reached only from other callers.
     */
    public void LoginThird(ThirdLoginEvent loginEvent) {
        if (!isWxAttestation.get()) {
            umShareHelper.loginOauth(loginEvent.getShare_media(), new UMShareHelper.UMAuthListenerAdapter() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    //第三方绑定
                    thirdBind(loginEvent, data);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // An OAuth failure only falls through to the adapter's handling; no bind
                    // request is made.
                    super.onError(share_media, i, throwable);
                }
            });
        } else {
            JSONObject jsonObject = new JSONObject();
            // Unbind always sends platform code 0, and its errors are ignored without a message.
            jsonObject.put("thirdType", 0);
            HttpClient.getApi(MineApi.class)
                    .thirdBingingNo(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<Object>(activity) {
                        @Override
                        public void onNext2(@NonNull Object obj) {
                            UIUtils.toastMessage("解绑成功");

                        }

                        @Override
                        public void onError2(@NonNull Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Any platform other than QQ and SINA gets 0, the same code as WEIXIN.
     */
    private int getThirdTypeByShareMedia(SHARE_MEDIA share_media) {
        int type = 0;
        switch (share_media) {
            case QQ:
                type = 2;
                break;
            case SINA:
                type = 1;
                break;
            case WEIXIN:
                type = 0;
                break;
        }
        return type;
    }

    private String getBindType(String type) {
        String str = "";
        switch (type) {
            case "0":
                str = model.getWeChat();
                break;
            case "1":
                str = model.getWeiBo();
                break;
            case "2":
                str = model.getQq();
                break;
        }
        return str;
    }


    /**
     * 获取审核列表
     */
    private void getAuthenticationList() {
        // The status list is requested with an empty body.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(MineApi.class)
                .getAuthenticationList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<AuthenticationModel>>(activity) {
                    @Override
                    public void onNext2(@NonNull List<AuthenticationModel> models) {
                        // Entries are matched by exact name against three fixed labels; entries
                        // with any other name are ignored. The real-name status is also saved for
                        // `clickVerify`.
                        for (AuthenticationModel model : models) {
                            if (model.getName().equals("支付宝")) {
                                setShowLayout(model.getStatus(), aliColor, aliStrFields, isAliAttestation);
                            } else if (model.getName().equals("微信")) {
                                setShowLayout(model.getStatus(), wxColor, wxStrFields, isWxAttestation);
                            } else if (model.getName().equals("实名")) {
                                setShowLayout(model.getStatus(), verifyColor, verifyFields, isVerifyAttestation);
                                BaseConfig.setRealState(model.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {

                    }
                });
    }

    /**
     * The parameter names say ali, but the same method serves all three entries. A status outside
     * 1 to 4 leaves that entry's colour, label and flag unchanged.
     */
    private void setShowLayout(int status, ObservableField<Integer> color, ObservableField<String> aliStr, ObservableBoolean isAliAttestation) {
        switch (status) {
            case 1:
                color.set(Color.parseColor("#4C91E3"));
                aliStr.set("审核中");
                isAliAttestation.set(false);
                break;
            case 2:
                color.set(Color.parseColor("#eb3255"));
                aliStr.set("已认证");
                isAliAttestation.set(true);
                break;
            case 3:
                color.set(Color.parseColor("#BBBBBB"));
                aliStr.set("未通过");
                isAliAttestation.set(false);
                break;
            case 4:
                color.set(Color.parseColor("#BBBBBB"));
                aliStr.set("未认证");
                isAliAttestation.set(false);
                break;
        }
    }

    /**
     * Refetches on every resume, so returning from a binding or verification screen refreshes what
     * is shown.
     */
    public void onResume() {
        getAuthenticationList();
    }

    @Override
    public void detach() {
        super.detach();
    }
}
