/*
 * Integer codes for the push jump type, matched in JPushHelper.clickOperation to choose the screen
 * a tapped notification opens.
 */
package cn.welbenix.mapgo.helper.jpush;

public interface IJPushType {

    int INTERACTION_TYPE = 100;

    int SYSTEM_TYPE = 200;

    int ORDER_TYPE = 300;

    int OTHER_INFO_TYPE = 400;

    //萌宠地点
    int PET_EVENT_PLACE = 500;

    //萌宠遗失
    int PET_FIND_EVENT = 501;

    //一键寻宠
    int PET_PET_GO_HOME = 502;

    //进入直播间
    int INTO_VOICE_ROOM = 601;
}
