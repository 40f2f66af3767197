package cn.welbenix.mapgo.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;

/**
 * desc   : 应用内网页 (agreement, help, activities, games). The extra "bundle" holds "url",
 * "title" (and "type", where it was opened from). Links open inside the page, and back walks
 * the page history before leaving.
 */
public class WebViewActivity extends ComBaseLceToolbarActivity<ViewDataBinding, LceVM> {

    private WebView webView;
    private String url;
    private String title;

    @Override
    protected void getBundle() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    /**
     * The page has no view model.
     */
    @Override
    protected LceVM createViewModel() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(title == null ? "" : title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getStatName() {
        return "网页";
    }
}
