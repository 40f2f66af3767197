/*
 * Builds analytics event payloads for the discover, topic, moments, pet home, cartoon, newbie
 * task, test and matching screens and passes them to SensorsDataUtils. Each public static method
 * fills a fresh JSONObject, mostly from getters of a DiscoverSensorsModel, and sometimes first
 * turns an int code into a Chinese label through a switch. It then calls track for a one-off event
 * or trackTimerEnd for a timed one. Each timed event has a start method that passes the same event
 * name string and must run first. Some methods write the derived label back into the caller's
 * model, so that object changes as a side effect.
 */
package cn.welbenix.mapgo.sensors.map;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现埋点
 */
public class DiscoverSensorsManager {
    /**
     * No isNullObject guard here, so the model must be non-null or getSource throws. track sits
     * inside the try, so the event is sent only if every put succeeds.
     */
    public static void browserBubbleCommunity(DiscoverSensorsModel model) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("source", model.getSource());
            SensorsDataUtils.track("browserBubbleCommunity", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发帖-点击话题
    public static void clickPostTopic() {
        // Sends the event with an empty property set.
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("clickPostTopic", properties);
    }

    //话题详情-浏览
    public static void browserTopicDetails(DiscoverSensorsModel model, int originType) {
        // Maps originType 0 to 7 to a source label and overwrites the model's source with it. Any
        // other code leaves whatever source the caller had already set. For example, originType 3
        // stores "地图", which is then sent as the source property. The model must be non-null.
        JSONObject properties = new JSONObject();
        try {
            switch (originType) {
                case 0:
                    model.setSource("仓库");
                    break;
                case 1:
                    model.setSource("宠物消息");
                    break;
                case 2:
                    model.setSource("未读列表");
                    break;
                case 3:
                    model.setSource("地图");
                    break;
                case 4:
                    model.setSource("宠物主人个人主页");
                    break;
                case 5:
                    model.setSource("互动消息");
                    break;
                case 6:
                    model.setSource("发现");
                    break;
                case 7:
                    model.setSource("泡多多社区");
                    break;
            }
            // The properties are read after the switch, so the source sent is the mapped label
            // rather than the caller's earlier value.
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("source", model.getSource());
            properties.put("nickname", model.getNickname());
            SensorsDataUtils.track("browserTopicDetails", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置话题类型
     */
    private static void setTopicTopState(DiscoverSensorsModel model) {
        // A topicTopState of exactly 1 gives the hot-topic label, and any other value (0, 2, -1)
        // gives the ordinary label. The result is stored in the model's topicType, which the topic
        // events later send as the topicType property.
        if (model.getTopicTopState() == 1) {
            model.setTopicType("热门话题");
        } else {
            model.setTopicType("普通话题");
        }
    }

    //---------------时长统计---------------
    public static void startTopicDetails() {
        // Opens the timer that leaveTopicDetails closes, so this must be called when the topic
        // detail page is entered.
        SensorsDataUtils.trackTimerStart("leaveTopicDetails");
    }

    //离开话题详情页
    public static void leaveTopicDetails(DiscoverSensorsModel model) {
        // trackTimerEnd sits outside the try, so the timer is still closed if a put fails, with
        // whichever properties were added before the failure.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.trackTimerEnd("leaveTopicDetails", properties);
    }

    //点赞话题
    public static void likeTopic(DiscoverSensorsModel model) {
        // Same three topic properties as leaveTopicDetails, but sent as a one-off event rather
        // than closing a timer.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("likeTopic", properties);
    }

    //点赞话题评论
    public static void likeTopicComment(DiscoverSensorsModel model) {
        // Carries the same properties as likeTopic; only the event name differs.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("likeTopicComment", properties);
    }

    //评论话题
    public static void commentTopic(DiscoverSensorsModel model) {
        // Also sends isAnonymity as the boxed Boolean from getIsAnonymity, so it is stored as a
        // JSON boolean rather than a string.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("isAnonymity", model.getIsAnonymity());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("commentTopic", properties);
    }

    //回复话题评论
    public static void replyTopicComment(DiscoverSensorsModel model) {
        // Carries the same four properties as commentTopic under a different event name.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("isAnonymity", model.getIsAnonymity());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("replyTopicComment", properties);
    }

    //取消匿名话题
    public static void cancelAnonymity(DiscoverSensorsModel model) {
        // cancelType is copied from the model as given; nothing here derives it.
        JSONObject properties = new JSONObject();
        try {
            properties.put("topicType", model.getTopicType());
            properties.put("topicName", model.getTopicName());
            properties.put("cancelType", model.getCancelType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("cancelAnonymity", properties);
    }

    /**
     * The model is only checked for null and is not read. Codes 0 to 8 become a source label that
     * is put straight into the properties, not into the model. Any other code sends the event with
     * no source property.
     */
    public static void enterPetHome(DiscoverSensorsModel model, int source) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        try {
            switch (source) {
                case 0:
                    properties.put("source", "嗨呀icon");
                    break;
                case 1:
                    properties.put("source", "嗨呀推荐位");
                    break;
                case 2:
                    properties.put("source", "嗨呀更多");
                    break;
                case 3:
                    properties.put("source", "地图");
                    break;
                case 4:
                    properties.put("source", "宠物消息");
                    break;
                case 5:
                    properties.put("source", "互动消息");
                    break;
                case 6:
                    properties.put("source", "推送跳转");
                    break;
                case 7:
                    properties.put("source", "首页弹窗");
                    break;
                case 8:
                    properties.put("source", "个人中心");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("enterPetHome", properties);
    }

    /**
     * A null model sends nothing; otherwise the event goes out with no properties.
     */
    public static void postMoments(DiscoverSensorsModel model) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("postMoments", properties);
    }

    /**
     * Handles codes 0 to 5 with the same labels as browserTopicDetails. Codes 6 and 7, which that
     * method maps, leave the model's source unchanged here.
     */
    public static void browseMomentsDetails(DiscoverSensorsModel model, int source) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        try {
            switch (source) {
                case 0:
                    model.setSource("仓库");
                    break;
                case 1:
                    model.setSource("宠物消息");
                    break;
                case 2:
                    model.setSource("未读列表");
                    break;
                case 3:
                    model.setSource("地图");
                    break;
                case 4:
                    model.setSource("宠物主人个人主页");
                    break;
                case 5:
                    model.setSource("互动消息");
                    break;
            }
            properties.put("source", model.getSource());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("browseMomentsDetails", properties);
    }

    /**
     * The code numbering differs from the other source switches because code 0 has its own label
     * here. For example, the map label is code 4 here but code 3 in browseMomentsDetails.
     */
    public static void browsePetPersonalHomepage(DiscoverSensorsModel model, int source) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        try {
            switch (source) {
                case 0:
                    model.setSource("宠物家园");
                    break;
                case 1:
                    model.setSource("仓库");
                    break;
                case 2:
                    model.setSource("宠物消息");
                    break;
                case 3:
                    model.setSource("未读列表");
                    break;
                case 4:
                    model.setSource("地图");
                    break;
                case 5:
                    model.setSource("宠物主人个人主页");
                    break;
                case 6:
                    model.setSource("互动消息");
                    break;
                case 7:
                    model.setSource("匹配结果页头像");
                    break;
                case 8:
                    model.setSource("撩一下");
                    break;
                case 9:
                    model.setSource("发现");
                    break;
                case 10:
                    model.setSource("话题详情页");
                    break;
                case 11:
                    model.setSource("动态详情页");
                    break;
            }
            // The source is written into the model and then sent along with the nickname.
            properties.put("source", model.getSource());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("browsePetPersonalHomepage", properties);
    }

    /**
     * Sends only the nickname; a null model sends nothing.
     */
    public static void commentMoments(DiscoverSensorsModel model) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("commentMoments", properties);
    }

    /**
     * Same payload as commentMoments under the likeMoments event name.
     */
    public static void likeMoments(DiscoverSensorsModel model) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("likeMoments", properties);
    }

    /**
     * The model is only null-checked, and the event is sent with no properties.
     */
    public static void browseAdoptPage(DiscoverSensorsModel model) {
        if (isNullObject(model)) return;
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("browseAdoptPage", properties);
    }

    /**
     * Opens the skipCartoon timer; skipCartoon() closes it under the same name.
     */
    public static void startSkipCartoon() {
        SensorsDataUtils.trackTimerStart("skipCartoon");
    }

    /**
     * Closes the timer opened by startSkipCartoon with no extra properties.
     */
    public static void skipCartoon() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.trackTimerEnd("skipCartoon", properties);
    }

    /**
     * Opens the exitCartoon timer, which is separate from the skipCartoon timer.
     */
    public static void startExitCartoon() {
        SensorsDataUtils.trackTimerStart("exitCartoon");
    }

    /**
     * Closes the timer opened by startExitCartoon.
     */
    public static void exitCartoon() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.trackTimerEnd("exitCartoon", properties);
    }

    /**
     * Only codes 0 and 1 set a source label; any other code sends the event without one. track is
     * inside the try, so the event is sent only if the put succeeds.
     */
    public static void enterNewbieTask(int source) {
        JSONObject properties = new JSONObject();
        try {
            switch (source) {
                case 0:
                    properties.put("source", "开始探索");
                    break;
                case 1:
                    properties.put("source", "跳过领取动画");
                    break;
            }
            SensorsDataUtils.track("enterNewbieTask", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the timer that exitNewbieTask closes.
     */
    public static void startExitNewbieTask() {
        SensorsDataUtils.trackTimerStart("exitNewbieTask");
    }

    /**
     * Codes 0 to 3 become a two-digit step, equal to the code plus one zero-padded (2 gives "03").
     * Any other code closes the timer with no step property. The catch takes any Exception, not
     * just JSONException.
     */
    public static void exitNewbieTask(int source) {
        JSONObject properties = new JSONObject();
        try {
            switch (source) {
                case 0:
                    properties.put("step", "01");
                    break;
                case 1:
                    properties.put("step", "02");
                    break;
                case 2:
                    properties.put("step", "03");
                    break;
                case 3:
                    properties.put("step", "04");
                    break;
            }
            SensorsDataUtils.trackTimerEnd("exitNewbieTask", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event with no properties.
     */
    public static void adoptPet() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("adoptPet", properties);
    }

    /**
     * source is taken from the model as is, so the caller must set it; no code-to-label mapping
     * happens here. A null model throws.
     */
    public static void postATopic(DiscoverSensorsModel model) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("isAnonymity", model.getIsAnonymity());
            properties.put("source", model.getSource());
            SensorsDataUtils.track("postATopic", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain one-off event, separate from the exitTest and finishTest timers below.
     */
    public static void startTest() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("startTest", properties);
    }

    public static void startExitTest() {
        // Opens the timer that exitTest closes.
        SensorsDataUtils.trackTimerStart("exitTest");
    }

    /**
     * Pads single-character numbers to two characters: 5 gives "05", 0 gives "00", and 12 stays
     * "12". A negative single digit such as -3 already has two characters and stays "-3".
     */
    public static void exitTest(int testNumber) {
        JSONObject properties = new JSONObject();
        String stringNumber = String.valueOf(testNumber);
        if (stringNumber.length() == 1) {
            stringNumber = "0" + stringNumber;
        }
        try {
            properties.put("testNumber", stringNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.trackTimerEnd("exitTest", properties);
    }

    public static void startFinishTest() {
        // Opens the timer that finishTest closes.
        SensorsDataUtils.trackTimerStart("finishTest");
    }

    /**
     * Closes the finishTest timer with no properties.
     */
    public static void finishTest() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.trackTimerEnd("finishTest", properties);
    }

    /**
     * Sends the event with no properties.
     */
    public static void finishEdit() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("finishEdit", properties);
    }

    /**
     * Copies the model's element_name under the "$element_name" key; the model must be non-null.
     */
    public static void clickInPet(DiscoverSensorsModel model) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_name", model.getElement_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("clickInPet", properties);
    }

    //---------撩宠与匹配-------------
    public static void clickinMap() {
        // Always sends the same fixed element name label under "$element_name".
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_name", "出发");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("clickinMap", properties);
    }

    public static void startMatch() {
        JSONObject properties = new JSONObject();
        SensorsDataUtils.track("startMatch", properties);
    }

    public static void againMatch(int times) {
        // The label uses one less than the given count: times 3 gives "第2次", and times 1 gives
        // "第0次". No range check is done.
        String timesContent = "第" + (times - 1) + "次";
        JSONObject properties = new JSONObject();
        try {
            properties.put("times", timesContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("againMatch", properties);
    }

    public static void clickUnreadList(boolean isPetBack) {
        JSONObject properties = new JSONObject();
        try {
            // Stored as a JSON boolean, not a string.
            properties.put("isPetBack", isPetBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("clickUnreadList", properties);
    }

    public static void readCartoon(DiscoverSensorsModel model) {
        JSONObject properties = new JSONObject();
        try {
            // plotLine and nickname are copied unchanged from the model.
            properties.put("plotLine", model.getPlotLine());
            properties.put("nickname", model.getNickname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("readCartoon", properties);
    }

    public static void readItem(DiscoverSensorsModel model) {
        JSONObject properties = new JSONObject();
        try {
            // Sends only the item name; the model must be non-null.
            properties.put("itemName", model.getItemName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataUtils.track("readItem", properties);
    }


    /**
     * True only for null. Callers return before building any properties, so a null model sends no
     * event.
     */
    private static boolean isNullObject(DiscoverSensorsModel model) {
        if (model == null) {
            return true;
        }
        return false;
    }
}
