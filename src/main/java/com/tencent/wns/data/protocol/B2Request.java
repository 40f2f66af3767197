/*
 * Builds the wns.login request that sends the stored UID and, on a reply, turns the decoded login
 * response into a B2Ticket for the callback. The base Request drives the flow: getBusiData
 * supplies the encoded body, getCryptor picks the cipher from the local A2 ticket for this UIN,
 * and requestSuccess or requestFailed report the outcome and record a statistic. setUID must be
 * called before the body is built, because getBusiData reads UID.
 */
package com.tencent.wns.data.protocol;

import com.tencent.base.data.Convert;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

public class B2Request extends Request {

	private static final String TAG = "B2Request";
	byte []UID = null;
	public byte []getUID() {
		return UID;
	}

	public void setUID(byte []uid) {
		this.UID = uid;
	}
	
	public B2Request(long uin) {
		super(uin);
		setCommand("wns.login");
		WnsLog.i(TAG, "B2Request init");
	}

	/**
	 * An empty BusiBuff is reported as failure 539, but an undecodable one only logs and returns,
	 * so the callback then gets neither success nor failure.
	 */
	void requestSuccess(QmfDownstream downstream) {
		if (downstream == null) return;
		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			WnsCmdLoginRsp rsp = WupTool.decodeWup(WnsCmdLoginRsp.class, downstream.BusiBuff);
			if (rsp == null) {
				WnsLog.e(TAG, "WnsCmdLoginRsp null");
				return;
			}
			if(mCallback != null)
				mCallback.onDataSendSuccess(getResponseUin(), 0, new B2Ticket(downstream.Uin, rsp.B2, rsp.GTKEY_B2,rsp.UID), mHasTlv);
			statistic("wns.internal.login.b2", downstream, "protocol = " + getProtocol());
			AccessCollector.getInstance().forceDeliver();
			AccessCollector.getInstance().flush();
		} else {
			requestFailed(539, com.tencent.wns.data.Error.getErrorMessage(539));
		}
	}

	void requestFailed(int errCode, String errMsg) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "B2Request failed errCode = " + errCode);
		if (mCallback != null)
			mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
		statistic("wns.internal.login.b2", errCode, "protocol = " + getProtocol());
	}

	//用UID请求GTKEY_B2
	byte[] getBusiData() {
		WnsLog.i(TAG, "B2Request getBusiData");
		// The UID bytes appear twice: raw as the first field and as an ASCII string as the last.
		WnsCmdLoginReq cmdLoginReq = new WnsCmdLoginReq(UID, null, 0,
				Convert.bytesToASCIIString(UID));
		return WupTool.encodeWup(cmdLoginReq);
	}

	/**
	 * Uses the A2 ticket's session key only when both the ticket and its key exist; otherwise it
	 * returns an EmptyCryptor. The lookup is also stored in the inherited a2ticket field.
	 */
	protected Cryptor getCryptor() {
		a2ticket = TicketDB.getLocalA2Ticket(getUIN());
		if (a2ticket != null) {
			if (a2ticket.getStKey() != null) {
				return new WNSCryptor((byte) 3, a2ticket.getStKey());
			} else {
				return new EmptyCryptor();
			}
		} else {
			return new EmptyCryptor();
		}
	}
}
