/*
 * Holds the chat-room values that RadioSensorsManager reads for its chat-room events. The getters
 * return fields unchanged, so an unset field is null, and JSONObject.put then leaves that key out
 * of the event.
 */
package cn.welbenix.mapgo.sensors.map.radio;

public class ChatRoomSensorModel {
    private String chatRoomName;
    private String hostID;
    private String hostNickname;
    /**
     * RadioSensorsManager does not read event_duration; it sends only the room name and host
     * fields.
     */
    private String event_duration;

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public String getHostID() {
        return hostID;
    }

    public void setHostID(String hostID) {
        this.hostID = hostID;
    }

    public String getHostNickname() {
        return hostNickname;
    }

    public void setHostNickname(String hostNickname) {
        this.hostNickname = hostNickname;
    }

    public String getEvent_duration() {
        return event_duration;
    }

    public void setEvent_duration(String event_duration) {
        this.event_duration = event_duration;
    }
}
