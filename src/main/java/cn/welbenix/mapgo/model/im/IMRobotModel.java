/*
 * Holds the nick and phone strings from one answer. Each stays null until its setter runs.
 */
package cn.welbenix.mapgo.model.im;

/**
 * Read by fastjson from the answer of ImApi.getIMRobot.
 */
public class IMRobotModel {
    private String nick;
    private String phone;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
