/*
 * Serializable holder for one music entry (id, name, duration, local file path, remote url and
 * uploader), each field read and written only through its own getter and setter.
 */
package cn.welbenix.video.model;

import java.io.Serializable;

/**
 * Read by fastjson from the answer of ShortVideoApi.getMusicList.
 */
public class MusicModel implements Serializable {
    /**
     * A fixed version id, so serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private long musicId;
    /**
     * Starts as an empty string, not null, so an entry read without a name still gives "" unless
     * setMusicName(null) is called.
     */
    private String musicName = "";
    private int duration;
    /**
     * Stays null until set, unlike musicName.
     */
    private String localMusicPath;
    private String musicUrl;
    private String uploader;

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocalMusicPath() {
        return localMusicPath;
    }

    public void setLocalMusicPath(String localMusicPath) {
        this.localMusicPath = localMusicPath;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }
}
