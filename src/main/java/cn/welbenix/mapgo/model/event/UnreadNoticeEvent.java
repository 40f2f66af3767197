package cn.welbenix.mapgo.model.event;

/**
 * Posted when the unread state of the notices changed; MainApp.hasNewNotice holds it.
 */
public class UnreadNoticeEvent {
}
