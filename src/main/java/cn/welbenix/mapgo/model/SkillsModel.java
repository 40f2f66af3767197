/*
 * Holds a skill name with the id and cover of its video; videoId is a long that reads 0 until set,
 * the strings read null, and the plain accessors check nothing.
 */
package cn.welbenix.mapgo.model;

public class SkillsModel {
    private long videoId;
    private String videoCover;
    private String skillName;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
