/*
 * Obtains an anonymous UID (wns.getanonymousuid) over an ECDH exchange. getBusiData must run
 * first: it creates the OpenSSLNative instance, sends the client public key with the caller's
 * extra bytes, and sets ecdhFail when no key could be made, which it signals to the server with a
 * flag byte of 1. requestSuccess then reads the server public key from the downstream Extra
 * attributes, derives the shared key, decrypts BusiBuff unless ecdhFail is set, and passes extra,
 * anonymousId and a B2Ticket to the callback as an Object array.
 */
package com.tencent.wns.data.protocol;

import QMF_SERVICE.WnsCmdGetAnonyUidExtraRsp;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.util.WupTool;

import oicq.wlogin_sdk.tools.cryptor;

public class GetUidAnonyRequest extends Request{

	private byte []extra = null;
	private boolean ecdhFail;
	private OpenSSLNative ecdh;

	public GetUidAnonyRequest(long uin, byte []extra) {
		super(uin);
		this.extra=extra;
		setCommand("wns.getanonymousuid");
	}

	void requestSuccess(QmfDownstream downstream) {
		if (downstream == null) return;

		if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
			UniAttribute ua = new UniAttribute();
			ua.setEncodeName("utf-8");
			ua.decode(downstream.Extra);
			// The server public key is looked up in the decoded attributes under the downstream's
			// ServiceCmd name.
			WnsCmdGetAnonyUidExtraRsp serverPublickey = (WnsCmdGetAnonyUidExtraRsp)ua.get(downstream.ServiceCmd);
			byte[] public_serverkey = null;
			if (serverPublickey != null) {
				public_serverkey = serverPublickey.public_serverkey;
			}

			//ECDH对称密钥
			byte[] seckey = null;
			if (public_serverkey != null) {
				seckey = ecdh.generatePriKeyPro(public_serverkey, String.valueOf(getUIN()));
			}

			// With working ECDH a missing shared key is an error; when ecdhFail is set the body is
			// decoded as plaintext without a key.
			if (!ecdhFail && seckey == null) { // 如果ecdh初始化失败，则降级明文传输。
				requestFailed(601, "no pub key return from svr  or ecdh failed");
			} else {
				// 解密。
				byte [] decrypt = downstream.BusiBuff;
				if (!ecdhFail) {
					decrypt = cryptor.decrypt(downstream.BusiBuff, 0, downstream.BusiBuff.length, seckey);
				}
				if (decrypt != null) {
					WnsCmdGetAnonymousUidBusiRsp rsp = WupTool.decodeWup(WnsCmdGetAnonymousUidBusiRsp.class, decrypt);
					if (rsp != null) {
						WnsCmdLoginRsp b2Rsp = rsp.secret_key;
						if (b2Rsp != null) {
							if(mCallback != null)
								mCallback.onDataSendSuccess(getResponseUin(), 0, new Object[]{rsp.extra,rsp.anonymousId , new B2Ticket(downstream.Uin, b2Rsp.B2, b2Rsp.GTKEY_B2,b2Rsp.UID)}, mHasTlv);
						} else {
							requestFailed(526, "服务器回应错误");
						}
					}else {
						requestFailed(601, "decode rsp is null");
					}
				}else {
					requestFailed(601, "ecdh decrypt failed");
				}
			}
		}
		statistic(getCommand(), downstream, "protocol = " + getProtocol());
	}

	byte[] getBusiData() {
		ecdh = new OpenSSLNative();
		byte[] pub = ecdh.generatePubKeyPro(String.valueOf(getUIN()));
		ecdhFail = pub == null || pub.length <= 0;
		WnsCmdGetAnonymousUidBusiReq cmdClientInfoReq = new WnsCmdGetAnonymousUidBusiReq(pub,extra,ecdhFail ? (byte)1 : (byte)0);
		return WupTool.encodeWup(cmdClientInfoReq);
	}
}
