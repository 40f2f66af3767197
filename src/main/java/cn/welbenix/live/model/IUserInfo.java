/*
 * Holds a user's profile and session values as plain getter and setter pairs, with no checks,
 * defaults or conversions.
 */
package cn.welbenix.live.model;

public class IUserInfo {
    private int sex;
    /**
     * token stays null until setToken is called, so readers must handle that case.
     */
    private String token;
    private String nickName;
    private String avatar;
    private String mobile;
    /**
     * userId is a String here, unlike the long or int ids of the other models, so comparing it
     * with them needs a conversion.
     */
    private String userId;
    private String sign;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
