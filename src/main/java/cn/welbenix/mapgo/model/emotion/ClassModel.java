/*
 * Mutable bean for one class entry in a list, with a getter and setter per field and no logic.
 * Missing keys leave the long ids and int counters at 0 and the strings at null.
 */
package cn.welbenix.mapgo.model.emotion;

/**
 * Read by fastjson from the answers of EmotionApi.getLiveClassList,
 * EmotionApi.getTeacherClassList.
 */
public class ClassModel {
    private String title;
    /**
     * openClassId, roomId and teacherId are independent longs; the model does not check that any
     * of them is non-zero or that they match each other.
     */
    private long openClassId;
    private String picUrl;
    private String teacherName;
    private long roomId;
    private long teacherId;
    /**
     * Kept as the raw string from the JSON; comparing it with the current time requires parsing it
     * outside this class.
     */
    private String beginTime;
    /**
     * liveState and isAppointment are int codes whose values get no meaning here; 0 is also what
     * an absent key yields.
     */
    private int liveState;
    private String description;
    /**
     * A stored count that only changes when the setter is called again, for example after the list
     * is fetched anew.
     */
    private int onlineUsers;
    private int isAppointment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(long openClassId) {
        this.openClassId = openClassId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    public void setOnlineUsers(int onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }
}
