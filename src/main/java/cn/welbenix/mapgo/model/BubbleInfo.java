package cn.welbenix.mapgo.model;

/**
 * Another user's page: who they are, where, and how they relate to the signed-in user.
 */
public class BubbleInfo {

    public String nickname;
    public String avatarUrl;
    public int sex;
    public String location;
    public double latitude;
    public double longitude;
    public int bubbleCount;
    /** How many follow the user, and how many the user follows. */
    public int focusedCount;
    public int focusesCount;
    /** 1 when the signed-in user follows them. */
    public int focusState;
    /** 0 neither blocked, 1 blocked by us, 2 we are blocked, 3 both. */
    public int blacklistState;
}
