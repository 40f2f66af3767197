/*
 * Replaces cn.jpush.im.android.api.enums.MessageDirect of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's MessageDirect: whether this side sent or received a message. */
public enum MessageDirect {
    send, receive
}
