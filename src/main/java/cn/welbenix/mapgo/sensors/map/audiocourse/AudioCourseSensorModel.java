/*
 * Four string properties of an audio course event, stored by plain setters without any checks and
 * returned unchanged by the getters.
 */
package cn.welbenix.mapgo.sensors.map.audiocourse;

/**
 * Holder for audio course event properties; getters return null for unset fields, and org.json
 * omits null-valued keys.
 */
public class AudioCourseSensorModel {
    private String fmName;
    private String teacherID;
    private String teacherName;
    /**
     * A free string; nothing here limits which share type values are accepted.
     */
    private String shareType;

    public String getFmName() {
        return fmName;
    }

    public void setFmName(String fmName) {
        this.fmName = fmName;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
