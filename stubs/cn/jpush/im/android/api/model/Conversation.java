/*
 * Replaces cn.jpush.im.android.api.model.Conversation of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageStore;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's Conversation: one account's thread with a user or a group, holding its
 * messages oldest first and an unread count.
 */
public class Conversation {
    private final String owner;
    private final ConversationType type;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    public Conversation(String owner, ConversationType type, String targetId) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
    }

    /** The logged-in account's conversation with this user, made if missing; null when logged out or the name is empty. */
    public static Conversation createSingleConversation(String username) {
        return JMessageStore.get().conversation(ConversationType.single, username, true);
    }

    public static Conversation createSingleConversation(String username, String appKey) {
        return createSingleConversation(username);
    }

    /** The logged-in account's conversation with this group, made (and the group joined) if missing. */
    public static Conversation createGroupConversation(long groupId) {
        return JMessageStore.get().conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    public String getOwner() {
        return owner;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public Object getTargetInfo() {
        JMessageStore store = JMessageStore.get();
        return type == ConversationType.single ? store.targetInfo(targetId) : store.group(Long.parseLong(targetId));
    }

    public String getTitle() {
        Object info = getTargetInfo();
        if (info instanceof UserInfo) {
            return ((UserInfo) info).getDisplayName();
        }
        GroupInfo group = (GroupInfo) info;
        return group.getGroupName() != null ? group.getGroupName() : targetId;
    }

    public Message createSendMessage(MessageContent content) {
        return JMessageStore.get().createSendMessage(this, content);
    }

    public Message createSendMessage(MessageContent content, String customFromName) {
        return createSendMessage(content);
    }

    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        Message message = createSendMessage(content);
        message.setAtUserList(atList == null ? null : new ArrayList<>(atList));
        return message;
    }

    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        Message message = createSendMessage(content);
        message.setAtAll(true);
        return message;
    }

    /** Adds a message to the end of this conversation; used by the store when one is made or arrives. */
    public void append(Message message) {
        messages.add(message);
        if (message.getDirect() == MessageDirect.receive) {
            unreadCount++;
        }
    }

    public Message getMessage(int id) {
        for (Message m : messages) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Up to limit messages, skipping the offset newest ones, oldest first. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        int start = Math.max(0, end - limit);
        return new ArrayList<>(messages.subList(start, end));
    }

    public boolean deleteMessage(int id) {
        return messages.remove(getMessage(id));
    }

    public boolean deleteAllMessage() {
        messages.clear();
        unreadCount = 0;
        return true;
    }

    public void retractMessage(Message message, BasicCallback callback) {
        JMessageStore.get().retract(this, message, callback);
    }

    public int getUnReadMsgCnt() {
        return unreadCount;
    }

    public boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }
}
