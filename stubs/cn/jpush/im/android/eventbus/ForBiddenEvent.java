/*
 * Replaces cn.jpush.im.android.eventbus.ForBiddenEvent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.eventbus;

/**
 * Stand-in for the customised JMessage build's ForBiddenEvent: posted to the event receivers when
 * the logged-in account is logged in somewhere else and this session ends.
 */
public class ForBiddenEvent {
    private final String username;

    public ForBiddenEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
