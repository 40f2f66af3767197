package cn.welbenix.mapgo.model.event;

/**
 * Posted on logout, so the screens of the signed-in user close.
 */
public class CloseActivityEvent {
}
