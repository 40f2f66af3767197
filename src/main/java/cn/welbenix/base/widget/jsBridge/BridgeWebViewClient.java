package cn.welbenix.base.widget.jsBridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the page's bridge messages ({@code yy://} urls) to the {@link BridgeWebView} and installs
 * the page-side bridge when a page has loaded. Subclasses call super for {@code yy://} urls and in
 * onPageFinished.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
            webView.handleBridgeUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
