package cn.welbenix.mapgo.event;

/**
 * Posted when a voice room is left, with the room and the number of people still online in it.
 */
public class VoiceRoomEvent {

    private long roomId;
    private long onlineNum;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(long onlineNum) {
        this.onlineNum = onlineNum;
    }
}
