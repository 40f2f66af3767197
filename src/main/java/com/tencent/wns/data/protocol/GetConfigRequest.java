/*
 * Requests wns.getconfig, sending the app ID with the config cookies currently held by
 * ConfigManager, and hands the decoded mobile_get_config_rsp to the callback. Failures are logged
 * and forwarded, and no statistic is recorded on either path.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.WupTool;

public class GetConfigRequest extends Request {

	private static final String TAG = "GetConfigRequest";

	public GetConfigRequest(long uin) {
		super(uin);
		setCommand("wns.getconfig");
	}

	/**
	 * Only a non-empty, decodable BusiBuff produces a callback; an empty body or a decode failure
	 * returns quietly without calling onDataSendFailed.
	 */
	void requestSuccess(QmfDownstream downstream) {

		if (downstream == null) return;

		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			mobile_get_config_rsp rsp = WupTool.decodeWup(mobile_get_config_rsp.class, downstream.BusiBuff);

			if (rsp == null) {
				WnsLog.e(TAG, "mobile_get_config_rsp null");
				return;
			}
			if(mCallback != null)
				mCallback.onDataSendSuccess(getResponseUin(), 0, rsp, false);
		}

	}

	void requestFailed(int errCode, String errMsg) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode );
		if(mCallback != null)
			mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
	}

	byte[] getBusiData() {
		mobile_get_config_req cmdGetConfigReq = new mobile_get_config_req(Request.getAppID(), 0,ConfigManager.getInstance().getConfigCookies());
		return WupTool.encodeWup(cmdGetConfigReq);
	}
}
