/*
 * Exposes native calls to the JavaScript of a web lottery page under the name in JS_SIGN. Each
 * call looks up a weakly held activity or handler and acts on it.
 */
package cn.welbenix.live.dao;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

import cn.welbenix.live.constants.Constants;

/**
 * des: 直播web 抽奖页面 JS 交互类
 */
public class JSInterface {
    /**JS调用本地方法集合*/
    public static final String JS_SIGN = "android";
    /**
     * The weak references stop this bridge object from keeping the page's activity, web view and
     * handler alive.
     */
    WeakReference<WebView> webViewReference;
    WeakReference<Handler> handlerReference;
    WeakReference<RxAppCompatActivity> activityReference;

    public JSInterface(RxAppCompatActivity activity, WebView webView, Handler handler){
        this.activityReference = new WeakReference<>(activity);
        this.webViewReference = new WeakReference<>(webView);
        this.handlerReference = new WeakReference<>(handler);
    }

    /**
     * 退出web
     */
    @JavascriptInterface
    public void finishWeb() {
        activityReference.get().finish();
    }

    /**
     * 分享微信好友
     */
    @JavascriptInterface
    public void ShareWeixinFriend() {
        // JavaScript bridge calls run on a background thread, so the share request is posted as
        // message 101 and the handler's own thread acts on it.
        handlerReference.get().sendEmptyMessage(Constants.REQUEST_CODE_PERMISSION_CAMERA_STORAGE);
    }

}
