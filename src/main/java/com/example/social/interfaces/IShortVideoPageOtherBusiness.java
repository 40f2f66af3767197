package com.example.social.interfaces;

/**
 * Same callbacks as the home page variant, without the sensor and exit-tab hooks.
 */
public interface IShortVideoPageOtherBusiness {
    //public dynamic icon
    void isPublishDynamicVisible(boolean visible);
    //first load success
    void firstLoadSuccess();
    //finish load
    void finishRefresh();
}
