/*
 * Holds the entertainer data that RadioSensorsManager sends with its quick-chat events, through
 * plain getters and setters with no validation, so unset fields stay null.
 */
package cn.welbenix.mapgo.sensors.map.radio;

public  class QuickChatSensorModel{
    private String entertainerID;
    private String entertainerName;
    private String  event_duration;
    /**
     * RadioSensorsManager.getTypeValue maps only the exact string "1" to "语音"; any other value,
     * null included, is reported as "视频".
     */
    private String  entertainerType;//类型  1:语音 2 视频


    public String getEntertainerID() {
        return entertainerID;
    }

    public void setEntertainerID(String entertainerID) {
        this.entertainerID = entertainerID;
    }

    public String getEntertainerName() {
        return entertainerName;
    }

    public void setEntertainerName(String entertainerName) {
        this.entertainerName = entertainerName;
    }

    public String getEvent_duration() {
        return event_duration;
    }

    public void setEvent_duration(String event_duration) {
        this.event_duration = event_duration;
    }

    public String getEntertainerType() {
        return entertainerType;
    }

    public void setEntertainerType(String entertainerType) {
        this.entertainerType = entertainerType;
    }
}
