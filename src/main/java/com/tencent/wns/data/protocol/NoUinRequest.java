/*
 * Performs a login without a uin by way of a key exchange. getBusiData creates the native key
 * object, derives a public key from the id and sends it with the id in a WnsCmdLoginNoUinReq,
 * unencrypted because getCryptor returns an EmptyCryptor. The reply's Extra carries the assigned
 * uin and the server's public key. Together with the saved key object, these yield the key that
 * decrypts BusiBuff into a WnsCmdLoginRsp, whose tickets reach the callback as a B2Ticket.
 * getBusiData must therefore run before requestSuccess on the same instance.
 */
package com.tencent.wns.data.protocol;

import QMF_SERVICE.WnsCmdLoginNoUinReq;
import QMF_SERVICE.WnsCmdLoginNoUinRsp;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;

import oicq.wlogin_sdk.tools.cryptor;

public class NoUinRequest extends Request {

	private static final String TAG = "NoUinRequest";

	private String mId;
	private byte[] mKey;
	OpenSSLNative ecdh;

	public NoUinRequest(String id, long fakeUin) {
		super(fakeUin);
		setCommand("wns.loginnouin");
		setId(id);
	}
	
	@Override
	protected Cryptor getCryptor() {
		return new EmptyCryptor();
	}

	@Override
	void requestSuccess(QmfDownstream rsp) {
		if (rsp == null) {
			return;
		}
		byte[] body = null;
		long uin = 0;
		byte[] publicKey = null;
		try
		{
			UniAttribute attrs = new UniAttribute();
			attrs.decode(rsp.Extra);

			// If Extra fails to decode, uin stays 0 and publicKey stays null, which leads to the
			// public-key failure below.
			WnsCmdLoginNoUinRsp noUinRsp = (WnsCmdLoginNoUinRsp) attrs.get("wns.loginnouin");
			uin = noUinRsp.uin_id_ex;
			publicKey = noUinRsp.public_serverkey;

		}
		catch (Exception e)
		{
			WnsLog.e(TAG, "Extra Decode Failed", e);
		}

		setUIN(uin);
		setResponseUin(uin);

		byte[] busiBuff = rsp.BusiBuff;

		// Without a server key the failure is reported once and the raw buffer is not decoded.
		if (publicKey == null)
		{
			if (mCallback != null)
			{
				mCallback.onDataSendFailed(uin, 526, "服务器的公钥获取失败");
			}
		}
		else if (busiBuff != null)
		{
			try
			{
				// ecdh is the object created in getBusiData; if that never ran, the resulting
				// exception is caught here and body stays null.
				byte[] byKey = ecdh.generatePriKeyPro(publicKey, mId);
				if (byKey != null)
				{
					body = cryptor.decrypt(busiBuff, 0, busiBuff.length, byKey);
				}
			}
			catch (Exception e)
			{
				WnsLog.e(TAG, "Key Agree Failed", e);
			}
		}
		else
		{
			// This branch is reached only with a public key but no BusiBuff, so body is null and
			// the read failure below is reported.
			body = busiBuff;
		}

		if (body != null && body.length > 0)
		{
			WnsLog.i(TAG, String.format("[S:%d] ", getSeqNo()) + "UinRequest success");
			
			WnsCmdLoginRsp busi = WupTool.decodeWup(WnsCmdLoginRsp.class, body);
			if(busi == null)
			{
				WnsLog.e(TAG, "WnsCmdLoginRsp null");
				if (mCallback != null)
				{
					mCallback.onDataSendFailed(uin, 526, "服务器回应错误");
				}
			}
			else if(mCallback != null){
				mCallback.onDataSendSuccess(uin, 0, new B2Ticket(uin, busi.B2, busi.GTKEY_B2, busi.UID), mHasTlv);
			}
		}
		else if (mCallback != null && publicKey != null)
		{
			mCallback.onDataSendFailed(uin, 526, "服务器回应读取失败");
		}
		statistic("wns.internal.login.b2", rsp, "protocol = " + getProtocol());
		AccessCollector.getInstance().forceDeliver();
		AccessCollector.getInstance().flush();
	}

	@Override
	void requestFailed(int retCode, String message) {
		WnsLog.e(TAG, String.format("[S:%d] ", getSeqNo()) + "NoUinRequest failed errCode = " + retCode);
		if(mCallback != null){
			// No uin has been assigned yet, so failures report uin 0.
			mCallback.onDataSendFailed(0L, retCode, message);
		}
		statistic("wns.internal.login.b2", retCode, "protocol = " + getProtocol());
	}

	@Override
	byte[] getBusiData() {
		WnsLog.i(TAG, "NoUinRequest getBusiData");

		// 获取随机公钥
		try
		{
			ecdh = new OpenSSLNative();
			mKey = ecdh.generatePubKeyPro(mId);
		}
		catch (Throwable e)
		{
			WnsLog.i(TAG, "NoUinRequest getBusiData Faild", e);
			return null;
		}
		
		// 组包				
		WnsCmdLoginNoUinReq req = new WnsCmdLoginNoUinReq(mKey, mId);
		byte[] body = WupTool.encodeWup(req);
		return body;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}
}
