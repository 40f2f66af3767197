/*
 * Builds the wns.handshake request, which sends a redirect flag plus the ipPrinciple, apnType and
 * isBackground bytes, and uses an EmptyCryptor. The listener is installed in the constructor, so
 * results go straight to it. On success the raw QmfDownstream, not a decoded body, is passed to
 * the callback first. The body is then decoded only to describe the first redirect address in the
 * handshake statistic.
 */
package com.tencent.wns.data.protocol;

import com.tencent.base.data.Convert;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.config.Operator;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;

public class HandShakeRequest extends Request {

	private static final String TAG = "HandShakeRequest";

	boolean needRedirect = false;
	//接入信息
	private byte ipPrinciple = 4;
	private byte apnType = Operator.Unknown.operatorCode();
	private byte isBackground = 0;

	public HandShakeRequest(long uin, boolean needRedirect, OnDataSendListener listener, byte enumIpLib, byte apnType, byte foreOrBack) {
		super(uin);
		setCommand("wns.handshake");
		setCallback(listener);
		this.needRedirect = needRedirect;
		ipPrinciple = enumIpLib;
		this.apnType = apnType;
		isBackground = foreOrBack;
	}

	void requestSuccess(QmfDownstream downstream) {

		if (downstream == null) return;

		if(mCallback != null)
			mCallback.onDataSendSuccess(getResponseUin(), 0, downstream, false);

		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			WnsCmdHandShakeRsp rsp = WupTool.decodeWup(WnsCmdHandShakeRsp.class, downstream.BusiBuff);
			
			if (rsp != null && rsp.redirect != null && rsp.redirect.size() > 0) {
				WnsIpInfo ipinfo = rsp.redirect.get(0);
				// The redirect IP is held as an int; it is converted to bytes and then to dotted
				// IPv4 text for the statistic.
				statistic("wns.internal.handshake", downstream, "need redirect ip = " + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + ",port = " + ipinfo.port);
			} else {
				statistic("wns.internal.handshake", downstream, "no need redirect");
			}
		} else {
			statistic("wns.internal.handshake", downstream, "no need redirect");
		}
	}

	protected Cryptor getCryptor() {
		return new EmptyCryptor();
	}

	byte[] getBusiData() {
		WnsLog.i(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "getBusiData needRedirect = " + needRedirect +",ipPrinciple = " + ipPrinciple +",apnType =" + apnType +",isBackground = " + isBackground);
		WnsCmdHandShakeReq cmdHandShakeReq = new WnsCmdHandShakeReq(needRedirect ? 1 : 0,new SdkConnMgrInfo(ipPrinciple,apnType,isBackground));

		return WupTool.encodeWup(cmdHandShakeReq);
	}

	void requestFailed(int errCode, String errMsg) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "HandShakeRequest Failed errCode = " + errCode);
		if (mCallback != null)
			mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
		// Only error 526 adds WupTool's last error to the statistic and makes the access collector
		// deliver and flush.
		if (errCode == 526) {
			statistic("wns.internal.handshake", errCode, "no need redirect current errMessage = " + WupTool.getLastError());
            AccessCollector.getInstance().forceDeliver();
            AccessCollector.getInstance().flush();
		} else {
			statistic("wns.internal.handshake", errCode, "no need redirect");
        }
	}
}
