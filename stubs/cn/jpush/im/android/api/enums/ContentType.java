/*
 * Replaces cn.jpush.im.android.api.enums.ContentType of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's ContentType: the kind of a message's content. */
public enum ContentType {
    text, image, voice, location, file, custom, eventNotification, prompt, unknown
}
