/*
 * Turns podcast, quick-chat and chat-room interactions into analytics events for SensorsDataUtils,
 * reading a RadioSensorsModel, QuickChatSensorModel or ChatRoomSensorModel as each event needs.
 * The methods are static and share no state. Leave and cancel events go through trackTimerEnd; the
 * rest go through track. Where track sits after the try block, a failed put still sends the event
 * with the properties put so far; where it sits inside the try, a JSONException drops the event.
 * getTypeValue turns the quick-chat type code into the label stored in the event.
 */
package cn.welbenix.mapgo.sensors.map.radio;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RadioSensorsManager {
    /**
     * The model is not read, so the event carries no properties and a null model is accepted.
     */
    public static void browseRadioList(RadioSensorsModel radioSensorsModel){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("browseRadioList",jsonObject);
    }
    public static void leaveRadioList(RadioSensorsModel radioSensorsModel){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.trackTimerEnd("leaveRadioList",jsonObject);
    }
    /**
     * A null model throws NullPointerException, which the JSONException catch does not stop, so it
     * reaches the caller; this holds for every method here that reads its model.
     */
    public static void goToPodcast(RadioSensorsModel radioSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes a key whose value is null, so an unset podcast, podcasterID
            // or podcasterName is simply missing from the event.
            jsonObject.put("podcast", radioSensorsModel.getPodcast());
            jsonObject.put("podcasterID", radioSensorsModel.getPodcasterID());
            jsonObject.put("podcasterName", radioSensorsModel.getPodcasterName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because this call comes after the catch, the event is sent even if a put failed,
        // carrying only the properties added before the failure.
        SensorsDataUtils.track("goToPodcast", jsonObject);
    }
    public static void leavePodcast(RadioSensorsModel radioSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("podcast",radioSensorsModel.getPodcast());
            jsonObject.put("podcasterID",radioSensorsModel.getPodcasterID());
            jsonObject.put("podcasterName",radioSensorsModel.getPodcasterName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed like the track call in goToPodcast, so the timer end is recorded whether or not
        // the puts succeeded.
        SensorsDataUtils.trackTimerEnd("leavePodcast",jsonObject);
    }
    public static void clickGiftPodcast(RadioSensorsModel radioSensorsModel) {
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickGiftPodcast",jsonObject);
    }
    public static void clickRechargePodcast(RadioSensorsModel radioSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("podcast", radioSensorsModel.getPodcast());
            jsonObject.put("podcasterID", radioSensorsModel.getPodcasterID());
            jsonObject.put("podcasterName", radioSensorsModel.getPodcasterName());
            // Here track is inside the try, so a JSONException on any put skips the event, unlike
            // goToPodcast.
            SensorsDataUtils.track("clickRechargePodcast", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void clickStartPodcast(RadioSensorsModel radioSensorsModel) {
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickStartPodcast",jsonObject);
    }
    /**
     * Both list events ignore the model: browse uses track and leave uses trackTimerEnd, each with
     * an empty object.
     */
    public static void browseQuickChatList(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("browseQuickChatList",jsonObject);
    }
    public static void leaveQuickChatList(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.trackTimerEnd("leaveQuickChatList",jsonObject);
    }
    public static void browseEntertainerDetails(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerName", entertainerSensorsModel.getEntertainerName());
            jsonObject.put("entertainerID", entertainerSensorsModel.getEntertainerID());
            SensorsDataUtils.track("browseEntertainerDetails", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void leaveEntertainerDetails(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerName", entertainerSensorsModel.getEntertainerName());
            jsonObject.put("entertainerID", entertainerSensorsModel.getEntertainerID());
            SensorsDataUtils.trackTimerEnd("leaveEntertainerDetails", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses getTypeValue, so type "1" is reported as 语音 here, as in clickGiftQuickChat.
     */
    public static void clickGetThrough(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerID",entertainerSensorsModel.getEntertainerID());
            jsonObject.put("entertainerName",entertainerSensorsModel.getEntertainerName());
            jsonObject.put("entertainerType",getTypeValue(entertainerSensorsModel.getEntertainerType()));
            SensorsDataUtils.track("clickGetThrough",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void clickGiftQuickChat(QuickChatSensorModel entertainerSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerID",entertainerSensorsModel.getEntertainerID());
            jsonObject.put("entertainerName",entertainerSensorsModel.getEntertainerName());
            jsonObject.put("entertainerType",getTypeValue(entertainerSensorsModel.getEntertainerType()));
            SensorsDataUtils.track("clickGiftQuickChat",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The three recharge variants differ only in event name, and none of them reads the model.
     */
    public static void clickRechargeA(QuickChatSensorModel entertainerSensorsModel) {
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickRechargeA",jsonObject);
    }
    public static void clickRechargeB(QuickChatSensorModel entertainerSensorsModel) {
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickRechargeB",jsonObject);
    }
    public static void clickRechargeC(QuickChatSensorModel entertainerSensorsModel) {
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickRechargeC",jsonObject);
    }
    public static void goToChatRoom(ChatRoomSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hostNickname",chatRoomSensorsModel.getHostNickname());
            jsonObject.put("hostID",chatRoomSensorsModel.getHostID());
            jsonObject.put("chatRoomName",chatRoomSensorsModel.getChatRoomName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent after the catch, as in goToPodcast, so a failed put still produces the event with
        // partial properties.
        SensorsDataUtils.track("goToChatRoom",jsonObject);
    }
    public static void leaveChatRoom(ChatRoomSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatRoomName",chatRoomSensorsModel.getChatRoomName());
            jsonObject.put("hostID",chatRoomSensorsModel.getHostID());
            jsonObject.put("hostNickname",chatRoomSensorsModel.getHostNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The timer end is recorded even when building the properties failed, because it sits
        // outside the try.
        SensorsDataUtils.trackTimerEnd("leaveChatRoom",jsonObject);
    }
    public static void clickGiftChatRoom(ChatRoomSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickGiftChatRoom",jsonObject);
    }
    public static void clickRechargeChatRoom(ChatRoomSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hostNickname",chatRoomSensorsModel.getHostNickname());
            jsonObject.put("hostID",chatRoomSensorsModel.getHostID());
            jsonObject.put("chatRoomName",chatRoomSensorsModel.getChatRoomName());
            SensorsDataUtils.track("clickRechargeChatRoom",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void cancelQuickChat(QuickChatSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerID", chatRoomSensorsModel.getEntertainerID());
            jsonObject.put("entertainerName", chatRoomSensorsModel.getEntertainerName());
            // cancelQuickChat and ignore store the type label under "quickChatType", while
            // clickGetThrough and clickGiftQuickChat put the same value under "entertainerType".
            jsonObject.put("quickChatType", getTypeValue(chatRoomSensorsModel.getEntertainerType()));
            // The cancel is reported through trackTimerEnd, ending the timer named
            // "cancelQuickChat" rather than sending a plain event.
            SensorsDataUtils.trackTimerEnd("cancelQuickChat",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void ignore(QuickChatSensorModel chatRoomSensorsModel){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entertainerID",chatRoomSensorsModel.getEntertainerID());
            jsonObject.put("entertainerName",chatRoomSensorsModel.getEntertainerName());
            jsonObject.put("quickChatType",getTypeValue(chatRoomSensorsModel.getEntertainerType()));
            SensorsDataUtils.track("ignore",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getTypeValue(String entertainerType){
        // Calling equals on the literal keeps this null-safe, and the match is exact: " 1" or "2"
        // both fall through to the else branch.
        if ("1".equals(entertainerType)) {
            return "语音";
        }else {
            return  "视频";
        }

    }
    /**
     * Mirrors getTypeValue with the labels swapped: "1" gives "视频", and anything else, null
     * included, gives "语音".
     */
    public static String getOtherTypeValue(String entertainerType){
        if ("1".equals(entertainerType)) {
            return "视频";
        }else {
            return  "语音";
        }

    }

}
