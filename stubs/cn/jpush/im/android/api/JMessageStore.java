/*
 * Part of the stand-in for the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves: its in-memory server and store.
 */
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

/**
 * Part of the JMessage stand-in (no class of the real SDK): the in-memory IM server and local
 * store behind JMessageClient. It keeps accounts, each account's conversations, groups and
 * blacklists; a sent message is stored in the sender's conversation and a copy is put into the
 * conversation of each receiving account (counted as unread). Messages that reach an account
 * while it is logged out are announced with an OfflineMessageEvent when it logs in.
 */
public final class JMessageStore {
    public static final int OK = 0;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_USER_EXISTS = 898001;
    public static final int ERR_TARGET_NOT_EXIST = 898002;
    public static final int ERR_BLOCKED = 803008;
    public static final int ERR_NOT_ALLOWED = 803009;
    public static final int ERR_RETRACT_TOO_LATE = 855001;
    public static final long RETRACT_LIMIT_MS = 2 * 60 * 1000L;

    /**
     * Every account, conversation, group and message lives in this one object in process memory,
     * whereas the real JMessage SDK works against the JMessage server, so here all accounts share
     * one process and nothing survives a restart.
     */
    private static final JMessageStore INSTANCE = new JMessageStore();

    private static final class Account {
        final String password;
        final UserInfo info;
        final Set<String> blacklist = new HashSet<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<Conversation, List<Message>> offline = new LinkedHashMap<>();

        Account(String password, UserInfo info) {
            this.password = password;
            this.info = info;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Long, GroupInfo> groups = new HashMap<>();
    private String current;
    private int nextLocalId = 1;
    private long nextServerId = 1;
    private long nextUserId = 1;

    public static JMessageStore get() {
        return INSTANCE;
    }

    public synchronized int register(String username, String password) {
        if (accounts.containsKey(username)) {
            return ERR_USER_EXISTS;
        }
        accounts.put(username, new Account(password, new UserInfo(nextUserId++, username)));
        return OK;
    }

    /** The nickname that an account shows (titles, senders): the app's server sets it, as it keeps it for each user. */
    public synchronized void setNickname(String username, String nickname) {
        Account account = accounts.get(username);
        if (account != null) {
            account.info.setNickname(nickname);
        }
    }

    public synchronized int login(String username, String password) {
        Account account = accounts.get(username);
        if (account == null) {
            return ERR_USER_NOT_EXIST;
        }
        if (password == null || !password.equals(account.password)) {
            return ERR_WRONG_PASSWORD;
        }
        current = username;
        return OK;
    }

    /** Announces, once, what reached the logged-in account while it was away. */
    public void deliverOffline() {
        Map<Conversation, List<Message>> pending;
        synchronized (this) {
            Account me = me();
            if (me == null || me.offline.isEmpty()) {
                return;
            }
            pending = new LinkedHashMap<>(me.offline);
            me.offline.clear();
        }
        for (Map.Entry<Conversation, List<Message>> e : pending.entrySet()) {
            EventBus.getDefault().post(new OfflineMessageEvent(e.getKey(), e.getValue()));
        }
    }

    public synchronized void logout() {
        current = null;
    }

    public synchronized UserInfo myInfo() {
        Account me = me();
        return me == null ? null : me.info;
    }

    public synchronized UserInfo userInfo(String username) {
        Account a = accounts.get(username);
        return a == null ? null : a.info;
    }

    /** The profile of a conversation's target: a bare one (name only) for a name with no account. */
    public synchronized UserInfo targetInfo(String username) {
        Account a = accounts.get(username);
        return a != null ? a.info : new UserInfo(0, username);
    }

    public synchronized GroupInfo group(long id) {
        GroupInfo g = groups.get(id);
        if (g == null) {
            g = new GroupInfo(id);
            groups.put(id, g);
        }
        return g;
    }

    public synchronized boolean isBlockedByMe(String username) {
        Account me = me();
        return me != null && me.blacklist.contains(username);
    }

    public synchronized boolean blocks(String owner, String username) {
        Account a = accounts.get(owner);
        return a != null && a.blacklist.contains(username);
    }

    public synchronized int changeBlacklist(List<String> usernames, boolean add) {
        Account me = me();
        if (me == null) {
            return ERR_NOT_LOGGED_IN;
        }
        for (String name : usernames) {
            if (!accounts.containsKey(name)) {
                return ERR_TARGET_NOT_EXIST;
            }
        }
        if (add) {
            me.blacklist.addAll(usernames);
        } else {
            me.blacklist.removeAll(usernames);
        }
        return OK;
    }

    /**
     * The logged-in account's conversation with a user or group (a user without an account gets
     * one too; sending in it fails). Opening a group conversation
     * makes the account a member of the group (the app's server assigns groups; the stand-in
     * takes the opening as joining).
     */
    public synchronized Conversation conversation(ConversationType type, String targetId, boolean create) {
        Account me = me();
        if (me == null || targetId == null || targetId.isEmpty()) {
            return null;
        }
        Conversation c = conversationOf(me, type, targetId, create);
        if (c != null && type == ConversationType.group) {
            group(Long.parseLong(targetId)).addMember(me.info);
        }
        return c;
    }

    public synchronized List<Conversation> conversations() {
        Account me = me();
        List<Conversation> list = new ArrayList<>();
        if (me != null) {
            list.addAll(me.conversations.values());
            list.sort((a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        }
        return list;
    }

    public synchronized Message createSendMessage(Conversation conversation, MessageContent content) {
        Account owner = accounts.get(conversation.getOwner());
        Message m = new Message(nextLocalId++, conversation, owner.info, MessageDirect.send, content,
                System.currentTimeMillis());
        conversation.append(m);
        return m;
    }

    /**
     * Sends a message made with createSendMessage: it must belong to the logged-in account, and
     * allowed is the caller's own permission to send. Copies go to the single target or to every
     * other group member.
     */
    public void send(Message message, boolean needReadReceipt, boolean allowed) {
        int code;
        List<Message> arrivedHere = new ArrayList<>();
        synchronized (this) {
            code = deliver(message, needReadReceipt, allowed, arrivedHere);
        }
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (callback != null) {
            callback.gotResult(code, describe(code));
        }
        for (Message m : arrivedHere) {
            EventBus.getDefault().post(new MessageEvent(OK, m));
        }
    }

    private int deliver(Message message, boolean needReadReceipt, boolean allowed, List<Message> arrivedHere) {
        Conversation from = message.getConversation();
        Account sender = accounts.get(from.getOwner());
        if (current == null || !current.equals(from.getOwner()) || message.getDirect() != MessageDirect.send) {
            message.setStatus(MessageStatus.send_fail);
            return ERR_NOT_LOGGED_IN;
        }
        if (!allowed) {
            message.setStatus(MessageStatus.send_fail);
            return ERR_NOT_ALLOWED;
        }
        List<Account> receivers = new ArrayList<>();
        if (from.getType() == ConversationType.single) {
            Account target = accounts.get(from.getTargetId());
            if (target == null) {
                message.setStatus(MessageStatus.send_fail);
                return ERR_TARGET_NOT_EXIST;
            }
            if (target.blacklist.contains(sender.info.getUserName())) {
                message.setStatus(MessageStatus.send_fail);
                return ERR_BLOCKED;
            }
            receivers.add(target);
        } else {
            for (UserInfo member : group(Long.parseLong(from.getTargetId())).getGroupMembers()) {
                if (!member.getUserName().equals(sender.info.getUserName())) {
                    receivers.add(accounts.get(member.getUserName()));
                }
            }
        }
        message.setServerMessageId(nextServerId++);
        message.setStatus(MessageStatus.send_success);
        message.setUnreceiptCnt(needReadReceipt ? receivers.size() : 0);
        // Each receiver's copy is written directly into that account's in-memory conversation
        // here, where the real SDK has the server deliver the message to the receiver's device.
        for (Account r : receivers) {
            String key = from.getType() == ConversationType.single ? sender.info.getUserName() : from.getTargetId();
            Conversation to = conversationOf(r, from.getType(), key, true);
            Message copy = new Message(nextLocalId++, to, sender.info, MessageDirect.receive,
                    message.getContent(), message.getCreateTime());
            copy.setServerMessageId(message.getServerMessageId());
            copy.setAtAll(message.isAtAll());
            copy.setAtUserList(message.getAtUserList());
            to.append(copy);
            if (r.info.getUserName().equals(current)) {
                arrivedHere.add(copy);
            } else {
                List<Message> pending = r.offline.get(to);
                if (pending == null) {
                    pending = new ArrayList<>();
                    r.offline.put(to, pending);
                }
                pending.add(copy);
            }
        }
        return OK;
    }

    /** A sender takes back its own message within two minutes; each received copy becomes a notice. */
    public void retract(Conversation conversation, Message message, BasicCallback callback) {
        int code;
        List<Message> retractedHere = new ArrayList<>();
        synchronized (this) {
            if (current == null || !current.equals(conversation.getOwner()) || message.getDirect() != MessageDirect.send
                    || message.getStatus() != MessageStatus.send_success) {
                code = ERR_NOT_LOGGED_IN;
            } else if (System.currentTimeMillis() - message.getCreateTime() > RETRACT_LIMIT_MS) {
                code = ERR_RETRACT_TOO_LATE;
            } else {
                TextContent notice = new TextContent("消息已撤回");
                message.setContent(notice);
                for (Account a : accounts.values()) {
                    for (Conversation c : a.conversations.values()) {
                        for (Message m : c.getAllMessage()) {
                            if (m != message && m.getServerMessageId() == message.getServerMessageId()) {
                                m.setContent(notice);
                                if (a.info.getUserName().equals(current)) {
                                    retractedHere.add(m);
                                }
                            }
                        }
                    }
                }
                code = OK;
            }
        }
        if (callback != null) {
            callback.gotResult(code, describe(code));
        }
        for (Message m : retractedHere) {
            EventBus.getDefault().post(new MessageRetractEvent(m));
        }
    }

    private Account me() {
        return current == null ? null : accounts.get(current);
    }

    private static Conversation conversationOf(Account account, ConversationType type, String targetId, boolean create) {
        String key = type + ":" + targetId;
        Conversation c = account.conversations.get(key);
        if (c == null && create) {
            c = new Conversation(account.info.getUserName(), type, targetId);
            account.conversations.put(key, c);
        }
        return c;
    }

    public static String describe(int code) {
        switch (code) {
            case OK:
                return "Success";
            case ERR_NOT_LOGGED_IN:
                return "user not logged in";
            case ERR_USER_NOT_EXIST:
                return "user not exist";
            case ERR_WRONG_PASSWORD:
                return "invalid password";
            case ERR_USER_EXISTS:
                return "user exists";
            case ERR_TARGET_NOT_EXIST:
                return "target user not exist";
            case ERR_BLOCKED:
                return "target user has blocked you";
            case ERR_NOT_ALLOWED:
                return "sending not allowed";
            case ERR_RETRACT_TOO_LATE:
                return "message too old to retract";
            default:
                return "error " + code;
        }
    }
}
