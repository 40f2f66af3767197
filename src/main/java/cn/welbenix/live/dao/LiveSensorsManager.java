/*
 * Builds analytics event payloads for the live room and sends them through SensorsDataUtils. Most
 * methods send a single event with track, while a few close timed events with trackTimerEnd. Each
 * method fills a JSONObject from its arguments or from LiveRoomModel fields. A JSONException is
 * printed rather than thrown, so reporting does not interrupt the caller. Timed events need
 * countTimeStart with the same event name before countTimeEnd.
 */
package cn.welbenix.live.dao;

import android.support.annotation.Nullable;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.live.model.LiveRoomModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSensorsManager {

    /**
     * Unlike exitLiveSensors, this has no null check, so a null model throws NullPointerException.
     */
    public static void enterLiveSensors(LiveRoomModel model, String source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("source", source);//进入直播来源
            properties.put("anchorID", model.actorId);
            properties.put("anchorNickname", model.nick);
            properties.put("anchorLevel", model.actorGrade);
            properties.put("anchorType", model.topicName);
            // daily_live_id ties this event to a single broadcast, and the exit and share events
            // carry it too.
            properties.put("daily_live_id", model.daily_live_id);
            SensorsDataUtils.track("goToRoom", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void exitLiveSensors(LiveRoomModel model, String source) {
        if (model != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("source", source);//退出直播间来源
                properties.put("anchorID", model.actorId);
                properties.put("anchorNickname", model.nick);
                properties.put("anchorLevel", model.actorGrade);
                properties.put("daily_live_id", model.daily_live_id);
                // Ends a timer named leaveRoom; the reported duration depends on a matching timer
                // start under that name.
                SensorsDataUtils.trackTimerEnd("leaveRoom", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void focusSensors(LiveRoomModel model) {
        try {
            JSONObject properties = new JSONObject();
            // Appending an empty string sends the id as text here, while enterLiveSensors puts the
            // field as it is.
            properties.put("anchorID", model.actorId + "");
            properties.put("anchorNickname", model.nick);
            properties.put("anchorLevel", model.actorGrade);
            properties.put("attentionEntrance", "直播间");//用户关注选择
            properties.put("anchorType", model.topicName);//话题板块
            // The same nick fills both anchorNickname and talentNickname.
            properties.put("talentNickname", model.nick); //达人昵称
            SensorsDataUtils.track("attention", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by LiveParseHelper.shareHandler; shareType is null when no channel matched, and
     * JSONObject.put with a null value removes the key.
     */
    public static void setShareSensors(LiveRoomModel model, String shareType) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("anchorID", model.actorId);
            properties.put("anchorNickname", model.nick);
            properties.put("anchorLevel", model.actorGrade);
            properties.put("anchorType", model.topicName);//话题板块
            properties.put("daily_live_id", model.daily_live_id);
            properties.put("shareType", shareType);//分享渠道
            SensorsDataUtils.track("share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when model is null.
     */
    public static void operateSensors(LiveRoomModel model, String operateName, String roomSection) {
        if (model != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("operateName", operateName);//操作名称
                properties.put("roomSection", roomSection);//直播间区域
                properties.put("anchorID", model.actorId + "");
                properties.put("anchorNickname", model.nick);
                properties.put("daily_live_id", model.daily_live_id);
                SensorsDataUtils.track("clickInRoom", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 直播间内点击任意控件时触发
     *
     * @param elementId
     * @param elementName
     */
    @Deprecated
    public static void clickInlive(String elementId, String elementName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_id",elementId );//控件ID
            properties.put("$element_name", elementName);//控件名称
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始搜索直播(搜索结束后的回调)
     *
     * @param keyWord           搜索关键字
     * @param hasResult         是否有结果
     * @param isRecommendroom   搜索结果是否是推荐直播间
     * @param recommendRoom     置顶直播间
     * @param isSearchHistory   搜索结果是否是 历史记录
     */
    public static void searchForlive(String keyWord, boolean hasResult, boolean isRecommendroom,@Nullable String recommendRoom, boolean isSearchHistory){
        try {
            JSONObject properties = new JSONObject();
            properties.put("keyWord",keyWord );//关键字
            properties.put("hasResult", hasResult);//是否有结果
            properties.put("isRecommendroom", isRecommendroom);//是否返回置顶直播间
            // recommendRoom may be null; put then leaves the key out, so the event has no
            // recommendRoom property.
            properties.put("recommendRoom", recommendRoom);//置顶直播间
            properties.put("isSearchHistory", isSearchHistory);

            SensorsDataUtils.track("searchForlive", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播间内 开启/关闭直播提醒
     * @param anchorId 主播id
     * @param anchorNickname    主播昵称
     * @param anchorType 主播分类
     * @param open false 关闭提醒数据上报
     */
    public static void toggleLiveRemind(String anchorId, String anchorNickname, String anchorType, boolean open){
        // The flag only picks the event name; the properties are the same for both.
        String eventName = open ? "openLiveRemind" : "closeLiveRemind";
        try {
            JSONObject properties = new JSONObject();
            properties.put("anchorID", anchorId);
            properties.put("anchorNickname", anchorNickname);
            properties.put("anchorType", anchorType);
            SensorsDataUtils.track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户领取奖励
     * @param taskType  任务类型
     * @param taskName  任务名称
     * @param awardName  领取的奖励
     * @param awardNumber 领取的奖励数量
     * @param bubblenumber   当前泡泡数量
     */
    public static void receiveAward(String taskType, String taskName, String awardName, long awardNumber, long bubblenumber){
        try {
            JSONObject properties = new JSONObject();
            properties.put("taskType", taskType);
            properties.put("taskName", taskName);
            properties.put("awardName", awardName);
            properties.put("awardNumber", awardNumber);
            properties.put("bubblenumber", bubblenumber);
            SensorsDataUtils.track("receiveAward", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播榜 页面内 任务按钮浏览量
     */
    public static void browserRankinLive(){
        // Sent with an empty property object because this event carries no fields.
        SensorsDataUtils.track("browserRankinLive", new JSONObject());
    }

    /**
     * 直播榜内 点击任务按钮
     * @param rankType          点击入口type
     * @param rankName          点击入口name
     */
    public static void clickRankinLive(String rankType, String rankName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("rankType",rankType );//点击入口
            properties.put("rankName", rankName);

            SensorsDataUtils.track("clickRankinLive", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 直播榜内 任务按钮停留时长
     */
    public static void countTimeRankTabInLiveStart(){
        // Opens the timer that countTimeRankTabInLiveEnd closes; both use the event name
        // leaveRankTabinLive.
        countTimeStart("leaveRankTabinLive");
    }

    public static void countTimeRankTabInLiveEnd(String rankType, String rankName){
        // Declared outside the try, so the timer is still closed with whatever keys were added
        // even if a put fails.
        JSONObject properties = new JSONObject();
        try {
            properties.put("rankType", rankType);
            properties.put("rankName", rankName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        countTimeEnd("leaveRankTabinLive", properties);
    }

    //family

    /**
     * 直播间内 家族宣传栏 页面浏览量
     */
    public static void browserFamilyList(boolean hasFamily){
        try {
            JSONObject properties = new JSONObject();
            properties.put("hasFamily",hasFamily );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void leaveFamilyList(){
        try {
            JSONObject properties = new JSONObject();
            properties.put("hasFamily",BaseConfig.isIsActor() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 页面浏览量
     * @param familyId
     * @param familyName
     * @param sight
     */
    public static void browserFamilyPage(String familyId, String familyName, String sight){
        try {
            JSONObject properties = new JSONObject();
            properties.put("familyID", familyId);
            properties.put("familyName", familyName);
            properties.put("sight", sight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void submitFamilyApply(String familyId, String familyName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("familyID",familyId);
            properties.put("familyName",familyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void leaveFamily(String familyId, String familyName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("familyID",familyId);
            properties.put("familyName",familyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void applyFamily(String familyId, String familyName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("familyID",familyId);
            properties.put("familyName",familyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播间内轮播图 被点击的banner
     * @param bannerId  banner id
     * @param bannerName    banner name
     */
    public static void clickBannerInLive(String bannerId, String bannerName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("bannerID", bannerId);
            properties.put("bannerName", bannerName);
            SensorsDataUtils.track("clickBannerInLive", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播间内角标点击 清晰度角标，在线角标，达人排名角标，user排名角标，credits排名角标等
     * @param cornerId    角标id
     * @param cornerName  角标name
     * @param anchorId  anchorId
     * @param anchorNickname    anchorNickname
     */
    public static void clickCornerMark(String cornerId, String cornerName, String anchorId, String anchorNickname){
        try {
            JSONObject properties = new JSONObject();
            properties.put("cornerID", cornerId);
            properties.put("cornerName", cornerName);
            properties.put("anchorID", anchorId);
            properties.put("anchorNickname", anchorNickname);
            SensorsDataUtils.track("clickCornerMark", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The name passed here must match the one passed to countTimeEnd for the duration to pair up.
     */
    public static void countTimeStart(String eventName){
        SensorsDataUtils.trackTimerStart(eventName);
    }

    public static void countTimeEnd(String eventName, JSONObject properties){
        SensorsDataUtils.trackTimerEnd(eventName, properties);
    }


}
