package cn.welbenix.live.model;

public class TribeInfoModel {
    public String tribeImage;
    public String tribeNotice;
    public int memberType;
    public int tribeLevel;
    public String tribeName;
    public int tribeMember;
    public int tribeMaxMember;
    private TribeInfoModel tribeInfo;
    public int isJoinTribe;
    public float tribeTotalHonor;
    public float tribeNeedHonor;
    public String nick;
    public long tribeId;
    public String tribeLocation;
    public String tribeHonor;
    public String tribeLimit;

    public TribeInfoModel getTribeInfo() {
        return tribeInfo;
    }

    public void setTribeInfo(TribeInfoModel tribeInfo) {
        this.tribeInfo = tribeInfo;
    }
}
