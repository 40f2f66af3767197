package com.syritec.adsdk.util.listener;

/**
 * Shared callbacks for every ad view; subtypes add format-specific events.
 */
public interface BaseAdListener {

    /**
     * 广告点击回调函数
     */
    void onAdClick();

    /**
     * 广告展示失败回调函数
     *
     * @param msg 失败原因
     */
    void onAdFailed(String msg);

    /**
     * 广告展示成功回调函数
     */
    void onAdPresent();
}
