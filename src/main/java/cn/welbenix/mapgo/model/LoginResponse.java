package cn.welbenix.mapgo.model;

import java.io.Serializable;

/**
 * A user as the server gives it at login and in user lists, and as the profile forms send it.
 * age holds the birthday text ("1990-1-5"); gender and sex are 1 for male and 2 for female.
 */
public class LoginResponse implements Serializable {

    public long userId;
    public String token;
    public String nickname;
    public String avatar;
    public String avatarUrl;
    public String photo;
    public String age;
    public int gender;
    public int sex;
    public int level;
    public String mobile;
    public String signature;
    /** 1 while the account is not open to use. */
    public int status;
    /** The kind of map item the user is shown as (1 users, 2 videos, 3 posts). */
    public int type;
    public double latitude;
    public double longitude;
}
