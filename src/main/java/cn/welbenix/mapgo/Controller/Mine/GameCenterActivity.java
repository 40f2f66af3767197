/*
 * Shows the web page named by the "game_url" extra in a WebView with JavaScript and DOM storage on
 * and caching off. If the extra is missing or empty, the empty view is shown instead. Page script
 * calls back() and share() on an object exposed as "Maopao". share() opens SharePopupWindow, first
 * checking or requesting permissions through EasyPermissions on API 23 and above. The popup's
 * result goes back into the page through its shareSuc function. The back key steps through web
 * history before leaving the activity.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.welbenix.mapgo.Controller.BaseActivity;
import cn.welbenix.mapgo.R;

import com.umeng.socialize.UMShareAPI;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 在线游戏中心
 */
public class GameCenterActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    WebView webView;
    TextView emptyView;

    /**
     * The page URL, which is also the link passed to SharePopupWindow.
     */
    private String gameUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_game_center;
    }


    @Override
    protected void initView() {
        webView = (WebView) findView(R.id.h5webview);
        emptyView = (TextView) findView(R.id.empty_view);
    }

    @Override
    protected void initData() {
        gameUrl = getIntent().getStringExtra("game_url");
        // A missing or empty URL never reaches the WebView; only the empty view is shown.
        if (TextUtils.isEmpty(gameUrl)) {
            showEmptyState();
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Every load goes to the network rather than the WebView cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            // The page reaches this bridge as the "Maopao" global; only its @JavascriptInterface
            // methods are callable.
            webView.addJavascriptInterface(new JsBridge(), "Maopao");
            // Each override only delegates to the default WebViewClient behaviour.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });
            // Only delegates to the default progress handling.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            webView.loadUrl(gameUrl);
        }
    }

    private void showEmptyState() {
        // Hides the web view so that only the empty message stays on screen.
        webView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the popup for any granted request, whatever its requestCode; share() asks with
        // code 2.
        showShareDialog();

    }

    /**
     * No-op on denial: no popup appears and the page receives no shareSuc call.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    class JsBridge {
        @JavascriptInterface
        public void back() {
            // Lets page script close the activity.
            finish();
        }

        @JavascriptInterface
        public void share() {
            Log.e(getClass().getSimpleName(), "share: ");
            // Page script calls this on a background thread; the rationale dialog and the popup need the main thread.
            runOnUiThread(() -> {
                // Runtime permissions start at API 23; below that the popup opens at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    // EasyPermissions reports true only when every listed permission is already
                    // granted.
                    if (EasyPermissions.hasPermissions(GameCenterActivity.this, perms)) {
                        showShareDialog();
                    } else {
                        // Do not have permissions, request them now
                        EasyPermissions.requestPermissions(GameCenterActivity.this, "允许“冒泡”访问您的手机状态吗？",
                                2, perms);
                    }
                } else {
                    showShareDialog();
                }
            });
        }
    }

    private void showShareDialog() {
        // Anchored at the bottom of the window's decor view; its result comes back through
        // onShareResult.
        SharePopupWindow shareDialog = new SharePopupWindow(this, gameUrl, this::onShareResult);
        shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //分享结果回调
    void onShareResult(Integer result) {
        // Both branches run the same call, so the page gets the raw result; for example, 1 becomes
        // javascript:shareSuc(1).
        if (result == 1) {
            //调用js本地方法
            webView.loadUrl("javascript:shareSuc(" + result + ")");
        } else {
            webView.loadUrl("javascript:shareSuc(" + result + ")");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //捕捉返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);//退出H5界面
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share SDK so it can finish the shares it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
