/*
 * Sends wns.gettoken and passes the decoded WnsCmdGetTokenRsp to the callback. Both outcomes
 * record a statistic under the command name.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;
import com.tencent.wns.util.WupTool;

public class GetTokenRequest extends Request {
	private static final String TAG = "GetToken";

	public GetTokenRequest(long uin) {
		super(uin);
		setCommand("wns.gettoken");
	}

	void requestSuccess(QmfDownstream downstream) {
		if (downstream == null) return;

		// A decode failure is turned into error 601 through requestFailed and returns before the
		// success statistic. An empty body skips the callback but still records the statistic
		// below.
		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			WnsLog.i(TAG,String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "GetTokenRequest success");

			WnsCmdGetTokenRsp rsp = WupTool.decodeWup(WnsCmdGetTokenRsp.class, downstream.BusiBuff);

			if (rsp == null) {
				WnsLog.e(TAG, "WnsCmdGetTokenRsp null");
				requestFailed(601, com.tencent.wns.data.Error.getErrorMessage(601));
				return;
			}
			if(mCallback != null)
				mCallback.onDataSendSuccess(getResponseUin(), 0, rsp, false);
		}
		statistic(getCommand(), downstream, "protocol = " + getProtocol());
	}

	void requestFailed(int errCode, String errMsg) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode );
		if(mCallback != null)
			mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
		statistic(getCommand(), errCode, "protocol = " + getProtocol());
	}

	byte[] getBusiData() {
		// The body is the fixed one-byte array {0}; no request structure is encoded.
		return new byte[]{0};
	}
}
