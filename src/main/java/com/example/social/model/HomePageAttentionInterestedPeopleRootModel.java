/*
 * Holds the list of suggested people for the attention page, each with an id, nickname, avatar
 * link and follow flag; the getters and setters store values as given and check nothing.
 */
package com.example.social.model;

import java.util.List;

public class HomePageAttentionInterestedPeopleRootModel {
    private List<HomePageAttentionInterestedPeopleListModel> userList;

    public List<HomePageAttentionInterestedPeopleListModel> getUserList() {
        return userList;
    }

    public void setUserList(List<HomePageAttentionInterestedPeopleListModel> userList) {
        this.userList = userList;
    }

    /**
     * One suggested person; userId is a String here, and focus stays 0, the not-followed value,
     * until setFocus runs.
     */
    public static class HomePageAttentionInterestedPeopleListModel {
        private String userId; //用户id
        private String nick; //用户昵称
        private String pictureUrl; //用户头像
        private int focus; //是否关注: 1-已关注，0-未关注

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }
    }
}
