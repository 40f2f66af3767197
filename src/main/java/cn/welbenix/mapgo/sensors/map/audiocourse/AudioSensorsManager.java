/*
 * Builds analytics events for an audio course area and hands them to SensorsDataUtils. Each static
 * method fills a fresh JSONObject from an AudioCourseSensorModel or a tab name, then sends it
 * under a fixed event name. Leave and exit events go through trackTimerEnd; the rest go through
 * track. The class holds no state. The one call-order need is that startExitTab runs before
 * exitTabEmotionInstruction, because both use the event name "exitTabEmotionInstruction". Methods
 * that read the model put its fields inside a try, so a JSONException prints its stack trace and
 * drops the whole event.
 */
package cn.welbenix.mapgo.sensors.map.audiocourse;

import cn.welbenix.base.utils.SensorsDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioSensorsManager {
    /**
     * Sends "browseEmotionInstruction" with an empty property set; the model argument is not read,
     * so a null model is accepted.
     */
    public static void browseEmotionInstruction(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("browseEmotionInstruction",jsonObject);
    }
    /**
     * Ends the timer named "leaveEmotionInstruction" with empty properties; like
     * browseEmotionInstruction, it does not read the model.
     */
    public static void leaveEmotionInstruction(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.trackTimerEnd("leaveEmotionInstruction",jsonObject);
    }
    /**
     * A null model throws NullPointerException here, which the JSONException catch does not
     * handle, so it reaches the caller; the same holds for every method in this class that reads
     * its model.
     */
    public static void playFMEmotionInstruction(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());

            SensorsDataUtils.track("playFMEmotionInstruction",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void clickTabEmotionInstruction(String tabName){
        JSONObject jsonObject = new JSONObject();
        try {
            // If tabName is null, JSONObject.put removes the key rather than storing null, so the
            // event goes out with no tabName property.
            jsonObject.put("tabName",tabName);
            SensorsDataUtils.track("clickTabEmotionInstruction",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the timer that exitTabEmotionInstruction ends; the two event names must stay
     * identical for the end call to pair with this start.
     */
    public static void startExitTab() {
        SensorsDataUtils.trackTimerStart("exitTabEmotionInstruction");
    }
    public static void exitTabEmotionInstruction(String tabName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabName",tabName);
            SensorsDataUtils.trackTimerEnd("exitTabEmotionInstruction", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void browseFMdetails(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());
            SensorsDataUtils.track("browseFMdetails",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same three properties as browseFMdetails, but through trackTimerEnd, so it is
     * recorded as the end of a timer named "leaveFMdetails".
     */
    public static void leaveFMdetails(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());
            SensorsDataUtils.trackTimerEnd("leaveFMdetails",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void playFMdetails(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());
            SensorsDataUtils.track("playFMdetails",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void shareFM(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());
            // shareFM is the only method here that adds shareType on top of the three FM
            // properties.
            jsonObject.put("shareType",model.getShareType());

            SensorsDataUtils.track("shareFM",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void clickPurchase(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fmName",model.getFmName());
            jsonObject.put("teacherID",model.getTeacherID());
            jsonObject.put("teacherName",model.getTeacherName());

            SensorsDataUtils.track("clickPurchase",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends "clickRechargeLesson" with no properties; the model is not read.
     */
    public static void clickRechargeLesson(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        SensorsDataUtils.track("clickRechargeLesson",jsonObject);
    }
    public static void clickRecommendation(AudioCourseSensorModel model){
        JSONObject jsonObject = new JSONObject();
        try {
            // A recommendation click sends only fmName, without the teacher fields.
            jsonObject.put("fmName",model.getFmName());

            SensorsDataUtils.track("clickRecommendation",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
