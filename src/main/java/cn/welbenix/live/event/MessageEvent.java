package cn.welbenix.live.event;

/**
 * A tap on a message in the room's chat: type 0 the host's push, type 1 a public-class message
 * from userId; content is the message's text.
 */
public class MessageEvent {

    private int type;
    private String content;
    private long userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
