/*
 * Three long fields for a gift: amount, send timestamp and state.
 */
package cn.welbenix.live.model;

public class FlashChatGiftModel {

    public long bubbleMoney;//当前礼物金额
    public long time;//赠送时间戳
    public long state;//赠送礼物的状态
}
