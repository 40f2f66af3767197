/*
 * Carries one chat-module event about a conversation, such as the draft left in it, as an
 * immutable object. Only the nested Builder can create it, through the private constructor:
 * callers chain the setters and then call build.
 */
package jiguang.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/** A chat-module event about a conversation, e.g. the draft left in it when its screen closed. */
public class Event {
    private final EventType type;
    private final Conversation conversation;
    private final String draft;

    private Event(EventType type, Conversation conversation, String draft) {
        this.type = type;
        this.conversation = conversation;
        this.draft = draft;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        /**
         * Fields never set stay null, and build checks none of them, so a draft event may carry no
         * conversation or no draft.
         */
        public Event build() {
            return new Event(type, conversation, draft);
        }
    }
}
