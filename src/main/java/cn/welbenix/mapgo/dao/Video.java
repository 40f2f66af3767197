/*
 * Holds one locally stored video record: a file path, a cover image path, its text, topic, place
 * and time, all as plain strings, plus a Long id. It only stores values. The full constructor and
 * the setters assign fields directly with no checks, so any of them may be null, and the empty
 * constructor leaves every field null until it is set.
 */
package cn.welbenix.mapgo.dao;

/**
 * 本地视频表: a recorded video with its cover, text, topic, place and time.
 */
public class Video {

    private Long id;

    private String path;

    private String imagePath;

    private String content;

    private String topic;

    private String local;

    /**
     * The time is kept as a String rather than a date type, so its format is whatever the caller
     * writes; nothing here parses or checks it.
     */
    private String time;

    public Video(Long id, String path, String imagePath, String content, String topic, String local, String time) {
        this.id = id;
        this.path = path;
        this.imagePath = imagePath;
        this.content = content;
        this.topic = topic;
        this.local = local;
        this.time = time;
    }

    public Video() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
