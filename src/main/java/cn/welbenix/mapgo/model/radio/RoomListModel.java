/*
 * Holds one row of a room list as private fields with getters and setters and no other logic.
 * Values are stored exactly as set, with no range or null checks.
 */
package cn.welbenix.mapgo.model.radio;

/*
 * 房间列表Model
 */

public class RoomListModel {

    /**
     * showRoomId : 1
     * roomName : 相遇18年 12 哈哈
     * roomType : 1
     * avatarPath : 18.1
     * roomHot : 2
     * background : BG
     * anchorId : 11
     * roomId : 1
     */

    private String nick;
    /**
     * Long, so large popularity counts fit without int overflow.
     */
    private long roomHot;//房间人气
    private int roomType;//1 独享 2私密
    private String avatarPath;
    private String background; //背景图
    private long anchorId;
    private long roomId;
    private String roomName;
    /**
     * Long here but an int in RadioRoomModel, so copying it there needs a narrowing cast.
     */
    private long showRoomId;

    public long getShowRoomId() {
        return showRoomId;
    }

    /**
     * Stores the value as given. A negative or zero id is not rejected.
     */
    public void setShowRoomId(long showRoomId) {
        this.showRoomId = showRoomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getRoomHot() {
        return roomHot;
    }

    public void setRoomHot(long roomHot) {
        this.roomHot = roomHot;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Returns the raw code, which the class never maps to a name.
     */
    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

}
