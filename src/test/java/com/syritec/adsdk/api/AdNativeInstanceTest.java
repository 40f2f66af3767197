/*
 * Robolectric tests check that AdNativeInstance and BannerAdView fetch an ad space over HTTP from
 * the address in the static AdsConfig.newsBaseUrl and hand the result to their listeners. The
 * cases are a stored ad served by BackendServer, a space with an empty ad list, an APK landing
 * page opened from the application context, and a banner deep link that no activity takes. Each
 * case first calls initAdsWithAppId and then points newsBaseUrl at a local server, so the tests
 * share that global value and must set it before creating the ad object. Answers are waited for by
 * idling the paused main looper, so work posted to it can run, until a listener sets a done flag.
 */
package com.syritec.adsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syritec.adsdk.AdsConfig;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * A native ad request for a feed ad space reaches the ad server that AdsConfig names and hands the
 * space's stored ad, read from the server's template, to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdNativeInstanceTest {

    @Test
    public void requestLoadsTheStoredAdOfTheSpace() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        try {
            // request() stores this exact string in newsBaseUrl, and the image check below
            // compares against that same value.
            List<AdNativeResponse> loaded = request("http://127.0.0.1:" + backend.port() + "/adserver/");
            assertEquals(1, loaded.size());
            AdNativeResponse ad = loaded.get(0);
            assertEquals("周末去湖边露营", ad.getTitle());
            assertEquals("查看详情", ad.getActionTitle());
            assertEquals("山野户外", ad.getAdSource());
            assertEquals(1, ad.getImages().size());
            // newsBaseUrl still holds the backend address set by request(), so the image URL has
            // to be built on that address.
            assertTrue(ad.getImages().get(0).startsWith(AdsConfig.newsBaseUrl));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void spaceWithNoFillLoadsAnAdWithoutPicture() throws Exception {
        // The ad server has no ad for the space just now: its entry carries an empty ad list.
        List<AdNativeResponse> loaded = load("{\"errmsg\":\"\",\"ts\":\"1\",\"spaceInfo\":"
                + "[{\"spaceId\":\"home-feed-native\",\"minTime\":3,\"maxTime\":5,\"adResponse\":[]}]}");
        // An empty adResponse still reaches onLoad, not onFail, with one response that has no
        // title and no images.
        assertEquals(1, loaded.size());
        assertNull(loaded.get(0).getTitle());
        assertTrue(loaded.get(0).getImages().isEmpty());
    }

    @Test
    public void tapOnAnAdWhosePageIsAnApkOpensItInANewTask() throws Exception {
        // The feed asks for its ads with the application's context, as HomePageAnrRecyclerAdapter does.
        List<AdNativeResponse> loaded = load("{\"errmsg\":\"\",\"ts\":\"1\",\"spaceInfo\":[{\"spaceId\":\"home-feed-native\","
                + "\"adResponse\":[{\"adId\":\"ad-2001\",\"interactInfo\":{\"landingPageUrl\":\"https://adserver.example/app/hiking.apk\"}}]}]}");
        assertEquals(1, loaded.size());
        loaded.get(0).handleClickForAdUrl();
        // getNextStartedActivity gives null when nothing was started, so a missing start fails the
        // test with an exception on the next line.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://adserver.example/app/hiking.apk", started.getDataString());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an application
        // context rather than an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tapOnABannerWhoseDeepLinkNamesNoScreenOfTheAppLeavesTheAppRunning() throws Exception {
        String answer = "{\"errmsg\":\"\",\"ts\":\"1\",\"spaceInfo\":[{\"spaceId\":\"home-banner\",\"adResponse\":[{\"adId\":\"ad-3001\","
                + "\"contentInfo\":[{\"adcontentSlot\":[{\"content\":\"http://127.0.0.1:9/camp.png\"}]}],"
                + "\"interactInfo\":{\"deeplinkUrl\":\"cn.welbenix.mapgo.CampActivity\"}}]}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AdsConfig.initAdsWithAppId(app, "test-app");
        AdsConfig.newsBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/adserver/";
        // A start that no screen takes throws, as on a phone.
        shadowOf(app).checkActivities(true);
        // Either callback ends the wait; this test only needs the banner to have finished loading
        // before it taps.
        boolean[] done = new boolean[1];
        com.syritec.adsdk.widget.BannerAdView banner = new com.syritec.adsdk.widget.BannerAdView(app, "home-banner",
                new com.syritec.adsdk.util.listener.BannerAdListener() {
                    public void onAdClick() {
                    }

                    public void onAdFailed(String msg) {
                        done[0] = true;
                    }

                    public void onAdPresent() {
                        done[0] = true;
                    }
                });
        for (long end = System.currentTimeMillis() + 10000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped before the tap, so the click cannot depend on another answer from
        // it.
        server.stop(0);
        // With checkActivities on, starting the unresolvable deep link would throw out of
        // dispatchTouchEvent. The assertion passes only if the ACTION_UP at (10, 10) is consumed
        // without that exception.
        assertTrue(banner.iv_ads_src.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0)));
    }

    /** Requests the feed's ad space from an ad server that answers every request with the given body. */
    private static List<AdNativeResponse> load(String answer) throws Exception {
        // Port 0 binds a free ephemeral port, which is read back through getAddress().getPort();
        // backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count, so multi-byte text is
            // sent complete.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            return request("http://127.0.0.1:" + server.getAddress().getPort() + "/adserver/");
        } finally {
            // Runs even when request's assertions throw, so no server is left bound after a failed
            // test.
            server.stop(0);
        }
    }

    /** Requests the feed's ad space from the ad server at that address, as the app does, and waits for its answer. */
    private static List<AdNativeResponse> request(String adServer) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AdsConfig.initAdsWithAppId(app, "test-app");
        AdsConfig.newsBaseUrl = adServer;
        List<AdNativeResponse> loaded = new ArrayList<>();
        // Single-element arrays let the anonymous listener write results, since it can only
        // capture effectively final locals.
        String[] failure = new String[1];
        boolean[] done = new boolean[1];
        new AdNativeInstance(app, "home-feed-native", new AdNativeInstance.AdNetworkListener() {
            @Override
            public void onLoad(List<AdNativeResponse> responses) {
                loaded.addAll(responses);
                done[0] = true;
            }

            @Override
            public void onFail(String error) {
                // String.valueOf turns a null error into "null", so even a failure without a
                // message trips assertNull below.
                failure[0] = String.valueOf(error);
                done[0] = true;
            }
        }).excuteRequest();
        // Polls about every 20 ms for up to 10000 ms, roughly 500 rounds, and stops early once a
        // callback sets done.
        for (long end = System.currentTimeMillis() + 10000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure is checked first, so an onFail shows its message instead of being reported
        // as a timeout.
        assertNull(failure[0]);
        assertTrue("no answer", done[0]);
        return loaded;
    }
}
