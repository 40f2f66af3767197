/*
 * Holds an openId, a thirdType, a nick, a sex, an icon and a phone behind plain accessors, and is
 * serializable so it can be passed whole.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;

public class ThirdLoginModel implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int thirdType;
    private int sex;
    private String nick;
    private String icon;
    private String openId;
    private String phone;

    public ThirdLoginModel() {
    }

    /**
     * Takes openId first and sets every field except phone, which stays null until setPhone. sex
     * and thirdType keep whatever int the caller passes, with no range check.
     */
    public ThirdLoginModel(String openId, int thirdType, String nick, int sex, String icon) {
        this.openId = openId;
        this.thirdType = thirdType;
        this.nick = nick;
        this.sex = sex;
        this.icon = icon;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
