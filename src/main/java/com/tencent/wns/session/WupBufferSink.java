package com.tencent.wns.session;

/**
 * Takes what WupBuffer cuts out of the received stream.
 */
public interface WupBufferSink {

    /** A whole WNS packet. */
    boolean OnRecvDownStream(byte[] data);

    /** A part of a TLV answer: whether it is compressed, whether it is the last, its length unpacked. */
    boolean OnRecvTlv(boolean compressed, boolean last, int unCompressLen, byte[] data);

    /** The head of a packet of this sequence number arrived; its reply is on the way. */
    boolean OnAddTimeOut(int seqNo);
}
