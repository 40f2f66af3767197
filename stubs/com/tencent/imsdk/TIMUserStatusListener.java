/*
 * Replaces com.tencent.imsdk.TIMUserStatusListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMUserStatusListener: the session was ended by the server. */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
