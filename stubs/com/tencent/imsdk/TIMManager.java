/*
 * Replaces com.tencent.imsdk.TIMManager of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

import android.content.Context;

import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM SDK's TIMManager: one session against an in-memory IM server kept
 * here, which holds the groups (see TIMGroupManager), their members and their messages. Login
 * needs a non-empty user signature. A group message is stored with its group; as in the SDK, the
 * sender's own message is not echoed to its message listeners (this process holds one session,
 * so another member's message arrives only as TIMServer sends it for that member). Callbacks run
 * on the calling thread; what the server sends to a group (TIMServer) reaches the listeners on the
 * main thread, as pushed messages do in the SDK.
 */
public class TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_SIG_INVALID = 6206;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();

    static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final Set<String> members = ConcurrentHashMap.newKeySet();
        final List<TIMMessage> messages = new CopyOnWriteArrayList<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    final Map<String, Group> groups = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    TIMUserConfig userConfig() {
        return userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (sdkConfig == null) {
            callback.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_SIG_INVALID, "user sig invalid");
            return;
        }
        loginUser = identifier;
        if (userConfig.connectionListener != null) {
            userConfig.connectionListener.onConnected();
        }
        callback.onSuccess();
        if (userConfig.refreshListener != null) {
            userConfig.refreshListener.onRefresh();
        }
    }

    public void logout(TIMCallBack callback) {
        if (loginUser == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (loginUser == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversation.getType() != TIMConversationType.Group) {
            callback.onError(ERR_GROUP_NOT_FOUND, "only group conversations are served");
            return;
        }
        Group group = groups.get(conversation.getPeer());
        if (group == null) {
            callback.onError(ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (!group.members.contains(loginUser)) {
            callback.onError(ERR_NOT_MEMBER, "not a group member");
            return;
        }
        msg.markSent(loginUser, System.currentTimeMillis() / 1000);
        group.messages.add(msg);
        callback.onSuccess(msg);
    }

    /** A message that reached a group: the logged-in user gets it on the main thread if a member. */
    void deliver(Group group, TIMMessage msg) {
        group.messages.add(msg);
        String me = loginUser;
        if (me == null || !group.members.contains(me) || messageListeners.isEmpty()) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (!me.equals(loginUser) || !group.members.contains(me)) {
                return;
            }
            for (TIMMessageListener listener : messageListeners) {
                if (listener.onNewMessages(Collections.singletonList(msg))) {
                    return;
                }
            }
        });
    }

    /** Members joined or left a group that the logged-in user is in. */
    void groupTips(Group group, TIMGroupTipsType type, String user) {
        if (loginUser == null || !(group.members.contains(loginUser) || user.equals(loginUser))) {
            return;
        }
        if (userConfig.groupEventListener != null) {
            userConfig.groupEventListener.onGroupTipsEvent(
                    new TIMGroupTipsElem(group.id, type, Collections.singletonList(user)));
        }
        if (userConfig.groupAssistantListener != null) {
            if (type == TIMGroupTipsType.Join) {
                if (user.equals(loginUser)) {
                    userConfig.groupAssistantListener.onGroupAdd(new TIMGroupCacheInfo(group.id, group.name));
                } else {
                    userConfig.groupAssistantListener.onMemberJoin(group.id,
                            Collections.singletonList(new TIMGroupMemberInfo(user)));
                }
            } else {
                userConfig.groupAssistantListener.onMemberQuit(group.id, Collections.singletonList(user));
            }
        }
    }
}
