/*
 * Replaces io.rong.imlib.RongIMClient of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for Rong IM's RongIMClient, holding the in-memory IM server: users connect with a
 * token that the app's server obtained for them (issueToken); a sent message is stored in the
 * sender's conversation and in the receiver's (a private chat's target, or every user who has
 * the group's conversation), counted there as unread. One user is connected at a time.
 */
public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN, RC_CONN_USER_OR_PASSWD_ERROR, IPC_DISCONNECT, PARAMETER_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static String currentUserId;
    private static int nextMessageId = 1;

    /** The app's server asks for a user's token; the same user always gets the same one. */
    public static synchronized String issueToken(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) {
                return e.getKey();
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public static void connect(String token, ConnectCallback callback) {
        String userId;
        synchronized (RongIMClient.class) {
            userId = token == null ? null : tokens.get(token);
            currentUserId = userId;
        }
        if (userId == null) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(userId);
        }
    }

    public static synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public static synchronized void disconnect() {
        currentUserId = null;
    }

    /** The connected user's conversations, latest activity first; null when not connected. */
    public static synchronized List<Conversation> conversationList() {
        if (currentUserId == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(conversationsOf(currentUserId).values());
        list.sort((a, b) -> Long.compare(sentTime(b), sentTime(a)));
        return list;
    }

    public static synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? null : conversationOf(currentUserId, type, targetId);
    }

    private static long sentTime(Conversation c) {
        Message m = c.getLatestMessage();
        return m == null ? 0 : m.getSentTime();
    }

    /** Sends as the connected user; returns the sender's stored copy, or null when not connected. */
    public static synchronized Message send(Message message) {
        if (currentUserId == null || message.getTargetId() == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        Message mine = message.copySent(currentUserId, message.getTargetId(), nextMessageId++, now);
        conversationOf(currentUserId, message.getConversationType(), message.getTargetId()).getMessages().add(mine);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            deliver(message.getTargetId(), message.getConversationType(), currentUserId, message, now);
        } else {
            for (Map.Entry<String, Map<String, Conversation>> e : conversations.entrySet()) {
                if (!e.getKey().equals(currentUserId)
                        && e.getValue().containsKey(key(message.getConversationType(), message.getTargetId()))) {
                    deliver(e.getKey(), message.getConversationType(), message.getTargetId(), message, now);
                }
            }
        }
        return mine;
    }

    private static void deliver(String receiver, Conversation.ConversationType type, String targetId, Message message, long now) {
        Conversation c = conversationOf(receiver, type, targetId);
        c.getMessages().add(message.copySent(currentUserId, targetId, nextMessageId++, now));
        c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static Map<String, Conversation> conversationsOf(String userId) {
        Map<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userId, map);
        }
        return map;
    }

    private static Conversation conversationOf(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> map = conversationsOf(userId);
        Conversation c = map.get(key(type, targetId));
        if (c == null) {
            c = new Conversation(type, targetId);
            map.put(key(type, targetId), c);
        }
        return c;
    }
}
