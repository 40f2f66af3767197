/*
 * Plain fastjson target for one family notice entry, with one getter and setter per field and no
 * logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.getFamilyNoticeList.
 */
public class FamilyInformModel {
    private String picture;
    private String nick;
    private String reason;
    /**
     * userId is a long here; a key missing from the answer leaves it at 0, the same as an explicit
     * 0.
     */
    private long userId;
    /**
     * time stays the string the server sends; nothing here parses or formats it.
     */
    private String time;
    private int type;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
