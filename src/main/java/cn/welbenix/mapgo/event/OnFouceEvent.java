package cn.welbenix.mapgo.event;

/**
 * Posted when a user is followed (type 0) or unfollowed (type 1).
 */
public class OnFouceEvent {

    private int type;
    private int userId;

    public OnFouceEvent(int type, int userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }
}
