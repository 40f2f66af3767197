/*
 * Sends a ready-made report byte array under the command "wns.reportlog". The caller chooses
 * whether it is compressed and whether an answer is awaited. Success or failure goes to the
 * callback under the response uin.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

/**
 * Carries an encoded log report (WnsCmdReportLog) to the log server.
 */
public class LogReportRequest extends Request {

    private final byte[] report;

    public LogReportRequest(long uin, byte[] report, boolean needCompress, boolean needResponse) {
        super(uin);
        // Held as given and returned unchanged by getBusiData, so a null report makes
        // executeRequest return null.
        this.report = report;
        setCommand("wns.reportlog");
        setNeedCompress(needCompress);
        setNeedResponse(needResponse);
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
        return report;
    }
}
