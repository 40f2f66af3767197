/*
 * Holds one recommended post: author fields (userId, avatar, nick, tagLabel, sex, userType,
 * isFocus), the post's content, location, type, comment count and share URL, and a list of media
 * items. fastjson fills each field through its setter, and the nested ListBean supplies the item
 * shape for list. No method computes anything; each getter returns its stored value.
 */
package cn.welbenix.mapgo.model.main;

import java.util.List;

/**
 * Read by fastjson from the answer of SquareApi.getSquareCommendNormal.
 */
public class SquareCommendNormalModel {
    /**
     * An int, so ids above 2147483647 do not fit, unlike the long dynamicId in MomentModel.
     */
    private int dynamicId;
    private int userId;
    private String avatar;
    private String nick;
    private String tagLabel;
    private int sex;
    /**
     * An int flag that reads 0 when the key is absent, so an absent key and a 0 look the same to
     * callers.
     */
    private int isFocus;
    private int userType;
    /**
     * Null when the JSON lacks the key; otherwise one ListBean per media item.
     */
    private List<ListBean> list;
    /**
     * An int code that reads 0 when missing; this class does not check it against list or content.
     */
    private int type;
    private String content;
    private String location;
    private int commentCount;
    private String shareUrl;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Same three fields as the ListBean classes in SquareCommendModel.TopListBean and
     * SquareCommendSkillModel, but declared separately here.
     */
    public static class ListBean {
        private long pId;
        private String url;
        private String videoCover;

        /**
         * Named getpId/setpId with a lower-case p, unlike the getPId form in the sibling ListBean
         * classes. fastjson maps keys through accessor names, so keep the exact name when editing.
         */
        public long getpId() {
            return pId;
        }

        public void setpId(long pId) {
            this.pId = pId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }
    }
}
