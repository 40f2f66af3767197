/*
 * One manager entry as plain getter and setter pairs with no logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.getManagerList.
 */
public class ManagerModel {
    /**
     * name and nick are separate Strings; nothing here falls back from one to the other.
     */
    private String name;
    /**
     * userGrade is a String, so compare it as text or parse it first.
     */
    private String userGrade;
    private String nick;
    /**
     * adminId and identify are ints and are 0 when the answer lacks them.
     */
    private int adminId;
    private String pictureUrl;
    private int identify;
    /**
     * isGoodNum is a String, not a boolean, so a check must compare its text instead of testing it
     * as true or false.
     */
    private String isGoodNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public String getIsGoodNum() {
        return isGoodNum;
    }

    public void setIsGoodNum(String isGoodNum) {
        this.isGoodNum = isGoodNum;
    }
}
