/*
 * Carries one live-room event as a flat set of public fields: chat text, sender and receiver
 * identity, gifts, stream addresses, PK battles, boxes and lucky-gift progress. Each message kind
 * uses only the fields it needs. An instance can start empty, be seeded from a MessageWheatModel,
 * be filled from a LiveRoomModel by initPkModel, or be overwritten from another instance by
 * setLiveCommentModel. user_id and pullUrl are not declared here and come from LivePlayModel.
 * Nothing is validated, so unset fields keep Java defaults or the few initial values given, such
 * as actor_lv of 0.
 */
package cn.welbenix.live.model;

import java.util.List;

public class LiveCommentModel extends LivePlayModel {

    /**
     * 聊天消息
     */
    //聊天内容
    public String content;
    //主播等级
    public int actor_lv = 0;
    //等级名称
    public String lv_name;
    //用户昵称
    public String nick;
    //用户Lv
    public int lv;
    //用户性别
    public int sex;
    //用户 头像链接
    public String sender_photo_url;
    //是否是主播
    public boolean isAnchor;
    //是否是管理员
    public boolean isAdmin;
    //是否是运营
    public boolean isOperator;
    //禁言类型
    public int forbiddenType;

    //[礼物]
    //礼物id
    public int gift_id;
    //礼物类型
    public int gift_type;
    //礼物名称
    public String gift_name;
    //礼物数量
    public int gift_num;
    //缩放大小
    public int scale;
    //连击
    public int doubleHit;
    //随机code
    public String randomCode;
    //是否有座驾
    public boolean haveVehicle;

    //礼物图片地址
    public String gift_url;
    //礼物特殊效果
    public String gift_effect;
    //礼物动画地址
    public String effect;
    //礼物动画链接
    public String effectZip;
    //礼物坐标
    public LivePointModel giftCoordinates;
    //礼物粗略坐标
    public List<String> imagePosition;
    //接受礼物的用户昵称
    public String receiver_nick;
    //赠送时间
    public String sendTime;
    //接收礼物的用户id
    public long receiver_user_id;
    //接收礼物用户的泡泡币
    public long receiver_bubbleCoin;
    //用户接收收益金额
    public long profit;
    //泡泡币变化
    public long BubbleCoin;
    //肥皂变化
    public long soapAmount;

    //发送者与接收者信息
    public long sendUserId;
    /**
     * Sender and receiver are held twice: these camelCase fields and the snake_case user_id, nick,
     * receiver_user_id and receiver_nick are separate. None of the methods here copies between the
     * two sets.
     */
    public String sendNick;
    public String sendAvatar;
    public long receiveUserId;
    public String receiveNick;
    public String receiveAvatar;

    //红包id
    public long redPacketId;

    //座驾
    public String vehicle;
    public String vehicle_effect;

    //歌曲
    public String musicName;
    public String music_effect;

    //[直播开始Or关闭)]
    //房间Id = 课程或房间Id
    public long roomId;
    public String tagLabel;

    //[直播主播信息]
    //直播时长
    public String duration;
    public String mpLable;

    //[观众端推拉流]--start
    //主播的推流地址
    public String pushUrl;
    //用户的拉流地址
    public String pullUrlAudience;
    //主播的拉流地址
    public String pullUrlActor;
    //左侧拉流地址
    public String pullUrlLeft;
    //右侧拉流地址
    public String pullUrlRight;
    //混流的拉流地址
    public String mixUrl;
    //加速后的播放地址
    public String accPlayUrl;


    //[主播的传感器]--start
    public long sensorActorId;
    //传感器主播的昵称
    public String sensorActorName;
    //上麦状态
    public int onTheMic;

    /**
     * Copied by setLiveCommentModel together with the sensor and mic fields above.
     */
    public int index;

    //[主播的传感器]--end

    //直播开始的时间
    public long liveTime;

    //图片url
    public String pictureUrl;

    //图片的url
    public String avatarPath;

    public String actorPicture;


    //连麦用户id
    public long mikeUserId;

    //房间名
    public String title;

    //用户id
    public long userId;
    //观看时间
    public long startTime;

    public int queueIndex ;

    //观看热度
    public long onlineNumber;

    public String[] pictures;

    //官方直播间标志
    public boolean isWebCastOfficial;

    public int total;

    //是否是机构
    public boolean isAgency;

    //活跃时间
    public int activeTime;
    //等待时间
    public int waitTime;

    //跳转信息
    public JumpModel jumpModel;


    //---------------pk 相关字段-----------------------------------------------------------------
    public int giftCount;
    //禁言状态
    public int isForbidden;

    //被PK 的主播等级
    public int bePkActorLv;
    //是否为进攻方
    public int isAttack;
    //被pk方进度
    public int bePkProgress;
    //pk 时间
    public int startPkTime;
    public int punishPkTime;
    public int pkTime;
    public long pkCountStartTime;
    //pk 状态
    public int pkState;

    //是否是网警
    public boolean isPolice;

    /**
     * 开盒子的字段
     */
    //获得盒子的时间
    public int getBoxTime;
    //开启盒子的时间
    public int openBoxTime;
    //盒子结束的时间
    public int boxEndTime;
    //等待时间
    public int penddingTime;
    public int boxState;
    //pk进度
    public int pkProgress;
    //主题
    public String themeName;
    //是否获胜
    public int isWin;
    //开启盒子需要的价格
    public int openBoxPrice;
    //背景图
    public String backgroundUrl;

    public List<String> colorHexArray;
    //top bottom left right 坐标
    public List<String> lightPositionArray;

    /**
     * 幸运礼物得字段
     */
    //暴击倍数
    public int count;
    //奖池泡泡币
    public long jackpotBubbleCoin;
    //奖池进度
    public long jackpotProgress;
    //是不是靓号
    public boolean isGoodNum;
    public String message;
    //每个包含暴击数字得图
    public List<String> imageArray;
    //星冠图片地址
    public List<String> startCrownUrl;
    //当前轮次
    public int starStage;
    public long starProgress;
    //最大进度
    public int starMaxValue;
    public String starStageUrl;
    public int starCountDown;
    //靓号id
    public String goodNumId;
    public String cityName;
    public int giftId;
    public String giftName;
    public String giftIcon;
    public int luckStage;
    public int luckCountDown;
    public String luck_photo;

    /**
     * Leaves every field at its declared default; callers such as LiveMessageModel fill only the
     * fields their message type reads.
     */
    public LiveCommentModel() {
    }
    /**
     * Takes only the receiver id, nick and avatar from the MessageWheatModel and sets pkState to 1
     * regardless of the source; every other field stays at its default.
     */
    public LiveCommentModel(MessageWheatModel model) {
        this.receiver_user_id = model.receiver_user_id;
        this.receiver_nick = model.receiver_nick;
        this.receiver_avatar = model.receiver_avatar;
        this.pkState = 1;
    }

    //接受礼物的用户头像
    public String receiver_avatar;

    /**
     * Overwrites this instance with a fixed subset of another message's fields by plain
     * assignment, so lists, arrays and objects such as pictures and giftCoordinates end up shared,
     * not copied. Fields outside the subset keep their current values, for example
     * receiver_avatar, sendNick, pkState and the box and lucky-gift fields. A null argument fails
     * on the first read with a NullPointerException.
     */
    public void setLiveCommentModel(LiveCommentModel liveCommentModel){
        // user_id is inherited from LivePlayModel, so this also overwrites parent state.
        this.user_id = liveCommentModel.user_id;
        this.sender_photo_url = liveCommentModel.sender_photo_url;
        this.nick =liveCommentModel.nick;
        this.lv = liveCommentModel.lv;
        this.actor_lv = liveCommentModel.actor_lv;
        this.actorPicture = liveCommentModel.actorPicture;
        this.lv_name = liveCommentModel.lv_name;
        this.content = liveCommentModel.content;
        this.isAnchor = liveCommentModel.isAnchor;
        //[礼物]
        this.gift_id = liveCommentModel.gift_id;
        this.gift_type = liveCommentModel.gift_type;
        this.gift_name = liveCommentModel.gift_name;
        this.gift_num = liveCommentModel.gift_num;
        this.scale = liveCommentModel.scale;
        this.doubleHit = liveCommentModel.doubleHit;
        this.randomCode = liveCommentModel.randomCode;
        this.gift_url = liveCommentModel.gift_url;
        this.gift_effect = liveCommentModel.gift_effect;
        this.giftCoordinates = liveCommentModel.giftCoordinates;
        this.receiver_nick = liveCommentModel.receiver_nick;
        this.sendTime = liveCommentModel.sendTime;
        this.receiver_user_id = liveCommentModel.receiver_user_id;
        this.profit = liveCommentModel.profit;
        this.BubbleCoin = liveCommentModel.BubbleCoin;
        this. soapAmount = liveCommentModel.soapAmount;
        this.roomId = liveCommentModel.roomId;
        this.duration = liveCommentModel.duration;
        this.sensorActorId = liveCommentModel.sensorActorId;
        this.sensorActorName = liveCommentModel.sensorActorName;
        this.index = liveCommentModel.index;
        this.onTheMic = liveCommentModel.onTheMic;
        this.pushUrl = liveCommentModel.pushUrl;
        this.accPlayUrl = liveCommentModel.accPlayUrl;
        this.mikeUserId = liveCommentModel.mikeUserId;
        this.pictureUrl = liveCommentModel.pictureUrl;
        this.startTime = liveCommentModel.startTime;
        this.title = liveCommentModel.title;
        this.pictures = liveCommentModel.pictures;
        this.onlineNumber = liveCommentModel.onlineNumber;
        this.isAgency = liveCommentModel.isAgency;
        this.isAdmin = liveCommentModel.isAdmin;
        this.isGoodNum = liveCommentModel.isGoodNum;
        this.haveVehicle = liveCommentModel.haveVehicle;
    }

    /**
     * A non-static inner class, so each JumpModel instance needs an enclosing LiveCommentModel; it
     * holds the jump type, id and url referenced by the jumpModel field.
     */
    public class JumpModel {
        public int jumpType;
        public long jumpId;
        public String jumpUrl;
    }

    /**
     * Fills this message with the opposing anchor's side of a PK from a room snapshot. The peer's
     * nick, picture, id and actor picture come from the first entry of bePkActorInfoResponseList,
     * so that list must hold at least one entry. Timing, box and result fields are copied straight
     * from the room.
     */
    public void initPkModel(LiveRoomModel liveRoomModel) {
        this.nick = liveRoomModel.bePkActorInfoResponseList.get(0).nick;
        this.pictureUrl = liveRoomModel.bePkActorInfoResponseList.get(0).pictureUrl;
        // Flips the attacker flag to the peer's view: a room isAttack of 1 gives 0, and any other
        // value, such as 0 or 2, gives 1.
        this.isAttack = liveRoomModel.isAttack == 1 ? 0 : 1;
        // startPkTime receives the room's pkEndTime and punishPkTime its punishEndTime, so both
        // hold end times as the room reports them.
        this.startPkTime = liveRoomModel.pkEndTime;
        this.punishPkTime = liveRoomModel.punishEndTime;
        // pullUrl is an inherited LivePlayModel field; mixUrl is declared in this class.
        this.pullUrl = liveRoomModel.pullUrl;
        this.mixUrl = liveRoomModel.mixUrl;
        this.isWin = liveRoomModel.isWin;
        this.openBoxPrice = liveRoomModel.openBoxPrice;
        this.openBoxTime = liveRoomModel.openBoxTime;
        this.getBoxTime = liveRoomModel.getBoxTime;
        this.pkState = liveRoomModel.pkState;
        this.themeName = liveRoomModel.themeName;
        // Sets the inherited user_id to the peer's actorId, so after this call the sender id names
        // the opposing anchor.
        this.user_id = liveRoomModel.bePkActorInfoResponseList.get(0).actorId;
        this.actorPicture = liveRoomModel.bePkActorInfoResponseList.get(0).actorPicture;
        this.boxState = liveRoomModel.boxState;
    }
}
