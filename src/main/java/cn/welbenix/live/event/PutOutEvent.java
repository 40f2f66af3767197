/*
 * Declares an event type that adds no fields or behaviour of its own to BaseEvent.
 */
package cn.welbenix.live.event;

import cn.welbenix.base.event.BaseEvent;

public class PutOutEvent extends BaseEvent {

}
