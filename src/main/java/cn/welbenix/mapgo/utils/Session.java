package cn.welbenix.mapgo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.welbenix.base.config.BaseConfig;

public class Session {
    /**
     * This stays null until tryInit is called. Any getter or setter before that throws
     * NullPointerException.
     */
    public static SharedPreferences mPref;

    public static void tryInit(Context context){
        mPref=context.getSharedPreferences("Session",Context.MODE_PRIVATE);
    }
    public static void setInt(String key,int value){
        SharedPreferences.Editor editor= mPref.edit();
        editor.putInt(key, value);
        // commit() writes synchronously, so calling it on the main thread blocks on disk.
        editor.commit();
    }
    public static int getInt(String key){
        // A missing key returns 0.
        return mPref.getInt(key,0);
    }

    public static int getInt(String key,int init){
        return mPref.getInt(key,init);
    }

    public static void setString(String key,String value){
        SharedPreferences.Editor editor= mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key){
        return mPref.getString(key,null);
    }

    public static String getString(String key,String value){
        return mPref.getString(key, value);
    }

    // The signed-in user as the older screens read and write it. Id, token, nickname and avatar are
    // the app's own session (BaseConfig), which the network client sends; the rest is kept here.

    public static Long getUserId() {
        return BaseConfig.getUserId();
    }

    public static void setUserId(long userId) {
        BaseConfig.setUserId(userId);
    }

    public static String getToken() {
        return BaseConfig.getToken();
    }

    public static void setToken(String token) {
        BaseConfig.setToken(token);
    }

    public static String getNickname() {
        return BaseConfig.getUserName();
    }

    public static void setNickname(String nickname) {
        BaseConfig.setUserName(nickname);
    }

    public static String getAvatar() {
        return BaseConfig.getUserAvatar();
    }

    public static void setAvatar(String avatar) {
        BaseConfig.setUserAvatar(avatar);
    }

    public static void setUid(Long uid) {
        mPref.edit().putLong("uid", uid).commit();
    }

    /** The birthday as the profile forms write it ("1990-1-5"); "" until one is set. */
    public static String getAge() {
        return getString("age", "");
    }

    public static void setAge(String age) {
        setString("age", age);
    }

    public static int getGender() {
        return getInt("gender");
    }

    public static void setGender(int gender) {
        setInt("gender", gender);
    }

    public static int getSex() {
        return getInt("sex");
    }

    public static void setSex(int sex) {
        setInt("sex", sex);
    }

    public static void setLevel(int level) {
        setInt("level", level);
    }

    public static void setStatus(int status) {
        setInt("status", status);
    }

    public static void setLoginType(int loginType) {
        setInt("loginType", loginType);
    }

    public static int getUserType() {
        return getInt("userType");
    }

    public static void setMobile(String mobile) {
        setString("mobile", mobile);
    }

    public static void setSignature(String signature) {
        setString("signature", signature);
    }

    public static String getCity() {
        return getString("city");
    }

    public static void setCity(String city) {
        setString("city", city);
    }

    public static String getAdCode() {
        return getString("adCode");
    }

    public static void setAdCode(String adCode) {
        setString("adCode", adCode);
    }

    /** The place the map was last moved to. */
    public static float getLatitude() {
        return mPref.getFloat("latitude", 0);
    }

    public static void setLatitude(float latitude) {
        mPref.edit().putFloat("latitude", latitude).commit();
    }

    public static float getLongitude() {
        return mPref.getFloat("longitude", 0);
    }

    public static void setLongitude(float longitude) {
        mPref.edit().putFloat("longitude", longitude).commit();
    }

    /** The centre of the map when it stopped moving. */
    public static void setCenterLatitude(float latitude) {
        mPref.edit().putFloat("centerLatitude", latitude).commit();
    }

    public static void setCenterLongitude(float longitude) {
        mPref.edit().putFloat("centerLongitude", longitude).commit();
    }

    /** The device's last own fix. */
    public static float getLocationLatitude() {
        return mPref.getFloat("locationLatitude", 0);
    }

    public static void setLocationLatitude(float latitude) {
        mPref.edit().putFloat("locationLatitude", latitude).commit();
    }

    public static float getLocationLongitude() {
        return mPref.getFloat("locationLongitude", 0);
    }

    public static void setLocationLongitude(float longitude) {
        mPref.edit().putFloat("locationLongitude", longitude).commit();
    }

    /** Whether push notifications are on; on until the user turns them off. */
    public static boolean isPushOpen() {
        return mPref.getBoolean("pushOpen", true);
    }

    public static void setPushOpen(boolean open) {
        mPref.edit().putBoolean("pushOpen", open).commit();
    }

    /** Whether others see the distance to the user; on until the user turns it off. */
    public static boolean isDistanceVisible() {
        return mPref.getBoolean("distanceVisible", true);
    }

    public static void setDistanceVisible(boolean visible) {
        mPref.edit().putBoolean("distanceVisible", visible).commit();
    }

    /** Whether the user's posts show where they were made; on unless turned off. */
    public static Boolean isShowLocation() {
        return mPref.getBoolean("showLocation", true);
    }
}
