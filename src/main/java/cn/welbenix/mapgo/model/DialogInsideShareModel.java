/*
 * Serializable bean bundling content, label, bubble id and pictures, a name and a user id, every
 * field a String, so the whole group can be passed on as one value.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;

public class DialogInsideShareModel implements Serializable {
    /**
     * Fixed at 1; changing it makes data serialized earlier unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    private String content;
    private String label;
    /**
     * bubbleId and userId are Strings here, not longs, so a numeric id must be converted to text
     * by whoever sets it.
     */
    private String bubbleId;
    private String bubblePic;
    private String pic;
    private String name;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(String bubbleId) {
        this.bubbleId = bubbleId;
    }

    public String getBubblePic() {
        return bubblePic;
    }

    public void setBubblePic(String bubblePic) {
        this.bubblePic = bubblePic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
