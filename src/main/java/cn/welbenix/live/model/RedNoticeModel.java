package cn.welbenix.live.model;

/**
 * 作用:红包--是否开启通知实体
 */
public class RedNoticeModel {
    public int isNotice; //开启状态 0是关 1是开
}
