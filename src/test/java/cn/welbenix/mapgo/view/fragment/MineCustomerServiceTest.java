/*
 * Drives two customer-service paths from the Mine tab of the logged-in main screen against a local
 * backend. The first taps the 联系客服 row, finds the resulting dialog by its tag, taps its private
 * cancelView by reflection, and checks that the chat screen it opens carries the service account's
 * target id and title as intent extras. The second opens settings, taps 联系客服 there, picks 拨打电话 in
 * the choices dialog, and checks that the next started intent dials the number from the
 * custer_phone string resource. Both wait for the user's nickname to show before tapping, so the
 * tab has loaded.
 */
package cn.welbenix.mapgo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.message.MapgoChatActivity;

/**
 * The customer-service shortcut: asking for online service in the Mine tab opens a chat with
 * the service robot account that the server names; the 联系客服 in the settings dials the service.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCustomerServiceTest {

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

    /**
     * declaring must be the class that declares the field itself, since getDeclaredField does not
     * search superclasses; a wrong class or name throws NoSuchFieldException.
     */
    private static Object field(Object owner, Class<?> declaring, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void onlineServiceOpensAChatWithTheRobot() throws ReflectiveOperationException {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMainBinding>binding(main).tabMine);
        // Seeing the nickname shows the Mine tab has loaded its user before any of its rows are
        // searched.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("小林"));
        View service = AppDriver.find(main.getWindow().getDecorView(), "联系客服");
        // The label's grandparent, the whole row, is what takes the click.
        AppDriver.tap((View) service.getParent().getParent());
        AppDriver.run(Duration.ofMillis(200));
        // The dialog is found by the tag it was shown with; any other tag gives null and the tap
        // below fails.
        OrderCancelDialog dialog = (OrderCancelDialog) main.getSupportFragmentManager().findFragmentByTag("cancelOrderDialog");
        // The first button asks for the online service.
        AppDriver.tap((View) field(dialog, OrderCancelDialog.class, "cancelView"));

        Activity chat = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + chat, chat instanceof MapgoChatActivity);
        // The target id is the service account's phone as the backend names it, not the logged-in
        // user's own.
        assertEquals("13800000009", chat.getIntent().getStringExtra("targetId"));
        assertEquals("客服小助手", chat.getIntent().getStringExtra("conv_title"));
    }

    /** 联系客服: the settings row offers the service's choices, whose call picture dials the service. */
    @Test
    public void settingsServiceCallDialsTheServiceNumber() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMainBinding>binding(main).tabMine);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("小林"));
        AppDriver.tap(main.findViewById(cn.welbenix.mapgo.R.id.iv_mine_setting));
        // The activity returned after 300 ms is taken to be the settings screen opened by the
        // icon.
        Activity settings = AppDriver.run(Duration.ofMillis(300));
        AppDriver.tapText(settings, "联系客服");
        AppDriver.run(Duration.ofMillis(200));
        // The choices dialog lives in the settings screen's fragment manager, not the main
        // screen's, so it is looked up there by its tag.
        android.support.v4.app.DialogFragment choices = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("MomentChooseDialog");
        AppDriver.tapText(choices.getDialog().getWindow().getDecorView(), "拨打电话");
        // getNextStartedActivity yields the next intent the settings screen started; both its dial
        // action and its data string must match exactly.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals(settings.getString(cn.welbenix.mapgo.R.string.custer_phone), dial.getDataString());
    }
}
