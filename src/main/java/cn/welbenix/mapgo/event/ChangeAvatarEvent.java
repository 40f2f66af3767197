/*
 * Empty BaseEvent subclass; its class alone tells it apart from other events.
 */
package cn.welbenix.mapgo.event;

public class ChangeAvatarEvent extends BaseEvent {
}
