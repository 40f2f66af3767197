package cn.welbenix.mapgo.model.event;

/**
 * Posted when the follow state of a user changed, so the screens that show that user reload.
 */
public class UserFocusEvent {

    public long userId;

    public UserFocusEvent(long userId) {
        this.userId = userId;
    }
}
