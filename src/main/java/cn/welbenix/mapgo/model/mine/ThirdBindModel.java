/*
 * Holds one string each in the weChat, qq and weiBo fields, with no logic of its own. Each field
 * stays null until its setter runs, so null and a set value can be told apart.
 */
package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answer of MineApi.queryisBindingThird.
 */
public class ThirdBindModel {
    private String weChat;
    private String qq;
    private String weiBo;

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeiBo() {
        return weiBo;
    }

    public void setWeiBo(String weiBo) {
        this.weiBo = weiBo;
    }
}
