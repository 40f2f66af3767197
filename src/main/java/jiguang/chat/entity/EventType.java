package jiguang.chat.entity;

/** Kinds of chat-module events posted to the conversation list. */
public enum EventType {
    draft
}
