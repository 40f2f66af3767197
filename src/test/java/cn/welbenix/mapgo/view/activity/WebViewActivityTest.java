package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.widget.jsBridge.BridgeWebView;
import cn.welbenix.live.dao.JSInterface;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import com.umeng.socialize.ShareAction;

/** An in-app web page, and what the page asks of the app through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        // Puts the share answer back to false after each test, before the server stops.
        ShareAction.answerShare(false);
        backend.stop();
    }

    /** What the bridge script does for WebViewJavascriptBridge.callHandler(name, data) in the page. */
    private static void callHandler(BridgeWebView web, String name, String data) {
        // data goes through fastjson's toJSONString, so a JSON payload arrives as a quoted string
        // and null arrives as null, as the finishOpera call sends it.
        String message = "{\"handlerName\":\"" + name + "\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(data) + "}";
        // Uri.encode escapes the quotes and braces so the whole message fits in one url path.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://message/" + Uri.encode(message));
        // Runs 100 ms so whatever the handler posts has happened before the caller checks.
        AppDriver.run(Duration.ofMillis(100));
    }

    @Test
    public void pageOpensWithItsTitleSharesToWeChatAndClosesItself() {
        AppDriver.startAsGuest();
        Navigation.startWebView("http://127.0.0.1:18080/act/weekend.html", "周末活动", "0");
        Activity page = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + page, page instanceof WebViewActivity);
        assertTrue(AppDriver.visibleTexts(page).contains("周末活动"));
        BridgeWebView web = page.findViewById(R.id.web_view);
        // The page fills the screen under its title bar.
        AppDriver.layOut(page);
        // Measured height is 0 until layOut has measured the view.
        assertTrue("page height " + web.getMeasuredHeight(), web.getMeasuredHeight() > 1000);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:18080/act/weekend.html", shadow.getLastLoadedUrl());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat appear installed to anything
        // that asks the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Makes the share report success, so the toast checked below is the success one.
        ShareAction.answerShare(true);
        callHandler(web, "setShare", "{\"title\":\"周末一起去爬山\",\"url\":\"http://127.0.0.1:18080/act/weekend.html\"}");
        ((JSInterface) shadow.getJavascriptInterface("android")).ShareWeixinFriend();
        // Runs 200 ms so a toast the share posts is shown before the latest toast is read.
        AppDriver.run(Duration.ofMillis(200));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // finishOpera carries null data.
        callHandler(web, "finishOpera", null);
        // isFinishing is true once finish() has been called; the activity need not be destroyed
        // yet.
        assertTrue(page.isFinishing());
    }

    @Test
    public void userDetailsGoOnlyToTheAppsOwnPages() {
        // Logged in, unlike the other tests, so there are user details the page could be given.
        AppDriver.startLoggedIn("13800000001");
        Navigation.startWebView("http://127.0.0.1:18080/act/weekend.html", "周末活动", "0");
        Activity page = AppDriver.run(Duration.ofMillis(300));
        // onPageFinished is fed two separate WebViews so that what each one is given can be
        // checked apart.
        android.webkit.WebViewClient client = shadowOf((BridgeWebView) page.findViewById(R.id.web_view)).getWebViewClient();
        android.webkit.WebView own = new android.webkit.WebView(page);
        android.webkit.WebView foreign = new android.webkit.WebView(page);
        client.onPageFinished(own, "http://127.0.0.1:18080/act/weekend.html");
        client.onPageFinished(foreign, "https://other.example/act/weekend.html");
        assertTrue(String.valueOf(shadowOf(own).getLastLoadedUrl()), shadowOf(own).getLastLoadedUrl().startsWith("javascript:window.__MAOPAO_INIT_"));
        // The other host's view was given nothing, so its last loaded url stays null.
        assertEquals(null, shadowOf(foreign).getLastLoadedUrl());
    }

    /** With the network up, a page loads as usual, not from a stale cache first. */
    @Test
    public void onlinePageLoadsFromTheNetwork() {
        AppDriver.startAsGuest();
        Navigation.startWebView("http://127.0.0.1:18080/act/weekend.html", "周末活动", "0");
        Activity page = AppDriver.run(Duration.ofMillis(300));
        BridgeWebView web = page.findViewById(R.id.web_view);
        // LOAD_DEFAULT follows normal HTTP caching instead of preferring a cached copy, as
        // LOAD_CACHE_ELSE_NETWORK would.
        assertEquals(android.webkit.WebSettings.LOAD_DEFAULT, web.getSettings().getCacheMode());
    }

    /** A handler's answer holding a percent-encoded link reaches the page's callback as it was sent. */
    @Test
    public void handlerAnswerWithPercentEncodedLinkReachesThePage() throws Exception {
        AppDriver.startAsGuest();
        Navigation.startWebView("http://127.0.0.1:18080/act/weekend.html", "周末活动", "0");
        BridgeWebView web = AppDriver.run(Duration.ofMillis(300)).findViewById(R.id.web_view);
        // The link already holds percent escapes, so any extra decode or encode on its way to the
        // page would change it.
        String link = "http://127.0.0.1:18080/act/weekend.html?title=%E5%91%A8%E6%9C%AB";
        web.registerHandler("getLink", (data, function) -> function.onCallBack(link));
        // A message with a callbackId asks for an answer, which goes back to the page as a
        // javascript: url that the shadow records as the last one loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://message/"
                + Uri.encode("{\"handlerName\":\"getLink\",\"callbackId\":\"cb_1\"}"));
        AppDriver.run(Duration.ofMillis(100));
        // The WebView percent-decodes a javascript: url before the page runs it.
        String script = Uri.decode(shadowOf(web).getLastLoadedUrl());
        // The answer object is the argument of the page-side call: everything between the first
        // '(' and the last ')'. Using lastIndexOf keeps any ')' inside the data.
        String response = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        // After the one decode the WebView would do, responseData must still equal the link with
        // its escapes intact. So the bridge must have escaped the answer exactly once.
        assertEquals(link, new org.json.JSONObject(response).getString("responseData"));
    }
}
