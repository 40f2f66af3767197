/*
 * Holds one game entry as a getter/setter bean: five strings for name, link, image, icon and
 * introduction, plus an int label.
 */
package cn.welbenix.mapgo.model.home;

/**
 * Read by fastjson from the answer of HomeApi.getHomeGameList.
 */
public class HomeFragmentGameModel {
    private String gameName;
    /**
     * gameLink is kept as the raw string sent, and no method here checks its form.
     */
    private String gameLink;
    private String gameImg;
    private String gameIcon;
    private String gameIntroduce;
    /**
     * gameLabel is an int with no constants declared here. It reads 0 when the answer leaves it
     * out.
     */
    private int gameLabel;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameLink() {
        return gameLink;
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
    }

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

    public String getGameIntroduce() {
        return gameIntroduce;
    }

    public void setGameIntroduce(String gameIntroduce) {
        this.gameIntroduce = gameIntroduce;
    }

    public int getGameLabel() {
        return gameLabel;
    }

    public void setGameLabel(int gameLabel) {
        this.gameLabel = gameLabel;
    }
}
