/*
 * One ranking row with avatar, nick, level, value, rank, user id and the string special-number
 * flag.
 */
package cn.welbenix.live.model;

public class FamilyRankModel {

    public String picUrl;
    public String nick;
    public int lv;
    public String lvName;
    public int value;
    public int rank;
    public int userId;
    public String isGoodNum;//是否是靓号0--不是  1--是
}
