package cn.welbenix.mapgo.event;

/**
 * Carries a sent WeChat-contact message (its JSON text) on to the voice room.
 */
public class SendWxEvent {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
