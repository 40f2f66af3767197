package cn.welbenix.mapgo.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.fragment.MessageFragment;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import jiguang.chat.utils.event.ImageEvent;

/**
 * Jobs E22 and E24: a text and a gift sent from the one-to-one chat screen show in the message tab's
 * conversation list under the other user's nick, and reach the other member's conversation and message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MapgoChatActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The message tab's rows: each conversation's title and latest message. */
    private static String tabRows(MainActivity main) {
        main.getMainVM().clickTabMessage(null);
        AppDriver.run(Duration.ofMillis(300));
        MessageFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = (MessageFragment) f;
            }
        }
        ListView list = tab.getView().findViewById(R.id.conversation_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append(':')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append(';');
        }
        return rows.toString();
    }


    @Test
    public void sentTextShowsInMessageTabAndReachesPeer() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");

        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        Navigation.startJChat("阿杰", "13800000002");
        Activity top = AppDriver.run(Duration.ofMillis(500));
        system.callActivityOnPause(main);
        assertTrue("opened " + top, top instanceof MapgoChatActivity);
        MapgoChatActivity chat = (MapgoChatActivity) top;
        chat.ekBar.getEtChat().setText("你好");
        chat.ekBar.getBtnSend().performClick();
        assertEquals("", chat.ekBar.getEtChat().getText().toString());
        Message sent = JMessageClient.getSingleConversation("13800000002").getLatestMessage();
        assertEquals("你好", ((TextContent) sent.getContent()).getText());

        chat.finish();
        system.callActivityOnResume(main);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("阿杰:你好;", tabRows(main));

        // A rose from the chat's gift tile comes last: the tab sums it up as the chat shows it.
        Navigation.startJChat("阿杰", "13800000002");
        chat = (MapgoChatActivity) AppDriver.run(Duration.ofMillis(500));
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new ImageEvent(8));
        AppDriver.run(Duration.ofMillis(300));
        RewardBottomDialog gifts = (RewardBottomDialog) chat.getSupportFragmentManager().findFragmentByTag("reward");
        TextView coins = gifts.getDialog().findViewById(R.id.tv_count);
        AppDriver.waitFor(() -> "100".contentEquals(coins.getText()));
        gifts.onItemClick(null, 1);
        gifts.getDialog().findViewById(R.id.btn_reward).performClick();
        AppDriver.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        chat.finish();
        assertEquals("阿杰:[礼物] 玫瑰;", tabRows(main));

        AppDriver.switchTo("13800000002");
        Message received = JMessageClient.getSingleConversation("13800000001").getLatestMessage();
        assertEquals(MessageDirect.receive, received.getDirect());
        assertEquals("小林:[礼物] 玫瑰;", tabRows(main));
    }
}
