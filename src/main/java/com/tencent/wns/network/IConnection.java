package com.tencent.wns.network;

import com.tencent.wns.session.MsgProc;

/**
 * A connection to an access server, with a thread of its own that runs the posted messages and the
 * sends in order.
 */
public interface IConnection {

    boolean start();

    boolean stop();

    boolean connect(String serverIP, int serverPort, String proxyIP, int proxyPort, int connectTimeout,
                    int socketTimeout);

    boolean disconnect();

    void wakeUp();

    boolean SendData(byte[] data, int seqNo, int sendTimeout, int recvTimeout);

    boolean isSendDone(int seqNo);

    boolean PostMessage(int msg, Object data, int param, MsgProc proc);

    String getServerIP();

    int getServerPort();

    int getConnectionType();
}
