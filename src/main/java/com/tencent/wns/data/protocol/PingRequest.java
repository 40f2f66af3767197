/*
 * Sends a fixed 32-byte ping packet: executeRequest ignores its uin and needResponse arguments and
 * returns the same literal bytes each time. For that reason getBusiData supplies nothing, and a
 * success reply is ignored.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class PingRequest extends Request {

	private static final String TAG = "PingRequest";

	public PingRequest(long uin) {
		super(uin);
		
		setCommand("wns.ping");
	}

	@Override
	void requestSuccess(QmfDownstream rsp) {
		
	}

	@Override
	void requestFailed(int retCode, String message) {
		// Only failures are surfaced, with the text from Error.getErrorMessage appended to the log
		// line.
		WnsLog.e(TAG, String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = " + retCode + com.tencent.wns.data.Error.getErrorMessage(retCode));
		if(mCallback != null){
			mCallback.onDataSendFailed(getResponseUin(), retCode, message);
		}
	}

	@Override
	byte[] getBusiData() {
		
		return null;
	}
	
	@Override
	public byte[] executeRequest(long uin, boolean needResponse) {
		byte[] pingPacket = {0x77, 0x6E, 0x73, 0x00, 0x00, 0x00, 0x00, 0x20, 
				 0x02, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x01, 
				 0x00, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 
				 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 
				}; 
		return pingPacket;
	}
}
