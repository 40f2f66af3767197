package cn.welbenix.mapgo.entity;

/**
 * A user in a fans or follow list.
 */
public class FollowUser {

    public long userId;
    public String nickname;
    public String avatar;
    public String signature;
}
