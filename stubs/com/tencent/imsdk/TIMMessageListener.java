/*
 * Replaces com.tencent.imsdk.TIMMessageListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

import java.util.List;

/** Stand-in for Tencent IM SDK's TIMMessageListener: new messages for the logged-in user; true means consumed. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
