/*
 * Empty class outside BaseEvent; only its type carries meaning.
 */
package cn.welbenix.mapgo.event;

public class RefreshGroupInfoEvent {
}
