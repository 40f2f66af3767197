package cn.welbenix.mapgo.utils;

/**
 * Names of the map's analytics events.
 */
public class UmengEvents {
    /**
     * A marker on the map was tapped.
     */
    public static final String MAP_MARKER_CLICK = "map_marker_click";
}
