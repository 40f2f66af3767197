package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.tribeMemberList.
 */
public class TribeMemberModel {
    public long userId;
    public String avatar;
    public int level;
    public String nick;
    public int memberHonor;
    public int memberType;
}
