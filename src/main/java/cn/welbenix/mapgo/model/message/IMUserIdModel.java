/*
 * Pairs a user id and a nickname, both Strings, with plain getters and setters.
 */
package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.getIMUserId.
 */
public class IMUserIdModel {
    /**
     * A String here, unlike the long userId in HailFellowModel.
     */
    private String userId;
    private String nick;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
