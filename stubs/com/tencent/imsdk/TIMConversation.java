/*
 * Replaces com.tencent.imsdk.TIMConversation of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMConversation: the logged-in user's conversation with a peer or group. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }
}
