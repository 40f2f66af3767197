/*
 * Replaces com.tencent.imsdk.TIMGroupEventListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMGroupEventListener: tips of the logged-in user's groups. */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
