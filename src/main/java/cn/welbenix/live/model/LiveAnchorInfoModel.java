/*
 * Anchor details: id, pictures, last start time and the isFocus flag.
 */
package cn.welbenix.live.model;

/**
 * 同一主播相关数据
 */
public class LiveAnchorInfoModel {
    public long actorId;
    public String actorPicture;
    public String lastStartTime;
    public String pictureUrl;
    public int isFocus;//是否关注 0：没有关注 1：已经关注
}
