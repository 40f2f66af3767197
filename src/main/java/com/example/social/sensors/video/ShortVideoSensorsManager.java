/*
 * Reports short-video analytics events: posting, the discover list and its tabs, playback actions
 * on a video, detail pages, sharing and follows. Each method either tracks a one-off event, often
 * built from a ShortVideoSensorModel's creator and source getters, or starts or ends a named timer
 * through SensorsDataUtils. Timer pairs share one event name, so the start method has to run
 * before the matching end method. Every model-taking method catches any Exception, so a null model
 * or a failed put prints a stack trace and sends nothing.
 */
package com.example.social.sensors.video;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONObject;

public class ShortVideoSensorsManager {

    /**
     * Sends the source only; uploadShortVideos sends the same single property under its own event
     * name.
     */
    public static void clickPostShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("clickPostShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shoot, editShortVideos, discoverClick and browseShortVideosIndex all carry an empty property
     * object.
     */
    public static void shoot() {
        SensorsDataUtils.track("shoot", new JSONObject());
    }

    public static void editShortVideos() {
        SensorsDataUtils.track("editShortVideos", new JSONObject());
    }

    public static void uploadShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("uploadShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--短视频列表 发现
    public static void discoverClick() {
        //点击发现
        SensorsDataUtils.track("discoverClick", new JSONObject());
    }

    /**
     * This view event is separate from the timer. leaveShortVideosIndexStart begins the
     * "leaveShortVideosIndex" timer, which leaveShortVideosIndexEnd closes with no properties.
     */
    public static void browseShortVideosIndex() {
        //浏览短视频列表
        SensorsDataUtils.track("browseShortVideosIndex", new JSONObject());
    }

    public static void leaveShortVideosIndexStart() {
        SensorsDataUtils.trackTimerStart("leaveShortVideosIndex");
    }

    //离开短视频列表
    public static void leaveShortVideosIndexEnd() {
        SensorsDataUtils.trackTimerEnd("leaveShortVideosIndex", new JSONObject());
    }

    /**
     * The tab name is sent here when the tab is clicked, and again when exitTabShortVideosIndexEnd
     * closes that tab's timer.
     */
    public static void clickTabShortVideosIndex(ShortVideoSensorModel model) {
        //点击短视频列表一级tab
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabName", model.getTabName());
            SensorsDataUtils.track("clickTabShortVideosIndex", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab name is attached only when exitTabShortVideosIndexEnd closes the timer, so the model
     * passed there must describe the tab being left.
     */
    public static void exitTabShortVideosIndexStart() {
        SensorsDataUtils.trackTimerStart("exitTabShortVideosIndex");
    }

    //离开短视频列表一级tab
    public static void exitTabShortVideosIndexEnd(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabName", model.getTabName());
            SensorsDataUtils.trackTimerEnd("exitTabShortVideosIndex", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //--短视频列表 发现

    public static void likeShortVideos(ShortVideoSensorModel model) {
        // like, comment, play, pause, fullscreenPlay and browseShortVideosDetails all send the
        // same creatorID, creatorName and source trio, differing only in event name.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("likeShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void commentShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("commentShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("playShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pauseShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("pauseShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the timer that leaveShortVideosIndexDetails ends. The tracked name differs from this
     * method's name, so both methods must keep the exact "leaveShortVideosIndexDetails" string.
     */
    public static void enterShortVideosIndexDetails() {
        try {
            SensorsDataUtils.trackTimerStart("leaveShortVideosIndexDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Properties are supplied only here, at the end of the timer, so the model must already hold
     * the creator and source when the detail page is left.
     */
    public static void leaveShortVideosIndexDetails(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", model.getSource());
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            SensorsDataUtils.trackTimerEnd("leaveShortVideosIndexDetails", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same "browserPersonalHomepage" event and keys as
     * SocialSensorsManager.browserPersonalHomepage, but reads getNickname from the video model.
     */
    public static void browserPersonalHomepage(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", model.getSource());
            jsonObject.put("nickname", model.getNickname());
            jsonObject.put("userIdentify", model.getUserIdentify());
            SensorsDataUtils.track("browserPersonalHomepage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries shareType instead of source.
     */
    public static void shareShortVideos(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("shareType", model.getShareType());
            SensorsDataUtils.track("shareShortVideos", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name is "attention" rather than the method name, and attentionEntrance takes the
     * place of source.
     */
    public static void addAttention(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("attentionEntrance", model.getAttentionEntrance());
            SensorsDataUtils.track("attention", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fullscreenPlay(ShortVideoSensorModel model) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("fullscreenPlay", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses event and timer names distinct from the ...Index methods above.
     * leaveShortVideosListStart opens the "leaveShortVideosList" timer, and
     * leaveShortVideosListEnd closes it with no properties.
     */
    public static void browseShortVideosList() {
        SensorsDataUtils.track("browseShortVideosList", new JSONObject());
    }

    public static void leaveShortVideosListStart() {
        SensorsDataUtils.trackTimerStart("leaveShortVideosList");
    }

    public static void leaveShortVideosListEnd() {
        SensorsDataUtils.trackTimerEnd("leaveShortVideosList", new JSONObject());
    }

    /**
     * A one-off event on the details view. The timed stay is tracked separately by
     * enterShortVideosIndexDetails and leaveShortVideosIndexDetails, whose end call sends the same
     * three properties.
     */
    public static void browseShortVideosDetails(ShortVideoSensorModel model){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("creatorID", model.getCreatorID());
            jsonObject.put("creatorName", model.getCreatorName());
            jsonObject.put("source", model.getSource());
            SensorsDataUtils.track("browseShortVideosDetails", jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
