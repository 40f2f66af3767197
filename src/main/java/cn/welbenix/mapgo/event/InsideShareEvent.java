/*
 * Carries the friend row chosen while sharing inside the app, together with the shared item. The
 * constructor fixes the picture and name shown in the row. The target user, label, bubble id and
 * bubble picture are filled in through setters afterwards and stay null until then. Content is the
 * only constructor value that can still be replaced.
 */
package cn.welbenix.mapgo.event;

/**
 * A friend picked from the list while sharing inside the app: who it goes to and what is shared.
 */
public class InsideShareEvent {

    private String pic;
    private String name;
    private String content;
    private String userId;
    private String label;
    private String bubbleId;
    private String bubblePic;

    /**
     * Only these three values are set here; the other four fields start as null.
     */
    public InsideShareEvent(String pic, String name, String content) {
        this.pic = pic;
        this.name = name;
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
