/*
 * Holds one talent-list entry. Its userId is a String, unlike the long ids elsewhere.
 */
package cn.welbenix.mapgo.model.radio;

/*
 * 上榜才艺列表
 */

public class TalentListModel {

    /**
     * pictureUrl : 12
     * userId : 1
     * pushUlr : 11
     * userType : 1
     */

    public int userType;
    public String nick;
    public String pictureUrl;
    public String userId;
    public String pushUlr;
}
