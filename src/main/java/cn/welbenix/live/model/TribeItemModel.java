package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.tribeList.
 */
public class TribeItemModel {
    public String tribeImage;
    public String tribeLevelUrl;
    public String tribeName;
    public int tribeMember;
    public int tribeMaxMember;
    public long tribeId;
}
