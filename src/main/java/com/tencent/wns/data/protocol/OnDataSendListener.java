package com.tencent.wns.data.protocol;

/**
 * Told how a request ends: its answer, each part of a TLV answer as it arrives, or its failure.
 */
public interface OnDataSendListener {

    void onDataSendSuccess(long uin, int code, Object data, boolean hasNext);

    void onDataSendProgress(long uin, boolean hasNext, byte[] data);

    void onDataSendFailed(long uin, int code, String message);
}
