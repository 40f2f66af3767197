/*
 * Replaces cn.jpush.im.android.api.callback.GetUserInfoCallback of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage's GetUserInfoCallback: the looked-up user, or null with an error code.
 */
public abstract class GetUserInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
