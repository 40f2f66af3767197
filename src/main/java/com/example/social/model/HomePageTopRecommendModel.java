/*
 * Holds one top recommendation entry: a picture url, an int index, a numeric id, and the user's id
 * and nick. userId is a String while id is a long, and the class does nothing with index itself.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answer of HomePageApi.getHomePageLiveList.
 */
public class HomePageTopRecommendModel {
    private String pictureUrl;
    private int index;
    private long id;
    private String userId;
    private String nick;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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
}
