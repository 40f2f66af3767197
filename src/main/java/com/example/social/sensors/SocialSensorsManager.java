/*
 * Builds analytics events for the social feed and hands each one to SensorsDataUtils.track or to a
 * trackTimerStart/trackTimerEnd pair. Most methods copy a few getters of a SocialSensorsModel into
 * a fresh JSONObject, while the comment, like and theme-square methods take plain strings instead.
 * For a timed event, its start method must be called first and its end method later, and both use
 * the same event name. A JSONException while filling the object is printed and, except in
 * supportTopic, the event is dropped.
 */
package com.example.social.sensors;

import android.text.TextUtils;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialSensorsManager {

    /**
     * Catches only JSONException, so a null model throws NullPointerException out to the caller.
     * The same holds for every model-taking method here except browserPersonalHomepage.
     */
    public static void indexClick(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("$element_name", model.getElement_name());
            jsonObject.put("jumpType",model.getJumpType());
            SensorsDataUtils.track("indexClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same "indexClick" event as indexClick with the anchor ID and nickname added, so
     * these entries differ only in their properties, not in the event name.
     */
    public static void mHomePageTopRecommendIndexClick(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("$element_name", model.getElement_name());
            jsonObject.put("jumpType",model.getJumpType());
            jsonObject.put("anchorID",model.getAnchorID());
            jsonObject.put("anchorNickname",model.getAnchorNickname());
            SensorsDataUtils.track("indexClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also sends "indexClick", with the ad title in place of the anchor fields.
     */
    public static void mHomePageAdIndexClick(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("$element_name", model.getElement_name());
            jsonObject.put("jumpType",model.getJumpType());
            jsonObject.put("adTitle",model.getAdTitle());
            SensorsDataUtils.track("indexClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void postMomentsSocial(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", model.getSource());
            jsonObject.put("theme", model.getTheme());

            SensorsDataUtils.track("postMomentsSocial", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void clickTab(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tabName", model.getTabName());
            SensorsDataUtils.track("clickTab", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the "exitTab" timer. leaveExitTab closes it and attaches the tab name, so the tab
     * name is supplied only at the end.
     */
    public static void startExitTab() {
        SensorsDataUtils.trackTimerStart("exitTab");
    }

    public static void leaveExitTab(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tabName", model.getTabName());
            SensorsDataUtils.trackTimerEnd("exitTab", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void clickSubTab(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subTabName", model.getSubTabName());
            SensorsDataUtils.track("clickSubTab", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public static void clickTheme(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The model's theme goes out under "themeName" here but under "theme" in
            // postMomentsSocial.
            jsonObject.put("themeName", model.getTheme());
            jsonObject.put("themeID", model.getThemeId());
            SensorsDataUtils.track("clickTheme", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "commentMoments". The theme key is added only when topicName is neither null nor
     * empty; for example, ("a", "") yields just {"nickname":"a"}.
     */
    public static void commentDynamic(String nickName, String topicName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", nickName);
            if (!TextUtils.isEmpty(topicName))
                jsonObject.put("theme", topicName);
            SensorsDataUtils.track("commentMoments", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Same shape as commentDynamic, but sends "likeMoments".
     */
    public static void supportDynamic(String nickName, String topicName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", nickName);
            if (!TextUtils.isEmpty(topicName))
                jsonObject.put("theme", topicName);
            SensorsDataUtils.track("likeMoments", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void supportTopic(String topicName, String nickName) {
        JSONObject jsonObject = new JSONObject();
        // topicType is always sent as an empty string.
        try {
            // 帖子类型
            jsonObject.put("topicType", "");
            // 帖子主题
            jsonObject.put("topicName", topicName);
            // 发帖人昵称
            jsonObject.put("nickname", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so "likeTopic" is sent even if a put failed, carrying whatever
        // keys were added before the failure.
        SensorsDataUtils.track("likeTopic", jsonObject);
    }

    public static void browseThemeSquare(String themeName, String from) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("theme", themeName);
            jsonObject.put("source", from);
            SensorsDataUtils.track("browseThemeSquare", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with leaveThemeSquare through the "leaveThemeSquare" name. browseThemeSquare is a
     * separate one-off event carrying the same theme and source.
     */
    public static void startThemeSquare() {
        SensorsDataUtils.trackTimerStart("leaveThemeSquare");
    }

    public static void leaveThemeSquare(String themeName, String from) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("theme", themeName);
            jsonObject.put("source", from);
            SensorsDataUtils.trackTimerEnd("leaveThemeSquare", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void browserPersonalHomepage(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", model.getSource());
            jsonObject.put("nickname", model.getNickName());
            jsonObject.put("userIdentify", model.getUserIdentify());
            SensorsDataUtils.track("browserPersonalHomepage", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
