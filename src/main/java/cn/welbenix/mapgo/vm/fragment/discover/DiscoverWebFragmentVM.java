package cn.welbenix.mapgo.vm.fragment.discover;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.JsBridgeModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.RSAUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.Utils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.jsBridge.BridgeHandler;
import cn.welbenix.base.widget.jsBridge.BridgeWebView;
import cn.welbenix.base.widget.jsBridge.BridgeWebViewClient;
import cn.welbenix.base.widget.jsBridge.CallBackFunction;
import cn.welbenix.base.widget.jsBridge.DefaultHandler;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.model.IUserInfo;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentDiscoverWebBinding;
import cn.welbenix.mapgo.event.GotoMapEvent;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;
import cn.welbenix.mapgo.view.activity.order.BalanceRechargeActivity;
import cn.welbenix.mapgo.view.fragment.discover.DiscoverWebFragment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     @desc  发现页网页的VM层
 * </pre>
 */
public class DiscoverWebFragmentVM extends BaseVM {

    /**
     * Created by createWebView, so every later method depends on it having run first.
     */
    private BridgeWebView mWebView;

    private String url = "http://192.168.146.10:6100/find";

    private static final String HOME_URL = "https://hybrid.app.example/find";

    /**
     * The next two fields are filled from the query of an Act=16 link, just before
     * gotoActivity("16", ...) reads state.
     */
    private String type;
    private String state;
    private String tempType;


    private  FragmentDiscoverWebBinding binding;
    private DiscoverWebFragment fragment;
    private RxAppCompatActivity rxAppCompatActivity;

    /**
     * The steps must stay in this order: the activity is needed by initWebView for cookie syncing,
     * and mWebView exists only after createWebView. The empty view is decided once here from the
     * network state at construction.
     */
    public DiscoverWebFragmentVM(FragmentDiscoverWebBinding binding, DiscoverWebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        this.rxAppCompatActivity = (RxAppCompatActivity) fragment.getActivity();
        createWebView();
        initWebView();
        loadUrl();
        isShowEmptyView();
    }

    /**
     * 创建webview
     */
    private void createWebView(){
        // The WebView fills the whole frame layout (match parent in both directions).
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView = new BridgeWebView(this.fragment.getContext(), null);
        SensorsDataAPI.sharedInstance().showUpX5WebView(mWebView);
        mWebView.setLayoutParams(mLayoutParams);
        binding.fl.addView(mWebView);
    }

    private void initWebView() {

        // Cache mode is set twice in this method; the network check further down decides the final
        // value.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        SensorsDataAPI.sharedInstance().showUpX5WebView(mWebView);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("yy://")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    shouldOverrideUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs after every page load, but the injection inside only goes ahead for the
                // home origin.
                add__MAOPAO_INIT(webView, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebSettings.setBuiltInZoomControls(true);

        mWebView.setDefaultHandler(new DefaultHandler());
        //支持缩放
        mWebSettings.setSupportZoom(true);

        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            WebView.setWebContentsDebuggingEnabled(true);
        }
        // When offline, cached copies are used even if stale, so a page seen before can still
        // render.
        if (BaseConfig.isNet()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        CookieSyncManager.createInstance(rxAppCompatActivity);
        CookieSyncManager.getInstance().sync();

        // Appends " MaoPao/" plus the app version name to the default user agent, e.g. "... Mobile
        // Safari/537.36 MaoPao/3.2.0" for version name 3.2.0.
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(ua+" MaoPao/"+Utils.getVersionName(BaseConfig.getContext()));
        initJSBridge(mWebView, null);

    }

    public void loadUrl() {
        mWebView.loadUrl(HOME_URL);
    }

    private static boolean isHomeOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(HOME_URL);
        return home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getHost().equalsIgnoreCase(page.getHost())
                && home.getPort() == page.getPort();
    }


    private void isShowEmptyView() {
        if (BaseConfig.isNet()) {
            binding.rlEmpty.setVisibility(View.GONE);
        } else {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Registers three handlers that page scripts call by name: showShare toasts the raw data,
     * goToTargetPage opens native targets, and openBrowser opens an external browser and answers
     * the page.
     */
    private static void initJSBridge(BridgeWebView webView, Handler mWebViewHandler) {
        webView.registerHandler("showShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UIUtils.toastMessage(data);
            }
        });
        webView.registerHandler("goToTargetPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Guest users are stopped here before the payload is parsed.
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    return;
                }
                // Expects JSON such as {"jumpType":1,"jumpUrl":"123"}, which opens the profile of
                // user 123. Type 0 opens jumpUrl in an in-app web view, and type 2 treats jumpUrl
                // as a class id. Any other type does nothing.
                JSONObject jsonObject = JSONObject.parseObject(data);
                int jumpType = jsonObject.getInteger("jumpType");
                String jumpUrl = jsonObject.getString("jumpUrl");
                switch (jumpType) {
                    case 0://0：打开链接
                        Navigation.startWebView(jumpUrl, "", "0");
                        break;
                    case 1://1：用户主页
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            Navigation.startOthersInfo(Long.valueOf(jumpUrl), "", 0, "其它");
                        }
                        break;
                    case 2://2：情感专区
                        startEmotionArea(jumpUrl);
                        break;
                }
            }
        });
        //调用浏览器
        webView.registerHandler("openBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Reads the url field from the JSON payload with Gson.
                NavigationUtils.openBrowser(new Gson().fromJson(data, JsBridgeModel.class).getUrl());
                // Replies to the page with code 1000 and an empty data object, serialized by Gson,
                // after the browser call returns.
                BaseModel mBaseModel = new BaseModel();
                mBaseModel.setCode(1000);
                mBaseModel.setData(new Object());
                function.onCallBack(new Gson().toJson(mBaseModel));
            }
        });
    }

    public static void startEmotionArea(String classId) {
        checkStatus(classId);
    }

    /**
     * Asks the server for the live status of the room, then chooses the screen from the reply. An
     * empty id returns without a request. The body always carries openClassId 0 and type 3.
     */
    private static void checkStatus(String roomid) {
        if(TextUtils.isEmpty(roomid)){
            return;
        }
        final long roomId = Long.valueOf(roomid);
        JSONObject body = new JSONObject();
        body.put("openClassId", 0);
        body.put("type",3);
        body.put("roomId",roomId);

        // The request runs on the IO scheduler, and results are observed on the main thread
        // because the callbacks start activities and show toasts.
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(@NonNull ClassStatusModel classStatusModel) {
                        // State 0 enters the room. The second argument is 0 when the current
                        // user's id equals the room id and 1 otherwise; for example, user 42
                        // opening room 42 gets 0. Any other state opens the emotion area instead.
                        if (classStatusModel.getState() == 0) {
                            if(BaseConfig.getUserId() == roomId){
                                Navigation.enterClassRoom(roomId, 0,roomId,1);
                            }else{
                                Navigation.enterClassRoom(roomId, 1,roomId,1);
                            }

                        } else {
                            Navigation.startEmotionArea();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failed request only shows the error message as a toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 处理网页内链接的跳转（支付、下载及页面内的Act跳转）
     */
    private void shouldOverrideUrl(String url) {
        // The order of checks matters: the scheme test comes first, then the substring tests, so a
        // URL containing "apk" is only reached if none of the earlier rules matched.
        Uri uri = Uri.parse(url);
        if (uri.getScheme().contains("alipay")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Starts the intent from the activity on top of ActivityUtils' stack. A missing
                // handler app is only logged, and the page stays where it is.
                ActivityUtils.peek().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        } else if (url.startsWith("weixin://wap/pay?")) {//如果页面端返回的是微信支付链接
            //process the payment of wechat
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                rxAppCompatActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (url.contains("wx.tenpay")) {
            //添加请求头
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "http://www.shandw.com");
            // Loads the URL inside the WebView with an extra Referer header instead of handing it
            // to another app.
            mWebView.loadUrl(url, extraHeaders);
        } else if (url.contains("apk")) {
            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_VIEW);
            // The new-task flag is set because the intent is started from the WebView's context,
            // which need not be an activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setData(Uri.parse(url));
            startBrowserView(mIntent, mWebView);
        } else {
            Uri parseUri = Uri.parse(url);
            String parameter = "" + parseUri.getQueryParameter("Act");
            if ("1".equals(parameter)) {
                gotoActivity("1", parseUri.getQueryParameter("bubbleId"));
            } else if ("2".equals(parameter)) {
                gotoActivity("2", parseUri.getQueryParameter("dynamicId"));
            } else if ("4".equals(parameter)) {
                // 不做处理
            } else if ("5".equals(parameter)) {
                gotoActivity("5", parseUri.getQueryParameter("userId"));
            } else if ("6".equals(parameter)) {
                //合约
                Navigation.startContract();
            } else if ("7".equals(parameter)) {
                String userId = parseUri.getQueryParameter("userId");
                // Stored in a field so the profile screen opened by gotoActivity("7", ...) can be
                // tagged with the page that sent the user.
                rankFrom = parseUri.getQueryParameter("from");
                gotoActivity("7", userId);
            } else if ("3".equals(parameter)) {
                Navigation.startMapgo();
            } else if ("8".equals(parameter)) {
                gotoActivity("8", "");
            } else if ("9".equals(parameter)) {
                gotoActivity("9", parseUri.getQueryParameter("type"));
            }else if ("10".equals(parameter)){
                gotoActivity("10", parseUri.getQueryParameter("type"));
            }else if("11".equals(parameter)){
                // Posts the event first and then finishes the host activity, so the map switch is
                // requested before this screen closes.
                EventBus.getDefault().post(new GotoMapEvent());
                rxAppCompatActivity.finish();
            }else if ("12".equals(parameter)){
                gotoActivity("12", parseUri.getQueryParameter("orderId"));
            }else if ("13".equals(parameter)){
                gotoActivity("13", parseUri.getQueryParameter("orderId"));
            }else if("14".equals(parameter)){
                Navigation.startBoardClassPrepare();
            }else if("15".equals(parameter)){
                Navigation.startMultiList();
            }else if("16".equals(parameter)){
                //闪聊认证/暂停结果
                type = parseUri.getQueryParameter("type");
                state = parseUri.getQueryParameter("state");
                gotoActivity("16", type);
            }else if("17".equals(parameter)){
                //闪聊接单
                Navigation.startFlashChatList();
            }else if("18".equals(parameter)){
                //电台
                Navigation.startRadioListFromVerify();
            } else if ("19".equals(parameter)){
                Navigation.startContractHome();
            } else if ("20".equals(parameter)){
                //语音课
                Navigation.startAudioCourse();
            }else if("21".equals(parameter)){
                //跳到值玩专区
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())){
                    // Guests stay on the page; since loading was already overridden, nothing else
                    // happens.
                    return;
                }
                Navigation.gotoSquareGame();
            }else if ("22".equals(parameter)){
                //跳转到话题广场
                Navigation.startTopicCommunity();
            }else if ("25".equals(parameter)){
               //跳转到短视频首页
               Navigation.startShortVideoHomePage();

            }  else {
                // Unmatched links are loaded in the same WebView and pass through
                // shouldOverrideUrlLoading again on later clicks.
                mWebView.loadUrl(url);
            }
        }
    }

    private static void startBrowserView(Intent intent, View attachedView) {
        attachedView.getContext().startActivity(intent);
    }

    private String rankFrom;
    /**
     * Parses param as a long id for the cases that need one. A null param becomes "null", so
     * parsing fails, the exception is printed and the id stays 0. Pages with no matching case do
     * nothing.
     */
    private void gotoActivity(String page, String param) {
        String param_ = "" + param;
        long parseLong = 0;
        try {
            parseLong = Long.parseLong(param_);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (page) {
            case "2":
                Navigation.startMomentDetail(parseLong);
                break;
            case "5":
                Navigation.startContractPeople(parseLong, "");
                break;
            case "7":
                // For tempType "11" the user must pass the guest check, and the profile is opened
                // with source label "排行榜". Otherwise the label is rankFrom from the link, or "其它"
                // when it is empty.
                if ("11".equals(tempType)) {
                    if (GuestJudgeUtils.checkGuest(rxAppCompatActivity)) {
                        return;
                    }
                    Navigation.startOthersInfo(parseLong, "", 0,"排行榜");
                } else {
                    if(TextUtils.isEmpty(rankFrom)){
                        Navigation.startOthersInfo(parseLong, "", 0,"其它");
                    }else{
                        Navigation.startOthersInfo(parseLong, "", 0,rankFrom);
                    }
                }
                break;
            case "8":
                Navigation.startBecomeTalent();
                break;

            case "9":
                // Type "1" opens balance recharge directly; any other value, including "null" from
                // a missing type, opens the general recharge screen.
                if(param_.equals("1")){
                    ActivityUtils.push(BalanceRechargeActivity.class);
                }else{
                    Navigation.startRecharge();
                }
                break;
            case "10":
                if(param_.equals("1")){
                    Navigation.startPublish(null);
                }else{
                    Navigation.startPublishSkill();
                }
                break;
            case "12"://去支付
                // The id is parsed again here without the catch above, so a non-numeric orderId
                // throws out of this method.
                Navigation.startOrderPay(Long.parseLong(param_), 0);
                break;
            case "13"://订单详情
                Navigation.startOrderDetail(Long.parseLong(param_));
                break;
            case "16":
                //闪聊认证单独页面跳转
                if(!TextUtils.isEmpty(param_)){
                    // Reads the state field set by the Act=16 branch of shouldOverrideUrl. State 4
                    // opens the certificate page for the type, and any other state opens the
                    // result page with both values; for example type=2&state=1 calls
                    // startFlashCertificateResult(2, 1).
                    int result = Integer.valueOf(state);
                    if (result == 4) {//暂停
                        Navigation.startFlashCertificate(Integer.valueOf(param_));
                    } else {
                        Navigation.startFlashCertificateResult(Integer.valueOf(param_), result);
                    }
                }
                break;

        }
    }

    /**
     * Sends the logged-in user's profile to home-origin pages only, and returns silently when no
     * user model is loaded.
     */
    private void add__MAOPAO_INIT(WebView view, String url) {
        if (!isHomeOrigin(url)) {
            return;
        }
        IUserInfo mIUserInfo = new IUserInfo();
        if (AppConfig.getAppConfig().getUserModel() == null) {
            return;
        }
        mIUserInfo.setNickName(AppConfig.getAppConfig().getUserModel().getNick());
        mIUserInfo.setAvatar(AppConfig.getAppConfig().getUserModel().getIcon());
        mIUserInfo.setMobile(AppConfig.getAppConfig().getUserModel().getPhone());
        // Maps the app's sex codes to the page's codes: 0 becomes 1, 1 becomes 2, and any other
        // value becomes 3.
        switch (AppConfig.getAppConfig().getUserModel().getSex()) {
            case 0:
                mIUserInfo.setSex(1);
                break;
            case 1:
                mIUserInfo.setSex(2);
                break;
            default:
                mIUserInfo.setSex(3);
                break;
        }
        String encryptToken = AppConfig.getAppConfig().getUserModel().getToken();
        try {
            // On success, the token sent to the page is the RSA encryption of the user id as a
            // string. If encryption throws, the stored token from the user model is sent as it is.
            encryptToken = RSAUtil.encryptByPublicKey(String.valueOf(AppConfig.getAppConfig().getUserModel().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIUserInfo.setToken(encryptToken);
        mIUserInfo.setSign(BaseConfig.getSign());
        mIUserInfo.setUserId(AppConfig.getAppConfig().getUserModel().getUserId() + "");
        // The call is guarded by "&&", so a page that defines no window.__MAOPAO_INIT_ function
        // simply ignores it. The object is serialized to JSON with fastjson.
        view.loadUrl("javascript:window.__MAOPAO_INIT_ && window.__MAOPAO_INIT_(" + JSONObject.toJSONString(mIUserInfo) + ")");
    }



}
