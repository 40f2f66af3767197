/*
 * BaseEvent whose event type is fixed at construction, optionally with a position index; the codes
 * below are 7, 8, 20 and 22 to 26.
 */
package cn.welbenix.mapgo.event;

public class MapgoContainerEvent extends BaseEvent {
    //更新底部controller
    public static final int EVENT_TYPE_UPDATE_BOTTOM = 20;
    //确认发布
    public static final int EVENT_TYPE_CONFIRM_PUBLIC = 22;
    //开始往上滑动
    public static final int EVENT_TYPE_ANIMATION_UP = 23;

    /**
     * Sits between the commented codes 23 and 25 and has no comment of its own.
     */
    public static final int EVENT_TYPE_LOCATIONED = 24;
    //开始搜索地址
    public static final int TYPE_SEARCH_ADDRESS = 25;
    //开始搜索泡泡
    public static final int TYPE_SEARCH_BUBBLE = 26;

    /**
     * The shadow codes 7 and 8 lie apart from the 20 to 26 range, so a handler that tests ranges
     * must treat them separately.
     */
    public static final int MAPGO_EVENT_SHOW_SHADOW = 7;

    public static final int MAPGO_EVENT_HIDE_SHADOW = 8;


    /**
     * Stays 0 when the one-argument constructor is used, until the setter runs.
     */
    private int currentPosition;

    public MapgoContainerEvent(int eventType) {
        super(eventType);
    }

    /**
     * Passes eventType up to BaseEvent, then records the position.
     */
    public MapgoContainerEvent(int eventType, int currentPosition) {
        super(eventType);
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
