/*
 * Acknowledges a log upload on the wns.logupload command without waiting for a reply:
 * setNeedResponse(false) is set up front, and both result handlers are left empty.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.WupTool;

public class LogUploadPushAck extends Request {

	int time = 0;
	int status = 0;

	public LogUploadPushAck(long uin, int time, int status) {
		super(uin);
		setNeedResponse(false);
		setCommand("wns.logupload");
		this.time = time;
		this.status = status;
	}

	@Override
	void requestSuccess(QmfDownstream rsp) {

	}

	@Override
	void requestFailed(int retCode, String message) {

	}

	@Override
	byte[] getBusiData() {
		// The body carries the time and status given to the constructor.
		WnsCmdLogUploadRsp wcr = new WnsCmdLogUploadRsp(time, status);
		return WupTool.encodeWup(wcr);
	}
}
