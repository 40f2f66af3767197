/*
 * Replaces io.rong.imlib.model.Message of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imlib.model;

/** Stand-in for Rong IM's Message: a content addressed to a target, with its sender once sent. */
public class Message {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private String senderUserId;
    private int messageId;
    private long sentTime;

    private Message(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public int getMessageId() {
        return messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** Stamps the message as sent by this user (done by the stand-in's server). */
    public Message copySent(String senderUserId, String targetId, int messageId, long sentTime) {
        Message m = new Message(targetId, conversationType, content);
        m.senderUserId = senderUserId;
        m.messageId = messageId;
        m.sentTime = sentTime;
        return m;
    }
}
