/*
 * Describes a family and the current user's role in it, including the chief's details and a list
 * of deputies. userRole is a string, and the three role constants are string codes too.
 * secondChiefInfo holds the deputy entries, each carrying an id, a picture and a nick.
 */
package cn.welbenix.live.model;

import java.util.List;

public class FamilyInfoModel {
    /**
     * Because these role codes are strings, checking them against userRole needs equals rather
     * than ==, for example USER_ROLE_LEADER.equals(userRole).
     */
    public static final String USER_ROLE_LEADER = "0";//族长
    public static final String USER_ROLE_DEPUTY = "1";//副族长
    public static final String USER_ROLE_MEMBER = "2";//族员

    public long familyId;
    public int chiefId;
    public String chiefNick;
    public String chiefPicture;
    public String createTime;
    public String familyLogo;
    public String familyName;
    public String member;
    public String userRole;             //当前用户角色
    public String familyNotice;
    public List<SecondChiefInfo> secondChiefInfo;

    /**
     * Each deputy is its own nested object, so secondChiefInfo can be null, empty or hold several
     * entries.
     */
    public static class SecondChiefInfo {
        public int secondChiefId;
        public String secondChiefPicture;
        public String secondChiefNick;


        /**
         * Three constructors allow building a deputy with nothing, with only an id, or with id,
         * picture and nick; any field not passed stays 0 or null.
         */
        public SecondChiefInfo() {
        }

        public SecondChiefInfo(int secondChiefId) {
            this.secondChiefId = secondChiefId;
        }

        public SecondChiefInfo(int secondChiefId, String secondChiefPicture, String secondChiefNick) {
            this.secondChiefId = secondChiefId;
            this.secondChiefPicture = secondChiefPicture;
            this.secondChiefNick = secondChiefNick;
        }
    }
}
