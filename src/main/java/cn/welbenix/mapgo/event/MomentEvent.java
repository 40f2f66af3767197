/*
 * Empty BaseEvent subclass, built through BaseEvent's no-argument constructor.
 */
package cn.welbenix.mapgo.event;

public class MomentEvent extends BaseEvent {
}
