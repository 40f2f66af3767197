/*
 * Holds one game entry: an image, an icon, a name, an introduction text and a link, all as strings
 * behind plain getters and setters. Nothing is checked or defaulted, so any field may be null when
 * it is never set, and gameLink is stored as given, not parsed as a URL.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of SquareApi.getSquareGame.
 */
public class SquareGameModel {
    private String gameImg;
    private String gameIcon;
    private String gameName;
    private String gameIntroduce;
    private String gameLink;

    public String getGameImg() {
        return gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIntroduce() {
        return gameIntroduce;
    }

    public void setGameIntroduce(String gameIntroduce) {
        this.gameIntroduce = gameIntroduce;
    }

    public String getGameLink() {
        return gameLink;
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
    }
}
