package cn.welbenix.live.model;

public class TribeMemberModel {
    public long userId;
    public String avatar;
    public int level;
    public String nick;
    public String memberHonor;
    public int memberType;
}
