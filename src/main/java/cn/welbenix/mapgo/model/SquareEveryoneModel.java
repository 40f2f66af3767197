/*
 * Holds one entry with a long id, an int type, a title, a pictures string, a url and a nick, all
 * behind plain getters and setters. pictures is kept as one String, not a list, and is passed
 * through unparsed. type is a bare int with no named values in this class.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of MainApi.getSquareEveryone.
 */
public class SquareEveryoneModel {
    private long id;
    private int type;
    private String title;
    private String pictures;
    private String url;
    private String nick;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
