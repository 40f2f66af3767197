/*
 * Registers the device for push delivery. The constructor picks the command from the uin and loads
 * the device UID. getBusiData packs the UID, on/off switch, push flag, scene and the two vendor
 * push ids into a WnsCmdPushRegisterReq, with fixed values in the other fields. A reply whose
 * BusiBuff decodes is passed on as the UID it returns, and failures go straight to the callback.
 */
package com.tencent.wns.data.protocol;

import com.tencent.base.data.Convert;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterRsp;
import com.tencent.wns.util.WupTool;

public class PushRegisterRequest extends Request {

	private static final String TAG = "PushRegisterRequest";

	public boolean onoff = true;
	public int pushFlag = 1;
	public String xiaomiId;
	public String huaweiId;

	byte[] UID = null;
	private short scene = 0;

	public PushRegisterRequest(long fakeUin, boolean onoff, int pushFlag, byte[] bytes, short scene, String xiaomiId, String huaweiId) {
		super(fakeUin);
		// uin 999 selects wns.anony.register; any other uin uses wns.push.register.
		setCommand((fakeUin == 999) ? "wns.anony.register":"wns.push.register");
		this.UID = TicketDB.getDeviceUID(fakeUin);
		this.onoff = onoff;
		this.pushFlag = pushFlag;
		this.scene = scene;
		this.xiaomiId = xiaomiId;
		this.huaweiId = huaweiId;
	}

	@Override
	void requestSuccess(QmfDownstream rsp) {
		if(rsp == null){
			return;
		}
		// An empty body or a failed decode returns without calling the callback, so the caller
		// hears of neither success nor failure.
		if(rsp.BusiBuff == null || rsp.BusiBuff.length <= 0) {
			return;
		}
		WnsCmdPushRegisterRsp prr = WupTool.decodeWup(WnsCmdPushRegisterRsp.class, rsp.BusiBuff);
		if(prr == null)
		{
			WnsLog.e(TAG, "WnsCmdPushRegisterRsp null");
			return;
		}
		if(mCallback != null){			
			mCallback.onDataSendSuccess(getResponseUin(), 0, prr.UID, false);
		}
	}

	@Override
	void requestFailed(int retCode, String message) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER Request Failed errCode = " + retCode);
		if(mCallback != null){
			mCallback.onDataSendFailed(getResponseUin(), retCode, message);
		}
	}

	@Override
	byte[] getBusiData() {
		WnsLog.i(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER buildBusiData,anonyId="+anonymousId + ",xiaomiId=" + xiaomiId + ",huaweiId=" + huaweiId);
		WnsCmdPushRegisterReq r = new WnsCmdPushRegisterReq(UID, null, onoff, false, (short)0, (short)0, Convert.bytesToASCIIString(UID), pushFlag, "", scene, "", xiaomiId, huaweiId);
		byte[] body = WupTool.encodeWup(r); 
		// An empty encoding is replaced by a single space byte, so the request never carries a
		// zero-length body.
		if ((body.length <= 0)){
			body = new byte[]{' '};	
		}
		return body;
	}

	public short getScene() {
		return scene;
	}

	public void setScene(short scene) {
		this.scene = scene;
	}
}
