package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.wheatList.
 */
public class WheatUserModel {
    public long userId;
    public String nick;
    public String avatar;
    public int pkProgress;
    public int isConnecting;
    public String connectSort;
    public int level;
}
