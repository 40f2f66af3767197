/*
 * Reports sign-board analytics events through SensorsDataUtils: a punch-in click tagged with the
 * model's source, a theme-list view, and a timed stay on the theme list.
 */
package com.example.social.sensors;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignBoardSensorsManager {

    public static void clickPunchIn(SocialSensorsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("clickPunchIn", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void browseThemeList() {
        SensorsDataUtils.track("browseThemeList", new JSONObject());
    }

    /**
     * Must run before leaveThemeList, which ends the timer under the same "leaveThemeList" name.
     */
    public static void startThemeList() {
        SensorsDataUtils.trackTimerStart("leaveThemeList");
    }

    public static void leaveThemeList() {
        SensorsDataUtils.trackTimerEnd("leaveThemeList", new JSONObject());
    }

}
