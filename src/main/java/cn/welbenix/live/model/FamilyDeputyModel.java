/*
 * Holds a deputy's nick, picture and int id.
 */
package cn.welbenix.live.model;

/**
 * 副族长
 */
public class FamilyDeputyModel {

    public String nick;
    public String picture;
    public int secondChiefId;
}
