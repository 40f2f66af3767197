/*
 * Prepares a BridgeWebView for in-app pages and routes what the page triggers back to the hosting
 * screen. initWebView sets the view's settings, attaches the two client classes, adds a JavaScript
 * interface and registers the named bridge handlers. Page events, page navigation and bridge calls
 * are turned into Messages on the caller's Handler, tagged with the WHAT_* codes, so the screen
 * that owns that Handler does the UI work. When a page whose host passes isOwnPage finishes
 * loading, the view client passes the logged-in user's profile into it. destroy tears the view
 * down when the screen is done with it.
 */
package cn.welbenix.live.dao;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.DiscoverCityModel;
import cn.welbenix.base.model.JsBrideReturnModel;
import cn.welbenix.base.model.JsBridgeModel;
import cn.welbenix.base.model.WebviewHandlerModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.RSAUtil;
import cn.welbenix.base.utils.Utils;
import cn.welbenix.base.widget.dialog.ConfirmDialog;
import cn.welbenix.base.widget.jsBridge.BridgeHandler;
import cn.welbenix.base.widget.jsBridge.BridgeWebView;
import cn.welbenix.base.widget.jsBridge.BridgeWebViewClient;
import cn.welbenix.base.widget.jsBridge.CallBackFunction;
import cn.welbenix.base.widget.jsBridge.DefaultHandler;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.model.IUserInfo;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;

public class WebViewUtils {
    /**
     * Message codes (the what field) the caller's Handler receives. Each sender below notes what
     * it puts in obj. The values 100 to 112 are all distinct, so a switch on them stays
     * unambiguous.
     */
    public static final int WHAT_WEB_PROGRESS_REFRESH = 100;
    public static final int WHAT_SHARE = 101;
    public static final int WHAT_SHARE_SET = 102;
    public static final int WHAT_SHARE_SHOW = 103;
    public static final int WHAT_FINISH_OPERA = 104;
    public static final int WHAT_OVERRIDE_URL_LOADING = 105;
    public static final int WHAT_PAGER_FINISH = 106;
    public static final int WHAT_SHOW_FILE_CHOOSER = 107;
    public static final int WHAT_OPEN_FILE_CHOOSER = 108;
    public static final int WHAT_RECEIVE_TITLE = 109;
    public static final int WHAT_OPEN_MINI_PROGRAM = 110;
    public static final int WHAT_SHARE_IMAGE = 111;
    public static final int WHAT_CHAT_IM = 112;


    /**
     * Configures the given view; call it before loading a URL. The Handler passed in is the one
     * every message from this class goes to.
     */
    public static void initWebView(final RxAppCompatActivity activity, BridgeWebView webView, Handler handler,boolean isHideZoom) {
        // A null view returns at once, so no settings, clients or bridge handlers are installed.
        if (webView == null)
            return;
        WebSettings settings = webView.getSettings();
        webView.setDefaultHandler(new DefaultHandler());
        // The chrome client and the view client share the same Handler, so progress, title,
        // navigation and page-finished events all reach one place.
        webView.setWebChromeClient(new X5WebChromeClient(activity,handler));
        webView.setWebViewClient(new X5ViewClient(webView,handler));

        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        // Pinch zoom stays supported either way. isHideZoom decides only whether the built-in zoom
        // controls are also turned on.
        if (!isHideZoom)
            settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (private) creates each named directory under the app's data area if
        // it is missing and returns it.
        settings.setAppCachePath(activity.getDir("appcache", 0).getPath());
        settings.setDatabasePath(activity.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(activity.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Page scripts reach this interface as window.android.
        webView.addJavascriptInterface(new JSInterface(activity,webView,handler), "android");

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // When BaseConfig.isNet() is false, a cached copy is used whenever one exists, even if it
        // is stale, and the network is tried only when there is no copy.
        if (BaseConfig.isNet())
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // createInstance must run before getInstance, which throws if no instance has been
        // created.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().sync();

        // Appends a space, a fixed app tag and the app's version name to the default user agent.
        // For version 2.3.1, the string would end in "/2.3.1".
        String userAgent = webView.getSettings().getUserAgentString();
        userAgent += " MaoPao/" + Utils.getVersionName(BaseConfig.getContext());
        webView.getSettings().setUserAgentString(userAgent);

        initJSBridge(webView,handler);
    }

    /**
     * Each handler receives the page's JSON string and a CallBackFunction. The replies are
     * Gson-serialised BaseModel objects with code 1000. Some handlers reply first and then post to
     * the Handler, some only post, and some only reply.
     */
    private static void initJSBridge(BridgeWebView webView,final Handler handler) {

        webView.registerHandler("setShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies before posting, and forwards the page's raw JSON as obj under
                // WHAT_SHARE_SET.
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setCode(1000);
                baseModel.setData(new Object());
                baseModel.setMsg("");
                function.onCallBack(new Gson().toJson(baseModel).toString());
                handler.obtainMessage(WHAT_SHARE_SET,data).sendToTarget();
            }
        });

        webView.registerHandler("getCityName", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Answers from BaseConfig's stored city name, with an empty second field. No
                // message is posted.
                DiscoverCityModel discoverCityModel = new DiscoverCityModel();
                DiscoverCityModel.CityModel cityModel = new DiscoverCityModel.CityModel(BaseConfig.getCityName(),"");
                discoverCityModel.setData(cityModel);

                function.onCallBack(new Gson().toJson(discoverCityModel).toString());
            }
        });

        webView.registerHandler("showShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Sends no reply here. The CallBackFunction itself travels as obj, so whoever
                // handles WHAT_SHARE_SHOW must answer the page.
                handler.obtainMessage(WebViewUtils.WHAT_SHARE_SHOW,function).sendToTarget();
            }
        });

        webView.registerHandler("finishOpera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts an empty WHAT_FINISH_OPERA message and never calls back.
                handler.sendEmptyMessage(WHAT_FINISH_OPERA);
            }
        });

        webView.registerHandler("openMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Packs the data and the callback together, so the receiver can still answer later
                // even though an immediate reply follows.
                WebviewHandlerModel webviewHandlerModel = new WebviewHandlerModel();
                webviewHandlerModel.setData(data);
                webviewHandlerModel.setFunction(function);
                handler.obtainMessage(WebViewUtils.WHAT_OPEN_MINI_PROGRAM,webviewHandlerModel).sendToTarget();

                // 先给返回
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setCode(1000);
                baseModel.setData(new Object());

                function.onCallBack(new Gson().toJson(baseModel).toString());
            }
        });

        webView.registerHandler("checkAppInstall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parses the page's JSON into JsBridgeModel, checks whether its packageName is
                // installed, and replies with that flag.
                JsBridgeModel jsBridgeModel = new Gson().fromJson(data,JsBridgeModel.class);
                BaseModel<JsBrideReturnModel> baseModel = new BaseModel<>();
                JsBrideReturnModel brideReturnModel = new JsBrideReturnModel();
                brideReturnModel.setInstall(AppUtils.isAppInstalled(jsBridgeModel.getPackageName()));

                baseModel.setCode(1000);
                baseModel.setData(brideReturnModel);

                function.onCallBack(new Gson().toJson(baseModel));
            }
        });

        webView.registerHandler("openApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
               // Opens the schemeUrl first and then replies with code 1000, whatever the outcome
               // of the navigation.
               JsBridgeModel jsBridgeModel = new Gson().fromJson(data,JsBridgeModel.class);
                NavigationUtils.goToOtherApp(jsBridgeModel.getSchemeUrl());
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setCode(1000);
                baseModel.setData(new Object());

                function.onCallBack(new Gson().toJson(baseModel));
            }
        });

        webView.registerHandler("openBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the url field through NavigationUtils, then replies with code 1000.
                JsBridgeModel jsBridgeModel = new Gson().fromJson(data,JsBridgeModel.class);
                NavigationUtils.openBrowser(jsBridgeModel.getUrl());
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setCode(1000);
                baseModel.setData(new Object());

                function.onCallBack(new Gson().toJson(baseModel));
            }
        });

        webView.registerHandler("matchChatActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies first, then forwards the raw data as obj under WHAT_CHAT_IM.
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setCode(1000);
                baseModel.setData(new Object());

                function.onCallBack(new Gson().toJson(baseModel));

                handler.obtainMessage(WebViewUtils.WHAT_CHAT_IM,data).sendToTarget();
            }
        });
    }

    /**
     * A null view is ignored. Otherwise the steps run in this order: detach the clients, stop the
     * scripts, blank the page, clear the history and cache, remove the view from its parent, and
     * finally call destroy().
     */
    public static void destroy(BridgeWebView webView) {
        if (webView != null) {
            // Detaching the clients first means late callbacks during teardown no longer post to
            // the Handler.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            // Loading an empty document replaces the current page before the history and cache are
            // cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            // Android expects a WebView to be removed from the view hierarchy before destroy() is
            // called, which is why removal happens on the line above.
            webView.destroy();
        }
    }

    /**
     * Forwards progress, title and file-chooser events to the Handler, and shows JS alerts in a
     * ConfirmDialog.
     */
    public static class X5WebChromeClient extends WebChromeClient {
        private ConfirmDialog confirmDialog;
        /**
         * Weak references keep this long-lived client from holding the activity and Handler in
         * memory.
         */
        WeakReference<RxAppCompatActivity> activityReference;
        WeakReference<Handler> handlerReference;

        public X5WebChromeClient(RxAppCompatActivity activity, Handler handler) {
            this.activityReference = new WeakReference<>(activity);
            this.handlerReference = new WeakReference<>(handler);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

            // obj is the load progress as an Integer in the range 0 to 100.
            handlerReference.get().obtainMessage(WHAT_WEB_PROGRESS_REFRESH,i).sendToTarget();
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            handlerReference.get().obtainMessage(WHAT_RECEIVE_TITLE,s).sendToTarget();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Returning true means the receiver of WHAT_SHOW_FILE_CHOOSER owns valueCallback and
            // must call onReceiveValue on it at some point, with null to cancel.
            handlerReference.get().obtainMessage(WHAT_SHOW_FILE_CHOOSER,valueCallback).sendToTarget();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,String capture){

            handlerReference.get().obtainMessage(WHAT_OPEN_FILE_CHOOSER,uploadFile).sendToTarget();
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String s1, final JsResult jsResult) {

            // The dialog shows the alert's message text. The page waits until either
            // jsResult.confirm() or jsResult.cancel() is called.
            confirmDialog = ConfirmDialog.newInstance(s1)
                    .confirm(new ReplyCommand(new Action() {
                        @Override
                        public void run() {
                            jsResult.confirm();
                        }
                    })).cancel(new ReplyCommand(new Action() {
                        @Override
                        public void run() {
                            // The cancel action reads the confirmDialog field, which each new
                            // alert overwrites.
                            confirmDialog.dismiss();
                            jsResult.cancel();
                        }
                    }));
            confirmDialog.showAllowingStateLoss(activityReference.get().getSupportFragmentManager(),"jsAlert");
            // Returning true stops WebView from showing its own alert dialog.
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            // Prompts keep WebView's default handling.
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

    /**
     * Hands bridge URLs to BridgeWebViewClient and sends every other navigation to the Handler.
     */
    public static class X5ViewClient extends BridgeWebViewClient {

        WeakReference<Handler> handlerReference;

        public X5ViewClient(BridgeWebView webView,Handler baseHandler) {
            super(webView);
            this.handlerReference = new WeakReference<>(baseHandler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("yy://")) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                handlerReference.get().obtainMessage(WHAT_OVERRIDE_URL_LOADING,url).sendToTarget();
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The Handler hears about the finished page first. User data is injected only for
            // hosts that pass isOwnPage, and the superclass then runs last.
            handlerReference.get().obtainMessage(WHAT_PAGER_FINISH,url).sendToTarget();

            if (isOwnPage(url))
                add__MAOPAO_INIT(webView,url);

            super.onPageFinished(webView, url);
        }

        // 用户信息只交给应用自己的网页：网页链接(API_URL_WEB)的主机，或 app.example 及其子域名
        private static boolean isOwnPage(String url) {
            // A null URL, or one with no host, such as a data: URL, yields false.
            String host = url == null ? null : Uri.parse(url).getHost();
            if (host == null)
                return false;
            // The host is lower-cased so the literal checks below are case-insensitive. The
            // leading dot means x.app.example matches, but myapp.example does not.
            host = host.toLowerCase();
            return host.equalsIgnoreCase(Uri.parse(HttpConstant.API_URL_WEB).getHost())
                    || host.equals("app.example") || host.endsWith(".app.example");
        }

        /**
         * Builds an IUserInfo from BaseConfig and passes it as JSON to the page's init function.
         */
        private void add__MAOPAO_INIT(WebView webView, String url) {
            IUserInfo userInfo = new IUserInfo();
            userInfo.setNickName(BaseConfig.getUserName());
            userInfo.setAvatar(BaseConfig.getUserAvatar());
            userInfo.setMobile(BaseConfig.getAlias());

            // The stored sex 0 becomes 1, 1 becomes 2, and any other number becomes 3. For
            // example, "1" gives setSex(2).
            int userSex = Integer.valueOf(BaseConfig.getUserSex());
            switch (userSex){
                case 0:
                    userInfo.setSex(1);
                    break;
                case 1:
                    userInfo.setSex(2);
                    break;
                default:
                    userInfo.setSex(3);
                    break;
            }

            //token加密
            String m_token = BaseConfig.getToken();
            // The user id is encrypted with RSAUtil. If that throws, the token from
            // BaseConfig.getToken() is kept.
            try {
                m_token = RSAUtil.encryptByPublicKey(String.valueOf(BaseConfig.getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            userInfo.setToken(m_token);
            userInfo.setSign(BaseConfig.getSign());
            userInfo.setUserId(BaseConfig.getUserId()+"");

            // The && means the function is called only when the page defines
            // window.__MAOPAO_INIT_. Otherwise the script does nothing.
            webView.loadUrl("javascript:window.__MAOPAO_INIT_ && window.__MAOPAO_INIT_("+JSONObject.toJSONString(userInfo)+")");
        }
    }
}
