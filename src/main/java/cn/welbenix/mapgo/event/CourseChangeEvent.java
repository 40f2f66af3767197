/*
 * Empty BaseEvent subclass; only its class distinguishes it from other events.
 */
package cn.welbenix.mapgo.event;

public class CourseChangeEvent extends BaseEvent {
}
