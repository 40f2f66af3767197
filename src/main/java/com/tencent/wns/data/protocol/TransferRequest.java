/*
 * Wraps an already-encoded business payload as an outgoing request. The constructor stores the
 * payload, command, timeout, retry info and encryption choice, and getBusiData hands the payload
 * back for packing. getCryptor picks the cipher from encType. Results come back through
 * requestSuccess or requestFailed, which forward to the send listener; the failure path first
 * rewrites some error codes.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.WnsCmdMap;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.NoneCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

public class TransferRequest extends Request {
    private static final String TAG = "TransferRequest";
    private static final int TLV_MASK = 1 << 4;
    private static final int TLV_NEW_MASK = 1 << 19;
    /**
     * Returned unchanged by getBusiData, so it is null if the caller passed null.
     */
    byte[] transferData = null;
    int encType = 0;

    public TransferRequest(long Uin, byte[] transferData, String cmd, boolean isNeedTlv, boolean isNeedCompress,
            int encType, int timeout, RetryInfo retry, OnDataSendListener callback) {
        super(Uin);

        setNeedCompress(isNeedCompress);

        setCommand(cmd);
        setCallback(callback);

        this.encType = encType;
        this.timeOut = timeout;
        this.transferData = transferData;
        this.retryinfo = retry;
        // When TLV is requested, bit 4 (16) and bit 19 (524288) are ORed into the inherited flag,
        // so a flag of 0 becomes 0x80010; otherwise the flag stays as the base class set it.
        if (isNeedTlv) {
            flag = flag | TLV_MASK | TLV_NEW_MASK;
        }
    }

    @Override
    void requestSuccess(QmfDownstream stream) {
        // Listener exceptions are caught and logged so they never escape into the code that
        // delivered the response.
        try {
            if (null != mCallback) {
                // The second argument is always 0 on success.
                mCallback.onDataSendSuccess(getResponseUin(), 0, stream, mHasTlv);
            }
        } catch (Exception e) {
            WnsLog.e(TAG, "Transfer request exception", e);
        }
    }

    @Override
    void requestFailed(int errno, String errtips) {
        WnsLog.e(TAG, String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand())
                + "requestFailed errCode = " + errno + com.tencent.wns.data.Error.getErrorMessage(errno));

        // Without a callback the failure is only logged.
        if (null != mCallback) {
            if (errno == 2103) { // 不支持短命令时，底层会返回2103，这里映射成563
                if (getCommand().startsWith("$")) {
                    if (!WnsCmdMap.instance().enableShortCommand()) {
                        errno = 563;
                        WnsLog.e(TAG, "The server not support short command, pls uses long command!");
                    }
                }
            }

            // These four codes are collapsed into 606 before the listener sees them, but only when
            // the token type is 0xC1.
            if ((errno == 1920 || errno == 1952 || errno == 1950 || errno == 1922) && getTokenType() == 0xC1) {
                WnsLog.e(TAG, "wechat access token expired, wns error no = " + errno + ", reset errorno = 606");
                errno = 606;
            }

            mCallback.onDataSendFailed(getResponseUin(), errno, errtips);
        }
    }

    @Override
    byte[] getBusiData() {
        return transferData;
    }

    @Override
    protected Cryptor getCryptor() {
        // Encryption type 2 keeps this EmptyCryptor. Types 1 and 3 also keep it when no ticket or
        // key is stored locally. Type 0 or any unknown value selects NoneCryptor.
        Cryptor cryptor = new EmptyCryptor();
        switch (encType) {
            case 0:
                cryptor = new NoneCryptor();
                break;
            case 2:
                break;
            case 1:
                // The B2 ticket is looked up by the stream's uin, while type 3 below looks up the
                // A2 ticket by getUIN().
                b2ticket = TicketDB.getLocalB2Ticket(stream.getUin());
                if (b2ticket != null) {
                    if (b2ticket.getB2Gt() != null) {
                        cryptor = new WNSCryptor((byte) 1, b2ticket.getB2Gt());
                    }
                }
                break;
            case 3:
                a2ticket = TicketDB.getLocalA2Ticket(getUIN());
                if (a2ticket != null) {
                    if (a2ticket.getStKey() != null) {
                        cryptor = new WNSCryptor((byte) 3, a2ticket.getStKey());
                    }
                }
                break;
            default:
                cryptor = new NoneCryptor();
                break;
        }
        return cryptor;
    }
}
