/*
 * Replaces cn.jpush.im.android.api.callback.GetUserStatusCallback of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserStatus;

/**
 * Stand-in for the customised JMessage build's GetUserStatusCallback: whether one user may
 * message another.
 */
public abstract class GetUserStatusCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserStatus userStatus);
}
