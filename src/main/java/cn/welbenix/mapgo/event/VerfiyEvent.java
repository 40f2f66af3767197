package cn.welbenix.mapgo.event;

/**
 * 审核通知的操作类
 */

public class VerfiyEvent extends BaseEvent {

}
