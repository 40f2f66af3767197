package cn.welbenix.mapgo.model.event;

/**
 * The number of unread chat messages; the message screen posts one instance, updated each time.
 */
public class UnreadCountEvent {

    public int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }

    public UnreadCountEvent setCount(int count) {
        this.count = count;
        return this;
    }
}
