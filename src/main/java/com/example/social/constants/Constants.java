/*
 * Holds the int codes and String labels that the social screens share: home feed types,
 * publish-refresh types, detail display modes and sources, cache file names and source labels.
 * Because this is an interface, each field is implicitly public static final and is compared
 * directly against values passed between screens.
 */
package com.example.social.constants;

public interface Constants {


    /** 首页动态类型 **/
    int HOME_PAGE_ATTENTION = 1;
    /**
     * Home feed types take distinct values from 1 to 4, following attention at 1.
     */
    int HOME_PAGE_RECOMMEND = 2;
    int HOME_PAGE_NEARBY = 3;
    int HOME_PAGE_OTHER = 4;


    /**默认类型 发布成功重新加载数据**/
    int TYPE_THEME_DEFAULE = 100;
    /**短视频-首页**/
    int TYPE_THEME_SHORTVIDEO_HOME = 101;
    /**短视频-短视频详情页**/
    int TYPE_THEME_SHORTVIDEO_DETAIL = 102;
    /**短视频-短视频文 -首页个人动态**/
    int TYPE_THEME_PERSON_DYMINCA = 103;
    /**社交-*首页 发布成功列表刷新到第一页**/
    int TYPE_THEME_HOME = 104;
    /**社交-短视频列表*/
    int TYPE_THTMT_SHORTVIDEO_LIST = 105;

    /**举报投诉的跳转标示*/
    int TYPE_GOTO_REPORT = 101;

    /** 社交弹窗显示 */
    /** 默认显示, 仅设置文字**/
    int SOCIAL_DYNAMIC_DETAILS_DEFAULT_SHOW = 1;
    /** 仅设置软件 **/
    int SOCIAL_DYNAMIC_DETAILS_SHOW_SOFT = 1 << 1;
    /** 仅设置播放 **/
    int SOCIAL_DYNAMIC_DETAILS_SHOW_VIDEO_PLAY = 3;
    /** 仅展示评论 **/
    int SOCIAL_DYNAMIC_DETAILS_SHOW_COMMENT = 1 << 2;

    /** 限制内容的播放方式 **/
    int SHORTVIDEO_ITEM_OTHERINFO = 0;
    /** 显示音频*/
    int TYPE_VIDEOPLAY_SOCIAL = 0;
    /** 显示视频 **/
    int TYPE_VIDEOPLAY_VIDEO = 1;
    /** 点击头像区域跳转到对方信息页 */
    int TYPE_VIDEOPLAY_OTHERINFO = 2;

    /** 详情内容的显示来源,是从首页还是从短视频列表点击播放过来的内容 **/
    int TYPE_DETAIL_FROM_HOME = 0;
    /**
     * Detail sources follow the home page value 0 in order, from 1 to 3.
     */
    int TYPE_DETAIL_FROM_VIDEO_HOME = 1;
    int TYPE_DETAIL_FROM_VIDEO_LIST = 2;
    int TYPE_DETAIL_FROM_THEME = 3;


    /** 动态详情内容的显示方式 **/
    int SOCIAL_DYNAMIC_DETAIL_ONLY_TEXT = 0;
    /**
     * Display modes run 0 for text only, 1 for images with text and 2 for video with text.
     */
    int SOCIAL_DYNAMIC_DETAIL_IMAGES_TEXT = 1;
    int SOCIAL_DYNAMIC_DETAIL_VIDEO_TEXT = 2;

    /** 引入主题进行发布动态的来源 **/
    int SOCIAL_DYNAMIC_PUBLISH_ORIGIN_HOME_PAGE = 1;
    int SOCIAL_DYNAMIC_PUBLISH_ORIGIN_THEME_SQUARE = 2;
    int SOCIAL_DYNAMIC_PUBLISH_ORIGIN_OTHER_INFO = 3;

    /** 信息列表页面 **/
    int PAGETYPE_HOME_DYNAMIC = 0;
    int PAGETYPE_PERSONAL_DYNAMIC = 1;
    int PAGETYPE_THEME_DYNAMIC = 2;

    /** 附近 推荐缓存文件名称 **/
    String SOCIAL_NEAR_BY_CACHE = "nearBy.txt";
    /**
     * The nearby and recommend feeds each have their own cache file name.
     */
    String SOCIAL_RECOMMEND_CACHE = "recommend.txt";

    /** 从其他页面进行跳转的来源信息 **/
    String OTHER_INFO_SOURCE_ATTENTION = "关注";
    /**
     * These labels are plain display strings; HomePageInterestedPeopleListAdapter passes
     * OTHER_INFO_SOURCE_ATTENTION as the source extra when it opens a user page.
     */
    String OTHER_INFO_SOURCE_NEAR_BY = "附近";
    String OTHER_INFO_SOURCE_RECOMMEND = "推荐";
    String OTHER_INFO_SOURCE_OTHER = "其它";
    String OTHER_INFO_SOURCE_TALENT_PLAZA = "才艺广场";


    /** 标签来源:主题 */
    String SOCIAL_SIGN_SOURCE_SYMBOL_THEME = "主题#";

}
