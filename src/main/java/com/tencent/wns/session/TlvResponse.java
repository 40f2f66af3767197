package com.tencent.wns.session;

import com.tencent.wns.data.protocol.Request;

/**
 * A part of a TLV answer for its request, and whether it is the last.
 */
public class TlvResponse {

    final Request request;
    final boolean end;
    final byte[] data;

    public TlvResponse(Request request, boolean end, byte[] data) {
        this.request = request;
        this.end = end;
        this.data = data;
    }
}
