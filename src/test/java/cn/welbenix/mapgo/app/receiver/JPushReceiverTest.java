package cn.welbenix.mapgo.app.receiver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.message.MessageHeadViewActivity;

/**
 * Job Q88: tapping a push notification opens the place its jump type names: interaction and
 * order pushes open the matching message list.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static Activity tap(String extras) {
        Context app = RuntimeEnvironment.getApplication();
        int id = JPushInterface.notify(app, null, "泡泡", "你有一条新消息", extras);
        JPushInterface.openNotification(app, id, "泡泡", "你有一条新消息", extras);
        return AppDriver.run(Duration.ofMillis(500));
    }

    @Test
    public void tappedPushOpensTheMessageListOfItsType() {
        AppDriver.startLoggedIn("13800000001");

        Activity interaction = tap("{\"PUSH_JUMP_TYPE\":\"100\"}");
        assertTrue("opened " + interaction, interaction instanceof MessageHeadViewActivity);
        assertTrue(AppDriver.visibleTexts(interaction).toString(), AppDriver.visibleTexts(interaction).contains("互动消息"));
        interaction.finish();

        Activity order = tap("{\"PUSH_JUMP_TYPE\":\"300\"}");
        assertTrue("opened " + order, order instanceof MessageHeadViewActivity);
        assertTrue(AppDriver.visibleTexts(order).toString(), AppDriver.visibleTexts(order).contains("订单消息"));
    }
}
