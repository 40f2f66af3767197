/*
 * Each test starts a fresh in-process backend, logs in as the first seeded phone and acts on the
 * second seeded user, so a report's outcome depends on what the backend already stored for that
 * pair. The helper `open` is the shared entry: it asks `Navigation` to start the report screen for
 * a user id with type 0, advances the app's clock and checks which screen came up. The topic test
 * instead reaches the report screen through the topic community list, the topic's page and its
 * menu sheet.
 */
package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityReportBinding;

/**
 * Reporting a user, as another user's profile opens the report screen (type 0), and a topic of another
 * user from the ⋯ of its page, whose title bar leads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private BackendServer backend;

    /**
     * A new backend per test keeps one test's stored reports from making another's first report
     * count as a repeat.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    /**
     * Stops the backend this test started, so the next test can start its own.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    private ReportActivity open(String userId) {
        Navigation.startReport(userId, 0);
        // Runs the app for 300 ms so the started activity is created and shown; the cast below
        // depends on it being a `ReportActivity`.
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof ReportActivity);
        return (ReportActivity) screen;
    }

    @Test
    public void reportAUserOnceWithAReason() {
        AppDriver.startLoggedIn("13800000001");
        // The report target is the user id the backend assigned to the second phone, passed as
        // text as `Navigation.startReport` expects.
        String other = String.valueOf(backend.store.usersByPhone.get("13800000002").userId);

        ReportActivity report = open(other);
        ActivityReportBinding form = AppDriver.binding(report);
        // Each choice is labelled with the reason it sends (report_reason_one to five, in order).
        java.util.List<String> shown = AppDriver.visibleTexts(report);
        assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown,
                java.util.Arrays.asList("色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "其他", "提交")) >= 0);
        // Submitting with no reason chosen only shows a toast; the screen must stay open.
        form.getViewModel().submit();
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        form.getViewModel().onReportReasonTwoClick();
        form.getViewModel().submit();
        // A successful report closes the screen, so waiting for `isFinishing` also waits for the
        // server's answer.
        AppDriver.waitFor(report::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        // The same target a second time: the server refuses and the screen stays.
        ReportActivity again = open(other);
        ActivityReportBinding second = AppDriver.binding(again);
        second.getViewModel().onReportReasonOneClick();
        second.getViewModel().submit();
        // A refused report leaves the screen open, so the test waits on the failure toast instead
        // of on `isFinishing`.
        AppDriver.waitFor(() -> "投诉失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void moreMenuOfAnotherUsersTopicOpensItsReport() {
        AppDriver.startLoggedIn("13800000001");
        com.alibaba.fastjson.JSONObject topic = new com.alibaba.fastjson.JSONObject();
        topic.put("title", "求推荐一本书");
        topic.put("content", "最近想读点小说");
        // The topic is published as the second phone, so it belongs to another user and its menu
        // offers 举报.
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000002", "mapWriting/publishWriting", topic).getIntValue("code"));

        Navigation.startTopicCommunity();
        Activity community = AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding list = AppDriver.binding(community);
        AppDriver.waitFor(() -> list.getViewModel().items.size() == 1);
        AppDriver.layOut(community);
        // `layOut` must run first so the list has created the view holder for position 0.
        AppDriver.tap(list.list.findViewHolderForAdapterPosition(0).itemView);
        Activity details = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + details, details instanceof cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity);
        AppDriver.waitFor(() -> "求推荐一本书".equals(String.valueOf(
                ((cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity) details).getVm().titleField.get())));

        // The ⋯ of the title bar offers 举报 and 取消 on a topic that is not one's own.
        AppDriver.tap(((cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding) AppDriver.binding(details)).ivPublish);
        android.support.v4.app.DialogFragment menu = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("reply");
        android.view.View sheet = AppDriver.layOut(menu.getDialog().getWindow().getDecorView());
        assertTrue(AppDriver.find(sheet, "取消") != null);
        AppDriver.tapText(sheet, "举报");
        Activity report = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + report, report instanceof ReportActivity);
        // The topic path passes type 3, unlike the type 0 that `open` sends for a user.
        assertEquals(3, report.getIntent().getIntExtra("type", -1));
        assertTrue(AppDriver.visibleTexts(report).contains("色情低俗"));

        // At phone size its title bar sits on top, above the reasons, with its title and the back arrow that closes it.
        AppDriver.layOut(report);
        android.support.v7.widget.Toolbar bar = ((ActivityReportBinding) AppDriver.binding(report)).toolBar;
        assertTrue(AppDriver.find(bar, "举报") != null);
        android.graphics.Rect barAt = AppDriver.bounds(bar), reasonAt = AppDriver.bounds(AppDriver.find(report.getWindow().getDecorView(), "色情低俗"));
        // The bar's bottom edge must be at or above the first reason's top edge, meaning the two
        // do not overlap.
        assertTrue("title bar at " + barAt + ", reasons at " + reasonAt, barAt.bottom <= reasonAt.top);
        // The back arrow has no text of its own, so it is tapped through its navigation content
        // description.
        AppDriver.tapText(bar, String.valueOf(bar.getNavigationContentDescription()));
        assertTrue(report.isFinishing());
    }
}
