/*
 * Mutable bean for one card together with its replies. The outer class carries the card's own
 * fields and a list of the nested ReplyCommentModel; each reply carries its own author fields plus
 * commented* fields for the other party. Getters and setters only store and return values, with no
 * checks. Lists are returned by reference and are null when their key is absent.
 */
package cn.welbenix.mapgo.model.discover;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answer of DiscoverApi.topicCardDetails.
 */
public class TopicCardDetailsModel {
    /**
     * id and userId are Strings here, while TopicCommunityListModel and TopicDetailsModel hold
     * them as long. Comparing ids across these models therefore needs a conversion, for example
     * "42" against 42L.
     */
    private String id;
    private String userId;
    /**
     * The int state sits beside both the named identity (userNickName, userIcon) and the anonymous
     * one (anonymousName, anonymousIcon); the class stores all four and leaves the choice of which
     * to display to callers.
     */
    private int hideState;
    private String anonymousName;
    private String userNickName;
    private String content;
    private String createTime;
    /**
     * Each element is the nested ReplyCommentModel below; a card with no replies has null here if
     * the key is missing, or an empty list if the JSON sends [].
     */
    private List<ReplyCommentModel> replyList;
    /**
     * Declared as the concrete ArrayList, so the getter and setter require that type rather than
     * any List.
     */
    private ArrayList<String> images;
    private String userIcon;
    private String anonymousIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public String getAnonymousName() {
        return anonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        this.anonymousName = anonymousName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ReplyCommentModel> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyCommentModel> replyList) {
        this.replyList = replyList;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getAnonymousIcon() {
        return anonymousIcon;
    }

    public void setAnonymousIcon(String anonymousIcon) {
        this.anonymousIcon = anonymousIcon;
    }

    /**
     * Declared static so it can be created on its own, without a TopicCardDetailsModel instance;
     * each reply is bound independently into replyList.
     */
    public static class ReplyCommentModel {
        private String id;
        /**
         * commentedId is a long even though id in this same class is a String, so matching a reply
         * to the entry it points at needs a type conversion.
         */
        private long commentedId;
        private int hideState;
        private String anonymousName;
        private String userNickName;
        private String content;
        private String createTime;
        /**
         * Mirrors hideState, anonymousName and userNickName for the commented party. A reply that
         * points at nobody keeps these at 0 and null.
         */
        private int commentedHideState;
        private String commentedAnonymousName;
        private String commentedNickName;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCommentedId() {
            return commentedId;
        }

        public void setCommentedId(long commentedId) {
            this.commentedId = commentedId;
        }

        public int getHideState() {
            return hideState;
        }

        public void setHideState(int hideState) {
            this.hideState = hideState;
        }

        public String getAnonymousName() {
            return anonymousName;
        }

        public void setAnonymousName(String anonymousName) {
            this.anonymousName = anonymousName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCommentedHideState() {
            return commentedHideState;
        }

        public void setCommentedHideState(int commentedHideState) {
            this.commentedHideState = commentedHideState;
        }

        public String getCommentedAnonymousName() {
            return commentedAnonymousName;
        }

        public void setCommentedAnonymousName(String commentedAnonymousName) {
            this.commentedAnonymousName = commentedAnonymousName;
        }

        public String getCommentedNickName() {
            return commentedNickName;
        }

        public void setCommentedNickName(String commentedNickName) {
            this.commentedNickName = commentedNickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
