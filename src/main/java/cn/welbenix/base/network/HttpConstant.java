/*
 * Holds shared network settings: a success code, base URLs for several environments, and a default
 * page size.
 */
package cn.welbenix.base.network;

public class HttpConstant {

    public static final int CODE_SUCCESS = 1000;
    //直播环境
    public static String API_URL_LIVE = "https://webcast.service.example";
    /**
     * Left null here; nothing in this class assigns it.
     */
    public static String API_URL_VIDEO;
    //公共环境使用
    public static String API_URL = "http://app-test.service.example/";
    //网页链接
    public static String API_URL_WEB = "https://help.service.example/";
    public static final String H5_URL = "http://app.service.example/activity/#/news/list";

    /**
     * Not final, so callers can change the page size at runtime.
     */
    public static int PAGE_SIZE = 15;

}
