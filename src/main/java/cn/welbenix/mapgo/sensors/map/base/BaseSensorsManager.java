/*
 * Reports login, sign-up, verification-code and order-page events to SensorsDataUtils through
 * static methods that share no state. Each method either sends a bare event name or fills a
 * JSONObject from its arguments, a BaseSensorModel or an OrderSensorModel, and tracks it.
 * startPutPhoneNumber must be called before leavePutPhoneNumber, because both refer to the timer
 * name "leavePutPhoneNumber". Every try block here catches Exception, so a null model or any
 * failure while building the properties is printed and the event is skipped.
 */
package cn.welbenix.mapgo.sensors.map.base;

import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.mapgo.sensors.map.BaseSensorModel;

import org.json.JSONObject;

public class BaseSensorsManager {
    public static void clickPasswordLogin(){
        // Uses the overload of track that takes only an event name, with no property object.
        SensorsDataUtils.track("clickPasswordLogin");
    }
    public static void clickCodeLogin(){
        SensorsDataUtils.track("clickCodeLogin");
    }
    public static void inputPhoneNumber(String source){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source",source);
            SensorsDataUtils.track("inputPhoneNumber",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void browsePutPhoneNumber(){
        JSONObject jsonObject =new JSONObject();
        SensorsDataUtils.track("browsePutPhoneNumber",jsonObject);
    }
    /**
     * The name given here is the one leavePutPhoneNumber ends, so renaming either call breaks the
     * pairing.
     */
    public static void startPutPhoneNumber() {
        SensorsDataUtils.trackTimerStart("leavePutPhoneNumber");
    }
    public static void leavePutPhoneNumber() {
        JSONObject jsonObject =new JSONObject();
        SensorsDataUtils.trackTimerEnd("leavePutPhoneNumber",jsonObject);
    }
    public static void getCode(String source,boolean isSuccess,String failReason){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source",source);
            jsonObject.put("isSuccess",isSuccess);
            // failReason is added only when the request failed. For example, getCode(src, true,
            // "timeout") sends source and isSuccess but drops the reason.
            if(!isSuccess){
                jsonObject.put("failReason",failReason);
            }
            SensorsDataUtils.track("getCode",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void getCodeAgain(){
        SensorsDataUtils.track("getCodeAgain");
    }
    public static void inputCode(){
        SensorsDataUtils.track("inputCode");
    }
    public static void login(boolean isSuccess,final String failReason, String logInmethod){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isSuccess",isSuccess);
            // Unlike getCode, this puts failReason even on success; a null failReason is removed
            // by JSONObject.put, so the key is then absent.
            jsonObject.put("failReason",failReason);
            jsonObject.put("logInmethod",logInmethod);
            SensorsDataUtils.track("login",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void signUp(BaseSensorModel  model){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber",model.getPhoneNumber());
            // All four values come from the BaseSensorModel getters; a null model throws inside
            // the try and is caught, so no signUp event is sent.
            jsonObject.put("isSuccess",model.isSuccess());
            jsonObject.put("failReason",model.getFailReason());
            jsonObject.put("signUpmethod",model.getSignUpmethod());
            SensorsDataUtils.track("signUp",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void clickInOrderIndex(OrderSensorModel  model){
        JSONObject jsonObject = new JSONObject();
        try {
            // OrderSensorModel getters turn null into "", so each of these keys is present in the
            // event, possibly as an empty string.
            jsonObject.put("coverNumber",model.getCoverNumber());
            jsonObject.put("talentID",model.getTalentID());
            jsonObject.put("talentNickname",model.getTalentNickname());

            jsonObject.put("skillType",model.getSkillType());
            jsonObject.put("skillLabel",model.getSkillLabel());
            // The element name is stored under the key "$element_name", with the dollar sign as
            // part of the key.
            jsonObject.put("$element_name",model.getElement_name());
            SensorsDataUtils.track("clickInOrderIndex",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void browserPersonalHomepage(OrderSensorModel  model){
        JSONObject jsonObject = new JSONObject();
        try {
            // getSource returns the raw field, so a null source leaves the key out, while nickname
            // and userIdentify fall back to "".
            jsonObject.put("source",model.getSource());
            jsonObject.put("nickname",model.getNickname());
            jsonObject.put("userIdentify",model.getUserIdentify());
            SensorsDataUtils.track("browserPersonalHomepage",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
