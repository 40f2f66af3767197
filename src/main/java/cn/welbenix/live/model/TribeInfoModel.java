/*
 * Holds a tribe's details in public fields that fastjson fills directly. setTribeInfo copies a
 * newly read instance into an existing one, field by field.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.tribeInfo.
 */
public class TribeInfoModel {
    public String tribeImage;
    public String tribeNotice;
    public int memberType;
    public int tribeLevel;
    public String tribeName;
    public int tribeMember;
    public int tribeMaxMember;
    public int isJoinTribe;
    /**
     * tribeTotalHonor and tribeNeedHonor are floats, while tribeHonor is a separate String.
     */
    public float tribeTotalHonor;
    public float tribeNeedHonor;
    public String nick;
    public long tribeId;
    public String tribeLocation;
    public String tribeHonor;
    public String tribeLimit;

    /**
     * Takes every value of a freshly loaded tribe, so that views holding this instance show it.
     */
    public void setTribeInfo(TribeInfoModel model) {
        // Every field must appear in this list; a field added to the class but not copied here
        // keeps its old value after a reload. A null model throws NullPointerException on the
        // first read.
        this.tribeImage = model.tribeImage;
        this.tribeNotice = model.tribeNotice;
        this.memberType = model.memberType;
        this.tribeLevel = model.tribeLevel;
        this.tribeName = model.tribeName;
        this.tribeMember = model.tribeMember;
        this.tribeMaxMember = model.tribeMaxMember;
        this.isJoinTribe = model.isJoinTribe;
        this.tribeTotalHonor = model.tribeTotalHonor;
        this.tribeNeedHonor = model.tribeNeedHonor;
        this.nick = model.nick;
        this.tribeId = model.tribeId;
        this.tribeLocation = model.tribeLocation;
        this.tribeHonor = model.tribeHonor;
        this.tribeLimit = model.tribeLimit;
    }
}
