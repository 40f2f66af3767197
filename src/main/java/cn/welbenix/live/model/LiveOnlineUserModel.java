/*
 * Describes a room's online audience as a member count and a list of MembersBean entries. Each
 * entry has an admin flag, identify code, level, nick, photo and good-number value.
 */
package cn.welbenix.live.model;

import java.util.List;

public class LiveOnlineUserModel {

    /**
     * membersNum is stored on its own and is not derived from members, so the two can differ; a
     * list that is never set stays null.
     */
    private int membersNum;
    private List<MembersBean> members;

    public int getMembersNum() {
        return membersNum;
    }

    public void setMembersNum(int membersNum) {
        this.membersNum = membersNum;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * Static nested, so instances exist without an outer LiveOnlineUserModel.
     */
    public static class MembersBean {
        private boolean admin;
        private int identify;
        private String lvName;
        /**
         * userId is an int here while LiveCommentModel uses long ids, so ids beyond the int range
         * cannot be held.
         */
        private int userId;
        private String userNick;
        private String photoUrl;
        private int lv;
        /**
         * A String, as in LiveHistoryModel, not the boolean used in LiveCommentModel.
         */
        private String isGoodNum;

        public String getIsGoodNum() {
            return isGoodNum;
        }

        public void setIsGoodNum(String isGoodNum) {
            this.isGoodNum = isGoodNum;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public int getIdentify() {
            return identify;
        }

        public void setIdentify(int identify) {
            this.identify = identify;
        }

        public String getLvName() {
            return lvName;
        }

        public void setLvName(String lvName) {
            this.lvName = lvName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }
    }
}
