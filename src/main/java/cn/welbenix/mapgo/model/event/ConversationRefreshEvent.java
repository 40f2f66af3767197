package cn.welbenix.mapgo.model.event;

/**
 * Posted when a chat was left, so the conversation lists update their unread badges.
 */
public class ConversationRefreshEvent {
}
