/*
 * Replaces com.tencent.imsdk.TIMCallBack of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMCallBack: the result of a call without a value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
