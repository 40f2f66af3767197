/*
 * Shared request plumbing for the login helpers that exchange an outside credential for a session.
 * Each request method builds one protocol request and gives it the "RequestTimeout" setting (60000
 * ms when unset) and the caller's listener. It then hands the request to SessionManager, so
 * results arrive later through that listener. onSucc and onFailed turn those results into an
 * OAuthResult bundle for the remote callback. onSucc reads the account back from AuthManager, so a
 * subclass must first add the client with its final uin.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.wns.account.TicketDB;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.data.protocol.GetUidByBusiIdRequest;
import com.tencent.wns.data.protocol.NoUinRequest;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.data.protocol.oAuthGetB2Request;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.session.SessionManager;

/**
 * qq登录父类
 */
public abstract class OAuthHelper extends AuthHelper {
	/**
	 * Returns false without sending anything when the native OpenSSL library is not loaded, which
	 * lets the caller skip key negotiation. True only means the request was queued.
	 */
	protected boolean buildSecretChannel(String nameAccount, long UserId,
			final OnDataSendListener listener) {
		WnsLog.i("AuthHelper", "buildSecretChannel with id=" + nameAccount);
		if (OpenSSLNative.isLoaded()) {
			// The long setting is narrowed to int for the request.
			int timeout = (int) ConfigManager.getInstance().getSetting()
					.getLong("RequestTimeout", 60000L);
			NoUinRequest request = new NoUinRequest(nameAccount, UserId);
			request.setReqeustTimeOut(timeout);
			request.setCallback(listener);
			SessionManager.Instance().executeRequest(request);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取pseudoUidBuf
	 */
	protected void getUniqueId(int linkType, String nameAccount,
			long userId, OnDataSendListener receiver,
			int loginType, byte[] extraBuf) {
		// linkType, loginType and extraBuf are passed through to the request unchanged, and the
		// listener receives the outcome.
		GetUidByBusiIdRequest reqUin = new GetUidByBusiIdRequest(linkType,
				nameAccount, userId,loginType, extraBuf);
		int timeout = (int) ConfigManager.getInstance().getSetting()
				.getLong("RequestTimeout", 60000L);
		reqUin.setReqeustTimeOut(timeout);
		reqUin.setCallback(receiver);
		SessionManager.Instance().executeRequest(reqUin);
	}

	/**
	 * 获取b2ticket
	 */
	protected void getB2(long oauthReqUin,
			final OnDataSendListener oauthDataListener) {
		oAuthGetB2Request reqUin = new oAuthGetB2Request(oauthReqUin);
		int timeout = (int) ConfigManager.getInstance().getSetting()
				.getLong("RequestTimeout", 60000L);
		reqUin.setReqeustTimeOut(timeout);
		reqUin.setCallback(oauthDataListener);
		SessionManager.Instance().executeRequest(reqUin);
	}

	protected void onSucc(IRemoteCallback callback, long uin, int resultCode,
			Object extra, int bizCode) {
		if (callback != null) {
			try {
				// The account is looked up by the uin string. This matches through getClient's uin
				// scan even when the client is keyed by another name.
				AccountInfo aInfo = AuthManager.getInstance().getAccountInfo(
						String.valueOf(uin));
				RemoteData.OAuthResult result = new RemoteData.OAuthResult();
				if (aInfo != null) {
					result.setBizResultCode(bizCode);
					result.setAccountInfo(aInfo);
					result.setResultCode(resultCode);
					// The A2 ticket is fetched by the account's uid.
					result.setTicket(TicketDB.getLocalA2Ticket(aInfo.getUid()));
					WnsLog.i("AuthHelper", "auth result:" + aInfo.toString());
					UserInfoObj userInfoObj = AuthManager.getInstance()
							.getUserInfo(String.valueOf(uin));
					result.setExtraObj(userInfoObj);
					// extra must be a byte array or null, since it is cast without a check.
					result.setBizBuffer(extra == null ? null : (byte[]) extra);
					// The name account and local login type are recorded with the binder before
					// the callback fires.
					WnsBinder.Instance.addAuthRecord(aInfo.getNameAccount(),
							aInfo.getLocalLoginType());
					WnsLog.i("AuthHelper", "auth result userInfo:"
							+ (userInfoObj != null ? userInfoObj.toString()
									: null) + ",bizCode=" + bizCode);
				} else {
					// When no account is found for the uin, code 581 is sent instead.
					result.setResultCode(581);
					result.setErrorMessage("wtf");
				}
				callback.onRemoteCallback(result.toBundle());
			} catch (RemoteException e) {
				WnsLog.w("AuthHelper", "", e);
			}
		}
	}

	/**
	 * The error text sent is looked up from the code; the message argument is only logged. Nothing
	 * is sent or uploaded when callback is null, and the fail log for uid is uploaded after the
	 * callback returns.
	 */
	protected void onFailed(IRemoteCallback callback, long uid, int code, String message) {
		if (callback != null) {
			try {
				WnsLog.w("AuthHelper", "auth failed, errCode=" + code + ", errMsg="
						+ message);
				RemoteData.OAuthResult result = new RemoteData.OAuthResult();
				result.setResultCode(code);
				result.setErrorMessage(com.tencent.wns.data.Error.getLoginMessage(code));
				callback.onRemoteCallback(result.toBundle());
				uploadFailLog(uid);
			} catch (RemoteException e) {
				WnsLog.w("AuthHelper", "", e);
			}
		}
	}
}
