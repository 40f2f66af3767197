/*
 * Holds one row of three strings: avatarPath, nick and money.
 */
package cn.welbenix.mapgo.model.home.contract;

/**
 * Read by fastjson from the answer of HomeApi.getTeacherRankingList.
 */
public class ContractBoardModel {
    private String avatarPath;
    private String nick;
    /**
     * money is a String, so it keeps the answer's formatting. It must be parsed before it is
     * sorted, compared or added.
     */
    private String money;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
