/*
 * Empty BaseEvent subclass, built through BaseEvent's no-argument constructor.
 */
package cn.welbenix.mapgo.event;

public class CouponItemEvent extends BaseEvent {
}
