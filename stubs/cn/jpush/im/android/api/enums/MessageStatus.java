/*
 * Replaces cn.jpush.im.android.api.enums.MessageStatus of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's MessageStatus: where a message is in its sending or receiving. */
public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}
