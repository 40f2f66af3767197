/*
 * Requests a gid for the current login. The body is an empty WnsCmdRegisterGidReq. getCryptor
 * picks the encryption key from the locally stored ticket that matches the login type. A decoded
 * reply's gid goes to the callback, after which statistics are recorded under the request's
 * command and AccessCollector is flushed.
 */
package com.tencent.wns.data.protocol;

import QMF_SERVICE.WnsCmdRegisterGidReq;
import QMF_SERVICE.WnsCmdRegisterGidRsp;

import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

public class RegisterGidRequest extends Request {

	private static final String TAG = "RegisterGidRequest";
	
	private String code;

	public RegisterGidRequest(long uin, int loginType) {
		super(uin);
		
		setLoginType(loginType);
	}
	
	public RegisterGidRequest(String code, long uin, int loginType, String openId) {
		super(uin);
		
		this.code = code;
		setOpenId(openId);
		setLoginType(loginType);
	}

	@Override
	void requestSuccess(QmfDownstream rsp) {
		if(rsp == null){
			return;
		}
		
		if(rsp.BusiBuff != null && rsp.BusiBuff.length > 0) {
			WnsLog.i(TAG, String.format("[S:%d] ", getSeqNo()) + "RegisterGidRequest success");
			WnsCmdRegisterGidRsp gidRsp = WupTool.decodeWup(WnsCmdRegisterGidRsp.class, rsp.BusiBuff);
			// A failed decode returns early, skipping the statistic and flush below; an empty
			// BusiBuff skips only the callback.
			if(gidRsp == null)
			{
				WnsLog.e(TAG, "WnsCmdGetGidByBusiIdRsp null");
				return;
			}
			
			if(mCallback != null){
				mCallback.onDataSendSuccess(getResponseUin(), 0, gidRsp.gid, mHasTlv);
			}
		}
		statistic(getCommand(), rsp, "protocol = " + getProtocol());
		AccessCollector.getInstance().forceDeliver();
		AccessCollector.getInstance().flush();
	}

	@Override
	void requestFailed(int retCode, String message) {
		WnsLog.e(TAG, String.format("[S:%d] ", getSeqNo()) + "RegisterGidRequest failed errCode = " + retCode);
		if(mCallback != null){
			mCallback.onDataSendFailed(getResponseUin(), retCode, message);
		}
		statistic(getCommand(), retCode, "protocol = " + getProtocol());
	}

	@Override
	byte[] getBusiData() {
		byte[] body = WupTool.encodeWup(new WnsCmdRegisterGidReq());
		return body;
	}
	
	@Override
	protected Cryptor getCryptor() {
		// Login types 1 to 3 use the B2 ticket's GT key with mode 0x01, and types 0 and 4 use the
		// A2 ticket's st key with mode 0x03. A missing ticket, a ticket without a key, or any
		// other login type yields an EmptyCryptor. The fetched ticket is also stored in the
		// inherited b2ticket or a2ticket field.
		switch (getLoginType()) {
		case 1:
		case 2:
		case 3:
			b2ticket = TicketDB.getLocalB2Ticket(getUIN());	
			if (b2ticket != null)
			{
			    if (b2ticket.getB2Gt() != null) {
			        byte[] GTKEY_B2 = b2ticket.getB2Gt();
				    return new WNSCryptor((byte)0x01, GTKEY_B2);
			    } else {
			        return new EmptyCryptor();
			    }
			}
			break;
		case 0:
		case 4:
			a2ticket = TicketDB.getLocalA2Ticket(getUIN()); 
			if (a2ticket != null)
			{
			    if (a2ticket.getStKey() != null) {
			    	byte[] stKey = a2ticket.getStKey();
			    	return new WNSCryptor((byte)0x03, stKey);
			    } else {
                    return new EmptyCryptor();
                }
			}
			break;
		default:
			return new EmptyCryptor();
		}
		
		return new EmptyCryptor();
	}
}
