/*
 * Mutable holder, not a BaseEvent, for map and pet notifications: an int event id, text,
 * experience values, a level, a location, an unread count and two push payload models. Every field
 * is read and written through plain getters and setters with no checks, so any of them can be left
 * at its default. The constants are the codes 1 to 5, 10, 20 to 22, 100 and 101, and each is
 * distinct within this class.
 */
package cn.welbenix.mapgo.event.map;

import cn.welbenix.mapgo.model.j_push.MapFindEventJPushModel;
import cn.welbenix.mapgo.model.j_push.MapPetGoHomeJPushModel;

public class MapEventEvent {
    public static final int MAP_HOME_PET_ADD_EXP = 1;//地图添加经验
    public static final int MAP_HOME_PET_UP_GRADE = 3;//地图升级
    public static final int MAP_HOME_PET_RAN_DOW_PET_STANDBY = 2;
    public static final int MAP_HOME_PET_FIND_EVENT = 5;
    public static final int MAP_HOME_PET_GO_OUT = 4;
    public static final int MAP_HOME_PET_GUIDE_FINISH = 10;
    public static final int MAP_HOME_PET_FIRST_PUBLISH_DYNAMIC_SUCCESS = 100;
    public static final int MAP_HOME_PET_GUIDE_SCROLL = 101;//map_home的滚动
    public static final int REFRESH_UNREAD_EVENT = 20;
    public static final int REFRESH_UNREAD_MAP_STORY = 21;
    public static final int REFRESH_UNREAD_MAP_TEST = 22;
    private String content;
    /**
     * The two experience values are separate longs and nothing here relates them, so currentExp
     * may exceed upgradeExp.
     */
    private long currentExp;
    private long upgradeExp;
    /**
     * Both payload objects are held by reference and stay null unless they are set.
     */
    private MapFindEventJPushModel eventJPushModel;
    private MapPetGoHomeJPushModel mapPetGoHomeJPushModel;
    private int level;
    /**
     * Both coordinates default to 0.0, and nothing records whether they were ever set.
     */
    private double lat;
    private double lon;

    private int unreadNum;

    /**
     * Leaves eventId at 0, which matches none of the constants above.
     */
    public MapEventEvent() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(long currentExp) {
        this.currentExp = currentExp;
    }

    public long getUpgradeExp() {
        return upgradeExp;
    }

    public void setUpgradeExp(long upgradeExp) {
        this.upgradeExp = upgradeExp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public MapFindEventJPushModel getEventJPushModel() {
        return eventJPushModel;
    }

    public void setEventJPushModel(MapFindEventJPushModel eventJPushModel) {
        this.eventJPushModel = eventJPushModel;
    }

    public MapPetGoHomeJPushModel getMapPetGoHomeJPushModel() {
        return mapPetGoHomeJPushModel;
    }

    public void setMapPetGoHomeJPushModel(MapPetGoHomeJPushModel mapPetGoHomeJPushModel) {
        this.mapPetGoHomeJPushModel = mapPetGoHomeJPushModel;
    }

    /**
     * Declared after the getters, but it is still an ordinary instance field and is initialized
     * before any constructor body runs.
     */
    private int eventId;

    public MapEventEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Defaults to 0; the setter accepts any int, including negative values.
     */
    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
