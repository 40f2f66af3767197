package com.tencent.wns.network;

/**
 * What a connection tells its owner, on the connection's own threads.
 */
public interface IConnectionCallback {

    boolean onStart();

    boolean OnConnect(boolean connected, int errCode);

    boolean OnDisconnect();

    boolean onError(int errCode);

    boolean OnTimeOut(int seqNo, int errCode);

    boolean OnRecv(byte[] data);

    boolean onSendBegin(int seqNo);

    boolean onSendEnd(int seqNo);
}
