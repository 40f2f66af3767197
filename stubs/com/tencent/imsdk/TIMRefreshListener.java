/*
 * Replaces com.tencent.imsdk.TIMRefreshListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

import java.util.List;

/** Stand-in for Tencent IM SDK's TIMRefreshListener: conversations were reloaded. */
public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
