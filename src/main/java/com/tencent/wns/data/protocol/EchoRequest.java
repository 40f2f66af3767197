package com.tencent.wns.data.protocol;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

/**
 * An echo of a body of a given size, which the server sends back; used to time a server.
 */
public class EchoRequest extends Request {

    private final int size;

    public EchoRequest(long uin, int size) {
        super(uin);
        this.size = Math.max(size, 1);
        setCommand("wns.echo");
    }

    @Override
    void requestSuccess(QmfDownstream rsp) {
        if (mCallback != null) {
            mCallback.onDataSendSuccess(getResponseUin(), 0, rsp, false);
        }
    }

    @Override
    void requestFailed(int errCode, String errMsg) {
        if (mCallback != null) {
            mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
        }
    }

    @Override
    byte[] getBusiData() {
        return new byte[size];
    }
}
