/*
 * Base FrameLayout for ad widgets that requests an ad for its placement ID, shows the creative
 * image and reacts to taps. getAdData builds the request body with getJson, posts it, and hands
 * the result to the subclass through handleRequestAdDataSuccess or handleRequestAdDataError.
 * Subclasses pass a parsed ServerResponseModel to handleServerResponse. That method loads the
 * image, sends view beacons once the image is shown, and installs the touch listener. When the
 * finger lifts, the listener reports the click, opens a deep link, landing page or phone call
 * through startAdsWebActivity, and sends click beacons with the touch coordinates.
 */
package com.syritec.adsdk.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syritec.adsdk.AdsConfig;
import com.syritec.adsdk.R;
import com.syritec.adsdk.controller.WebActivity;
import com.syritec.adsdk.model.AdModel;
import com.syritec.adsdk.model.BaseModel;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.net.NetRequestListener;
import com.syritec.adsdk.net.NewsServerUtil;
import com.syritec.adsdk.permission.PermissionManager;
import com.syritec.adsdk.util.AdDetectinfoMessageUtil;
import com.syritec.adsdk.util.AdUtil;
import com.syritec.adsdk.util.AppUtil;
import com.syritec.adsdk.util.ImageLoader;
import com.syritec.adsdk.util.ToastUtil;
import com.syritec.adsdk.util.ext.Act0;
import com.syritec.adsdk.util.ext.Act1;
import com.syritec.adsdk.util.listener.BaseAdListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * AD控件基类
 */
public abstract class BaseAdView extends FrameLayout {

    /**
     * Context passed to the constructor and used for every validity check and intent launch;
     * startActivityForResult is used only when it is an Activity.
     */
    protected Context mContext;

    /**
     * Placement ID written into the request body by getJson; getAdData stops with an error when it
     * is null.
     */
    protected String adPlaceId;

    public static final int PERMISSION_REQUEST_CODE = 0b01100101;

    public BaseAdView(@NonNull Context context) {
        this(context, null);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes null for both the placement ID and the listener, so attrs and defStyleAttr are not
     * used.
     */
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, null, null);
    }

    /**
     * 缺省的构造函数
     *
     * @param context  上下文环境
     * @param adPlaceId 广告位ID
     */
    public BaseAdView(Context context, String adPlaceId, BaseAdListener adPresentListener) {
        // The attribute set is always null here, and adPresentListener is not stored, so
        // subclasses keep their own reference to it.
        super(context, null);
        this.mContext = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * 为广告提供点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    protected OnTouchListener getOnTouchListener(final ServerResponseModel model, final BaseAdListener adPresentListener) {
        // A new listener is built for each ad, so the recorded down coordinates belong to that
        // view and model only.
        return new OnTouchListener() {

            // Position from ACTION_DOWN, both view-relative and screen-relative, paired with the
            // ACTION_UP position in each click beacon.
            float downX = 0f, downY = 0f,rawDownX = 0f,rawDownY = 0f;

            @Override
            public boolean onTouch(View v,MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();
                        break;
                    }
                    // Every release counts as a click, however far the finger moved; the click
                    // callback fires first, then navigation, then the beacons.
                    case MotionEvent.ACTION_UP: {
                        if (adPresentListener != null) {
                            adPresentListener.onAdClick();
                        }
                        startAdsWebActivity(model);


                        // Only the first ad response is checked for third-party entries; with
                        // none, navigation has already happened and only the beacons are skipped.
                        if(model  == null || model.adResponse == null || model.adResponse.get(0) == null || model.adResponse.get(0).interactInfo == null) {
                            break;
                        }
                        List<ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean> thirdpartInfo = model.adResponse.get(0).interactInfo.thirdpartInfo;
                        if(thirdpartInfo == null || thirdpartInfo.size() <= 0) {
                            break;
                        }
                        for (ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean bean : thirdpartInfo) {
                            // Entries with an empty clickUrl are skipped; every other URL is
                            // combined with the eight gesture coordinates by
                            // AdDetectinfoMessageUtil and sent as a request.
                            if (!TextUtils.isEmpty(bean.clickUrl)) {
                                sendFeedbackToServer(
                                        AdDetectinfoMessageUtil.getMessage(bean.clickUrl,
                                                downX, downY,event.getX(),event.getY(),
                                                rawDownX,rawDownY,event.getRawX(),event.getRawY()));
                            }

                        }
                        break;
                    }
                    default:
                        break;
                }
                // Returning true consumes the whole gesture so that ACTION_UP reaches this
                // listener; as a result the view's own touch handling and click listeners do not
                // run.
                return true;
            }

        };
    }

    /**
     * 获取广告数据的方法
     */
    protected void getAdData(Context context) {
        // A null placement ID shows a toast and goes to the subclass error handler without any
        // network request.
        if (adPlaceId == null) {
            ToastUtil.showToast(AppUtil.getContext().getString(R.string.ad_id_invalid));
            handleRequestAdDataError(new Throwable(AppUtil.getContext().getString(R.string.ad_id_invalid)));
            return;
        }
        // The body is rebuilt on each call, so the timestamp and device info are taken fresh for
        // every request.
        String postValues = getJson(context);
        NewsServerUtil.post("/json/v1/sdk0", postValues,
                new NetRequestListener<ServerResponseModel>() {
                    @Override
                    public void onSuccess(BaseModel<ServerResponseModel> o) {
                        // Both callbacks pass the result to the subclass unchanged, and parsing
                        // the space info is left to it.
                        handleRequestAdDataSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleRequestAdDataError(e);
                    }
                });
    }

    protected abstract void handleRequestAdDataSuccess(BaseModel<ServerResponseModel> o);

    protected abstract void handleRequestAdDataError(Throwable e);

    /**
     * 处理广告数据
     *
     * @param model 解析的实体
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void handleServerResponse(final ServerResponseModel model, final ImageView imageView, final BaseAdListener listener) {
        // A missing response, an empty list or an unusable Context all end in handleNullResponse
        // without touching the image view.
        if (model  == null || model.adResponse == null || model.adResponse.isEmpty() || !AdUtil.isContextValid(mContext)) {
            handleNullResponse();
            return;
        }

        final ServerResponseModel.AdResponseBean bean = model.adResponse.get(0);
        // Only the content of the first slot of the first content entry is used as the image URL;
        // a gap anywhere on that path counts as an empty response.
        if(bean  == null || bean.contentInfo == null || bean.contentInfo.isEmpty() || bean.contentInfo.get(0) == null || bean.contentInfo.get(0).adcontentSlot == null
                || bean.contentInfo.get(0).adcontentSlot.isEmpty() || bean.contentInfo.get(0).adcontentSlot.get(0) == null) {
            handleNullResponse();
            return;
        }
        String img_url = bean.contentInfo.get(0).adcontentSlot.get(0).content;
        final List<ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean> thirdpartInfo =
                bean.interactInfo != null ? bean.interactInfo.thirdpartInfo : null;
        // onAdPresent and the view beacons fire only after the drawable loads, so an image that
        // fails to load reports onAdFailed and sends no view beacon.
        ImageLoader.loadImg(getContext(),
                img_url,
                new Act1<Drawable>() {

                    @Override
                    public void run(Drawable arg) {
                        imageView.setImageDrawable(arg);
                        if(listener != null) {
                            listener.onAdPresent();
                        }
                        if(thirdpartInfo == null || thirdpartInfo.size() <= 0) {
                            return;
                        }
                        for (ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean bean : thirdpartInfo) {
                            if (!TextUtils.isEmpty(bean.viewUrl)) {
                                // A view beacon has no gesture, so all eight coordinates are zero.
                                sendFeedbackToServer(AdDetectinfoMessageUtil.getMessage(bean.viewUrl,
                                        0f, 0f,0f,0f,
                                        0f,0f,0f,0f
                                ));
                            }

                        }
                    }
                },
                new Act1<Exception>() {

                    @Override
                    public void run(Exception e) {
                        if(listener != null) {
                            // A null exception is reported as an empty message.
                            listener.onAdFailed(e != null ? e.toString() : "");
                        }
                    }
                }
        );

        // The touch listener is installed immediately rather than after loading, so a tap while
        // the image is still loading already counts as a click.
        imageView.setOnTouchListener(getOnTouchListener(model, listener));
    }

    protected abstract void handleNullResponse();

    /**
     * Chooses one action in priority order: deep link, then landing page, then phone number. An
     * empty value falls through to the next, and when all three are empty nothing opens.
     */
    protected void startAdsWebActivity(ServerResponseModel model) {
        if(model  == null || model.adResponse == null) {
            return;
        }
        // Only the first ad response drives navigation, the same one handleServerResponse
        // displays.
        ServerResponseModel.AdResponseBean bean = model.adResponse.get(0);
       if(bean == null ||  bean.interactInfo == null) {
           return;
       }
        String url = bean.interactInfo.deeplinkUrl;
        if (!TextUtils.isEmpty(url)) {
            handleDeepLinkRequest(url);
        } else {
            url = bean.interactInfo.landingPageUrl;
            if (!TextUtils.isEmpty(url)) {
                handleLandingPageRequest(url);
            } else {
                String phone = bean.interactInfo.phoneNumber;
                if (!TextUtils.isEmpty(phone)) {
                    handlePhoneCallRequest(phone);
                }
            }
        }
    }

    /**
     * The deep link string is used as a class name inside this app's own package, so it can only
     * resolve to an activity of the host app; the string is also passed as WEB_URL.
     */
    protected void handleDeepLinkRequest(String url) {
        if(!AppUtil.isContextValid(mContext)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("WEB_URL", url);
        ComponentName cn = new ComponentName(mContext.getPackageName(), url);
        intent.setComponent(cn);
        // When no activity matches, the exception is swallowed and the tap has no visible effect.
        try {
            // An Activity context starts the target with request code 0. Any other context needs
            // FLAG_ACTIVITY_NEW_TASK because it has no task to start into.
            if(mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, 0);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            return;
        }
    }

    protected void handleLandingPageRequest(String url) {
        if(!AppUtil.isContextValid(mContext)) {
            return;
        }
        // A URL ending in .apk goes to any browsable handler as a plain view intent, so the
        // download happens outside this SDK. Every other URL opens in WebActivity with the URL as
        // WEB_URL.
        if (url.endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                return;
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("WEB_URL", url);
            intent.setClass(mContext, WebActivity.class);
            if(mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, 0);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    protected void handlePhoneCallRequest(final String phone) {
        if (phone == null) {
            return;
        }

        // Dialing waits for PermissionManager's callback, and the callback checks CALL_PHONE
        // again, so a denied permission ends without a call.
        PermissionManager.getInstance(mContext).requestPermission(mContext, "拨打电话",
                new Act0() {
                    @Override
                    public void run() {
                        // The context may have gone away while the permission request was open, so
                        // its validity is checked again here.
                        if(!AppUtil.isContextValid(mContext)) {
                            return;
                        }
                        // ACTION_CALL places the call directly instead of opening the dialer with
                        // the number filled in.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        if(mContext instanceof Activity) {
                            ((Activity) mContext).startActivityForResult(intent, 0);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                },
                Manifest.permission.CALL_PHONE);
    }

    protected String getJson(Context context) {
        // Combines the request fields from AdUtil.getCurrent() with the app ID from AdsConfig and
        // this view's placement ID, then serializes them with Gson.
        AdModel model = new AdModel();
        model.version = AdUtil.getCurrent().getVersion();
        model.srcType = AdUtil.getCurrent().getSrcType();
        model.reqType = AdUtil.getCurrent().getReqType();
        model.timeStamp = AdUtil.getCurrent().getTimeStamp();
        model.appid = AdsConfig.mAppId;
        model.appVersion = AdUtil.getCurrent().getAppVersion();
        model.devInfo = AdUtil.getCurrent().getDevInfo(context);
        model.envInfo = AdUtil.getCurrent().getEnvInfo(context);
        model.adReqInfo = AdUtil.getCurrent().getAdReqInfo(adPlaceId);
        return new Gson().toJson(model);
    }

    /**
     * 将一些消息发送到监控后台上
     *
     * @param message 消息
     */
    protected void sendFeedbackToServer(String message) {
        // The message itself is the request URL, sent as a GET with no extra parameters. Both
        // outcomes are ignored, so a failed beacon is neither retried nor reported.
        if (message == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        NewsServerUtil.get(message, map, new NetRequestListener<ServerResponseModel>() {
            @Override
            public void onSuccess(BaseModel<ServerResponseModel> o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
