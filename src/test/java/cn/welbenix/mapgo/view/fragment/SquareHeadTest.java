/*
 * Attaches the skill square fragments to a main screen and checks them against a local backend.
 * The first test reads the fragment's binding and view model from ComBaseFragment by reflection
 * and waits for two skill tabs and their labels. It then switches tabs, checks the first tab's
 * card list, and checks a banner page and the flash-sale entrance as drawn. Clicking every banner
 * page must open the linked page in a web view, and the game entry must open one too. The second
 * test serves an empty banner list and expects the tabs without banner pages; the third has
 * another account publish a moment and expects the nearby list to load it.
 */
package cn.welbenix.mapgo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.databinding.FragmentSquareHeadBinding;
import cn.welbenix.mapgo.view.activity.WebViewActivity;
import cn.welbenix.mapgo.vm.fragment.SquareCardViewVM;

/**
 * The skill square shows a tab per first-level skill and, under each, the
 * skill cards of that skill; its banner opens the page a banner links; its game entrance opens the game page. No screen hosts the square any more,
 * so the test puts it on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareHeadTest {

    /**
     * The server for the current test, created before and stopped after each one.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void skillTabsShowTheirCards() throws Exception {
        // A guest session is enough here; nothing below needs a login.
        FragmentActivity main = (FragmentActivity) AppDriver.startAsGuest();
        SquareHeadFragment square = SquareHeadFragment.newInstance();
        // commitNow attaches the fragment at once, so its binding is set when the reflection below
        // reads it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "square").commitNow();
        // The binding is private to ComBaseFragment under cvb, so it is read by reflection; the
        // viewModel field is opened the same way for the tab fragments later.
        java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("cvb");
        field.setAccessible(true);
        FragmentSquareHeadBinding binding = (FragmentSquareHeadBinding) field.get(square);
        java.lang.reflect.Field viewModel = ComBaseFragment.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        // Two children in squareFbg are the two first-level skill tabs; their labels are then
        // awaited on screen.
        AppDriver.waitFor(() -> binding.squareFbg.getChildCount() == 2);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("王者荣耀"));
        List<String> texts = AppDriver.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("游戏") && texts.contains("娱乐"));

        AppDriver.tap(binding.squareFbg.getChildAt(1));
        // The tap on the second tab must move the pager to index 1, tying the tab row to the
        // pager.
        assertEquals(1, binding.viewPager.getCurrentItem());
        // The first tab lists the cards of its own skill only.
        SquareCardViewFragment first = (SquareCardViewFragment) square.getChildFragmentManager().getFragments().get(0);
        // skillId is read off the fragment directly, while its card list comes through the
        // reflected viewModel field, which get(first) reads because the fragment is a
        // ComBaseFragment.
        assertEquals(1, first.skillId);
        assertEquals(1, ((SquareCardViewVM) viewModel.get(first)).items.size());

        // The banner shows the square's banners, each page filling the pager with its picture; the one that links a page opens it.
        AppDriver.waitFor(() -> binding.squareBannerClip.getChildCount() > 0);
        // The pager can hold neighbouring pages as children, so the page is picked by id among
        // on-screen views whose bounds fall within the screen: 360dp at xxhdpi (3 px per dp) is
        // 1080 px wide.
        android.view.View page = AppDriver.find(AppDriver.onScreen(binding.squareBannerClip), v -> v.getId() == cn.welbenix.mapgo.R.id.iv_vp_clip
                && AppDriver.bounds(v).left >= 0 && AppDriver.bounds(v).right <= 1080);
        AppDriver.picture(page);
        // Comparing width×height as one string puts both sizes in the failure message.
        assertEquals(binding.squareBannerClip.getWidth() + "×" + binding.squareBannerClip.getHeight(), page.getWidth() + "×" + page.getHeight());
        AppDriver.standsOut(page);
        // So does the flash-sale entrance under the banner.
        java.lang.reflect.Field entrance = FragmentSquareHeadBinding.class.getDeclaredField("mboundView7");
        // The flash-sale entrance is reached through the private generated field mboundView7.
        entrance.setAccessible(true);
        android.view.View seckill = (android.view.View) entrance.get(binding);
        AppDriver.picture(seckill);
        AppDriver.standsOut(seckill);
        // Clicking each page in turn keeps the test independent of which position holds the linked
        // banner.
        for (int i = 0; i < binding.squareBannerClip.getChildCount(); i++) {
            binding.squareBannerClip.getChildAt(i).findViewById(cn.welbenix.mapgo.R.id.iv_vp_clip).performClick();
        }
        Activity banner = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(banner), banner instanceof WebViewActivity);
        // The address travels in a bundle extra named bundle, under the key url.
        assertEquals("https://static.app.example/square/night.html", banner.getIntent().getBundleExtra("bundle").getString("url"));
        banner.finish();

        // The 游戏 entry under the banner.
        AppDriver.tap((android.view.View) square.getView().findViewById(cn.welbenix.mapgo.R.id.iv_game).getParent());
        // As with the head row elsewhere, the game icon's parent took the tap; the screen returned
        // must be a web view.
        Activity web = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(web), web instanceof WebViewActivity);
    }

    @Test
    public void squareWithoutBannersStillShowsItsSkills() throws Exception {
        // Answers the banner request with an empty list under list, so the square gets no banner
        // pages.
        backend.on("/homepage/banner", (body, user) -> {
            com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
            data.put("list", new com.alibaba.fastjson.JSONArray());
            return data;
        });
        FragmentActivity main = (FragmentActivity) AppDriver.startAsGuest();
        SquareHeadFragment square = SquareHeadFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "square").commitNow();
        FragmentSquareHeadBinding binding = AppDriver.binding(square);
        // Waiting for the adapter as well as the tabs means the banner has been set up before its
        // children are counted.
        AppDriver.waitFor(() -> binding.squareFbg.getChildCount() == 2 && binding.squareBannerClip.getAdapter() != null);
        // Four seconds of app time let any delayed banner work run; still no page may appear.
        AppDriver.run(Duration.ofSeconds(4));
        assertEquals(0, binding.squareBannerClip.getChildCount());
        assertTrue(AppDriver.visibleTexts(main).contains("游戏"));
    }

    @Test
    public void nearbyMomentsLoad() {
        FragmentActivity main = (FragmentActivity) AppDriver.startAsGuest();
        // Another account publishes a moment with words and a place through the backend, so the
        // guest's nearby list has one item to load.
        AppDriver.otherPhone(backend, "13800000001", "homepage/publicDynamic", new com.alibaba.fastjson.JSONObject()
                .fluentPut("dynamicList", new com.alibaba.fastjson.JSONObject().fluentPut("words", "周末去爬山").fluentPut("locationAddress", "杭州")));
        SquareNearlyFragment nearly = SquareNearlyFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nearly, "nearly").commitNow();
        cn.welbenix.mapgo.vm.fragment.SquareNearlyVM list = AppDriver.viewModel(nearly);
        // One item is expected, and its content must be the published words.
        AppDriver.waitFor(() -> list.items.size() == 1);
        assertEquals("周末去爬山", list.items.get(0).content.get());
    }
}
