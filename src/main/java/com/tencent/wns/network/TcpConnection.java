package com.tencent.wns.network;

/**
 * A plain TCP connection to an access server.
 */
public class TcpConnection extends ConnectionImpl {

    public TcpConnection(IConnectionCallback callback) {
        super(1);
        setCallback(callback);
    }
}
