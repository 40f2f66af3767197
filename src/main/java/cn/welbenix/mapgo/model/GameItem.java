package cn.welbenix.mapgo.model;

/**
 * A game of the game list: its name and the page that plays it (none while it is not open yet).
 */
public class GameItem {

    public String name;
    public String url;

    @Override
    public String toString() {
        return name;
    }
}
