package cn.welbenix.live.model;

/**
 * 作用:播放麦位model
 */
public class LivePlayModel {
    public int wheatNum = 1;    //麦位位置
    public long user_id;    //用户id
    public String pullUrl;  //拉流地址
}
