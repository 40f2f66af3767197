/*
 * Shows and changes which third-party accounts are bound to the user. initData fetches the bind
 * state into model, and setdata then paints the phone, WeChat, QQ and Weibo rows. The click
 * handlers build a ThirdLoginEvent and call LoginThird, which reads the platform's state from
 * model. It then either runs an OAuth login through umShareHelper followed by thirdBind, or sends
 * an unbind request. Each successful bind or unbind calls initData again to refresh model and the
 * rows, and onActivityResult passes activity results on to the helper that runs the OAuth login.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySetAccountBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.mine.ThirdBindModel;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.widgets.CustomContentItem;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 账号绑定
 */
public class SetAccountVM extends LceVM {

    private BaseLceToolbarActivity activity;
    private ActivitySetAccountBinding cvb;
    /**
     * This is null until the first query returns. Until then getBindType yields "", so LoginThird
     * sends no request.
     */
    private ThirdBindModel model;

    private UMShareHelper umShareHelper;

    public SetAccountVM(BaseLceToolbarActivity activity, ActivitySetAccountBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        umShareHelper = UMShareHelper.newInstance(activity);
        initData();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on without filtering; umShareHelper is the object that started
        // the OAuth login.
        umShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        if (cvb == null)
            return;
        if (activity == null)
            return;
        JSONObject jsonObject = new JSONObject();
        // Requests page 1 with a page size of 20.
        jsonObject.put("currentPage", 1);
        jsonObject.put("pageSize", 20);
        // On success the response becomes model and drives setdata. Errors are ignored, leaving
        // model as it was.
        HttpClient.getApi(MineApi.class)
                .queryisBindingThird(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ThirdBindModel>(activity) {

                    @Override
                    public void onNext2(@NonNull ThirdBindModel json) {

                        model = json;

                        setdata(json);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Runs right after subscribing, before the response arrives, and passes 0 to setRightIcon
        // for all four rows.
        cvb.xinlangBind.setRightIcon(0);
        cvb.weixinBind.setRightIcon(0);
        cvb.qqBind.setRightIcon(0);
        cvb.phoneBind.setRightIcon(0);
    }

    public void clickstartSetOneBPhone(View view) {
        Navigation.startSetOneBind();
    }

    public void LoginThird(final ThirdLoginEvent event) {

        // The platform maps to thirdType: Sina 1, QQ 2, and anything else 0, WeChat included.
        // getBindType uses the same number as a string to pick the state, e.g. QQ gives "2" and
        // model.getQq().
        int thirdType = getThirdTypeByShareMedia(event.getShare_media());
        String bindType = getBindType(thirdType +"");
        // "N" means not bound, so an OAuth login starts the bind. Any other non-empty value
        // sends an unbind request, and "" sends nothing.
        if ("N".equals(bindType)){
            // Once OAuth completes, thirdBind receives the platform's data map.
            umShareHelper.loginOauth(event.getShare_media(), new UMShareHelper.UMAuthListenerAdapter() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    thirdBind(event,data);
                }
            });
        }else if (!TextUtils.isEmpty(bindType)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thirdType",thirdType +"");
            // The unbind request carries only thirdType; on success it shows a toast and reloads
            // the bind state.
            HttpClient.getApi(MineApi.class)
                    .thirdBingingNo(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver(activity) {
                        @Override
                        public void onNext2(@NonNull Object o) {
                            UIUtils.toastMessage("解绑成功");
                            initData();
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {

                        }
                    });
        }

    }

    public void clickBindWeixin(View view) {
        // Only the WeChat handler checks cvb and activity; the QQ and Sina handlers go straight to
        // LoginThird.
        if (cvb == null || activity == null) return;
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setShare_media(SHARE_MEDIA.WEIXIN);
        LoginThird(event);
    }

    public void thirdBingingNo(){
        // LoginThird and thirdBind read only the platform from the event, so this acts like
        // clickBindWeixin. It unbinds WeChat when bound and starts OAuth when not.
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setPhone(AppConfig.getAppConfig().getUserModel().getPhone());
        event.setPassword("");
        event.setShare_media(SHARE_MEDIA.WEIXIN);
        LoginThird(event);
    }

    public void clickBindQQ(View view) {
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setShare_media(SHARE_MEDIA.QQ);
        LoginThird(event);
    }

    public void clickBindSina(View view) {
        ThirdLoginEvent event = new ThirdLoginEvent();
        event.setShare_media(SHARE_MEDIA.SINA);
        LoginThird(event);
    }

    private void thirdBind(ThirdLoginEvent event, Map<String, String> data) {
        // The platform's "uid" entry is sent as openId; a missing entry puts null in the body.
        String openId = data.get("uid");

        int thirdType = getThirdTypeByShareMedia(event.getShare_media());
        // The state is read again here, so the bind request is sent only if the platform is still
        // "N" when OAuth returns.
        String bindType = getBindType(thirdType + "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openId);
        jsonObject.put("thirdType", thirdType + "");
        if ("N".equals(bindType)) {
            HttpClient.getApi(MineApi.class)
                    .thirdBingingYes(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver(activity) {
                        @Override
                        public void onNext2(@NonNull Object o) {
                            UIUtils.toastMessage("绑定成功");
                            initData();
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // Unlike the other calls, a failed bind shows the error's message.
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }

    private void setdata(ThirdBindModel json) {
        // The phone row follows the cached user model's phone, not the response.
        if (TextUtils.isEmpty(AppConfig.getAppConfig().getUserModel().getPhone())) {
            cvb.phoneBind.setRightText("未绑定");
            cvb.phoneBind.setRightTextColor(R.color.color_ff4669);
        } else {
            cvb.phoneBind.setRightText("已绑定");
            cvb.phoneBind.setRightTextColor(R.color.color_999999);
        }

        bindThirdState(json.getWeChat(), cvb.weixinBind);
        bindThirdState(json.getQq(), cvb.qqBind);
        bindThirdState(json.getWeiBo(), cvb.xinlangBind);


        bindIconState(json);
    }

    /**
     * Only the exact value "N" counts as unbound; any other value shows the unbind label in grey.
     */
    private void bindThirdState(String state, CustomContentItem contentItem) {
        if (state.equals("N")) {
            contentItem.setRightText("未绑定");
            contentItem.setRightTextColor(R.color.color_ff4669);
        } else {
            contentItem.setRightText("解除绑定");
            contentItem.setRightTextColor(R.color.color_999999);
        }
    }

    /**
     * Uses the same "N" test as bindThirdState and picks the gray icon for each unbound platform.
     */
    private void bindIconState(ThirdBindModel model) {
        if (model.getWeChat().equals("N")) {
            cvb.weixinBind.setLeftIcon(R.drawable.icon_wechat_gray);
        } else
            cvb.weixinBind.setLeftIcon(R.drawable.icon_wechat_accout);
        if (model.getQq().equals("N")) {
            cvb.qqBind.setLeftIcon(R.drawable.icon_qq_gray);
        } else
            cvb.qqBind.setLeftIcon(R.drawable.settings_icon_qq);
        if (model.getWeiBo().equals("N")) {
            cvb.xinlangBind.setLeftIcon(R.drawable.icon_weibo_gray);
        } else
            cvb.xinlangBind.setLeftIcon(R.drawable.settings_icon_weibo);
    }

    private int getThirdTypeByShareMedia(SHARE_MEDIA share_media) {
        int thirdType = 0;
        switch (share_media) {
            case SINA:
                thirdType = 1;
                break;
            case QQ:
                thirdType = 2;
                break;
        }
        return thirdType;
    }

    private String getBindType(String type) {
        // Returning "" rather than "N" when no data has loaded yet makes callers send no
        // request.
        if (model == null) return "";
        String bindType = "";
        // The keys mirror getThirdTypeByShareMedia. An unknown key returns "", so LoginThird sends
        // nothing.
        switch (type) {
            case "0":
                bindType = model.getWeChat();
                break;
            case "1":
                bindType = model.getWeiBo();
                break;
            case "2":
                bindType = model.getQq();
                break;
        }
        return bindType;
    }
}
