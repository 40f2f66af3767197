/*
 * Asks the server (wns.gettestip) for a test IP list for the operator code given to the
 * constructor, and delivers only the test_ip_info part of the decoded reply to the callback. It
 * opts out of session IDs by returning false from requestSessionIdSupported, and records no
 * statistics.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.config.Operator;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListRsp;
import com.tencent.wns.util.WupTool;

public class GetTestSpeedIpListRequest  extends Request{

	private static final String TAG = "GetTestSpeedIpListRequest";
	
	/**
	 * Starts as the Unknown operator code, but the only constructor overwrites it with its
	 * argument.
	 */
	byte mOperator = Operator.Unknown.operatorCode();
		
	public GetTestSpeedIpListRequest(long uin,byte operator) {
		super(uin);
		
		mOperator = operator;
		setCommand("wns.gettestip");
	}

	@Override
	void requestSuccess(QmfDownstream downstream) {
		if (downstream == null) return;
		
		// An empty or undecodable body produces no callback at all; only the decode failure is
		// logged.
		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			WnsCmdGetTestSpeedIpListRsp rsp = WupTool.decodeWup(WnsCmdGetTestSpeedIpListRsp.class, downstream.BusiBuff);
			
			if (rsp == null) {
				WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "WnsCmdGetTestSpeedIpListRsp is null");
				return;
			}

			if(mCallback != null)
				mCallback.onDataSendSuccess(getResponseUin(), 0, rsp.getTest_ip_info(), false);
		}
	}
	@Override
	void requestFailed(int errCode, String errMsg) {
		WnsLog.e(TAG,String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "GetTestSpeedIpListRequest Failed errCode= " + errCode);
		if(mCallback != null)
			mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
	}
	@Override
	byte[] getBusiData() {
		WnsCmdGetTestSpeedIpListReq testSpeedIpListReq = new WnsCmdGetTestSpeedIpListReq(mOperator);
		return WupTool.encodeWup(testSpeedIpListReq);
	}

	protected boolean requestSessionIdSupported() {
		return false;
	}
}
