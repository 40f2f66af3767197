package cn.welbenix.mapgo.entity.event;

/**
 * Posted when the follow lists changed, so the fans and follow screens reload.
 */
public class BubbleRefreshEvent {
}
