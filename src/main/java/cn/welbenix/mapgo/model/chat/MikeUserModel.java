/*
 * Holds a user's id, nick, avatar path and two integer forbidden fields.
 */
package cn.welbenix.mapgo.model.chat;

public class MikeUserModel {

    public long userId;
    public String nick;
    public String avatarPath;
    public int forbiddenType;
    public int isForbidden;//0是开麦。1是关麦
}
