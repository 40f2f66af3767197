package cn.welbenix.live.model;

public class LiveActivityModel {

    public long actId;
    public String title;//活动名称
    public String pictureUrl;//图片
    public String linkUrl;//跳转地址
    /**
     * Only the values 0, 1 and 2 listed here are given a meaning.
     */
    public int jumpType;//跳转类型，0-URL，1-本地，2-webview
    public int weight;//权重
}
