package cn.welbenix.mapgo.model.event;

/**
 * Posted when a user's bubbles, follows or blacklist changed, so the screens that show them reload.
 */
public class BubbleRefreshEvent {
}
