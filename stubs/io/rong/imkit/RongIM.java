/*
 * Replaces io.rong.imkit.RongIM of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.List;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for Rong IMKit's RongIM: connection, user info cache and sending through the
 * in-memory server of RongIMClient; the send listener sees every message before (onSend, may
 * replace or drop it) and after (onSent) it is sent, and the conversation screens report taps to
 * the behaviour listener. Callbacks run on the calling thread.
 */
public class RongIM {
    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, REJECTED_BY_BLACKLIST
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationBehaviorListener conversationBehaviorListener;
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void logout() {
        RongIMClient.disconnect();
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = RongIMClient.conversationList();
        if (list == null) {
            callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
        } else {
            callback.onSuccess(list);
        }
    }

    /**
     * The pushContent and pushData arguments are ignored in this stub, unlike IMKit, which uses
     * them for the push notification sent to an offline receiver.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 RongIMClient.SendImageMessageCallback callback) {
        Message toSend = beforeSend(message);
        if (toSend == null) {
            return;
        }
        if (callback != null) {
            callback.onAttached(toSend);
        }
        Message sent = RongIMClient.send(toSend);
        afterSend(toSend, sent);
        if (callback != null) {
            if (sent == null) {
                callback.onError(toSend, RongIMClient.ErrorCode.IPC_DISCONNECT);
            } else {
                // Progress is reported once, as 100, with nothing uploaded, unlike IMKit, which
                // uploads the image first and reports progress as the upload goes.
                callback.onProgress(sent, 100);
                callback.onSuccess(sent);
            }
        }
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        Message toSend = beforeSend(message);
        if (toSend == null) {
            return;
        }
        if (callback != null) {
            callback.onAttached(toSend);
        }
        Message sent = RongIMClient.send(toSend);
        afterSend(toSend, sent);
        if (callback != null) {
            if (sent == null) {
                callback.onError(toSend, RongIMClient.ErrorCode.IPC_DISCONNECT);
            } else {
                callback.onSuccess(sent);
            }
        }
    }

    private Message beforeSend(Message message) {
        return sendMessageListener == null ? message : sendMessageListener.onSend(message);
    }

    private void afterSend(Message message, Message sent) {
        if (sendMessageListener != null) {
            sendMessageListener.onSent(sent != null ? sent : message, sent != null ? null : SentMessageErrorCode.UNKNOWN);
        }
    }
}
