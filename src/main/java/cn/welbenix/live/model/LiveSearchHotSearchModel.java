/*
 * Flat bean for one entry of the hot-anchor and query lists, with one getter and setter per field.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answers of Liveapi.getHotAnchorList, Liveapi.getQueryList.
 */
public class LiveSearchHotSearchModel {
    private String title;
    private String nick;
    private String userImage;
    /**
     * activeStatus and active are independent ints, as in the room bean of LiveHouseModel.
     */
    private int activeStatus;
    private int active;
    /**
     * hot is a String, so numeric use needs parsing, and parsing fails on non-numeric text.
     */
    private String hot;
    /**
     * broadcastCover is a plain url String here, while LiveHouseModel wraps the cover in its own
     * object.
     */
    private String broadcastCover;
    /**
     * roomId and userId are longs that stay 0 when the answer leaves out their keys.
     */
    private long roomId;
    private long userId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getBroadcastCover() {
        return broadcastCover;
    }

    public void setBroadcastCover(String broadcastCover) {
        this.broadcastCover = broadcastCover;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
