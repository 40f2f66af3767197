/*
 * Replaces io.rong.imkit.model.UIMessage of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** Stand-in for Rong IMKit's UIMessage: a message as a conversation screen lists it. */
public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public MessageContent getContent() {
        return message.getContent();
    }
}
