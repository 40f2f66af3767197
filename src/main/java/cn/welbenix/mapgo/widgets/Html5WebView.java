/*
 * WebView that sets itself up in every constructor: zoom, a wide viewport with overview mode,
 * UTF-8 default encoding, automatic image loading and JavaScript. On API 21+ it also allows mixed
 * HTTP content on HTTPS pages. Its chrome client grants geolocation only to the origin of
 * HttpConstant.API_URL_WEB and serves new-window requests with this same view. Its view client
 * loads every navigated URL in place, so links and script-opened windows stay inside this one
 * view.
 */
package cn.welbenix.mapgo.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.welbenix.base.network.HttpConstant;

public class Html5WebView extends WebView {


    private Context context;

    public Html5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);

    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);

    }

    public Html5WebView(Context context) {
        super(context);
        initWebView(context);

    }

    private void initWebView(Context context) {
        this.context = context;
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");  //设置编码格式
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        /** 此处添加支持https 的 并且加载http的资源代码 **/
        if (Build.VERSION.SDK_INT >= 21) {
            setHttps(webSettings);
        }

        webSettings.setJavaScriptEnabled(true);  //支持js
        // 是否允许执行 js 窗口
        webSettings.setSupportMultipleWindows(true);
        // This runs after the true set just above and sets it back to false, so multiple-window
        // support ends up off while JavaScript may still open windows automatically.
        configureWindows(webSettings);

        setWebChromeClient(new ChromeClient());
        setWebViewClient(new WebClient());
    }

    /**
     * 此处添加支持https
     *
     * @param webSettings
     */
    @SuppressLint("NewApi")
    private void setHttps(WebSettings webSettings) {

        // HTTPS pages may load HTTP subresources without blocking. The constant exists only from
        // API 21, hence the version check before this call.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    }

    // 是否允许执行 js 窗口
    private void configureWindows(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public static class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        /**
         * 解决geo权限问题: only the app's own web pages (HttpConstant.API_URL_WEB's origin) get the
         * location; other origins are refused.
         *
         * @param origin
         * @param callback
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Uri page = Uri.parse(origin);
            Uri own = Uri.parse(HttpConstant.API_URL_WEB);
            // Permission is granted only when scheme, host and port all match, with case ignored
            // for scheme and host. getPort is -1 when no port is written, so an origin with :443
            // does not match a URL written without it. The final false means the decision is not
            // retained.
            callback.invoke(origin, own.getScheme().equalsIgnoreCase(page.getScheme())
                    && own.getHost().equalsIgnoreCase(page.getHost()) && own.getPort() == page.getPort(), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The requesting view is handed back as the new window, so content meant for a popup
            // loads in place. Returning true reports the window as created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    }

    public static class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
