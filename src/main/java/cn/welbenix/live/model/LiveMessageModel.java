/*
 * Wraps one chat-area item as an int type plus a LiveCommentModel payload, with an optional
 * subType and star-crown notice. The constant groups are separate numbering schemes that reuse
 * values. MESSAGE_TYPE_ runs 0 to 38, the MESSAGE_MULTI_TYPE_ and MESSAGE_MULIT_TYPE_ constants
 * use 1 to 4 and 504 to 560, and MPCourseLive uses 1000 to 1010, so a number only has meaning
 * inside the scheme the reader expects. Each init method replaces data with a fresh
 * LiveCommentModel, sets type and one text field, and returns this for chaining.
 */
package cn.welbenix.live.model;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.R;

public class LiveMessageModel {
    //消息类型
    public int type = MESSAGE_MULTI_TYPE_NORMAL;

    public static final int MESSAGE_MULTI_TYPE_SYSTEM_MESSAGE = 1;//系统消息类型
    public static final int MESSAGE_MULTI_TYPE_GIFT_MESSAGE = 2;//礼物消息类型
    public static final int MESSAGE_MULTI_TYPE_CUSTERM_BANNED = 3;//官方禁言
    public static final int MESSAGE_MULTI_TYPE_NORMAL = 4;//普通消息


    //系统消息
    public static final int MESSAGE_MULTI_TYPE_KICK_OUT = 504;//踢出房间
    public static final int MESSAGE_MULTI_TYPE_WHEAT_UP = 506;//上麦
    public static final int MESSAGE_MULTI_TYPE_WHEAT_DOWN = 507;//下麦
    public static final int MESSAGE_MULTI_TYPE_SHUT_DOWN = 508;//禁麦
    public static final int MESSAGE_MULTI_TYPE_SHUT_UP = 509;//开麦
    public static final int MESSAGE_MULTI_TYPE_WHEAT_PUSH = 510;//连麦推流地址
    public static final int MESSAGE_MULTI_TYPE_SHUT_DOWN_BYMSELF = 511;//自己开麦 下麦
    public static final int MESSAGE_MULTI_TYPE_SHUT_UP_BYMSELF = 512;//自己开麦 上麦
    //聊天消息与操作
    public static final int MESSAGE_MULTI_TYPE_PAUSE = 511;//暂停
    public static final int MESSAGE_MULTI_TYPE_RESUME = 512;//复播
    public static final int MESSAGE_MULTI_TYPE_CLOSE = 513;//停播
    public static final int MESSAGE_MULTI_TYPE_CLOSE_ROOM = 514;//关闭
    //点爱心
    public static final int MESSAGE_MULTI_TYPE_HEART = 515;
    /**
     * 礼物信息
     */
    public static final int MESSAGE_MULTI_TYPE_GIFT_EFFECT = 516;//礼物特效
    /**
     * 大喇叭广播
     */
    public static final int MESSAGE_MULTI_TYPE_BROADCAST = 517;//大喇叭广播
    //房间提示
    public static final int MESSAGE_MULIT_TYPE_ROOM_PROMPT = 559;
    public static final int MESSAGE_MULIT_TYPE_ROOM_TITLE = 560;

    public static final int MPCourseLiveChatMsgTypeChat = 1000;//聊天室消息
    public static final int MPCourseLiveChatMsgTypeJoinRoom = 1001;//加入房间
    public static final int MPCourseLiveChatMsgTypeDetail = 1002;//详情
    public static final int MPCourseLiveChatMsgTypeBroadcas = 1003;//广播
    public static final int MPCourseLiveChatMsgTypeUPFiles = 1004;//添加文件
    public static final int MPCourseLiveChatMsgTypeChangeFiles = 1005; //修改文件信息
    public static final int MPCourseLiveChatMsgTypeWXPush = 1006; //微信推送

    public static final int MPCourseLiveChatMsgTypeExit = 1007; //退出

    public static final int MPCourseLiveStudentExit = 1008; //学生退出


    public static final int MPCourseLiveClickWx = 1009; //点击微信

    public static final int MPCourseLiveTimeDown = 1010;

    /**
     * 礼物
     */
    //普通消息
    public static final int MESSAGE_TYPE_NORMAL = 0;
    //面具
    public static final int MESSAGE_TYPE_MASK = 1;
    //进入房间
    public static final int MESSAGE_TYPE_ENTER_ROOM = 2;
    //关注弹幕
    public static final int MESSAGE_TYPE_FOCUS = 3;
    //分享弹幕
    public static final int MESSAGE_TYPE_SHARE = 4;
    //发送礼物
    public static final int MESSAGE_TYPE_GIFT_ROOM = 5;
    //广播所有礼物
    public static final int MESSAGE_TYPE_GIFT_ALL = 6;
    //禁言
    public static final int MESSAGE_TYPE_BANNED = 7;
    //踢出房间
    public static final int MESSAGE_TYPE_KICK_OUT = 8;
    //添加管理员
    public static final int MESSAGE_TYPE_MANAGER_ADD = 9;
    //移除管理员
    public static final int MESSAGE_TYPE_MANAGER_REMOVE = 10;
    //暂停直播
    public static final int MESSAGE_TYPE_PAUSE = 11;
    //恢复直播
    public static final int MESSAGE_TYPE_RESUME = 12;
    //关闭房间
    public static final int MESSAGE_TYPE_CLOSE = 13;
    //强制停播
    public static final int MESSAGE_TYPE_CLOSE_FORCE = 14;
    //礼物涂鸦
    public static final int MESSAGE_TYPE_GIFT_PAINT = 15;
    //礼物特效
    public static final int MESSAGE_TYPE_GIFT_EFFECT = 16;
    //幸运礼物中奖
    public static final int MESSAGE_TYPE_LUCK_BROADCAST = 17;
    //房间提示
    public static final int MESSAGE_TYPE_ROOM_PROMPT = 18;
    //房间标题
    public static final int MESSAGE_TYPE_ROOM_TITLE = 19;
    //房间警告
    public static final int MESSAGE_TYPE_ROOM_WARN = 20;
    //主播开播
    public static final int MESSAGE_TYPE_ANCHOR_OPEN_LIVE = 21;
    //连击礼物结束
    public static final int MESSAGE_TYPE_GIFT_CONTINUE_FINISH = 22;
    //用户上传歌曲
    public static final int MESSAGE_TYPE_USER_SONG = 23;
    //歌曲放大
    public static final int MESSAGE_TYPE_SONG_BIG = 24;
    //歌曲接受
    public static final int MESSAGE_TYPE_SONG_ACCEPT = 25;
    /**
     * PK相关
     */
    //PK准备中
    public static final int MESSAGE_TYPE_PK_PREPARE = 26;
    //匹配失败
    public static final int MESSAGE_TYPE_PK_MATCH_FAILED = 27;
    //拒绝邀请
    public static final int MESSAGE_TYPE_PK_REJECT = 28;
    //pk开始
    public static final int MESSAGE_TYPE_PK_START = 29;
    //pk惩罚
    public static final int MESSAGE_TYPE_PK_PUNISH = 30;
    //pk 完
    public static final int MESSAGE_TYPE_PK_FINISH = 31;
    //pk进度
    public static final int MESSAGE_TYPE_PK_PROGRESS = 32;

    //系统级别消息
    public static final int MESSAGE_TYPE_SYSTEM_ACTIVITY = 33;
    //星冠
    //升级
    public static final int MESSAGE_TYPE_STAR_CROW_UP = 1;
    //降级
    public static final int MESSAGE_TYPE_STAR_CROW_DOWN = 0;
    //进度
    public static final int MESSAGE_TYPE_STAR_CROW_PROGRESS = 2;
    /**
     * The star-crown change values just above (1, 0 and 2) repeat the values of MESSAGE_TYPE_MASK,
     * MESSAGE_TYPE_NORMAL and MESSAGE_TYPE_ENTER_ROOM; this constant, 34, is the message type
     * itself.
     */
    public static final int MESSAGE_TYPE_STAR_CROW = 34;
    //广播类型 普通喇叭
    public static final int MESSAGE_TYPE_BROADCAST_NORMAL = 35;
    //上下麦
    public static final int MESSAGE_TYPE_WHEAT = 36;
    //大喇叭消息
    public static final int MESSAGE_TYPE_HORN = 37;
    //红包
    public static final int MESSAGE_TYPE_RED_PACKET = 38;


    /**
     * A secondary code next to type; nothing in this class sets it.
     */
    public int subType;

    /**
     * Payload for every type; each init method below replaces it, discarding any earlier payload.
     */
    public LiveCommentModel data;


    /**
     * 星冠相关
     */
    public StarCrownNoticeModel starCrown;

    /**
     * Sets MESSAGE_TYPE_ROOM_PROMPT and puts the localized prompt string in data.nick, leaving
     * data.content null.
     */
    public LiveMessageModel initRoomPrompt() {
        type = MESSAGE_TYPE_ROOM_PROMPT;
        data = new LiveCommentModel();
        data.nick = ActivityUtils.peek().getString(R.string.live_room_prompt_message);
        return this;
    }

    /**
     * Sets MESSAGE_TYPE_ROOM_TITLE and formats the title into the live_room_prompt_enter resource.
     * Unlike initRoomPrompt, it stores the text in data.content.
     */
    public LiveMessageModel initRoomTitle(String title) {
        type = MESSAGE_TYPE_ROOM_TITLE;
        data = new LiveCommentModel();
        data.content = String.format(ActivityUtils.peek().getString(R.string.live_room_prompt_enter), title);
        return this;
    }

    /**
     * The caller chooses the type; the fixed patrol notice text goes into data.content.
     */
    public LiveMessageModel initMPRoomPrompt(int type) {
        this.type = type;
        data = new LiveCommentModel();
        data.content = "官方24小时巡逻，平台不允许讨论不尊重女性、色情、政治等主题，请大家共同监督，如有发现违法现象，点此举报";
        return this;
    }

    /**
     * Same shape as initMPRoomPrompt, but the fixed notice goes into data.nick, so readers must
     * check the field that matches the init method used.
     */
    public LiveMessageModel initMulitRoomPrompt(int type) {
        this.type = type;
        data = new LiveCommentModel();
        data.nick = "泡多多提倡绿色，正能量直播，封面和直播内容涉及政治、色情、低俗、暴力、赌博、售假及未成年人等违法不良信息将被封停账号。共建文明社区，从我做起。[网警24小时在线巡查]";
        return this;
    }

    /**
     * The caller chooses the type; the title is formatted into the live_room_prompt_paidan
     * resource and stored in data.nick.
     */
    public LiveMessageModel initMPRoomTitle(String title, int type) {
        this.type = type;
        data = new LiveCommentModel();
        data.nick = String.format(ActivityUtils.peek().getString(R.string.live_room_prompt_paidan), title);
        return this;
    }

    /**
     * Fixes type to MPCourseLiveChatMsgTypeDetail (1002) and stores name in nick and introduce in
     * content without checking for null.
     */
    public LiveMessageModel initMPRoomIntroduce(String name, String introduce) {
        this.type = MPCourseLiveChatMsgTypeDetail;
        data = new LiveCommentModel();
        data.nick = name;
        data.content = introduce;
        return this;
    }


}
