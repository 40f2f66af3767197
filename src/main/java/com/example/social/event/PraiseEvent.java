/*
 * A plain mutable event holder: whoever posts it sets type and the fields that type needs, and a
 * receiver reads them back through the getters. Nothing is checked or defaulted beyond Java's 0
 * and null.
 */
package com.example.social.event;

/**
 * Tells the home feed what happened to a dynamic shown elsewhere: type 1 liked, 2 commented (with
 * the comment), 3 deleted, 4 published.
 */
public class PraiseEvent {

    /**
     * Defaults to 0, which is none of the four listed types, until setType is called.
     */
    private int type;
    private String dynamicId;
    /**
     * commentId, content, name and replyName matter for a comment (type 2) and stay null unless
     * they are set.
     */
    private String commentId;
    private String content;
    private String name;
    private String replyName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
