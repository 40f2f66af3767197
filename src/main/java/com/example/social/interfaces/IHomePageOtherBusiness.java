package com.example.social.interfaces;

/**
 * Callbacks from the home page list back to its host screen.
 */
public interface IHomePageOtherBusiness {
    //public dynamic icon
    void isPublishDynamicVisible(boolean visible);
    //first load success
    void firstLoadSuccess();
    //finish load
    void finishRefresh();
    //scroll trigger browse sensors
    void scrollTriggerBrowseSensors();
    /**
     * triggerHomeLeaveExitTab: 触发埋点首页离开退出按钮的点位
     */
    void triggerHomeLeaveExitTab();
}
