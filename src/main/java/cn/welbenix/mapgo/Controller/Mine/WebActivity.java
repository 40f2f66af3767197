/*
 * Shows the page named by the "path" extra in a WebView, with the "tag" extra choosing the
 * screen's chrome. Tags 1 and 2 set fixed titles and tag 3 hides the title bar. Tag 4 also hides
 * the bar, keeps link navigation inside the view, enables JavaScript and exposes JsBridge to the
 * page as "Android". Any other tag keeps the bar and its layout title.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;

public class WebActivity extends BaseActivity{
    public static final String EXTRA_PATH="path";
    public static final String EXTRA_TAG="tag";


    private UCTitleBar titleBar;
    private WebView webView;
    private Intent intent;
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        titleBar=(UCTitleBar)findView(R.id.title_bar);
        webView=(WebView)findView(R.id.wv_web);
        intent=getIntent();
        webView.loadUrl(intent.getStringExtra(EXTRA_PATH));
        // Read after loadUrl has started; it only affects the title bar and the WebView settings.
        pageType=intent.getIntExtra(EXTRA_TAG,0);
        if(pageType==1){
            titleBar.setTitle("平台用户行为规范");
        }else if(pageType==2){
            titleBar.setTitle("用户协议");
        }else if(pageType==3){
            titleBar.setVisibility(View.GONE);
        }else if(pageType==4){
            titleBar.setVisibility(View.GONE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            //支持Javascript
            webView.getSettings().setJavaScriptEnabled(true);
            //js回调java接口
            webView.addJavascriptInterface(new JsBridge(), "Android");
        }
    }

    @Override
    protected void initData() {
        titleBar.showDivider();
        titleBar.setBackListener(this::onBackClick);
    }

    void onBackClick(View v){
        finish();
    }

    /**
     * Page scripts call Android.goback() or Android.commitback(); both simply close this activity.
     */
    class JsBridge {
        @JavascriptInterface
        public void goback() {
            finish();
        }



        @JavascriptInterface
        public void commitback() {
            finish();
        }
    }

}
