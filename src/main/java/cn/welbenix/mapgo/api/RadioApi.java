/*
 * Declares the Retrofit endpoints for voice rooms: listing and entering rooms, mike seating,
 * rankings and reservations, streaming tokens, announcements, follows and gifts. Every method
 * POSTs its JSONObject argument as the body and wraps the reply in BaseModel inside an RxJava
 * Observable. Retrofit's RxJava adapter sends nothing until the Observable is subscribed, and each
 * new subscription sends the request again. Paths span several prefixes (radioRoom, voiceLiveRoom,
 * voiceLive, commons, mine, flashChat, user, voiceRecord); those starting with "/" resolve from
 * the host root, the rest are appended to the base URL.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.live.model.RadioGiftModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.radio.AnnouncementModel;
import cn.welbenix.mapgo.model.radio.BossTimeModel;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.model.radio.MultiMikeModel;
import cn.welbenix.mapgo.model.radio.PersonNumModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.model.radio.RadioMoneyModel;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.radio.RadioTokenModel;
import cn.welbenix.mapgo.model.radio.RadioUserInfoModel;
import cn.welbenix.mapgo.model.radio.RegalOrderModel;
import cn.welbenix.mapgo.model.radio.RoomListModel;
import cn.welbenix.mapgo.model.radio.TalentListModel;
import cn.welbenix.mapgo.model.radio.UserPositionModel;
import cn.welbenix.mapgo.model.radio.UserTypeModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RadioApi {
    /**
     * Paths without a leading slash, like this one, are appended to whatever path the base URL
     * carries.
     */
    @POST("radioRoom/roomList")
    Observable<BaseModel<List<RoomListModel>>> getRoomList(@Body JSONObject object);// 直播间列表

    @POST("voiceLiveRoom/mikeList")
    Observable<BaseModel<List<MikeModel>>> getmikeList(@Body JSONObject object);  //多人上麦信息

    @POST("voiceLive/peopleNumber")
    Observable<BaseModel<PersonNumModel>> getpeopleNumber(@Body JSONObject object);// 房间热力值

    @POST("voiceLiveRoom/inTurnMike")
    Observable<BaseModel<MikeModel>> getinTurnMike(@Body JSONObject object);// 多人抱麦

    @POST("voiceLiveRoom/positionMike")
    Observable<BaseModel<MikeModel>> getPositionMike(@Body JSONObject object);// 定点麦

    @POST("voiceLiveRoom/emptyMike")
    Observable<BaseModel<MikeModel>> getemptyMike(@Body JSONObject object);    // 空麦

    /**
     * Unlike the other mike actions, which return MikeModel, leaving a mike is parsed into
     * RegalOrderModel, the same type used by the reservation and cancel calls below.
     */
    @POST("voiceLiveRoom/leaveMike")
    Observable<BaseModel<RegalOrderModel>> getLeaveMiker(@Body JSONObject object);// 下麦

    @POST("voiceLiveRoom/beforeMike")
    Observable<BaseModel<MultiMikeModel>> getMikePush(@Body JSONObject object);//预上麦

    @POST("radioRoom/anchorMute")
    Observable<BaseModel<MikeModel>> getShutUpHost(@Body JSONObject object); //主播禁麦

    @POST("radioRoom/banUser")
    Observable<BaseModel<MikeModel>> getBanUser(@Body JSONObject object); //  禁用户麦

    /**
     * The boss ranking and the talent ranking share TalentListModel, so one list adapter can
     * render either reply.
     */
    @POST("voiceLiveRoom/regalList")
    Observable<BaseModel<List<TalentListModel>>> getBossList(@Body JSONObject object); // 榜单列表

    @POST("voiceLiveRoom/talentList")
    Observable<BaseModel<List<TalentListModel>>> getTalentList(@Body JSONObject object);  // 达人榜列表

    @POST("voiceLiveRoom/regalOrder")
    Observable<BaseModel<RegalOrderModel>> getBossOrder(@Body JSONObject object); // 预约榜单

    @POST("voiceLiveRoom/grabOrder")
    Observable<BaseModel<RegalOrderModel>> getGrabOrder(@Body JSONObject object); // 预约抱麦

    @POST("voiceLiveRoom/cancelOrder")
    Observable<BaseModel<RegalOrderModel>> getCancelOrder(@Body JSONObject object);  // 取消抱麦

    @POST("voiceLiveRoom/cancelRegalOrder")
    Observable<BaseModel<RegalOrderModel>> getCancelRegalOrder(@Body JSONObject object);  // 取消预约榜单

    @POST("voiceLiveRoom/userPosition")
    Observable<BaseModel<UserPositionModel>> getUserPosition(@Body JSONObject object);  // 用户列表

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @POST("/voiceRecord/queryByBossAndRoom")
    Observable<BaseModel<BossTimeModel>> queryByBossAndRoom(@Body JSONObject object);  // 查询老板与直播间的共同时间

    @POST("radioRoom/startRoom")
    Observable<BaseModel<RadioRoomModel>> createRoom(@Body JSONObject object);// 开播

    /**
     * Shares RadioExitReturnModel with exitLive but posts to closeRoom instead of exitRoom, so the
     * host and a listener leaving a room hit different endpoints.
     */
    @POST("radioRoom/closeRoom")
    Observable<BaseModel<RadioExitReturnModel>> exitLiveForAu(@Body JSONObject object); // 退出直播间对于主播----改变房间名称和扭转类型

    /**
     * enterRoom and enterRoomBefore both return RadioRoomModel, so the reply of the earlier call
     * can be read with the same model as the actual entry.
     */
    @POST("radioRoom/enterRoom")
    Observable<BaseModel<RadioRoomModel>> entenLive(@Body JSONObject object);// 进入房间

    @POST("radioRoom/enterRoomBefore")
    Observable<BaseModel<RadioRoomModel>> enterLiveBefore(@Body JSONObject object);// 进入房间之前调用----用来刷新

    @POST("radioRoom/exitRoom")
    Observable<BaseModel<RadioExitReturnModel>> exitLive(@Body JSONObject object);// 退出直播间

    @POST("radioRoom/roomOnLineUser")
    Observable<BaseModel<RadioOnlineUserModel>> getRadioMemberInfo(@Body JSONObject object);// 在线人列表

    /**
     * The publisher and subscriber token calls return the same RadioTokenModel; only the path
     * decides which kind of token is requested.
     */
    @POST("commons/buildPublisherToken")
    Observable<BaseModel<RadioTokenModel>> buildPublisherToken(@Body JSONObject object);// 主播获得token

    @POST("commons/buildSubscriberToken")
    Observable<BaseModel<RadioTokenModel>> buildSubscriberToken(@Body JSONObject object);// 观众获得token

    /**
     * Typed as BaseModel<Object>, so the reply's data is left as whatever generic object the
     * converter produces.
     */
    @POST("radioRoom/sendMassage")
    Observable<BaseModel<Object>> sendMassage(@Body JSONObject object);// 发送消息

    /**
     * Declared with the raw BaseModel type, so no data type is given for the reply's payload.
     */
    @POST("radioRoom/userInformationAnchor")
    Observable<BaseModel> userInformationAnchor(@Body JSONObject object);// 连接网络发送用户信息通知

    @POST("radioRoom/queryUserInfo")
    Observable<BaseModel<RadioUserInfoModel>> getUserInfo(@Body JSONObject object);// 获取用户标签

    /**
     * Leading slash again: resolved from the host root under user, not under the base URL's path.
     */
    @POST("/user/getUserInfo")// 获取他人个人资料
    Observable<BaseModel<MineDataModel>> queryOtherPersonData(@Body JSONObject object);

    @POST("mine/delFocus")  // 取消关注
    Observable<BaseModel> delFocus(@Body JSONObject object);

    @POST("radioRoom/verifyUser")// 验证用户是否允许开播
    Observable<BaseModel<UserTypeModel>> getUserType(@Body JSONObject object);

    @POST("radioRoom/rewardList")// 打赏礼物列表
    Observable<BaseModel<List<RadioGiftModel>>> getGiftList(@Body JSONObject object);

    @POST("flashChat/bubbleMoney")///根据基础抱币附近活人余额
    Observable<BaseModel<RadioMoneyModel>> flashChatMoney(@Body JSONObject object);

    @POST("radioRoom/queryAnnouncement")   // 查询公告
    Observable<BaseModel<AnnouncementModel>> queryAnnouncement(@Body JSONObject object);

    @POST("radioRoom/updateAnnouncement")  //修改公告
    Observable<BaseModel> updateAnnouncement(@Body JSONObject object);

    /**
     * Bound to radioRoom/updateRoomPan and parsed into BossTimeModel, the same type
     * queryByBossAndRoom returns.
     */
    @POST("radioRoom/updateRoomPan")  //更新老板价格
    Observable<BaseModel<BossTimeModel>> pusherHeartbeat(@Body JSONObject object);

    @POST("radioRoom/focus")  //关注
    Observable<BaseModel> addFocusForFocus(@Body JSONObject object);

}
