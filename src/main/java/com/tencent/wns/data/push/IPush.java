package com.tencent.wns.data.push;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

/**
 * Handles the pushes of a command. handlePush answers whether the push may be acked at once; an
 * asynchronous handler calls back when it has taken the push.
 */
public interface IPush {

    interface HandlePushCallback {
        void handledSucc();
    }

    boolean handlePush(QmfDownstream stream);

    void handlePushAsync(QmfDownstream stream, HandlePushCallback cb);
}
