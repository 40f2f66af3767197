/*
 * Holds the int codes and String keys that the social screens share, so the sender and the
 * receiver of an Intent extra or an activity result use the same value. Keys are plain strings, so
 * two constants with equal text would read each other's values. The codes named as request and
 * result codes all differ from each other: 1000 to 1003, 1005 to 1009 and 2000.
 */
package com.example.social.constants;

public class ExtraName {

    /**
     * 发布动态 相关
     **/
    public static final int REQUEST_CODE_DYNAMIC_PUBLISH_THEME = 1000;
    /**
     * Publish codes run in a row from 1000, so a single result handler can switch on them without
     * clashes.
     */
    public static final int REQUEST_CODE_DYNAMIC_PUBLISH = 1001;
    public static final int REQUEST_CODE_DYNAMIC_PUBLISH_CATEGORY_CODE = 1002;
    public static final int REQUEST_CODE_VIDEO_COVER_PICK_CODE = 1003;

    /**
     * 跳转到主题页面相关
     **/
    public static final int REQUEST_CODE_TO_THEME = 2000;
    /**
     * 主题id
     **/
    public static final String EXTRA_HOME_PAGE_THEME_ID = "theme_id";
    /**
     * 主题名称
     **/
    public static final String EXTRA_HOME_PAGE_THEME_NAME = "theme_name";

    /**
     * This key differs from EXTRA_HOME_PAGE_THEME_SOURCE below; the two carry separate values.
     */
    public static final String EXTRA_TO_THEME_FROM = "theme_from";

    public static final String EXTRA_HOME_PAGE_THEME_SOURCE = "theme_source";

    /**
     * 社区传递动态详情来源
     **/
    public static final String EXTRA_SOCIAL_DYNAMIC_PUBLISH_ORIGIN = "dynamic_publish_origin";
    /**
     * 社区传递动态详情体现 id 来源
     **/
    public static final String EXTRA_SOCIAL_DYNAMIC_DETAIL_ID = "dynamic_id";

    /**
     * Key for the detail show type, named to match the SOCIAL_DYNAMIC_DETAILS_* values in
     * Constants.
     */
    public static final String EXTRA_SOCIAL_DYNAMIC_DETAILS_SHOW_TYPE = "dynamic_details_show_type";

    /** 短视频播放url **/
    public static final String EXTRA_VIDEO_URL = "extra_video_url";

    public static final String EXTRA_SHORT_VIDEO_MODEL = "extra_short_video_model";

    public static final String OTHER_INFO_EXTRA_OTHER_SOURCE = "extra_other_source";

    /**
     * Keys for passing a dynamic, a short video, a nested Bundle, the current home page model and
     * the detail source.
     */
    public static final String EXTRA_DYNAMIC = "extra_dynamic";
    public static final String EXTRA_SHORT_VIDEO = "extra_short_video";
    public static final String EXTRA_INTENT_BUNDLE = "extra_intent_bundle";
    public static final String EXTRA_SOCIAL_HOME_PAGE_CURRENT_MODEL = "home_page_current_model";
    public static final String EXTRA_DETAILE_FROM = "extra_detail_from";

    /**
     * Bottom dialog actions use the small values 0 to 3. They form their own set of choices and
     * are not in the 1000 range of the request codes.
     */
    public static final int EXTRA_SOCIAL_BOTTOM_DIALOG_HOME_PAGE_REPORT_TYPE = 0;
    public static final int EXTRA_SOCIAL_BOTTOM_DIALOG_HOME_PAGE_DELETE_TYPE = 1;
    public static final int EXTRA_SOCIAL_BOTTOM_DIALOG_HOME_PAGE_REPLY_TYPE = 2;
    public static final int EXTRA_SOCIAL_BOTTOM_DIALOG_HOME_PAGE_UN_ANONYMITY_TYPE = 3;

    /**
     * These codes are not in numeric order: 1005 is video return, 1006 to detail, 1007 detail
     * return, 1008 to video list and 1009 video list return. A new code must not reuse 1000 to
     * 1003 or 1005 to 1009.
     */
    public static final int EXTRA_CODE_TO_DETAIL = 1006;
    public static final int EXTRA_CODE_VIDEO_RETURN = 1005;
    public static final int EXTRA_CODE_DETAILE_RETURN = 1007;
    public static final int EXTRA_CODE_VIDEO_LIST_RETURN = 1009;
    public static final int EXTRA_CODE_TO_VIDEO_LIST = 1008;

    //*********************视频沉浸式列表*********************//
    /**视频沉浸式加载更多的页码参数**/
    public static final String VIDEO_LIST_IMMERSION_PAGENUM = "VIDEO_LIST_IMMERSION_PAGENUM";
    /**视频沉浸式加载更多的数据来源页，用于判断调用哪个接口**/
    public static final String VIDEO_LIST_IMMERSION_FROM = "VIDEO_LIST_IMMERSION_FROM";
    /**视频沉浸式加载更多的用户id**/
    public static final String VIDEO_LIST_IMMERSION_USERID = "VIDEO_LIST_IMMERSION_USERID";
    /**视频沉浸式返回列表的刷新位置**/
    public static final String VIDEO_LIST_IMMERSION_POSITION = "VIDEO_LIST_IMMERSION_POSITION";
    /**视频沉浸式列表的数据**/
    public static final String VIDEO_LIST_IMMERSION_MODEL = "VIDEO_LIST_IMMERSION_MODEL";

    //******************告白墙************************//
    //告白墙详情是否带了alpha的动画参数
    public static final String EXTRA_SIGN_BOARD_DETAILS_IS_SHOW_ALPHA_ANIM = "extra_sign_board_details_is_show_alpha_anim";

}
