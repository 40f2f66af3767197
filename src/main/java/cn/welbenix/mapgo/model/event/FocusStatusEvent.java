package cn.welbenix.mapgo.model.event;

/**
 * Posted when the user followed (status 1) or unfollowed (status 0) another user.
 */
public class FocusStatusEvent {

    public int status;
    public long userId;

    public FocusStatusEvent(int status, long userId) {
        this.status = status;
        this.userId = userId;
    }
}
