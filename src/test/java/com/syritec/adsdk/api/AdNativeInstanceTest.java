package com.syritec.adsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syritec.adsdk.AdsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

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
            Application app = RuntimeEnvironment.getApplication();
            AdsConfig.initAdsWithAppId(app, "test-app");
            AdsConfig.newsBaseUrl = "http://127.0.0.1:" + backend.port() + "/adserver/";
            List<AdNativeResponse> loaded = new ArrayList<>();
            String[] failure = new String[1];
            new AdNativeInstance(app, "home-feed-native", new AdNativeInstance.AdNetworkListener() {
                @Override
                public void onLoad(List<AdNativeResponse> responses) {
                    loaded.addAll(responses);
                    failure[0] = responses.isEmpty() ? "no ad" : null;
                }

                @Override
                public void onFail(String error) {
                    failure[0] = String.valueOf(error);
                }
            }).excuteRequest();

            for (long end = System.currentTimeMillis() + 10000; loaded.isEmpty() && failure[0] == null
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNull(failure[0]);
            assertEquals(1, loaded.size());
            AdNativeResponse ad = loaded.get(0);
            assertEquals("周末去湖边露营", ad.getTitle());
            assertEquals("查看详情", ad.getActionTitle());
            assertEquals("山野户外", ad.getAdSource());
            assertEquals(1, ad.getImages().size());
            assertTrue(ad.getImages().get(0).startsWith(AdsConfig.newsBaseUrl));
        } finally {
            backend.stop();
        }
    }
}
