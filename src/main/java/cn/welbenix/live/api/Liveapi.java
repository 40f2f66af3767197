/*
 * Declares the Retrofit endpoints for live rooms, gifts, rankings, tribe and family features,
 * wheat, songs, props and red packets. Every POST method sends a fastjson JSONObject as the
 * request body and returns an RxJava Observable of BaseModel, which wraps the typed payload, so a
 * caller builds the body, subscribes, and then unwraps BaseModel. The three @GET methods take a
 * full URL through @Url instead of a fixed path. With Retrofit's RxJava 2 call adapter, each
 * subscription sends the request, and the interface itself holds no state.
 */
package cn.welbenix.live.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.live.model.ActionLockInfoModel;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.CommentDataModel;
import cn.welbenix.live.model.FamilyAnchorModel;
import cn.welbenix.live.model.FamilyCertificationModel;
import cn.welbenix.live.model.FamilyDeputyModel;
import cn.welbenix.live.model.FamilyInfoModel;
import cn.welbenix.live.model.FamilyInformModel;
import cn.welbenix.live.model.FamilyListModel;
import cn.welbenix.live.model.FamilyMemberModel;
import cn.welbenix.live.model.FamilyRankModel;
import cn.welbenix.live.model.IMUserSigModel;
import cn.welbenix.live.model.LiveActivityModel;
import cn.welbenix.live.model.LiveAnchorInfoModel;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.model.LiveCoverModel;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveHistoryModel;
import cn.welbenix.live.model.LiveHouseModel;
import cn.welbenix.live.model.LiveIsLastWeekStar;
import cn.welbenix.live.model.LiveMissionModel;
import cn.welbenix.live.model.LiveNoticeModel;
import cn.welbenix.live.model.LiveOnlineUserModel;
import cn.welbenix.live.model.LivePKTimeModel;
import cn.welbenix.live.model.LivePkThemeModel;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveSearchHotSearchModel;
import cn.welbenix.live.model.LiveSongListAnchorModel;
import cn.welbenix.live.model.LiveSongListUserModel;
import cn.welbenix.live.model.LiveSongModel;
import cn.welbenix.live.model.LiveTypeModel;
import cn.welbenix.live.model.LiveUserBillModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.model.LiveWeekPresentModel;
import cn.welbenix.live.model.LotteryBroadcastModel;
import cn.welbenix.live.model.ManagerModel;
import cn.welbenix.live.model.MineDataModel;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.live.model.PackageModel;
import cn.welbenix.live.model.PresentRankModel;
import cn.welbenix.live.model.ReceiveBoxModel;
import cn.welbenix.live.model.RedNoticeModel;
import cn.welbenix.live.model.RedPacketCreateInfoModel;
import cn.welbenix.live.model.RedPacketDetailModel;
import cn.welbenix.live.model.RedPacketInfoModel;
import cn.welbenix.live.model.RedPacketReturnModel;
import cn.welbenix.live.model.StarCrownActorListModel;
import cn.welbenix.live.model.TribeInfoModel;
import cn.welbenix.live.model.TribeIsCreateReturnModel;
import cn.welbenix.live.model.TribeIsExistModel;
import cn.welbenix.live.model.TribeItemModel;
import cn.welbenix.live.model.TribeMemberModel;
import cn.welbenix.live.model.TribeRefreshModel;
import cn.welbenix.live.model.TribeShopModel;
import cn.welbenix.live.model.TribeWelfareModel;
import cn.welbenix.live.model.UserIncomeModel;
import cn.welbenix.live.model.WheatUserModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation from these annotations. Paths that start with a slash
 * resolve from the host root. Paths without one, such as liveRoom/queryList or rank/newDays,
 * resolve against the base URL's path, and the two forms reach the same place only when the base
 * URL has no path segment.
 */
public interface Liveapi {
    /**
     * 判断主播身份
     */
    @POST("/anchor/isAnchor")
    Observable<BaseModel<AnchorModel>> isAnchor(@Body JSONObject body);

    /**
     * 开启直播
     */
    @POST("/live/startLive")
    Observable<BaseModel<LiveRoomModel>> startLive(@Body JSONObject body);

    /**
     * 关闭直播
     */
    @POST("/live/closeLive")
    Observable<BaseModel<LiveExitReturnModel>> closeLive(@Body JSONObject object);

    /**
     * 获取IM的后台签名
     */
    @POST("/live/getUsersig")
    Observable<BaseModel<IMUserSigModel>> getIMUserSig(@Body JSONObject object);

    /**
     * 用户进房间，成员列表
     */
    @POST("liveRoom/queryList")
    Observable<BaseModel<List<LiveSearchHotSearchModel>>> getQueryList(@Body JSONObject object);

    /**
     * 根据活动id获取活动列表
     */
    @POST("/activity/getActivityList")
    Observable<BaseModel<List<LiveActivityModel>>> getActivityList(@Body JSONObject object);

    /**
     * 大转盘奖项接口
     */
    @POST("/turnPlay/describeList")
    Observable<BaseModel<String>> describeList(@Body JSONObject object);

    /**
     * 大转盘评论区工具列表
     */
    @POST("/turnPlay/toolsList")
    Observable<BaseModel<List<CommentDataModel>>> commentToolsList(@Body JSONObject object);

    /**
     * 大转盘奖池列表
     */
    @POST("/turnPlay/awardList")
    Observable<BaseModel<List<LiveRewardListModel>>> awardList(@Body JSONObject object);

    /**
     * 进入直播间
     */
    @POST("/live/intoLive")
    Observable<BaseModel<LiveRoomModel>> enterLiveRoom(@Body JSONObject object);

    /**
     * 进入离线直播间
     */
    @POST("/live/intoLiXianLive")
    Observable<BaseModel<LiveRoomModel>> enterOfflineLiveRoom(@Body JSONObject object);

    /**
     * 进入离线直播间前获取主播信息
     */
    @POST("/live/beforeIntoLiXianLive")
    Observable<BaseModel<LiveAnchorInfoModel>> getOfflineLiveInfo(@Body JSONObject object);

    /**
     * 获取直播间头条banner
     */
    @POST("/liveRoom/findReResource")
    Observable<BaseModel<LiveHouseModel>> getLiveNaviBanner(@Body JSONObject object);


    /**
     * 获取主播或普通用户信息
     */
    @POST("/virtualMonery/getListUserInfo")
    Observable<BaseModel<LiveUserModel>> getUserInfo(@Body JSONObject object);

    /**
     * 获取主播或用户的收益信息
     */
    @POST("/virtualMonery/getUserIncomeInfo")
    Observable<BaseModel<UserIncomeModel>> getUserIncomeInfo(@Body JSONObject object);

    /**
     * 查询所有礼品
     */
    @POST("/virtualMonery/queryAllPresents")
    Observable<BaseModel<LiveGiftListModel>> getLiveGiftList(@Body JSONObject object);

    /**
     * 查询用户背包礼品
     */
    @POST("/virtualMonery/queryUserPackagePresents")
    Observable<BaseModel<LiveGiftListModel>> getLiveGiftPackageList(@Body JSONObject object);

    /**
     * 发礼物
     */
    @POST("/virtualMonery/doLiveReward")
    Observable<BaseModel<LiveUserMoneyModel>> sendLiveGift(@Body JSONObject object);


    /**
     * 发送手绘礼物
     */
    @POST("/virtualMonery/handPaintedGiftReward")
    Observable<BaseModel<LiveUserMoneyModel>> sendPaintGift(@Body JSONObject object);

    /**
     * 用户离开直播间
     */
    @POST("/live/outLive")
    Observable<BaseModel<LiveExitReturnModel>> exitLive(@Body JSONObject object);

    /**
     * 主播排行榜
     */
    @POST("broadcast/queryBroadcast")
    Observable<BaseModel<List<LiveHistoryModel>>> getMyFavorite(@Body JSONObject object);

    /**
     * 查询最近管理的房间
     */
    @POST("/managedRoom/findManagedRoom")
    Observable<BaseModel<List<LiveHistoryModel>>> getManagedRoom(@Body JSONObject object);

    /**
     * 查询用户近期贡献排行榜（弃用）
     */
    @Deprecated
    @POST("/rank/current")
    Observable<BaseModel<List<PresentRankModel>>> getPresentCurrent(@Body JSONObject object);

    /**
     * Returns the same List<PresentRankModel> shape as the deprecated /rank/current,
     * /rank/sevenDays and /rank/thirtyDays calls, so a view built for those items can bind these
     * results unchanged. The path has no leading slash.
     */
    @POST("rank/newDays")
    Observable<BaseModel<List<PresentRankModel>>> getContributionData(@Body JSONObject object);

    /**
     * Also decodes into List<PresentRankModel>, but it hits rank/typeDays. Like
     * getContributionData, its path has no leading slash and so follows the base URL's path.
     */
    @POST("rank/typeDays")
    Observable<BaseModel<List<PresentRankModel>>> rankTypeDays(@Body JSONObject object);


    /**
     * 查询用户7天贡献排行榜（弃用）
     */
    @Deprecated
    @POST("/rank/sevenDays")
    Observable<BaseModel<List<PresentRankModel>>> getPresentSevenDays(@Body JSONObject object);

    /**
     * 查询用户30天贡献排行榜（弃用）
     */
    @Deprecated
    @POST("/rank/thirtyDays")
    Observable<BaseModel<List<PresentRankModel>>> getPresentThirtyDays(@Body JSONObject object);


    /**
     * 上传IP信息
     */
    @POST("/live/actionLockInfo")
    Observable<BaseModel<ActionLockInfoModel>> actionLockInfo(@Body JSONObject object);

    /**
     * 待播直播间，房间信息
     */
    @POST("/live/beforIntoLive")
    Observable<BaseModel<LiveRoomModel>> enterLiveBefore(@Body JSONObject object);

    /**
     * 评论（禁言管理）
     */
    @POST("/admin/banChatOrRoomByType")
    Observable<BaseModel<Object>> banChatOrRoomByType(@Body JSONObject object);

    /**
     * 关注
     */
    @POST("mine/addFocus")
    Observable<BaseModel> addFocus(@Body JSONObject object);

    /**
     * 盲盒关注
     */
    @POST("radioRoom/focus")
    Observable<BaseModel> addFocusForFocus(@Body JSONObject object);

    /**
     * 取消关注
     */
    @POST("mine/delFocus")
    Observable<BaseModel> delFocus(@Body JSONObject object);

    /**
     * 任务列表
     */
    @POST("task/queryTaskList")
    Observable<BaseModel<LiveMissionModel>> getTaskList(@Body JSONObject object);

    /**
     * 领取奖励
     */
    @POST("task/updateReward")
    Observable<BaseModel<Object>> getTasktReward(@Body JSONObject object);

    /**
     * 记录用户转发直播间行为
     */
    @POST("task/liveSharingCount")
    Observable<BaseModel<Object>> countLiveSharing(@Body JSONObject object);

    /**
     * 记录用户在直播间发言行为
     */
    @POST("task/liveSpeakCount")
    Observable<BaseModel<Object>> liveSpeakCount(@Body JSONObject object);

    /**
     * 主播上一周收到的礼物列表
     */
    @POST("rank/presentRankList")
    Observable<BaseModel<LiveWeekPresentModel>> getWeekPresentRankList(@Body JSONObject object);

    /**
     * 周星主播 排行榜
     */
    @POST("rank/anchorWeeklyStarPresentRankList")
    Observable<BaseModel<List<LiveAnchorWeekPresentModel>>> getAnchorWeeklyStarPresentRankList(@Body JSONObject object);

    /**
     * 周星主播 上周排行榜
     */
    @POST("rank/anchorLastWeekStar")
    Observable<BaseModel<List<LiveAnchorWeekPresentModel>>> getAnchorLastWeekStar(@Body JSONObject object);

    /**
     * 星王主播 排行榜
     */
    @POST("/rank/starCrownList")
    Observable<BaseModel<StarCrownActorListModel>> getStarCrownList(@Body JSONObject object);

    /**
     * 周星主播分榜单 排行榜
     */
    @POST("rank/anchorWeeklyStarPresentRankListDetail")
    Observable<BaseModel<List<LiveAnchorWeekPresentModel>>> getAnchorWeeklyStarPresentRankListDetail(@Body JSONObject object);

    /**
     * 查询房间内麦上用户接口
     */
    @POST("/wheat/wheatList")
    Observable<BaseModel<List<WheatUserModel>>> wheatList(@Body JSONObject object);

    /**
     * 获取工会活动入口开关
     */
    @POST("/tribe/isTribe")
    Observable<BaseModel<TribeIsExistModel>> isTribe(@Body JSONObject object);

    /**
     * 获取工会活动信息
     */
    @POST("/tribe/tribeList")
    Observable<BaseModel<List<TribeItemModel>>> tribeList(@Body JSONObject object);

    /**
     * 是否创建时选中了参加工会推荐
     */
    @POST("/tribe/createTribe")
    Observable<BaseModel<TribeIsCreateReturnModel>> createTribe(@Body JSONObject object);

    /**
     * 退出和加入工会
     */
    @POST("/tribe/inAndOutTribe")
    Observable<BaseModel<TribeIsCreateReturnModel>> inAndOutTribe(@Body JSONObject object);

    /**
     * 获取创建工会信息
     */
    @POST("/tribe/tribeInfo")
    Observable<BaseModel<TribeInfoModel>> tribeInfo(@Body JSONObject object);

    /**
     * 修改工会简介信息
     */
    @POST("/tribe/editNotice")
    Observable<BaseModel<String >> editTribeNotice(@Body JSONObject object);

    /**
     * 修改工会图海报
     */
    @POST("/tribe/editImage")
    Observable<BaseModel<String >> editTribeImage(@Body JSONObject object);

    /**
     * 工会成员列表
     */
    @POST("/tribe/tribeMemberList")
    Observable<BaseModel<List<TribeMemberModel>>> tribeMemberList(@Body JSONObject object);

    /**
     * 会长操作工会成员
     */
    @POST("/tribe/chiefOperateMember")
    Observable<BaseModel<String>> chiefOperateMember(@Body JSONObject object);

    /**
     * 工会福利
     */
    @POST("/tribe/tribeWelfare")
    Observable<BaseModel<TribeWelfareModel>> tribeWelfare(@Body JSONObject object);

    /**
     * 工会商店列表
     */
    @POST("/tribe/queryShopList")
    Observable<BaseModel<TribeShopModel>> queryTribeShopList(@Body JSONObject object);

    /**
     * 工会商店刷新
     */
    @POST("/tribe/refresh")
    Observable<BaseModel<TribeRefreshModel>> tribeShopRefresh(@Body JSONObject object);

    /**
     * 工会商店刷新信息
     */
    @POST("/tribe/getRefreshInfo")
    Observable<BaseModel<TribeRefreshModel>> getTribeShopRefreshInfo(@Body JSONObject object);

    /**
     * 工会商店购买
     */
    @POST("/tribe/cost")
    Observable<BaseModel<String>> tribeShopBuy(@Body JSONObject object);

    /**
     * 修改头像
     */
    @POST("/family/changeLogo")
    Observable<BaseModel<Object>> changeLogo(@Body JSONObject object);

    /**
     * Starts the run of /family calls that ends at addSecondChief. Read calls decode into
     * family-specific models, while membership and role changes return BaseModel<Object>, which
     * leaves their payload untyped. This one returns a list of FamilyRankModel.
     */
    @POST("/family/familyRank")
    Observable<BaseModel<List<FamilyRankModel>>> familyRank(@Body JSONObject object);

    /**
     * Returns FamilyListModel items, an element type different from familyRank's, so rows from the
     * two lists can't be swapped without mapping.
     */
    @POST("/family/familyList")
    Observable<BaseModel<List<FamilyListModel>>> familyList(@Body JSONObject object);

    /**
     * Returns a single FamilyInfoModel rather than a list. Members and anchors come from the
     * separate familyMember and familyActorList calls, so a view showing all three needs three
     * requests.
     */
    @POST("/family/familyInfo")
    Observable<BaseModel<FamilyInfoModel>> familyInfo(@Body JSONObject object);

    /**
     * Returns FamilyMemberModel items. Deputies have their own model, FamilyDeputyModel, and their
     * own list call, secondChiefList.
     */
    @POST("/family/familyMember")
    Observable<BaseModel<List<FamilyMemberModel>>> familyMember(@Body JSONObject object);

    /**
     * Returns FamilyAnchorModel items, a model separate from the AnchorModel that isAnchor returns
     * for the live-room flow.
     */
    @POST("/family/familyActorList")
    Observable<BaseModel<List<FamilyAnchorModel>>> familyActorList(@Body JSONObject object);

    /**
     * The payload type is Object, so the converter leaves whatever the server puts there as a
     * generic value, and any success check has to rely on BaseModel's own fields.
     */
    @POST("/family/requestIntoFamily")
    Observable<BaseModel<Object>> requestIntoFamily(@Body JSONObject object);

    /**
     * Returns the same untyped Object payload as requestIntoFamily, and its path also starts with
     * /family/ and a leading slash.
     */
    @POST("/family/leftFamily")
    Observable<BaseModel<Object>> leftFamily(@Body JSONObject object);

    /**
     * Hits /user/getUserInfo and decodes into MineDataModel. The getUserInfo method above is a
     * different call: it goes to /virtualMonery/getListUserInfo and returns LiveUserModel, so
     * choose by the model the screen binds.
     */
    @POST("/user/getUserInfo")
    Observable<BaseModel<MineDataModel>> queryOtherPersonData(@Body JSONObject object);

    /**
     * Unlike the neighbouring /family calls, this path has no leading slash, so it resolves
     * against the base URL's path. Its result is untyped Object.
     */
    @POST("family/confirmIntoFamily")
    Observable<BaseModel<Object>> confirmIntoFamily(@Body JSONObject object);

    /**
     * Returns FamilyDeputyModel items. addSecondChief and removeSecondChief return only untyped
     * Object, so this call is how the resulting deputy list is read back.
     */
    @POST("/family/secondChiefList")
    Observable<BaseModel<List<FamilyDeputyModel>>> secondChiefList(@Body JSONObject object);

    /**
     * Returns an untyped Object and no updated member list, so familyMember has to be called again
     * to show who remains.
     */
    @POST("/family/letMemberOut")
    Observable<BaseModel<Object>> letMemberOut(@Body JSONObject object);

    /**
     * Counterpart of addSecondChief. Its untyped result carries no deputy list, so secondChiefList
     * must be queried afterwards.
     */
    @POST("/family/removeSecondChief")
    Observable<BaseModel<Object>> removeSecondChief(@Body JSONObject object);

    /**
     * Returns FamilyInformModel items, and its path has no leading slash. updateFamilyNotice
     * writes through a different path and returns Object, so this list must be fetched again to
     * reflect a change.
     */
    @POST("family/familyNoticeList")
    Observable<BaseModel<List<FamilyInformModel>>> getFamilyNoticeList(@Body JSONObject object);

    /**
     * This is separate from editTribeNotice (/tribe/editNotice, String payload) and editNotice
     * (/liveRoom/editNotice). Each feature area has its own notice endpoint and result type.
     */
    @POST("/family/updateFamilyNotice")
    Observable<BaseModel<Object>> updateFamilyNotice(@Body JSONObject object);

    /**
     * Like removeSecondChief, it returns untyped Object, which leaves secondChiefList as the way
     * to read the resulting deputies.
     */
    @POST("/family/addSecondChief")
    Observable<BaseModel<Object>> addSecondChief(@Body JSONObject object);

    /**
     * 下载文件
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * 判断公会主的身份
     */
    @POST("/family/isActor")
    Observable<BaseModel<FamilyCertificationModel>> isActor(@Body JSONObject body);

    /**
     * 判断是否有新通知
     */
    @POST("/family/redNotice")
    Observable<BaseModel<RedNoticeModel>> redNotice(@Body JSONObject body);
    
    /**
     * 工会商店使用
     */
    @POST("/tribe/exchange")
    Observable<BaseModel<String>> packageExchange(@Body JSONObject body);
    
    /**
     * 工会背包赠送
     */
    @POST("/tribe/sent")
    Observable<BaseModel<String>> packageSend(@Body JSONObject body);
    
    /**
     * 公会背包列表
     */
    @POST("/tribe/queryPackageList")
    Observable<BaseModel<List<PackageModel>>> queryPackageList(@Body JSONObject body);

    /**
     * 图片识别
     */
    @POST("/green/scan")
    Observable<BaseModel<Object>> imageVerify(@Body JSONObject body);

    /**
     * 匹配视频聊天
     */
    @POST("/live/startMatch")
    Observable<BaseModel<Object>> startMatch(@Body JSONObject body);

    /**
     * 取消匹配视频聊天
     */
    @POST("/live/cancleMatch")
    Observable<BaseModel<Object>> cancelMatch(@Body JSONObject body);

    /**
     * 确认支付
     */
    @POST("/live/confirmPay")
    Observable<BaseModel<Object>> confirmPay(@Body JSONObject body);

    /**
     * 关闭匹配视频
     */
    @POST("/live/closePk")
    Observable<BaseModel<Object>> closePk(@Body JSONObject body);

    /**
     * 开启pk
     */
    @POST("/live/startPk")
    Observable<BaseModel<Object>> startPk(@Body JSONObject body);

    /**
     * 用户上传的个人封面
     */
    @POST("/liveCover/upLoadUserLiveCoverUrl")
    Observable<BaseModel<Object>> upLoadUserLiveCover(@Body JSONObject body);
    /**
     * 获取用户的个人封面
     */
    @POST("/liveCover/getUserLiveCoverUrl")
    Observable<BaseModel<LiveCoverModel>> getUserLiveCover(@Body JSONObject body);

    @GET
    Observable<BaseModel<OSSModel>> getStsToken(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> loadImageStream(@Url String url);

    /**
     * 获取用户的虚拟货币
     */
    @POST("/live/getUserBubbleCoin")
    Observable<BaseModel<LiveUserMoneyModel>> getUserCoinLevel(@Body JSONObject body);

    /**
     * 波力币、钻石兑换
     */
    @POST("/virtualMonery/exchangeVirtualCoin")
    Observable<BaseModel<Object>> exchangeVirtualCoin(@Body JSONObject body);

    /**
     * 查询账单明细
     */
    @POST("/exchange/querySoapCoin")
    Observable<BaseModel<List<LiveUserBillModel>>> getSoapCoinBill(@Body JSONObject body);

    /**
     * 是否是上周的周星主播
     */
    @POST("/live/isLastWeekStar")
    Observable<BaseModel<LiveIsLastWeekStar>> isLastWeekStar(@Body JSONObject body);

    /**
     * 房间管理员列表
     */
    @POST("/admin/selectAdmin")
    Observable<BaseModel<List<ManagerModel>>> getManagerList(@Body JSONObject body);
    /**
     * 设置房间管理员
     */
    @POST("/admin/setAdmin")
    Observable<BaseModel<Object>> setAdmin(@Body JSONObject body);
    /**
     * 移除房间管理员
     */
    @POST("/admin/moveAdmin")
    Observable<BaseModel<Object>> moveAdmin(@Body JSONObject body);

    /**
     * 申请上麦
     */
    @POST("/wheat/applyWheat")
    Observable<BaseModel<Object>> applyWheat(@Body JSONObject body);

    /**
     * One of the /wheat/ calls that follow applyWheat. Like confirmWheat, downWheat and
     * wheatSwitch, it returns an untyped Object, so the current wheat users are read back through
     * wheatList.
     */
    @POST("/wheat/cancelWheat")
    Observable<BaseModel<Object>> cancelWheat(@Body JSONObject body);

    /**
     * Returns untyped Object. Its result carries no WheatUserModel list, so a view that shows who
     * is on wheat must call wheatList again.
     */
    @POST("/wheat/confirmWheat")
    Observable<BaseModel<Object>> confirmWheat(@Body JSONObject body);

    /**
     * Shares the /wheat/ prefix and the untyped Object result. Any change it makes is visible only
     * through a later wheatList call.
     */
    @POST("/wheat/downWheat")
    Observable<BaseModel<Object>> downWheat(@Body JSONObject body);

    /**
     * Sends its settings through the JSON body and returns untyped Object, so its success can be
     * judged only from BaseModel's own fields.
     */
    @POST("/wheat/wheatSwitch")
    Observable<BaseModel<Object>> wheatSwitch(@Body JSONObject body);

    /**
     * 混流
     */
    @POST("/wheat/mixedFlow")
    Observable<BaseModel<Object>> mixedFlow(@Body JSONObject body);

    /**
     * Writes through /liveRoom/editNotice, and findNotice reads back through /liveRoom/findNotice
     * as a LiveNoticeModel. The write returns only Object, so the read is needed to show the saved
     * text.
     */
    @POST("/liveRoom/editNotice")
    Observable<BaseModel<Object>> editNotice(@Body JSONObject body);


    /**
     * 当前点歌类型
     */
    @POST("/live/musicList")
    Observable<BaseModel<List<LiveSongModel>>> musicList(@Body JSONObject body);

    /**
     * 添加歌曲
     */
    @POST("/live/addMusic")
    Observable<BaseModel<Object>> addMusic(@Body JSONObject body);

    /**
     * 听歌操作
     */
    @POST("/live/dealMusic")
    Observable<BaseModel<Object>> dealMusic(@Body JSONObject body);

    /**
     * 奖励
     */
    @POST("/live/doRewardMusic")
    Observable<BaseModel<List<LiveSongListAnchorModel>>> doRewardMusic(@Body JSONObject body);

    /**
     * 房间点歌列表
     */
    @POST("/live/userMusicList")
    Observable<BaseModel<List<LiveSongListUserModel>>> userMusicList(@Body JSONObject body);

    /**
     * 点歌
     */
    @POST("/live/listenMusic")
    Observable<BaseModel<Object>> listenMusic(@Body JSONObject body);

    /**
     * 查询置顶消息
     */
    @POST("/liveRoom/findNotice")
    Observable<BaseModel<LiveNoticeModel>> findNotice(@Body JSONObject body);

    /**
     * 移动歌曲
     */
    @POST("/live/moveMusic")
    Observable<BaseModel<Object>> moveMusic(@Body JSONObject body);

    /**
     * 开启pk
     */
    @POST("/wheat/startWheatPk")
    Observable<BaseModel<Object>> startWheatPk(@Body JSONObject body);

    /**
     * 查询用户道具
     */
    @POST("/mpLiveProp/findProp")
    Observable<BaseModel<MyPropModel>> findProp(@Body JSONObject body);

    /**
     * 更改道具状态
     */
    @POST("/mpLiveProp/enableeProp")
    Observable<BaseModel<Object>> enableeProp(@Body JSONObject body);

    /**
     * 查询用户道具
     */
    @POST("/mpLiveProp/getUserProp")
    Observable<BaseModel<MyPropModel>> getUserProp(@Body JSONObject body);

    /**
     * 轮播消息
     */
    @POST("/liveRoom/groupMemberInfo")
    Observable<BaseModel<LiveOnlineUserModel>> getCurrentMemberInfo(@Body JSONObject body);

    /**
     * 房间列表
     */
    @POST("/liveRoom/roomTopics")
    Observable<BaseModel<List<LiveTypeModel>>> getRoomTopics(@Body JSONObject body);

    /**
     * 更多房间热词列表
     */
    @POST("/liveRoom/roomListByTopic")
    Observable<BaseModel<LiveHouseModel>> getRoomListByTopic(@Body JSONObject body);

    /**
     * 更多房间查询热词列表
     */
    @POST("liveRoom/queryHotList")
    Observable<BaseModel<List<LiveSearchHotSearchModel>>> getHotAnchorList(@Body JSONObject body);

    /**
     * 浏览记录
     */
    @POST("/browseRecord/findBrowseRecord")
    Observable<BaseModel<List<LiveHistoryModel>>> getBrowseRecord(@Body JSONObject body);

    /**
     * 开启宝箱
     */
    @POST("/boxController/receiveBox")
    Observable<BaseModel<ReceiveBoxModel>> receiveBox(@Body JSONObject body);

    /**
     * 探测盲盒
     */
    @POST("/turnPlay/lottery")
    Observable<BaseModel<LiveRewardListModel>> startLottery(@Body JSONObject body);

    /**
     * 房间密码
     */
    @POST("/liveRoom/create")
    Observable<BaseModel<LiveRoomModel>> createLiveRoom(@Body JSONObject body);

    /**
     * 创建红包信息
     */
    @POST("/redPacket/panelInformation")
    Observable<BaseModel<RedPacketCreateInfoModel>> createRedPacketInfo(@Body JSONObject body);

    /**
     * 创建红包
     */
    @POST("/redPacket/create")
    Observable<BaseModel<String>> createRedPacket(@Body JSONObject body);

    /**
     * 获取红包信息
     */
    @POST("/redPacket/getRedPacketInfo")
    Observable<BaseModel<RedPacketInfoModel>> getRedPacketInfo(@Body JSONObject body);

    /**
     * 抢红包
     */
    @POST("/redPacket/clickRedPacket")
    Observable<BaseModel<RedPacketReturnModel>> rushRedPacket(@Body JSONObject body);

    /**
     * 查询红包领取信息
     */
    @POST("/redPacket/redWinerList")
    Observable<BaseModel<RedPacketDetailModel>> getRedPacketDetail(@Body JSONObject body);

    /**
     * 公会聊天室改变类型
     */
    @POST("/IMPush/sendGroupSystemChangType")
    Observable<BaseModel<Object>> sendCommentMessage(@Body JSONObject body);

    /**
     * Sibling of sendCommentMessage: both post to /IMPush/ group-system paths and return untyped
     * Object, but this one goes to sendGroupSystemNotification.
     */
    @POST("/IMPush/sendGroupSystemNotification")
    Observable<BaseModel<Object>> sendMask(@Body JSONObject body);

    /**
     * 房间，广播广播
     */
    @POST("broadcast/updateBroadcast")
    Observable<BaseModel<Object>> updateBroadcas(@Body JSONObject object);

    /**
     * 房间，中奖后全服弹窗
     */
    @POST("/turnPlay/winnersList")
    Observable<BaseModel<List<LotteryBroadcastModel>>> lotteryWinnersList(@Body JSONObject body);

    /**
     * 连麦PK时长列表
     */
    @POST("/wheat/wheatTimeList")
    Observable<BaseModel<List<LivePKTimeModel>>> wheatTimeList(@Body JSONObject body);

    /**
     * PK主题列表
     */
    @POST("/live/pkThemeList")
    Observable<BaseModel<LivePkThemeModel>> pkThemeList(@Body JSONObject body);

}
