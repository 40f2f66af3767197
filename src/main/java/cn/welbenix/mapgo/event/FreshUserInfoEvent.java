package cn.welbenix.mapgo.event;

/**
 * Asks the screens that show the user's own info to load it again.
 */
public class FreshUserInfoEvent extends BaseEvent {
}
