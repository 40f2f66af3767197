/*
 * Replaces cn.jpush.im.api.BasicCallback of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.api;

/**
 * Stand-in for JMessage's BasicCallback (cn.jpush.im.api): the result of an IM call, 0 meaning
 * success and any other code an error with its description.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
