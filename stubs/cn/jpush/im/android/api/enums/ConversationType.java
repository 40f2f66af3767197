/*
 * Replaces cn.jpush.im.android.api.enums.ConversationType of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's ConversationType. */
public enum ConversationType {
    single, group
}
