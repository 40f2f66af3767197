/*
 * Exercises the discover page against a local backend under Robolectric. The first test publishes
 * a topic through the publish form so the page has content. It then attaches the discover fragment
 * to the main activity's content view and waits on its first child page's view model until the
 * head entry has a picture address. It checks that picture as drawn and that the published title
 * is visible, then taps the head row, which must open the topic community. The second test
 * attaches the discover list fragment alone and only checks that its head row's view exists after
 * layout.
 */
package cn.welbenix.mapgo.view.fragment;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding;
import cn.welbenix.mapgo.view.activity.discover.TopicCommunityActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicPublishActivity;
import cn.welbenix.mapgo.vm.fragment.DiscoverMainFragmentVM;
import cn.welbenix.mapgo.vm.list.DiscoverHeadListVM;

/**
 * The discover page (DiscoverFragment hosts DiscoverMainFragment; no tab of the main screen hosts it
 * any more, so the test puts it on the main screen) shows the official picture over the hot topics, and its
 * head leads to the topic community.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverMainTest {

    /**
     * Assigned in startBackend and stopped in stopBackend, so each test runs against the server
     * that startBackend returned for it.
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
    public void discoverShowsHotTopicsAndLeadsToCommunity() throws Exception {
        // The cast to FragmentActivity is needed for the support fragment transaction further
        // down, which attaches the discover fragment to this screen.
        FragmentActivity main = (FragmentActivity) AppDriver.startLoggedIn("13800000001");
        Navigation.startTopicPublish(0);
        // The activity that run returns after 500 ms of app time is taken to be the publish screen
        // that startTopicPublish opened.
        TopicPublishActivity publish = (TopicPublishActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityTopicPublishBinding form = AppDriver.binding(publish);
        form.etTitle.setText("城市里的秘密花园");
        form.etContent.setText("分享一个安静的好去处");
        AppDriver.tap(form.tvSend);
        // Waiting on isFinishing instead of a fixed delay ties the next step to the publish screen
        // closing after the send.
        AppDriver.waitFor(publish::isFinishing);
        // A short extra run lets work that follows the screen closing settle before the discover
        // page loads.
        AppDriver.run(Duration.ofMillis(300));

        DiscoverFragment discover = DiscoverFragment.newInstance();
        // commitNow attaches the fragment at once, so its child fragments can be read after the
        // short run below without a pending transaction.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover, "discover").commitNow();
        AppDriver.run(Duration.ofMillis(500));
        // Index 0 assumes the first child is the main page; the assertion's message prints
        // whatever fragment is actually there.
        Fragment page = discover.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(page), page instanceof DiscoverMainFragment);
        DiscoverMainFragmentVM vm = (DiscoverMainFragmentVM) viewModel(page);
        // Exactly one entry is expected; mergeItems index 0 is then cast to the head view model,
        // so a different first entry fails with a ClassCastException.
        AppDriver.waitFor(() -> vm.items.size() == 1);
        DiscoverHeadListVM head = (DiscoverHeadListVM) vm.mergeItems.get(0);
        // The picture address is filled in after loading, so the test waits for a non-empty value
        // before looking at the view that shows it.
        AppDriver.waitFor(() -> head.picUrlField.get() != null && !head.picUrlField.get().isEmpty());
        // Its official picture shows.
        java.lang.reflect.Field official = cn.welbenix.mapgo.databinding.ItemDiscoverHead320Binding.class.getDeclaredField("mboundView1");
        // mboundView1 is private to the generated head binding, hence setAccessible; the binding
        // instance is found from the topic-community view, which sits in the same layout.
        official.setAccessible(true);
        android.view.View picture = (android.view.View) official.get(android.databinding.DataBindingUtil.findBinding(
                page.getView().findViewById(cn.welbenix.mapgo.R.id.iv_go_topic_community)));
        AppDriver.picture(picture);
        // These driver checks run on the view as drawn, under the native graphics mode set on this
        // test.
        AppDriver.standsOut(picture);
        AppDriver.run(Duration.ofMillis(300));
        // The title published at the start must be among the visible texts; the failure message
        // lists them all.
        assertTrue(AppDriver.visibleTexts(main).toString(),
                AppDriver.visibleTexts(main).stream().anyMatch(t -> t.contains("城市里的秘密花园")));

        // The head's 话题社区 row.
        AppDriver.tap((android.view.View) page.getView().findViewById(cn.welbenix.mapgo.R.id.iv_go_topic_community).getParent());
        // The tap went to the icon's parent, the row itself; the activity returned after 500 ms
        // must be the community screen.
        Activity top = AppDriver.run(Duration.ofMillis(500));
        assertTrue(String.valueOf(top), top instanceof TopicCommunityActivity);
    }

    /** The discover list shows its head row, which leads to the topic community. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void discoverListShowsItsHeadRow() {
        FragmentActivity main = (FragmentActivity) AppDriver.startLoggedIn("13800000001");
        DiscoverListFragment list = DiscoverListFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list, "list").commitNow();
        AppDriver.run(Duration.ofMillis(500));
        // Layout runs before the lookup so that the list's rows exist as views to search.
        AppDriver.layOut(main);
        // Only the head row's presence is checked, not its content; no topic is published in this
        // test.
        assertTrue(list.getView().findViewById(cn.welbenix.mapgo.R.id.iv_go_topic_community) != null);
    }
}
