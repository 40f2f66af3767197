package cn.welbenix.mapgo.chat;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.welbenix.base.callback.ResultCallback;

/**
 * The single chat with one IM user, as the chat screen shows it: the messages loaded so far
 * (oldest first, a page of 20 at a time from the newest), sending, and the unread count.
 */
public class ChatConversation {

    private static final int PAGE_SIZE = 20;

    /** Set while older messages are being loaded. */
    public boolean loading;

    private String targetUser;
    private Conversation conversation;
    private ResultCallback<String> titleListener;
    private final List<Message> messages = new ArrayList<>();

    public void setTargetUser(String userName) {
        targetUser = userName;
        if (userName == null) {
            return;
        }
        conversation = JMessageClient.getSingleConversation(userName);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userName);
        }
        reloadMessages();
    }

    /**
     * The listener gets the chat's title now and whenever it changes.
     */
    public void setTitleListener(ResultCallback<String> listener) {
        titleListener = listener;
        if (conversation != null) {
            listener.onResult(conversation.getTitle());
        }
    }

    public boolean isTargetUser(String userName) {
        return targetUser != null && targetUser.equals(userName);
    }

    public List<Message> getMessages() {
        return messages;
    }

    public boolean containsMessage(Message message) {
        for (Message item : messages) {
            if (item.getId() == message.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A message came in while the chat is open: it counts as read.
     */
    public void onNewMessage() {
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    public void addMessage(Message message) {
        messages.add(message);
    }

    public void sendText(String text) {
        send(new TextContent(text));
    }

    public void send(MessageContent content) {
        if (conversation == null) {
            return;
        }
        Message message = conversation.createSendMessage(content);
        JMessageClient.sendMessage(message);
        if (!containsMessage(message)) {
            messages.add(message);
        }
    }

    /**
     * Shows the newest page again.
     */
    public void reloadMessages() {
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getMessagesFromNewest(0, PAGE_SIZE));
        }
    }

    /**
     * Puts the page before the oldest message shown at the top.
     */
    public void loadMoreMessages() {
        if (conversation == null) {
            return;
        }
        loading = true;
        messages.addAll(0, conversation.getMessagesFromNewest(messages.size(), PAGE_SIZE));
        loading = false;
    }

    public void enterConversation() {
        resetUnreadCount();
        if (conversation != null && titleListener != null) {
            titleListener.onResult(conversation.getTitle());
        }
    }

    public void exitConversation() {
        JMessageClient.exitConversation();
    }

    public void resetUnreadCount() {
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }
}
