/*
 * Mutable bean for one entry of a topic list, with a getter and setter per field and no logic.
 * Counts and states are ints that default to 0 when their key is missing, and references default
 * to null.
 */
package cn.welbenix.mapgo.model.discover;

import java.util.ArrayList;

/**
 * Read by fastjson from the answer of DiscoverApi.getHotTopicList.
 */
public class TopicCommunityListModel {
    private long id;
    private int showType;
    /**
     * The time arrives already as a display string; nothing here formats or parses it.
     */
    private String createTimeStr;
    /**
     * praiseNum and commentNum are stored counts, not computed from any list in this model, so
     * they change only through their setters.
     */
    private int praiseNum;
    private int commentNum;
    private String title;
    private long userId;
    private int hideState;
    private String userNickName;
    private String userAvatar;
    /**
     * An int state stored independently of praiseNum; setting one does not update the other.
     */
    private int praiseState;
    /**
     * The getter returns this ArrayList itself, so a caller that edits it also edits the model.
     */
    private ArrayList<String> images;
    /**
     * theme and themeId are separate fields that nothing keeps in step; setting one leaves the
     * other unchanged.
     */
    private String theme;
    private long themeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }
}
