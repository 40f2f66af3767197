package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.tribeList.
 */
public class TribeItemModel {
    public int tribeImage;
    public String tribeLevelUrl;
    public String tribeName;
    public String tribeMember;
    public String tribeMaxMember;
    public long tribeId;
}
