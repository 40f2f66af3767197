/*
 * Holds a refunded red packet's coin amount, along with a picture URL and a nick.
 */
package cn.welbenix.live.model;

/**
 * 作用:红包退回信息
 */
public class RedPacketReturnModel {
    public long BubbleCoin; //退回多少金币
    public String pictureUrl;
    public String nick;
}
