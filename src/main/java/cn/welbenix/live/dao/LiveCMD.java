/*
 * Sends the live-streaming screens' requests to the server and hands the replies back. Each method
 * packs its arguments into a JSON object and posts it through the service interface that
 * HttpClient builds for Liveapi, except the fan-list call, which uses MaopaoApi. The methods
 * return nothing, so a caller gets its result only through the observer it passes in. Every
 * request is subscribed on the RxJava IO scheduler and delivered on the Android main thread, so
 * observers may update views directly. The only shared state is a static timestamp that limits
 * room-status checks to one per second across all rooms.
 */
package cn.welbenix.live.dao;

import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.api.MaopaoApi;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.CommentDataModel;
import cn.welbenix.live.model.IMUserSigModel;
import cn.welbenix.live.model.LiveActivityModel;
import cn.welbenix.live.model.LiveAnchorInfoModel;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveHouseModel;
import cn.welbenix.live.model.LiveIsLastWeekStar;
import cn.welbenix.live.model.LiveMissionModel;
import cn.welbenix.live.model.LiveNoticeModel;
import cn.welbenix.live.model.LiveOnlineUserModel;
import cn.welbenix.live.model.LivePKTimeModel;
import cn.welbenix.live.model.LivePkThemeModel;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.model.LotteryBroadcastModel;
import cn.welbenix.live.model.PackageModel;
import cn.welbenix.live.model.ReceiveBoxModel;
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
import cn.welbenix.live.model.WheatUserModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMCallBack;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Has no instance state and is used only through its static methods. The single field is the
 * throttle timestamp read and written by checkRoomOnline.
 */
public class LiveCMD {


    /**
     * 获取用户登录IM的签名.
     */
    public static void getUserSig() {
        // Sends an empty JSON body. The signature that comes back is passed straight into the IM
        // login below, so the login always follows the fetch, and it never starts if the fetch
        // fails.
        HttpClient.getApi(Liveapi.class)
                .getIMUserSig(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMUserSigModel>() {
                    @Override
                    public void onNext2(IMUserSigModel imUserSigModel) {
                        // Logs in with the user id from BaseConfig converted to a string, plus the
                        // signature just received. The result arrives later through the
                        // TIMCallBack, not through this observer, so no caller is told whether the
                        // IM login worked.
                        LiveIMManager.getInstance().login(String.valueOf(BaseConfig.getUserId()), imUserSigModel.usersig, new TIMCallBack() {
                            // When the IM side rejects the login, the cached signature in
                            // BaseConfig is cleared to null. Later readers then find no signature
                            // rather than one that failed to log in.
                            @Override
                            public void onError(int code, String msg) {
                                //错误码和错误描述
                                BaseConfig.setUserSign(null);
                                Log.d("LiveIMManager", "login failed. code: " + code + " errmsg: " + msg);
                            }

                            @Override
                            public void onSuccess() {
                                Log.d("LiveIMManager", "login success ");
                                // The signature is stored only after the IM side accepts it. After
                                // each finished login attempt, BaseConfig therefore holds either
                                // that accepted signature or null.
                                BaseConfig.setUserSign(imUserSigModel.usersig);
                            }
                        });
                    }

                    // A failed signature request is only logged. BaseConfig keeps whatever
                    // signature it held before, and no IM login is attempted.
                    @Override
                    public void onError2(Throwable e) {
                        Log.d("LiveIMManager", "login error ");
                    }
                });
    }


    /**
     * 是否是主播
     */
    public static void isAnchor(BaseObserver<AnchorModel> observer) {
        // Sends an empty body and passes the caller's observer through unchanged. All handling of
        // the anchor check, success and error alike, lives in that observer.
        HttpClient.getApi(Liveapi.class)
                .isAnchor(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 创建直播间.
     *
     * @param chatGroupId IM组id
     * @param title   标题
     */
    public static void startLive(String chatGroupId, String title, BaseObserver<LiveRoomModel> observer) {
        JSONObject object = new JSONObject();
        object.put("chatGroupId", chatGroupId); //IM组id
        object.put("title", title);
        // Turns the boolean from Session.getLiveSong() into a number. For example, true sends
        // "isEdit":1 and false sends "isEdit":0, next to the group id and title.
        object.put("isEdit", Session.getLiveSong() ? 1 : 0);
        HttpClient.getApi(Liveapi.class)
                .startLive(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 进入直播间.
     *
     * @param roomId 房间id
     */
    public static void enterLive(long roomId, BaseObserver<LiveRoomModel> observer) {
        // Sends only the room id. This call and enterOfflineLive build the same body and differ
        // only in endpoint, so the caller must choose which one matches the room's state.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .enterLiveRoom(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 进入离线直播间.
     *
     * @param roomId 房间id
     */
    public static void enterOfflineLive(long roomId, BaseObserver<LiveRoomModel> observer) {
        // Builds the same body as enterLive but posts it to the offline-room endpoint. Both return
        // LiveRoomModel, so one observer type can serve either path.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .enterOfflineLiveRoom(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询离线房间信息.
     *
     * @param roomId 房间id
     */
    public static void getOfflineLiveInfo(long roomId, BaseObserver<LiveAnchorInfoModel> observer) {
        // Looks up an offline room by id. Unlike the two enter calls, the reply is a
        // LiveAnchorInfoModel rather than a LiveRoomModel.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .getOfflineLiveInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送IM消息.
     */
    public static void sendImMessage(JSONObject object, BaseObserver<Object> observer) {

        // The caller builds the whole message body, and it is posted to the sendMask endpoint
        // without changes. Key names and contents are therefore entirely the caller's to get
        // right.
        HttpClient.getApi(Liveapi.class)
                .sendMask(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送评论.
     */
    public static void sendCommentMessage(JSONObject object, BaseObserver<Object> observer) {

        // Like sendImMessage, this forwards the caller-built JSON as it is. The reply is typed
        // only as Object.
        HttpClient.getApi(Liveapi.class)
                .sendCommentMessage(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取评论数据.
     */
    public static void commentToolsList(BaseObserver<List<CommentDataModel>> observer) {

        // Sends an empty object. The observer receives a list of CommentDataModel entries.
        HttpClient.getApi(Liveapi.class)
                .commentToolsList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 是否是上周周星.
     *
     * @param roomId 房间id
     */
    public static void isLastWeekStar(long roomId, BaseObserver<LiveIsLastWeekStar> observer) {
        // Sends only the room id. The answer comes back as a LiveIsLastWeekStar model.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .isLastWeekStar(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取在线用户.
     *
     * @param roomId 房间id
     */
    public static void getOnlineWatcher(long roomId, BaseObserver<LiveOnlineUserModel> observer) {
        // The type key is fixed at 1 on every call, so this method only ever requests that one
        // kind of listing from getCurrentMemberInfo for the given room.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("type", 1);
        HttpClient.getApi(Liveapi.class)
                .getCurrentMemberInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取礼物列表.
     */
    public static void getLiveGiftList(BaseObserver<LiveGiftListModel> observer) {
        // The body is empty and carries no room id, so nothing in this request ties the returned
        // gift list to a particular room.
        HttpClient.getApi(Liveapi.class)
                .getLiveGiftList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取活动列表.
     */
    public static void getActivityList(BaseObserver<List<LiveActivityModel>> observer) {
        // Sends an empty body. The observer receives a list of LiveActivityModel.
        HttpClient.getApi(Liveapi.class)
                .getActivityList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 用户虚拟币.
     */
    public static void getUserCoinLevel(BaseObserver<LiveUserMoneyModel> observer) {
        // Sends an empty body. The balance comes back as LiveUserMoneyModel, the same type
        // returned by both gift-sending calls, so one observer class can handle all three replies.
        HttpClient.getApi(Liveapi.class)
                .getUserCoinLevel(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 发送礼物.
     *
     * @param original type:0 原价，1 活动价
     *                 beUserId 被送礼人id
     *                 giftId 礼物id
     *                 roomId 直播间id
     *                 giftNum 数量
     *                 gift 礼物json转型gift
     */
    public static void sendLiveGift(JSONObject original, BaseObserver<LiveUserMoneyModel> observer) {
        // The prepared JSON is sent unchanged. None of the keys listed above are checked, added or
        // defaulted here, and the reply is a LiveUserMoneyModel.
        HttpClient.getApi(Liveapi.class)
                .sendLiveGift(original)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 送图画礼物.
     *
     * @param original beUserId 被送礼人id
     *                 giftId 礼物id
     *                 roomId 直播间id
     *                 giftNum 数量
     *                 gold 金额
     *                 silver 银币
     *                 gift 礼物json转型gift
     *                 gameResult 图画结果
     */
    public static void sendPaintGift(JSONObject original, BaseObserver<LiveUserMoneyModel> observer) {

        // Does the same pass-through as sendLiveGift, but to the paint-gift endpoint. The caller's
        // object must already hold every field, including the drawing result.
        HttpClient.getApi(Liveapi.class)
                .sendPaintGift(original)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 周星本周礼物榜排行.
     *
     * @param roomId 房间id.
     */
    public static void getAnchorWeeklyStarPresentRankList(long roomId, BaseObserver<List<LiveAnchorWeekPresentModel>> observer) {
        // Sends only the room id to the current-week ranking endpoint. The reply is a list of
        // LiveAnchorWeekPresentModel.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .getAnchorWeeklyStarPresentRankList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 上周周星礼物榜排行.
     *
     * @param roomId 房间id.
     */
    public static void getAnchorLastWeekStar(long roomId, BaseObserver<List<LiveAnchorWeekPresentModel>> observer) {
        // Builds the same body and expects the same list type as the current-week ranking, but
        // calls the last-week endpoint.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .getAnchorLastWeekStar(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 直播间分享统计.
     */
    public static void countLiveSharing(long roomId) {
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        // Nothing reads the result, because both callbacks are empty. A failed count is dropped
        // silently, and the caller gets no signal either way.
        HttpClient.getApi(Liveapi.class)
                .countLiveSharing(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 下载文件
     *
     * @param fileUrl
     */
    public static void downloadFile(String fileUrl, Observer<ResponseBody> responseBodyObserver) {
        // Takes a plain RxJava Observer instead of a BaseObserver and passes the URL itself to the
        // API method. The raw ResponseBody reaches the observer on the main thread, and reading
        // and closing it is left to that observer.
        HttpClient.getApi(Liveapi.class)
                .downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBodyObserver);
    }

    /**
     * Time in milliseconds of the last room-status request allowed through. It starts at 0 and,
     * being static, is shared by calls for every room id.
     */
    private static long lastRequestTime;

    /**
     * 刷新页面时查询房间状态
     *
     * @param roomId
     * @param observer
     */
    public static void checkRoomOnline(long roomId, BaseObserver<LiveRoomModel> observer) {
        // Lets a call through only when more than 1000 ms have passed since the last allowed one.
        // For example, with the mark at 5000, a call at 5800 gives 800 and is dropped. A call at
        // 6000 gives exactly 1000 and is also dropped. A call at 6001 passes and moves the mark to
        // 6001.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRequestTime > 1000) {
            lastRequestTime = currentTimeMillis;
        } else {
            // A dropped call never subscribes the observer, so neither its success nor its error
            // callback runs. A caller waiting for a reply gets nothing. A request for a different
            // room inside the same second is dropped too.
            return;
        }

        //添加网络请求
        JSONObject object = new JSONObject();
        // Posts the room id to enterLiveBefore. The reply is a LiveRoomModel, the same type the
        // enter calls return.
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .enterLiveBefore(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 主播端PK主题列表.
     */
    public static void pkThemeList(BaseObserver<LivePkThemeModel> observer) {
        // Sends an empty body. The PK theme list comes back as a single LivePkThemeModel.
        HttpClient.getApi(Liveapi.class)
                .pkThemeList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开始pk.
     */
    public static void startPk(long roomId, int isPk, BaseObserver<Object> observer) {
        // The isPk value is forwarded as given, with no range check here, next to the room id.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("isPk", isPk);
        HttpClient.getApi(Liveapi.class)
                .startPk(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开始匹配.
     */
    public static void startMatch(long roomId, String themeName, BaseObserver<Object> observer) {
        // The theme goes by its name string alongside the room id, and the reply is typed only as
        // Object.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("themeName", themeName);
        HttpClient.getApi(Liveapi.class)
                .startMatch(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 取消匹配.
     */
    public static void cancelMatch(long roomId, BaseObserver<Object> observer) {
        // Sends only the room id to cancel matching. The reply is untyped.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .cancelMatch(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 关闭PK.
     */
    public static void closePk(BaseObserver<Object> observer) {
        // Unlike startPk and cancelMatch, this sends an empty body with no room id.
        HttpClient.getApi(Liveapi.class)
                .closePk(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开并领取宝箱.
     *
     * @param roomId 房间id
     */
    public static void receiveBox(long roomId, BaseObserver<ReceiveBoxModel> observer) {
        // Sends only the room id. Opening and claiming are a single request here, and the reply
        // comes back as a ReceiveBoxModel.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .receiveBox(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取通告
     *
     * @param roomId
     */
    public static void findNotice(long roomId, BaseObserver<LiveNoticeModel> observer) {
        // Sends the room id and expects a LiveNoticeModel back.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .findNotice(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取轮播图.
     */
    public static void getLiveNaviBanner(BaseObserver<LiveHouseModel> observer) {
        // The JSON object is created but nothing is put in it, so the banner request carries no
        // parameters. The reply is a LiveHouseModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getLiveNaviBanner(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取周星榜主播列表.
     */
    public static void getStarCrownList(BaseObserver<StarCrownActorListModel> observer) {
        // Sends an empty body. The star list comes back as a single StarCrownActorListModel, not
        // as a list type.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getStarCrownList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取上麦列表.
     *
     * @param roomId 房间id
     */
    public static void wheatList(long roomId, int from, BaseObserver<List<WheatUserModel>> observer) {
        // The from argument is sent under the key number, not pageNum. For example, roomId 10 and
        // from 2 send {"roomId":10,"number":2}.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("number", from);
        HttpClient.getApi(Liveapi.class)
                .wheatList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开放或关闭上麦.
     *
     * @param roomId  房间id.
     * @param connectSwitch 0:关闭  1：开放.
     */
    public static void wheatSwitch(long roomId, int connectSwitch, BaseObserver<Object> observer) {
        // The connectSwitch value is forwarded without checking that it is 0 or 1.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("connectSwitch", connectSwitch);
        HttpClient.getApi(Liveapi.class)
                .wheatSwitch(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 申请上麦.
     *
     * @param roomId 房间id
     */
    public static void applyWheat(long roomId, BaseObserver<Object> observer) {
        // Sends only the room id. The user applying is not named in the body.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .applyWheat(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 允许或拒绝上麦.
     *
     * @param roomId  房间id
     * @param beUserId beUserId
     */
    public static void confirmWheat(long roomId, long beUserId, BaseObserver<Object> observer) {
        // The body holds only the room id and the id of the user being answered. No accept or
        // reject flag is added here.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("beUserId", beUserId);
        HttpClient.getApi(Liveapi.class)
                .confirmWheat(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 取消上麦.
     *
     * @param roomId 房间id
     */
    public static void cancelWheat(long roomId, BaseObserver<Object> observer) {
        // Sends only the room id, with no target user, unlike downWheat.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .cancelWheat(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 下麦.
     *
     * @param roomId  房间id
     * @param beUserId beUserId
     */
    public static void downWheat(long roomId, long beUserId, BaseObserver<Object> observer) {
        // Sends the room id and the id of the user to take off the mic. The reply is untyped.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("beUserId", beUserId);
        HttpClient.getApi(Liveapi.class)
                .downWheat(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 混合流.
     *
     * @param roomId 房间id
     */
    public static void mixedFlow(long roomId, BaseObserver<Object> observer) {
        // Sends only the room id to the mixedFlow endpoint. The reply is untyped.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .mixedFlow(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 上麦pk时间列表.
     */
    public static void wheatTimeList(BaseObserver<List<LivePKTimeModel>> observer) {

        // Sends an empty body. The observer receives a list of LivePKTimeModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .wheatTimeList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开启麦位之间pk
     *
     * @param roomId 房间id
     */
    public static void startWheatPk(long roomId, int timeId, BaseObserver<Object> observer) {
        // The timeId is forwarded as given next to the room id, with no check that it is one of
        // the listed times.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("timeId", timeId);
        HttpClient.getApi(Liveapi.class)
                .startWheatPk(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取抽奖列表.
     *
     */
    public static void awardList(BaseObserver<List<LiveRewardListModel>> observer) {

        // Builds the type filter as a two-item list holding 0 and 1. The JSON library writes it as
        // an array, so the body becomes {"type":[0,1]}. The capacity of 2 only sizes the list.
        JSONObject object = new JSONObject();
        List<Integer> typeList = new ArrayList<>(2);
        typeList.add(0);
        typeList.add(1);
        object.put("type", typeList);
        HttpClient.getApi(Liveapi.class)
                .awardList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 抽奖描述.
     *
     */
    public static void describeList( BaseObserver<String> observer) {

        // Sends an empty body. The description comes back as a plain String.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .describeList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 开始抽奖.
     *
     * @param isTicket
     * @param ticketId
     * @param roomId
     * @param observer
     */
    public static void startLottery(int isTicket, int ticketId, long roomId, BaseObserver<LiveRewardListModel> observer) {

        // The isTicket argument is written under the key type, and ticketId is sent whatever
        // isTicket holds. For example, (1, 7, 30) sends {"type":1,"ticketId":7,"roomId":30}.
        JSONObject object = new JSONObject();
        object.put("type", isTicket);
        object.put("ticketId", ticketId);
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .startLottery(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 中奖名单.
     *
     * @param observer
     */
    public static void lotteryWinnersList( BaseObserver<List<LotteryBroadcastModel>> observer) {

        // Sends an empty body. The observer receives a list of LotteryBroadcastModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .lotteryWinnersList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传马赛克图片进行验证.
     *
     * @param imageUrl 图片地址.
     */
    public static void imageVerify(String imageUrl, BaseObserver<Object> observer) {
        // Sends the image address as given. The reply is untyped, so the observer has to read the
        // outcome itself.
        JSONObject object = new JSONObject();
        object.put("imageUrl", imageUrl);
        HttpClient.getApi(Liveapi.class)
                .imageVerify(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 是否有部落.
     */
    public static void isTribe(BaseObserver<TribeIsExistModel> observer) {
        // Sends an empty body. The answer comes back as a TribeIsExistModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .isTribe(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 创建部落.
     */
    public static void createTribe(JSONObject object, BaseObserver<TribeIsCreateReturnModel> observer) {
        // The caller-built tribe data is posted unchanged. The reply type,
        // TribeIsCreateReturnModel, is also what inAndOutTribe returns.
        HttpClient.getApi(Liveapi.class)
                .createTribe(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 部落列表.
     *
     * @param pageNum 页码
     */
    public static void tribeList(int pageNum, BaseObserver<List<TribeItemModel>> observer) {
        // Sends only the page number. Nothing here limits its range.
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        HttpClient.getApi(Liveapi.class)
                .tribeList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 部落房间信息.
     *
     * @param tribeId 部落id.
     */
    public static void tribeInfo(long tribeId, BaseObserver<TribeInfoModel> observer) {
        // Sends the tribe id and expects a TribeInfoModel back.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        HttpClient.getApi(Liveapi.class)
                .tribeInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 部落成员列表.
     *
     * @param tribeId 部落id.
     * @param pageNum 页码.
     */
    public static void tribeMemberList(long tribeId, int pageNum, BaseObserver<List<TribeMemberModel>> observer) {
        // Sends the tribe id and page number together. The observer receives a list of
        // TribeMemberModel.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("pageNum", pageNum);
        HttpClient.getApi(Liveapi.class)
                .tribeMemberList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 加入或退出部落.
     *
     * @param tribeId 部落id.
     * @param type    0：退出   1：加入.
     */
    public static void inAndOutTribe(long tribeId, int type, BaseObserver<TribeIsCreateReturnModel> observer) {
        // Joining and leaving use one endpoint and one reply model. Only the type value decides
        // which happens, and it is forwarded without a check.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("type", type);
        HttpClient.getApi(Liveapi.class)
                .inAndOutTribe(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 操作成员.
     *
     * @param tribeId  部落id.
     * @param type     0：解散部落，1：取消管理员  2:设置管理员  3：提出成员.
     * @param memberId memberId
     */
    public static void chiefOperateMember(long tribeId, int type, long memberId, BaseObserver<String> observer) {
        // All three keys are sent for every type, including type 0, which acts on the whole tribe.
        // The memberId is whatever the caller passes. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("type", type);
        object.put("memberId", memberId);
        HttpClient.getApi(Liveapi.class)
                .chiefOperateMember(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 部落福利
     *
     * @param tribeId 部落id.
     */
    public static void tribeWelfare(long tribeId, BaseObserver<TribeWelfareModel> observer) {
        // Sends the tribe id. The reply is a TribeWelfareModel.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        HttpClient.getApi(Liveapi.class)
                .tribeWelfare(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 部落商品列表.
     *
     * @param tribeId 部落id.
     */
    public static void queryTribeShopList(long tribeId, BaseObserver<TribeShopModel> observer) {
        // Sends the tribe id. The shop listing comes back as a single TribeShopModel.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        HttpClient.getApi(Liveapi.class)
                .queryTribeShopList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 查看剩余刷新次数.
     *
     * @param tribeId 部落id.
     */
    public static void getTribeShopRefreshInfo(long tribeId, BaseObserver<TribeRefreshModel> observer) {
        // Sends the tribe id. The reply uses TribeRefreshModel, the same type tribeShopRefresh
        // returns.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        HttpClient.getApi(Liveapi.class)
                .getTribeShopRefreshInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 商品刷新.
     *
     * @param tribeId  部落id.
     * @param amountId 消费表id
     */
    public static void tribeShopRefresh(long tribeId, long amountId, BaseObserver<TribeRefreshModel> observer) {
        // Sends the tribe id and the amount id. Because the reply is a TribeRefreshModel like
        // getTribeShopRefreshInfo's, the same observer type can handle both.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("amountId", amountId);
        HttpClient.getApi(Liveapi.class)
                .tribeShopRefresh(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 购买商品.
     *
     * @param id          消费表id
     * @param tribeId     部落
     * @param goodsId     商品id
     * @param goodsStatus 1.普通商品 2特惠商品也可理解为限时优惠
     * @param various     种类 1道具 2商品
     */
    @SuppressWarnings("checkstyle:LineLength")
    public static void tribeShopBuy(long id, long tribeId, long goodsId, int goodsStatus, int various, BaseObserver<String> observer) {
        // All five values are forwarded as given, with no check that goodsStatus or various fall
        // within the documented codes. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("tribeId", tribeId);
        object.put("goodsId", goodsId);
        object.put("goodsStatus", goodsStatus);
        object.put("various", various);
        HttpClient.getApi(Liveapi.class)
                .tribeShopBuy(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 背包列表.
     *
     * @param from 页码.
     */
    public static void queryPackageList(int from, BaseObserver<List<PackageModel>> observer) {
        // The from argument is sent as pageNum. The observer receives a list of PackageModel.
        JSONObject object = new JSONObject();
        object.put("pageNum", from);
        HttpClient.getApi(Liveapi.class)
                .queryPackageList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 转换礼物.
     *
     * @param contentId 背包主表id
     */
    public static void packageExchange(long contentId, BaseObserver<String> observer) {
        // Sends only the content id. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("contentId", contentId);
        HttpClient.getApi(Liveapi.class)
                .packageExchange(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 粉丝列表.
     */
    public static void queryFocusList(int currentPage, BaseObserver<List<AttentionModel>> observer) {

        // Unlike every other method here, this one uses a different HttpClient class and the
        // MaopaoApi interface. The type key is fixed at 2 and otherId is the user id from
        // BaseConfig, so the list always concerns the current user. For example, page 1 sends
        // {"currentPage":1,"type":2,"otherId":<that id>}.
        JSONObject postObject = new JSONObject();
        postObject.put("currentPage", currentPage);
        postObject.put("type", 2);
        postObject.put("otherId", BaseConfig.getUserId());
        cn.welbenix.base.network.HttpClient.getApi(MaopaoApi.class)
                .queryFocusList(postObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 礼物赠送.
     */
    public static void packageSend(long contentId, int contentNum, long recepientId, BaseObserver<String> observer) {
        // The recipient key is spelled recepientId, as shown. The count is forwarded without a
        // range check, and the reply is a String.
        JSONObject object = new JSONObject();
        object.put("contentId", contentId);
        object.put("contentNum", contentNum);
        object.put("recepientId", recepientId);
        HttpClient.getApi(Liveapi.class)
                .packageSend(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 编辑部落公告.
     *
     * @param tribeId     部落id
     * @param tribeNotice 部落公告
     */
    public static void editTribeNotice(long tribeId, String tribeNotice, BaseObserver<String> observer) {
        // Sends the tribe id and the new notice text as given. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("tribeNotice", tribeNotice);
        HttpClient.getApi(Liveapi.class)
                .editTribeNotice(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 编辑部落图像.
     *
     * @param tribeId    部落id
     * @param tribeImage 部落图像
     */
    public static void editTribeImage(long tribeId, String tribeImage, BaseObserver<String> observer) {
        // Sends the tribe id and the image string as given. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("tribeImage", tribeImage);
        HttpClient.getApi(Liveapi.class)
                .editTribeImage(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 任务列表.
     */
    public static void getLiveTaskList(BaseObserver<LiveMissionModel> observer) {
        // Calls the API method getTaskList with an empty body. The reply is a single
        // LiveMissionModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getTaskList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 领取任务奖励.
     *
     * @param taskId 任务id.
     */
    public static void getTasktReward(int taskId, BaseObserver<Object> observer) {
        // Sends only the task id. The reply is untyped.
        JSONObject object = new JSONObject();
        object.put("taskId", taskId);
        HttpClient.getApi(Liveapi.class)
                .getTasktReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 红包信息列表
     *
     * @param observer
     */
    public static void createRedPacketInfo(BaseObserver<RedPacketCreateInfoModel> observer) {
        // Sends an empty body. The reply is a RedPacketCreateInfoModel.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .createRedPacketInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 发红包
     *
     * @param roomId
     * @param count
     * @param amount
     * @param observer
     */
    public static void createRedPacket(long roomId, int count, int amount, BaseObserver<String> observer) {
        // Sends the room id, count and amount, each as given, with no check that they are
        // positive. The reply is a String.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        object.put("count", count);
        object.put("amount", amount);
        HttpClient.getApi(Liveapi.class)
                .createRedPacket(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 抢红包
     *
     * @param redPacketId
     * @param observer
     */
    public static void rushRedPacket(long redPacketId, BaseObserver<RedPacketReturnModel> observer) {
        // Sends only the red packet id. The reply is a RedPacketReturnModel.
        JSONObject object = new JSONObject();
        object.put("redPacketId", redPacketId);
        HttpClient.getApi(Liveapi.class)
                .rushRedPacket(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 直播间红包列表
     *
     * @param roomId
     * @param observer
     */
    public static void getRedPacketInfo(long roomId, BaseObserver<RedPacketInfoModel> observer) {
        // Sends the room id. The room's red packets come back in a single RedPacketInfoModel.
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(Liveapi.class)
                .getRedPacketInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 查看红包详情
     *
     * @param redPacketId
     * @param observer
     */
    public static void getRedPacketDetail(long redPacketId, BaseObserver<RedPacketDetailModel> observer) {
        // Sends the red packet id. The reply is a RedPacketDetailModel.
        JSONObject object = new JSONObject();
        object.put("redPacketId", redPacketId);
        HttpClient.getApi(Liveapi.class)
                .getRedPacketDetail(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
