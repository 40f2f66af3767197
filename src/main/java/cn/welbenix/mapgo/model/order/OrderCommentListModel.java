/*
 * Holds one comment with the author's avatar and name, a time string, an int score and the text.
 * It has no logic.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answers of OrderApi.getEvaluations, OrderApi.getSkillEvaluations,
 * OrderApi.getUserEvaluations.
 */
public class OrderCommentListModel {
    private String avatar;
    private String name;
    private String commentTime;
    /**
     * An int that reads 0 when never set. No range is enforced here, so any int the setter
     * receives is kept.
     */
    private int score;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
