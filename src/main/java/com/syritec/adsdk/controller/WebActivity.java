/*
 * Opens the address from the WEB_URL intent extra in a full-screen WebView with JavaScript on;
 * without the extra the page stays blank.
 */
package com.syritec.adsdk.controller;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an ad's landing page (the WEB_URL extra); links open in the same page.
 */
public class WebActivity extends Activity {

    /**
     * Key of the intent extra read by onCreate; senders must use the same string.
     */
    private static final String WEB_URL = "WEB_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra(WEB_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
