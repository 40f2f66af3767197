/*
 * Keeps app-wide state in static fields that callers read and write directly. init must run first:
 * it picks the context, opens the preferences file and copies the saved session and location into
 * the fields. Until then the save helpers do nothing, so setters change memory only. Setters of
 * saved fields write the field and then queue a write to the file, while getters only read the
 * field. Fields without a preference key start from their initialisers on each launch; among them
 * are the network flags, the activities, the messaging signature and the real-name state.
 */
package cn.welbenix.base.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * 描述 全局配置：当前用户的会话、定位信息和各种开关。
 * 会话和定位写入 SharedPreferences，init 时读回，重启后仍在；网络状态、当前页面等只在内存中。
 */
public class BaseConfig {

    /**
     * These strings are what is stored on disk. Renaming one makes init read the default and drops
     * any value saved under the old text.
     */
    private static final String PREFS_NAME = "base_config";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_SEX = "userSex";
    private static final String KEY_USER_AVATAR = "userAvatar";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_IS_LOGIN_NEW = "isLoginNew";
    private static final String KEY_IS_GUEST = "isGuest";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_COUNTRY_NAME = "countryName";
    private static final String KEY_PROVINCE_NAME = "provinceName";
    private static final String KEY_CITY_NAME = "cityName";
    private static final String KEY_CITY_CODE = "cityCode";
    private static final String KEY_AREA_NAME = "areaName";
    private static final String KEY_AREA_CODE = "areaCode";
    private static final String KEY_LOCATION_ADDRESS = "locationAddress";
    private static final String KEY_POI_NAME = "poiName";

    /**
     * Set by init or setApplicationContext; getContext returns null before either runs.
     */
    private static Context context;
    /**
     * Null until init runs. save and setUserId check it, so writes made before init stay in memory
     * only, and init then overwrites them with what the file holds.
     */
    private static SharedPreferences preferences;
    private static boolean isDebug;

    //用户会话
    private static long userId;
    private static String token;
    private static String alias;
    private static String userName;
    private static String userSex;
    private static String userAvatar;
    /**
     * Not saved, unlike the profile fields around it, so it must be set again after every start of
     * the process.
     */
    private static String userSign;
    private static String sign;
    private static boolean isLogin;
    private static boolean isLoginNew;
    private static boolean isGuest;
    private static boolean isActor;
    /**
     * Neither saved nor touched by init; it reads 0 until setRealState runs in this process.
     */
    private static int realState;

    //定位
    private static String latitude = "";
    /**
     * Latitude and longitude start as empty strings rather than null, and init reads them back
     * with the same default. Before any location is set, getLatitude returns "" and not null.
     */
    private static String longitude = "";
    private static String countryName;
    private static String provinceName;
    private static String cityName;
    private static String cityCode;
    private static String areaName;
    private static String areaCode;
    private static String locationAddress;
    private static String poiName;

    //网络状态
    private static boolean isNet = true;
    /**
     * Both connectivity flags start true and never come from the file, so a fresh start assumes a
     * network until a setter says otherwise.
     */
    private static boolean isHaveNet = true;
    private static boolean isWife;
    private static boolean is4G;

    //开关和页面
    private static boolean isShowBoard;
    private static String contractSkillId;
    private static String multiUrl;
    private static boolean isGameOn;
    private static int oppoGameOn;
    private static ArrayList<String> whiteList;
    private static Activity currentActivity;
    private static Activity verifyActivity;

    /**
     * 保存应用 Context，并读回上次保存的会话和定位
     */
    public static void init(Context ctx) {
        // When getApplicationContext returns null, the passed context itself is kept. Otherwise
        // the application context is kept, which is not tied to any one activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // MODE_PRIVATE keeps the file to this app. Calling init again opens the same file and
        // re-reads every saved field, replacing any in-memory values.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each read uses the value an unsaved field would have. For example, userId reads 0 (no
        // signed-in user), the profile strings read null and the flags read false.
        userId = preferences.getLong(KEY_USER_ID, 0);
        token = preferences.getString(KEY_TOKEN, null);
        alias = preferences.getString(KEY_ALIAS, null);
        userName = preferences.getString(KEY_USER_NAME, null);
        userSex = preferences.getString(KEY_USER_SEX, null);
        userAvatar = preferences.getString(KEY_USER_AVATAR, null);
        isLogin = preferences.getBoolean(KEY_IS_LOGIN, false);
        isLoginNew = preferences.getBoolean(KEY_IS_LOGIN_NEW, false);
        isGuest = preferences.getBoolean(KEY_IS_GUEST, false);
        isActor = false; // not saved: a start of the app knows it only once the Mine tab asks
        // Location strings default to "" here while the other location fields default to null,
        // matching the field initialisers.
        latitude = preferences.getString(KEY_LATITUDE, "");
        longitude = preferences.getString(KEY_LONGITUDE, "");
        countryName = preferences.getString(KEY_COUNTRY_NAME, null);
        provinceName = preferences.getString(KEY_PROVINCE_NAME, null);
        cityName = preferences.getString(KEY_CITY_NAME, null);
        cityCode = preferences.getString(KEY_CITY_CODE, null);
        areaName = preferences.getString(KEY_AREA_NAME, null);
        areaCode = preferences.getString(KEY_AREA_CODE, null);
        locationAddress = preferences.getString(KEY_LOCATION_ADDRESS, null);
        poiName = preferences.getString(KEY_POI_NAME, null);
    }

    /**
     * apply updates the in-memory copy of the preferences at once and writes to disk in the
     * background. Storing null removes the key: after setToken(null) and a restart the token reads
     * back as null, and after setLatitude(null) latitude reads back as "".
     */
    private static void save(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Same rule as the string overload: with preferences still null, the value lives only in the
     * static field.
     */
    private static void save(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 只替换应用 Context，不读回保存的会话
     */
    public static void setApplicationContext(Context ctx) {
        // Only the context changes. preferences stays bound to the file opened by init, and if
        // init never ran, nothing is written to disk.
        context = ctx;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Called by AppCore.setDebug together with the logger flag. It is kept in memory only and is
     * false after a restart until set again.
     */
    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static long getUserId() {
        return userId;
    }

    public static void setUserId(long id) {
        userId = id;
        // save has no long overload, so the null check and the putLong write are done inline here.
        if (preferences != null) {
            preferences.edit().putLong(KEY_USER_ID, id).apply();
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        // The field is written before the file, so getToken returns the new value even when
        // preferences is null.
        token = value;
        save(KEY_TOKEN, value);
    }

    public static String getAlias() {
        return alias;
    }

    public static void setAlias(String value) {
        alias = value;
        save(KEY_ALIAS, value);
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String value) {
        userName = value;
        save(KEY_USER_NAME, value);
    }

    public static String getUserSex() {
        return userSex;
    }

    public static void setUserSex(String value) {
        userSex = value;
        save(KEY_USER_SEX, value);
    }

    public static String getUserAvatar() {
        return userAvatar;
    }

    public static void setUserAvatar(String value) {
        userAvatar = value;
        save(KEY_USER_AVATAR, value);
    }

    /**
     * 即时通讯的用户签名
     */
    public static String getUserSign() {
        return userSign;
    }

    public static void setUserSign(String value) {
        userSign = value;
    }

    /**
     * 用户的个性签名
     */
    public static String getSign() {
        return sign;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean value) {
        isLogin = value;
        // Saved, so the login state survives a restart, whereas isActor and realState next to it
        // do not.
        save(KEY_IS_LOGIN, value);
    }

    public static boolean isLoginNew() {
        return isLoginNew;
    }

    public static void setIsLoginNew(boolean value) {
        isLoginNew = value;
        save(KEY_IS_LOGIN_NEW, value);
    }

    public static boolean isGuest() {
        return isGuest;
    }

    public static void setIsGuest(boolean value) {
        isGuest = value;
        save(KEY_IS_GUEST, value);
    }

    public static boolean isIsActor() {
        return isActor;
    }

    public static void setIsActor(boolean value) {
        // Lasts only until the next init, which resets it to false.
        isActor = value;
    }

    /**
     * 实名认证状态
     */
    public static int getRealState() {
        return realState;
    }

    public static void setRealState(int value) {
        realState = value;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String value) {
        latitude = value;
        save(KEY_LATITUDE, value);
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String value) {
        longitude = value;
        save(KEY_LONGITUDE, value);
    }

    public static String getCountryName() {
        return countryName;
    }

    public static void setCountryName(String value) {
        countryName = value;
        save(KEY_COUNTRY_NAME, value);
    }

    public static String getProvinceName() {
        return provinceName;
    }

    public static void setProvinceName(String value) {
        provinceName = value;
        save(KEY_PROVINCE_NAME, value);
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String value) {
        cityName = value;
        save(KEY_CITY_NAME, value);
    }

    public static String getCityCode() {
        return cityCode;
    }

    public static void setCityCode(String value) {
        cityCode = value;
        save(KEY_CITY_CODE, value);
    }

    public static String getAreaName() {
        return areaName;
    }

    public static void setAreaName(String value) {
        areaName = value;
        save(KEY_AREA_NAME, value);
    }

    public static String getAreaCode() {
        return areaCode;
    }

    public static void setAreaCode(String value) {
        areaCode = value;
        save(KEY_AREA_CODE, value);
    }

    public static String getLocationAddress() {
        return locationAddress;
    }

    public static void setLocationAddress(String value) {
        locationAddress = value;
        save(KEY_LOCATION_ADDRESS, value);
    }

    public static String getPoiName() {
        return poiName;
    }

    public static void setPoiName(String value) {
        poiName = value;
        save(KEY_POI_NAME, value);
    }

    public static boolean isNet() {
        return isNet;
    }

    public static void setIsNet(boolean value) {
        isNet = value;
    }

    public static boolean isIsHaveNet() {
        return isHaveNet;
    }

    public static void setIsHaveNet(boolean value) {
        isHaveNet = value;
    }

    public static boolean isIsWife() {
        return isWife;
    }

    public static void setIsWife(boolean value) {
        isWife = value;
    }

    public static boolean isIs4G() {
        return is4G;
    }

    public static void setIs4G(boolean value) {
        is4G = value;
    }

    public static boolean isIsShowBoard() {
        return isShowBoard;
    }

    public static void setIsShowBoard(boolean value) {
        isShowBoard = value;
    }

    public static String getContractSkillId() {
        return contractSkillId;
    }

    public static void setContractSkillId(String value) {
        contractSkillId = value;
    }

    public static String getMultiUrl() {
        return multiUrl;
    }

    public static void setMultiUrl(String value) {
        multiUrl = value;
    }

    public static void setIsOppoGameOn(int value) {
        oppoGameOn = value;
    }

    public static void setIsGameOn(boolean value) {
        isGameOn = value;
    }

    public static void setWhiteList(ArrayList<String> list) {
        whiteList = list;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getVerifyActivity() {
        return verifyActivity;
    }

    public static void setVerifyActivity(Activity activity) {
        verifyActivity = activity;
    }
}
