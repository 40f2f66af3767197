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

/**
 * Jobs E22 and E24: a text sent from the one-to-one chat screen shows in the message tab's
 * conversation list, and reaches the other member's conversation and message tab.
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
        assertEquals("13800000002:你好;", tabRows(main));

        AppDriver.switchTo("13800000002");
        Message received = JMessageClient.getSingleConversation("13800000001").getLatestMessage();
        assertEquals(MessageDirect.receive, received.getDirect());
        assertEquals("13800000001:你好;", tabRows(main));
    }
}
