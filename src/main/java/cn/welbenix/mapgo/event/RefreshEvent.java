/*
 * BaseEvent with int codes 10 to 14 for drawer and filter refreshes.
 */
package cn.welbenix.mapgo.event;

public class RefreshEvent extends BaseEvent {
    /**
     * The value 10 is also ImageEvent.TYPE_DELETE, so these codes only hold within their class.
     */
    public static final int REFRESH_TYPE_DRAWER = 10;
    /**
     * 抽屉打开类型
     */
    public static final int TYPE_DRAWER_OPEN = 11;
    /**
     * 抽屉关闭类型
     */
    public static final int TYPE_DRAWER_CLOSE = 12;
    /**
     * 抽屉的确定按钮
     */
    public static final int TYPE_DRAWER_FILTER_FINISH = 13;
    /**
     * 地图城市滤镜变动
     */
    public static final int TYPE_FILTER = 14;
}
