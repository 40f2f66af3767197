/*
 * Holds the single text string returned when a treasure box is received.
 */
package cn.welbenix.live.model;

/**
 * 作用:领取宝箱返回的实体类
 */
public class ReceiveBoxModel {
    public String words;
}
