/*
 * Adds to BaseEvent only one int type constant, valued 1.
 */
package cn.welbenix.mapgo.event;

public class AuthEvent extends BaseEvent {
    public static final int TYPE_AUTH_ALIACCOUNT = 1;
}
