/*
 * Holds another user's skill data: profile strings, skill strings, a price, dynamic details and a
 * list of ListBean media entries. All fields are plain properties with no checks. Lists are stored
 * and returned as the same reference and stay null until set. The nested ListBean pairs an id with
 * two URL strings.
 */
package cn.welbenix.mapgo.model.mine;

import java.util.List;

/**
 * Read by fastjson from the answer of MineApi.queryOtherPersonSkillData.
 */
public class OtherSkillListModel {
    private long userId;
    private int userType;
    /**
     * Null when never set, not an empty list, so callers must test for null before iterating.
     */
    private List<String> subSkills;
    private String avatar;
    private String nick;
    private String introduce;
    private String title;
    /**
     * Held as text rather than a number, so any arithmetic needs it parsed first.
     */
    private String price;
    private String dynamicTime;
    private int commentCount;
    private List<ListBean> list;
    /**
     * Declared int while userId is long, so a value outside the int range cannot be held here.
     */
    private int dynamicId;
    private int type;
    private String shareUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<String> getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(List<String> subSkills) {
        this.subSkills = subSkills;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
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

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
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
     * Static nested, so entries can be created without an outer instance. Each entry pairs a long
     * id with a url and a videoCover string and has no link back to the outer object.
     */
    public static class ListBean {
        private long pId;
        private String url;
        private String videoCover;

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
