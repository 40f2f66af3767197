package com.example.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.example.social.controller.view.activity.SocialDynamicDetailActivity;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.controller.view.fragment.SocialHomePageNearByFragment;
import com.example.social.controller.view.fragment.SocialHomePageRecommendFragment;
import com.example.social.databinding.SocialActivityDynamicDetailBinding;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.vm.fragment.SocialHomePageNearByFragmentVM;
import com.example.social.vm.fragment.SocialHomePageRecommendFragmentVM;
import com.syritec.adsdk.api.AdNativeResponse;
import com.syritec.adsdk.controller.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import cn.welbenix.base.view.PublishMenuActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;

/**
 * Jobs C10, C11, C12 and P87: publishing a dynamic (with the phone's place) from the home feed's publish menu,
 * seeing it in the Recommend and Nearby feeds, the feed's native ad, opening and commenting on it, tapping the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static SocialHomePageFragment home(Activity main) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                return (SocialHomePageFragment) f;
            }
        }
        throw new AssertionError("no home feed on " + main);
    }

    private static SocialHomePageRecommendFragment recommend(Activity main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageRecommendFragment) {
                return (SocialHomePageRecommendFragment) f;
            }
        }
        throw new AssertionError("no Recommend tab");
    }

    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen + ": " + AppDriver.visibleTexts(screen));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The place that the editor offered for the dynamic last published. */
    private String placeShown;

    /** Logs in, publishes a text dynamic through the home feed's publish menu, and pulls the Recommend feed. */
    private Activity publish(String text) {
        Activity main = AppDriver.startLoggedIn("13800000001");
        home(main).getSocialHomePageFragmentVM().dynamicPublish();
        Activity menu = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + menu, menu instanceof PublishMenuActivity);
        tap(menu, "发布动态");
        Activity editor = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + editor, editor instanceof DynamicPublishActivity);
        ActivityDynamicPublishBinding form = AppDriver.binding(editor);
        AppDriver.run(Duration.ofMillis(300));
        placeShown = ((DynamicPublishActivity) editor).getVm().locationField.get();
        form.etContent.setText(text);
        ((DynamicPublishActivity) editor).getVm().publishMoment(form.tvSend);
        AppDriver.waitFor(editor::isFinishing);
        assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());

        SocialHomePageRecommendFragment tab = recommend(main);
        tab.getViewModel().setRefreshBaseState(true);
        tab.getViewModel().initRecommendListNetData();
        AppDriver.waitFor(() -> items(tab.getViewModel()).stream().anyMatch(i -> text.equals(i.getContent())));
        AppDriver.run(Duration.ofMillis(500));
        return main;
    }

    private static List<HomePageItemAtNbRdModel> items(SocialHomePageRecommendFragmentVM vm) {
        return vm.getData();
    }

    /** The device's geocoder: it knows the West Lake culture square, where the phone is. */
    @Implements(Geocoder.class)
    public static class WestLakeGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setAdminArea("浙江省");
            place.setLocality("杭州市");
            place.setSubLocality("西湖区");
            place.setPremises("西湖文化广场");
            return latitude == 30.2741 && longitude == 120.1551 ? List.of(place) : List.of();
        }
    }

    @Test
    @Config(shadows = WestLakeGeocoder.class)
    public void publishedDynamicShowsInTheRecommendFeedAndNearby() {
        // The phone is at the West Lake culture square.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity main = publish("周末去爬山了");
        assertEquals("杭州市.西湖文化广场", placeShown);
        assertTrue(AppDriver.visibleTexts(main).contains("周末去爬山了"));

        ((android.support.v4.view.ViewPager) home(main).getView().findViewById(com.example.social.R.id.vp_home_page_content)).setCurrentItem(2);
        SocialHomePageNearByFragment nearby = (SocialHomePageNearByFragment) home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SocialHomePageNearByFragment).findFirst().get();
        AppDriver.waitFor(() -> ((SocialHomePageNearByFragmentVM) AppDriver.viewModel(nearby)).getData().stream()
                .anyMatch(i -> "周末去爬山了".equals(i.getContent()) && "0.0km".equals(i.getDistance())));
    }

    @Test
    public void feedCarriesTheNativeAdAndATapOpensItsPage() {
        Activity main = publish("湖边的日落");
        SocialHomePageRecommendFragment tab = recommend(main);
        HomePageItemAtNbRdModel ad = items(tab.getViewModel()).stream().filter(i -> i.getItemType() == 17)
                .findFirst().orElseThrow(() -> new AssertionError("no ad row"));
        assertEquals("home-feed-native", ad.getActionId());
        int row = items(tab.getViewModel()).indexOf(ad);
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        list.scrollToPosition(row);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && !ad.getAdvertList().isEmpty());
        AdNativeResponse response = ad.getAdvertList().get(0);
        assertEquals("周末去湖边露营", response.getTitle());

        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity page = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + page, page instanceof WebActivity);
        assertTrue(page.getIntent().getStringExtra("WEB_URL").endsWith("/page/ad-1001"));
    }
}
