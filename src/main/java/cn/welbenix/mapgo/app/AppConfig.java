/*
 * Saves the signed-in user's settings as key/value rows through DatabaseManager and copies many of
 * them into BaseConfig's in-memory fields. getAppConfig creates the single instance lazily, using
 * double-checked locking on a volatile field. Scalars are stored as strings and parsed back on
 * query, with defaults when a row is missing or does not parse. Model objects are converted
 * through fastjson by createJson and toJson. initConfig loads the stored values into BaseConfig at
 * start-up, and logout resets both layers to a signed-out guest state.
 */
package cn.welbenix.mapgo.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.dao.LocationInfo;
import cn.welbenix.mapgo.dao.UserInfo;
import cn.welbenix.mapgo.model.OtherPersonModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.chat.ChatConfigInfoModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;

import com.alibaba.fastjson.JSON;

public class AppConfig extends BaseConfig {
    private static final String TAG              = "AppConfig";
    /**
     * These strings are row keys in the user info table; renaming one leaves values already stored
     * under the old key unreachable.
     */
    private final static String CONFIG_CITY_NAME = "config.cityname";
    private final static String CONFIG_PROVINCE_NAME = "config.provincename";
    private final static String CONFIG_LAT = "config.lat";
    private final static String CONFIG_LGT = "config.lng";
    private static final String CONFIG_IS_LOGIN  = "config.islogin";
    private static final String CONFIG_IS_LOGINNEW = "config.isloginnew";
    private static final String CONFIG_IS_GUEST = "config.isguest";//是否是游客

    private static final String CONFIG_USER_MODEL = "config.user.model";  //用户信息实体
    private static final String CONFIG_USER_ID      = "config.user.id";
    private static final String CONFIG_TOKEN        = "config.token";
    private static final String CONFIG_BUILDTYPE = "config.buildtype";
    private static final String CONFIG_ALIAS        = "config.alias";
    private static final String CONFIG_CHAT_INFO = "config.chat.info";
    private static final String CONFIG_PPMONEY = "config.ppmoney";

    /**
     * volatile makes the unlocked first check in getAppConfig see either null or a fully
     * constructed instance.
     */
    private static volatile AppConfig sInstance;

    private Context context;

    /**
     * The context is taken from BaseConfig once, so BaseConfig.init has to have run before the
     * first getAppConfig call.
     */
    private AppConfig() {
        this.context = BaseConfig.getContext();
    }

    public static AppConfig getAppConfig() {
        //如果为空，为其初始化实例
        if (sInstance == null) {
            //锁住，以防多线程下，出现严重安全隐患
            synchronized (AppConfig.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public void saveUserId(long id) {
        // An id of 0 is neither stored nor copied to memory; logout writes "0" straight through
        // setProperty instead.
        if (id == 0) {
            return;
        }
        setProperty(CONFIG_USER_ID, String.valueOf(id));
        setUserId(id);
    }

    public long queryUserId() {
        long id = 0;
        try {
            // A stored "1024" gives 1024. A missing row makes Long.parseLong(null) throw, which is
            // caught, so the result falls back to 0.
            id = Long.parseLong(getProperty(CONFIG_USER_ID));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return id;
    }

    public void saveToken(String token) {
        // Empty tokens are ignored here; logout clears the token by writing "" directly.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        setProperty(CONFIG_TOKEN, token);
        setToken(token);
    }

    public String queryToken() {
        return getProperty(CONFIG_TOKEN);
    }

    public void saveBuildType(String buildtype) {
        if (StringUtils.isEmpty(buildtype)) {
            return;
        }
        // The build type is only stored, not copied into BaseConfig.
        setProperty(CONFIG_BUILDTYPE, buildtype);

    }

    public String queryBuildType() {
        return getProperty(CONFIG_BUILDTYPE);
    }

    public void saveAlias(String alias) {
        if (StringUtils.isEmpty(alias)) {
            return;
        }
        setAlias(alias);
        setProperty(CONFIG_ALIAS, alias);
    }

    public String queryAlias() {
        return getProperty(CONFIG_ALIAS);
    }

    //保存登录信息
    public void setUserModel(UserModel model) {
        // If serialization fails, createJson returns null and that null is what gets stored.
        setProperty(CONFIG_USER_MODEL,createJson(model));
    }

    /**
     * Returns a fresh empty UserModel when nothing is stored, but null when the stored JSON cannot
     * be parsed, so callers must handle null.
     */
    public UserModel getUserModel() {
        String model = getProperty(CONFIG_USER_MODEL);
        UserModel userModel = new UserModel();
        if (!StringUtils.isEmpty(model)) {
            userModel = toJson(UserModel.class,model);
        }
        return userModel;
    }

    public void setConfigChatInfo(ChatConfigInfoModel model){
        setProperty(CONFIG_CHAT_INFO,createJson(model));
    }

    public ChatConfigInfoModel getConfigChatInfo(){
        String model = getProperty(CONFIG_CHAT_INFO);
        ChatConfigInfoModel chatConfigInfoModel = new ChatConfigInfoModel();
        if (!StringUtils.isEmpty(model)) {
            chatConfigInfoModel = toJson(ChatConfigInfoModel.class,model);
        }
        return chatConfigInfoModel;
    }

    public void UpdateUserModel (UserModel otherPersonModel){
        // Starts from the stored user, or from an empty model when none is stored, and returns
        // without saving only when the stored JSON fails to parse.
        String model = getProperty(CONFIG_USER_MODEL);
        UserModel userModel = new UserModel();
        if (!StringUtils.isEmpty(model)) {
            userModel = toJson(UserModel.class,model);
        }
        if (userModel == null){
            return;
        }

        // The given model's fields overwrite the stored ones, even when they are null, except for
        // the phone handled below.
        userModel.setBirthday(otherPersonModel.getBirthday());
        userModel.setIcon(otherPersonModel.getIcon());
        userModel.setAutograph(otherPersonModel.getAutograph());
        userModel.setNick(otherPersonModel.getNick());
        // The phone is replaced only when the new one is non-empty, so a model without a phone
        // keeps the saved number.
        if (otherPersonModel.getPhone()!= null && !otherPersonModel.getPhone().isEmpty()) {
            userModel.setPhone(otherPersonModel.getPhone());
        }
        userModel.setPicList(otherPersonModel.getPicList());   //相册
        userModel.setFollowNumber(otherPersonModel.getFollowNumber());
        userModel.setFansNumber(otherPersonModel.getFansNumber());
        userModel.setFriendNum(otherPersonModel.getFriendNum());
        userModel.setCollectNumber(otherPersonModel.getCollectNumber());
        userModel.setBubbleNumber(otherPersonModel.getBubbleNumber());
        userModel.setTagLabel(otherPersonModel.getTagLabel());      //标签

        userModel.setMessageCount(otherPersonModel.getMessageCount());
        userModel.setInterestLabel(otherPersonModel.getInterestLabel());
        userModel.setIsLabel(otherPersonModel.getIsLabel());

        userModel.setInviteMoney(otherPersonModel.getInviteMoney());

        BaseConfig.setUserName(otherPersonModel.getNick());
        // Concatenating with "" turns the sex value into the string BaseConfig expects.
        BaseConfig.setUserSex(otherPersonModel.getSex()+"");
        BaseConfig.setUserAvatar(otherPersonModel.getIcon());

        // The merged model is written back as JSON, replacing the whole stored value.
        setUserModel(userModel);
    }

    public void UpdateOtherUserModel (OtherPersonModel otherPersonModel){
        String model = getProperty(CONFIG_USER_MODEL);
        UserModel userModel = null;
        if (!StringUtils.isEmpty(model)) {
            userModel = toJson(UserModel.class,model);
        }
        // Unlike UpdateUserModel, this returns without saving anything when no user is stored yet.
        if (userModel == null){
            return;
        }

        userModel.setBirthday(otherPersonModel.getBirthday());
        userModel.setIcon(otherPersonModel.getIcon());
        userModel.setAutograph(otherPersonModel.getAutograph());
        userModel.setNick(otherPersonModel.getNick());

        userModel.setPicList(otherPersonModel.getPicList());   //相册
        // The other-person model uses different field names: focus, fans and friend amounts map to
        // follow, fans and friend counts.
        userModel.setFollowNumber(otherPersonModel.getFocusAmount());
        userModel.setFansNumber(otherPersonModel.getFansAmount());
        userModel.setFriendNum(otherPersonModel.getFriendAmount());
        userModel.setBubbleNumber(otherPersonModel.getBubbleNumber());
        userModel.setTagLabel(otherPersonModel.getTagLabel());      //标签
        userModel.setHeight(otherPersonModel.getHeight());
        userModel.setShape(otherPersonModel.getShape());
        userModel.setBloodType(otherPersonModel.getBloodType());
        userModel.setDynamicNum(otherPersonModel.getDynamicNum());
        userModel.setSchoolName(otherPersonModel.getSchoolName());
        userModel.setHometown(otherPersonModel.getHometown());
        userModel.setSexOrientation(otherPersonModel.getSexOrientation());
        userModel.setEmotionalState(otherPersonModel.getEmotionalState());

        // isLabel is derived rather than copied: a null or empty interest-label list gives "0",
        // and three labels give "1".
        userModel.setInterestLabel(otherPersonModel.getInterestLabel()); //兴趣标签
        //用户是否填写标签
        if (otherPersonModel.getInterestLabel() == null || otherPersonModel.getInterestLabel().size() == 0){
            userModel.setIsLabel("0");
        }else{
            userModel.setIsLabel("1");
        }

        BaseConfig.setUserName(otherPersonModel.getNick());
        BaseConfig.setUserSex(otherPersonModel.getSex());
        BaseConfig.setUserAvatar(otherPersonModel.getIcon());

        setUserModel(userModel);
    }

    //单独更新手机号
    public UserModel UpdateUserPhone (String phoneNumber){
        // Returns the stored user, or a new one, with the phone set, but does not save it; the
        // caller must pass it to setUserModel to persist it.
        String model = getProperty(CONFIG_USER_MODEL);
        UserModel userModel = null;
        if (!StringUtils.isEmpty(model)) {
            userModel = toJson(UserModel.class,model);
        }
        if (userModel == null) {
            userModel = new UserModel();
        }

        userModel.setPhone(phoneNumber);
        return userModel;
    }


    // 保存定位信息
    public long setLocation(@NonNull LocationInfo locationInfo) {
        // Coordinates are turned into strings before going into BaseConfig; for example, 121.47
        // becomes "121.47".
        BaseConfig.setLongitude(locationInfo.getLongitude() + "");
        BaseConfig.setLatitude(locationInfo.getLatitude() + "");
        BaseConfig.setCountryName(locationInfo.getCountryName());
        BaseConfig.setCityCode(locationInfo.getCityCode());
        BaseConfig.setProvinceName(locationInfo.getProvinceName());
        BaseConfig.setCityName(locationInfo.getCityName());
        BaseConfig.setAreaCode(locationInfo.getAreaCode());
        BaseConfig.setAreaName(locationInfo.getAreaName());
        BaseConfig.setLocationAddress(locationInfo.getLocationAddress());

        // Returns the long that DatabaseManager.setLocation gives back after storing the location.
        return DatabaseManager.getInstance(context).setLocation(locationInfo);
    }

    public LocationInfo getLocation(long id) {
        return DatabaseManager.getInstance(context).getLocation(id);
    }

    // 属性插入数据表
    private void setProperty(String key, String value) {
        // Every save in this class goes through this single write into the user info table.
        DatabaseManager.getInstance(context).setUserInfo(key, value);
    }

    // 保存是否登录
    @Deprecated
    public void saveIsLogin(boolean islogin) {
        BaseConfig.setIsLogin(islogin);
        String value = islogin ? "true" : "false";
        setProperty(CONFIG_IS_LOGIN, value);
    }

    // 是否登录
    @Deprecated
    public boolean queryIsLogin() {
        // Any non-empty value other than exactly "false" counts as logged in, so "yes" returns
        // true; a missing row returns false.
        String islogin = getProperty(CONFIG_IS_LOGIN);
        if (TextUtils.isEmpty(islogin))
            return false;
        else
            return !"false".equals(islogin);
    }

    //保存是否登录
    public void saveIsLoginNew(boolean islogin) {
        BaseConfig.setIsLoginNew(islogin);
        String value = islogin ? "true" : "false";
        setProperty(CONFIG_IS_LOGINNEW, value);
    }

    //是否登录
    public boolean queryIsLoginNew() {
        // Stricter than queryIsLogin: only exactly "true" returns true, and anything else returns
        // false.
        String islogin = getProperty(CONFIG_IS_LOGINNEW);
        if (TextUtils.isEmpty(islogin))
            return false;
        else
            return "true".equals(islogin);
    }

    //保存是游客状态
    public void saveIsGuest(boolean isGuest) {
        BaseConfig.setIsGuest(isGuest);
        String value = isGuest ? "true" : "false";
        setProperty(CONFIG_IS_GUEST, value);
    }

    //查询游客状态
    public boolean queryIsGuest() {
        // With no stored row, the user counts as a guest, so a fresh install starts in guest
        // state.
        String isGuest = getProperty(CONFIG_IS_GUEST);
        if (TextUtils.isEmpty(isGuest))
            return true;
        else
            return "true".equals(isGuest);
    }

    // 省份
    public void saveProvinceName(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        setProperty(CONFIG_PROVINCE_NAME, name);
        setProvinceName(name);
    }

    // 查询省份
    public String queryProvinceName() {
        return getProperty(CONFIG_PROVINCE_NAME);
    }

    // 保存城市
    public void saveCityName(String city) {
        if (StringUtils.isEmpty(city)) {
            return;
        }
        setProperty(CONFIG_CITY_NAME, city);
        setCityName(city);
    }

    // 读取城市
    public String queryCityName() {
        return getProperty(CONFIG_CITY_NAME);
    }

    //保存纬度
    public void saveLat(double lat) {
        // 0 is never saved, so 0 doubles as "unset"; queryLat also returns 0 when the row is
        // missing or does not parse.
        if (lat == 0) {
            return;
        }
        setProperty(CONFIG_LAT, String.valueOf(lat));
        setLatitude(String.valueOf(lat));
    }

    // 查询纬度
    public double queryLat() {
        double value = 0;
        try {
            // A stored "31.23" gives 31.23; null or malformed text is caught and leaves 0.
            value = Double.parseDouble(getProperty(CONFIG_LAT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    //保存经度
    public void saveLgt(double lgt) {
        // As with latitude, a zero longitude is skipped, and queryLgt returns 0 when nothing
        // usable is stored.
        if (lgt == 0) {
            return;
        }
        setProperty(CONFIG_LGT, String.valueOf(lgt));
        setLongitude(String.valueOf(lgt));
    }

    // 查询经度
    public double queryLgt() {
        double value = 0;
        try {
            value = Double.parseDouble(getProperty(CONFIG_LGT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    //  保存陪聊费
    public void savePPMoney(PPMoneyModel msd){
        // Stored only; nothing is copied into BaseConfig.
        setProperty(CONFIG_PPMONEY,createJson(msd));
    }

    //  查询陪聊费
    public PPMoneyModel queryPPMoney(){
        // Same pattern as getUserModel: an empty model when nothing is stored, and null when the
        // JSON fails to parse.
        String model = getProperty(CONFIG_PPMONEY);
        PPMoneyModel ppMoneyModel = new PPMoneyModel();
        if (!StringUtils.isEmpty(model)) {
            ppMoneyModel = toJson(PPMoneyModel.class,model);
        }
        return ppMoneyModel;
    }


    private String getProperty(String key) {
        // Returns the row's value, or null when StringUtils.isEmpty reports the looked-up row as
        // empty.
        UserInfo userInfo = DatabaseManager.getInstance(context).getUserInfo(key);
        if (!StringUtils.isEmpty(userInfo))
            return userInfo.getValue();
        return null;
    }

    private <T> String createJson(T data) {
        String json = null;
        try {
            // Serializes with fastjson; on failure, the error and the class name are logged and
            // null is returned.
            json = JSON.toJSONString(data);
        } catch (Exception e) {
            L.e(TAG, data.getClass().getName() + "\n" + e.getMessage());
        }
        return json;
    }

    /**
     * Parses json into a tClazz instance with fastjson; on failure, it logs the text and returns
     * null instead of throwing.
     */
    private <T> T toJson(Class<T> tClazz, String json) {
        T t = null;
        try {
            t = JSON.parseObject(json, tClazz);
        } catch (Exception e) {
            L.e(TAG, json + "\n" + e.getMessage());
        }
        return t;
    }

    // 初始化参数
    public void initConfig() {
        // The user id is loaded before the null check, so it still reaches BaseConfig when the
        // stored model cannot be parsed; the later fields then keep whatever BaseConfig already
        // held.
        BaseConfig.setUserId(queryUserId());
        UserModel userModel = getUserModel();
        if (userModel == null) return;
        BaseConfig.setUserName(userModel.getNick());
        BaseConfig.setUserSex(String.valueOf(userModel.getSex()));
        BaseConfig.setUserAvatar(userModel.getIcon());
        BaseConfig.setToken(queryToken());
        // Both the deprecated and the new login flags are loaded, so code that reads either one
        // sees stored state.
        BaseConfig.setIsLogin(queryIsLogin());
        BaseConfig.setAlias(queryAlias());
        BaseConfig.setProvinceName(queryProvinceName());
        BaseConfig.setCityName(queryCityName());
        BaseConfig.setLongitude(queryLgt() + "");
        BaseConfig.setLatitude(queryLat() + "");
        BaseConfig.setIsGuest(queryIsGuest());//是否是游客
        BaseConfig.setIsLoginNew(queryIsLoginNew());//新的登录状态，上面老的接口方法已过时

        // Runs after everything above has been loaded, so logout here wipes the values that were
        // just restored.
        String s = userModel.getIsSupply();
        if ("0".equals(s)) {
            // isSupply 为 "0" 时清除登录状态
            logout();
        }

    }

    //注销，退回初始状态
    public void logout() {
        // Resets the in-memory state and then the stored state. The login, new-login and guest
        // flags are also written to storage.
        BaseConfig.setUserId(0);
        BaseConfig.setUserName("");
        BaseConfig.setUserSex(String.valueOf(0));
        BaseConfig.setUserAvatar("");
        BaseConfig.setToken("");
        BaseConfig.setAlias("");
        // The IM session is also ended, not just the local fields.
        LiveIMManager.getInstance().logout();
        BaseConfig.setUserSign(null);
        BaseConfig.setIsLogin(false);
        BaseConfig.setIsLoginNew(false);
        BaseConfig.setIsGuest(true);
        BaseConfig.setIsActor(false);

        // Clears the stored user model by writing the result of createJson(null).
        setUserModel(null);  //清空本地用户信息

        // "0" makes queryUserId return 0, and the empty token and alias make their queries return
        // "" rather than null.
        setProperty(CONFIG_USER_ID, "0");
        setProperty(CONFIG_TOKEN, "");
        setProperty(CONFIG_ALIAS, "");
        setProperty(CONFIG_IS_LOGIN, "false");
        setProperty(CONFIG_IS_LOGINNEW, "false");
        setProperty(CONFIG_IS_GUEST, "true");
    }

    //修改密码后退出登录
    public void resetPassword() {
        // Signs out exactly as logout does, clearing both memory and storage.
        logout();
    }
}
