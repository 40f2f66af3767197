/*
 * Fires IntentRoute navigations the way other modules send them and checks which screen opens and
 * which intent extras it got.
 */
package cn.welbenix.mapgo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.OthersHomePageActivity;
import cn.welbenix.mapgo.view.activity.ReportActivity;

/** The modules' cross-module routes land on the app's screens with the values the senders put. */
@RunWith(RobolectricTestRunner.class)
public class RouteReceiverTest {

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
    public void avatarRouteOpensTheUsersHomePageAndReportRouteTheReportScreen() {
        AppDriver.startLoggedIn("13800000001");
        // The second account's user id, sent below as a string and expected back as a long.
        long other = backend.store.usersByPhone.get("13800000002").userId;

        // A feed avatar: type 3, the user id, "1", the source label.
        IntentRoute.getIntentRoute().withType(3).withExtra(String.valueOf(other)).withExtra2("1")
                .withExtra4("推荐").navigation();
        Activity page = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + page, page instanceof OthersHomePageActivity);
        // withExtra's decimal string arrives as the long extra "extra_other_userid".
        assertEquals(other, page.getIntent().getLongExtra("extra_other_userid", 0));
        // Waits until the other user's nickname is on screen, so the page loaded the right user.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(page).contains("阿杰"));

        // The feed's more → report: type 23, the report type, the object id, the resource type.
        IntentRoute.getIntentRoute().withType(23).withExtra("4").withExtra2("77").withExtra3("4").navigation();
        Activity report = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + report, report instanceof ReportActivity);
        // Mapping for type 23: withExtra "4" becomes int "type" 4, withExtra2 "77" the string
        // "reportId", and withExtra3 "4" the int "mapReportType" 4.
        assertEquals(4, report.getIntent().getIntExtra("type", 0));
        assertEquals("77", report.getIntent().getStringExtra("reportId"));
        assertEquals(4, report.getIntent().getIntExtra("mapReportType", 0));
    }
}
