/*
 * Holds a single unread count, which stays 0 until setUnreadNum is called.
 */
package cn.welbenix.mapgo.model.map;

public class UpDataEventStatusModel {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
