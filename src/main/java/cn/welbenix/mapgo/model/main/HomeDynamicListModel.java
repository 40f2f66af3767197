/*
 * Holds one entry with user, text, count and media fields as a getter/setter bean. Two static
 * nested types complete it: ListBean for each item in list, and SkillVideo for the attached skill
 * video. fastjson fills the outer fields and builds the nested objects through their setters.
 * HomeBannerModel reuses this class for its topList. Every method only stores or returns a field,
 * so which fields are set depends wholly on the answer.
 */
package cn.welbenix.mapgo.model.main;

import java.util.List;

/**
 * Read by fastjson from the answers of MainApi.getHomeDynamicList, MineApi.getNormalDynamic.
 */
public class HomeDynamicListModel {
    /**
     * dynamicId and userId are int here, while HomeFragmentDynamicModel keeps dynamicId as long
     * and userId as String. Passing them between the two needs a conversion, and an int holds at
     * most 2147483647.
     */
    private int dynamicId;
    private int userId;
    /**
     * dynamicType and type are two separate ints. Nothing here links them, and both read 0 when
     * absent.
     */
    private int dynamicType;
    private String avatar;
    private String nick;
    private String tagLabel;
    private String content;
    private String location;
    private String dynamicTime;
    private int userType;
    /**
     * isFocus, commentCount, userType and sex are ints that read 0 when the answer leaves them
     * out, so 0 also means unset.
     */
    private int isFocus;
    private int commentCount;
    private int sex;
    /**
     * subSkills and list are held and returned as the same List objects fastjson built, so edits
     * made through a getter change this model. Each is null when its key is absent.
     */
    private List<String> subSkills;
    /**
     * skillVideo is null unless the answer carries that object, so check it for null before
     * reading from it.
     */
    private SkillVideo skillVideo;
    private String introduce;
    private List<ListBean> list;
    private int type;
    private String url;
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

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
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

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<String> getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(List<String> subSkills) {
        this.subSkills = subSkills;
    }

    public SkillVideo getSkillVideo() {
        return skillVideo;
    }

    public void setSkillVideo(SkillVideo skillVideo) {
        this.skillVideo = skillVideo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * ListBean is static, so fastjson can build it without an outer instance. Each one carries a
     * url, a long pId and a videoCover string.
     */
    public static class ListBean {
        private String url;
        private long pId;
        private String videoCover;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Under the JavaBeans naming rule, getPId and setPId define a property named PId, with
         * both leading letters capital, not pId as the field is named.
         */
        public long getPId() {
            return pId;
        }

        public void setPId(long pId) {
            this.pId = pId;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }
    }

    /**
     * SkillVideo is static too. Its skillPrice is a String kept as sent, and its videoId is a long
     * that reads 0 when absent.
     */
    public static class SkillVideo {
        private String skillName;
        private String skillPrice;
        private String videoCover;
        private long videoId;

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
    }
}
