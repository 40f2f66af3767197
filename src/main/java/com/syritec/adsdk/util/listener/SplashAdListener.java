/*
 * Splash ad callbacks: the base click, failure and present events, plus dismissal.
 */
package com.syritec.adsdk.util.listener;

public interface SplashAdListener extends BaseAdListener{

    /**
     * 当Ad展示结束时，回调此函数
     */
    void onAdDismissed();

}
