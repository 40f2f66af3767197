package com.tencent.wns.data.protocol;

/**
 * What the request manager asks of its session.
 */
public interface RequestManagerSink {

    /** Whether the packet of this sequence number has left the connection. */
    boolean isSendDone(int seqNo);

    boolean reSend(Request request);

    int getSessionNo();

    void onSessionError(int errCode);
}
