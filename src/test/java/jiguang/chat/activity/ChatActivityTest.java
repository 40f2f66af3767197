package jiguang.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import jiguang.chat.application.JGApplication;

/**
 * Text typed into the chat screen and sent shows in the conversation the screen lists, and
 * reaches the other member's conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JGApplication.class)
public class ChatActivityTest {

    private static void call(String what, int[] code) {
        assertEquals(what, 0, code[0]);
    }

    private static int[] login(String user, String password) {
        final int[] code = {-1};
        JMessageClient.login(user, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code[0] = responseCode;
            }
        });
        return code;
    }

    private static void register(String user) {
        JMessageClient.register(user, "pw", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }

    private static ChatActivity open(String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(JGApplication.TARGET_ID, targetId)
                .putExtra(JGApplication.CONV_TITLE, targetId);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void sentTextShowsInConversationAndReachesPeer() {
        register("13800000001");
        register("13800000002");
        call("login", login("13800000001", "pw"));

        ChatActivity chat = open("13800000002");
        chat.ekBar.getEtChat().setText("你好");
        chat.ekBar.getBtnSend().performClick();

        Message sent = JMessageClient.getSingleConversation("13800000002").getLatestMessage();
        assertEquals("你好", ((TextContent) sent.getContent()).getText());
        assertEquals(MessageStatus.send_success, sent.getStatus());
        assertSame(sent, chat.mChatAdapter.getLastMsg());
        assertEquals("", chat.ekBar.getEtChat().getText().toString());

        JMessageClient.logout();
        call("peer login", login("13800000002", "pw"));
        Conversation peer = JMessageClient.getSingleConversation("13800000001");
        Message received = peer.getLatestMessage();
        assertEquals("你好", ((TextContent) received.getContent()).getText());
        assertEquals(MessageDirect.receive, received.getDirect());
        assertEquals(1, peer.getUnReadMsgCnt());

        ChatActivity peerChat = open("13800000001");
        assertSame(received, peerChat.mChatAdapter.getLastMsg());
        assertEquals(0, peer.getUnReadMsgCnt());
    }
}
