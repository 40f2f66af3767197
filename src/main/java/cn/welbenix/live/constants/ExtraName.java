/*
 * Collects the string keys used to pass values between screens, plus a set of Chinese labels that
 * describe how a user entered a live room. The keys cover the live room (picture, play URL, room
 * and group id, topic, notice, follow state), the anchor, end-of-live stats, and group chat notice
 * and member settings.
 */
package cn.welbenix.live.constants;

/**
 * des:
 */
public class ExtraName {
    public static final String EXTRA_INTO_FROM = "into_from";
    /**
     * 直播间图片
     */
    public static final String EXTRA_LIVE_PIC = "picture_liveroom";
    /**
     * 视频播放地址
     */
    public static final String EXTRA_LIVE_PLAYER_URL = "live_player_url";
    /**
     * 视频播放地址
     */
    public static final String EXTRA_LIVE_URL = "live_url";
    /**
     * 直播间房间号
     */
    public static final String EXTRA_LIVE_ROOM_ID = "room_id";
    /**
     * 直播间群组ID
     */
    public static final String EXTRA_LIVE_GROUP_ID = "group_id";
    /**
     * 直播间话题名称
     */
    public static final String EXTRA_LIVE_TOPIC_NAME = "topic_name";
    /**
     * 直播间公告
     */
    public static final String EXTRA_LIVE_NOTICE = "liveNotice";
    /**
     * 是否关注主播
     */
    public static final String EXTRA_ISFOCUS = "is_focus";

    /**
     * 直播列表主播昵称
     */
    public static final String EXTRA_NICKNAME = "showgirl_name";
    /**
     * 直播间图标地址
     */
    public static final String EXTRA_LIVE_PICTURE_URL = "picture_url";
    /**
     * 主播昵称
     */
    public static final String EXTRA_ANCHOR = "anchor";
    /**
     * 直播间正常用户界面
     */
    public static final String EXTRA_TIME_ISNORMAL_USER = "is_normal_user";
    /**
     * 直播已经持续时间
     */
    public static final String EXTRA_TIME_DURATION = "time_duration";
    /**
     * 直播时前一个界面主播式样
     */
    public static final String EXTRA_TIME_ACTOR_PICTURE = "EXTRA_TIME_ACTOR_PICTURE";

    /** 领红包的结果 */
    public static final String EXTRA_GET_MONEY = "get_money";
    /** 新增关注人数 */
    public static final String EXTRA_NEW_FANS = "new_fans";
    /** 观看人数 */
    public static final String EXTRA_SEE_PEOPLE = "see_people";

    /** 是否 退回 前一个界面 */
    public static final String EXTRA_EXIST_ROOM = "is_exist_room";


    //===========群聊相关 begin ==========
    //群聊 公告
    public static final String EXTRA_FAMILY_NOTICE = "familyNotice" ;
    /**
     * The family keys are written in camelCase, unlike the snake_case live keys above, so they
     * have to be matched exactly when extras are read back.
     */
    public static final String EXTRA_FAMILY_NOTICE_MODIFY = "familyNoticeModify" ;
    public static final String EXTRA_FAMILY_ID = "familyId";
    //群聊 成员
    public static final String EXTRA_FAMILY_RANK_TYPE = "familyRankType" ;
    public static final String EXTRA_FAMILY_DEPUTY_TYPE = "familyDeputyType" ;
    public static final String EXTRA_FAMILY_DEPUTY_NUMBER = "familyDeputyNumber" ;

    //===========群聊相关 end ==========



    /** 进入直播间的方式 中文简述*/
    public static final String EXTRA_INTO_LIVE_0 = "离线直播间";
    /**
     * From here on the values are readable labels, not key names: _0 to _13 each give an entry
     * route its own text. Compare or send the text itself, and keep each label distinct.
     */
    public static final String EXTRA_INTO_LIVE_1 = "直播";
    public static final String EXTRA_INTO_LIVE_2 = "个人主页";
    public static final String EXTRA_INTO_LIVE_3 = "我管理的" ;
    public static final String EXTRA_INTO_LIVE_4 = "我看过的";
    public static final String EXTRA_INTO_LIVE_5 = "直播推送跳转";
    public static final String EXTRA_INTO_LIVE_6 = "我关注的";
    public static final String EXTRA_INTO_LIVE_7 = "搜索推荐";
    public static final String EXTRA_INTO_LIVE_8 = "搜索结果页";
    public static final String EXTRA_INTO_LIVE_9 = "首页弹窗";
    public static final String EXTRA_INTO_LIVE_10 = "首页";
    /**
     * _11 is the generic "other" label, so a route without its own constant can fall back to it.
     */
    public static final String EXTRA_INTO_LIVE_11 = "其它";
    /** 站内H5 */
    public static final String EXTRA_INTO_LIVE_12 = "站内H5";
    /** 平台大事件 */
    public static final String EXTRA_INTO_LIVE_13 = "平台大事件";
}
