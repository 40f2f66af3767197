/*
 * Replaces cn.jpush.im.android.api.JMessageClient of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.List;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserStatusCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.model.UserStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's JMessageClient (the IM client of the customised build the app uses):
 * accounts, login, conversations and sending run against the in-memory JMessageStore; event
 * receivers get MessageEvent, OfflineMessageEvent and MessageRetractEvent through the bundled
 * EventBus. Callbacks run on the calling thread. The boolean that this build adds to
 * sendMessage is the caller's permission to send: false makes the send fail.
 */
public class JMessageClient {
    private static Context context;

    private JMessageClient() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        JCoreInterface.init(context);
    }

    public static Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("JMessageClient.init was not called");
        }
        return context;
    }

    /** Creates an IM account (the app's server does this when it registers a user). */
    public static void register(String username, String password, BasicCallback callback) {
        int code = JMessageStore.get().register(username, password);
        callback.gotResult(code, JMessageStore.describe(code));
    }

    public static void login(String username, String password, BasicCallback callback) {
        int code = JMessageStore.get().login(username, password);
        callback.gotResult(code, JMessageStore.describe(code));
        if (code == JMessageStore.OK) {
            JMessageStore.get().deliverOffline();
        }
    }

    public static void logout() {
        JMessageStore.get().logout();
    }

    public static UserInfo getMyInfo() {
        return JMessageStore.get().myInfo();
    }

    public static void getUserInfo(String username, GetUserInfoCallback callback) {
        UserInfo info = JMessageStore.get().userInfo(username);
        int code = info == null ? JMessageStore.ERR_TARGET_NOT_EXIST : JMessageStore.OK;
        callback.gotResult(code, JMessageStore.describe(code), info);
    }

    /**
     * Whether username may message target: code "200" when both accounts exist, with result 1
     * when target has username on its blacklist and 0 otherwise; "404" when either is unknown.
     * The last argument of this build is not used by the stand-in.
     */
    public static void getUserStatus(String username, String target, GetUserStatusCallback callback, boolean flag) {
        JMessageStore store = JMessageStore.get();
        if (username == null || target == null || store.userInfo(username) == null || store.userInfo(target) == null) {
            callback.gotResult(JMessageStore.ERR_TARGET_NOT_EXIST,
                    JMessageStore.describe(JMessageStore.ERR_TARGET_NOT_EXIST), new UserStatus("404", 0));
            return;
        }
        callback.gotResult(JMessageStore.OK, JMessageStore.describe(JMessageStore.OK),
                new UserStatus("200", store.blocks(target, username) ? 1 : 0));
    }

    public static Conversation getSingleConversation(String username) {
        return JMessageStore.get().conversation(ConversationType.single, username, false);
    }

    public static Conversation getSingleConversation(String username, String appKey) {
        return getSingleConversation(username);
    }

    public static Conversation getGroupConversation(long groupId) {
        return JMessageStore.get().conversation(ConversationType.group, String.valueOf(groupId), false);
    }

    public static List<Conversation> getConversationList() {
        return JMessageStore.get().conversations();
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation c : getConversationList()) {
            count += c.getUnReadMsgCnt();
        }
        return count;
    }

    public static void sendMessage(Message message) {
        JMessageStore.get().send(message, false, true);
    }

    public static void sendMessage(Message message, boolean allowed) {
        JMessageStore.get().send(message, false, allowed);
    }

    public static void sendMessage(Message message, MessageSendingOptions options, boolean allowed) {
        JMessageStore.get().send(message, options != null && options.isNeedReadReceipt(), allowed);
    }

    public static void addUsersToBlacklist(List<String> usernames, BasicCallback callback) {
        int code = JMessageStore.get().changeBlacklist(usernames, true);
        callback.gotResult(code, JMessageStore.describe(code));
    }

    public static void delUsersFromBlacklist(List<String> usernames, BasicCallback callback) {
        int code = JMessageStore.get().changeBlacklist(usernames, false);
        callback.gotResult(code, JMessageStore.describe(code));
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    /** The stand-in shows no message notifications, so leaving a conversation changes nothing. */
    public static void exitConversation() {
    }
}
