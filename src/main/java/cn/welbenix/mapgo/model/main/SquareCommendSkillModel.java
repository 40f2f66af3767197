/*
 * Holds one skill entry: author fields, the skill's name, price and introduction, a list of
 * sub-skill strings, a comment count, media items and a video cover and id, a type code and a
 * share URL. Its fields match SquareCommendModel.TopListBean name for name and type for type. The
 * two classes stay independent, so an edit here does not change how TopListBean parses. Every
 * member only stores or returns its field.
 */
package cn.welbenix.mapgo.model.main;

import java.util.List;

/**
 * Read by fastjson from the answers of SquareApi.getSquareCommendSkills,
 * SquareApi.getSubSkillByFirst.
 */
public class SquareCommendSkillModel {
    /**
     * Held as int, while HailFellowModel and FansModel use long and PeopleModel uses String for
     * userId.
     */
    private int userId;
    /**
     * An int, so values above 2147483647 do not fit.
     */
    private int dynamicId;
    private String avatar;
    private int userType;
    private String nick;
    private String tagLabel;
    private int sex;
    private String skillName;
    /**
     * Kept as a String, so no numeric parsing of the price happens here.
     */
    private String skillPrice;
    private String introduce;
    /**
     * Null, not empty, when the JSON omits the key.
     */
    private List<String> subSkills;
    private int commentCount;
    /**
     * One ListBean per media item; null when the key is missing.
     */
    private List<ListBean> list;
    private String videoCover;
    /**
     * A long, while userId and dynamicId beside it are int.
     */
    private long videoId;
    private int type;
    private String shareUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<String> getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(List<String> subSkills) {
        this.subSkills = subSkills;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * One media item with an id, a URL and a video cover.
     */
    public static class ListBean {
        private long pId;
        private String url;
        private String videoCover;

        /**
         * Named getPId/setPId; fastjson maps keys through accessor names, so renaming these
         * changes which key fills pId.
         */
        public long getPId() {
            return pId;
        }

        public void setPId(long pId) {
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
