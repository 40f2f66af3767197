/*
 * Handles token-based login. It validates the token and expiry, stores a client under the openId
 * with a refresh token and a temporary id from generateCodeId, then exchanges it on the server for
 * a real account. When the native OpenSSL library is loaded, a key-negotiation request runs first
 * and its success starts the exchange; otherwise the exchange is sent directly. The exchange
 * listener copies openId and refresh token onto the client the server returns, saves the B2
 * ticket, adds the client to AuthManager again and reports the result. Any exception on that
 * success path becomes code 601.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.oauth.ConcreteOAuthClient;
import com.tencent.wns.oauth.OAuthToken;

/**
 * oauth2.0登录
 */
public class QQOAuthHelper extends OAuthHelper {
	public static final String TAG = "QQOAuthHelper";

	/**
	 * AuthManager.auth routes login type 3 here.
	 */
	private static final AuthHelper instance = new QQOAuthHelper();

	public static AuthHelper getInstance() {
		return instance;
	}

	@Override
	public int auth(RemoteData.AuthArgs authArgs, final IRemoteCallback callback)
			throws RemoteException {
		// A missing or empty token, or an expire time not above zero, fails with code 522 through
		// onFailed, which also uploads a fail log for uid 0.
		if (authArgs == null || authArgs.getToken() == null
				|| authArgs.getToken().length() < 1
				|| authArgs.getExpireTime() <= 0) {
			onFailed(callback, 0, 522, "");
			return -1;
		}

		if (!NetworkDash.isAvailable()) {
			onFailed(callback, 0, 519, "");
			return -1;
		}

		// 1.创建登录态
		final String openId = authArgs.getOpenId();
		final int loginType = authArgs.getLoginType();
		final ConcreteOAuthClient client = new ConcreteOAuthClient();
		client.setOpenId(openId);
		client.setLoginType(loginType);
		final long id = generateCodeId(openId);// 由openid生成的临时id
		client.setUserId(new UserId(openId, id));// 换号成功前先保存临时uid
		final String token = authArgs.getToken();
		// The expire time is scaled by 1000 before it goes into the token; for example, 7200
		// becomes 7200000.
		final long expireTimeMs = authArgs.getExpireTime() * 1000;
		client.setRefToken(new OAuthToken(token, expireTimeMs));
		// Stored before any request, so the refresh token is kept even if the exchange fails.
		AuthManager.getInstance().addClient(openId, client);

		// 2.换号成功后保存b2并更新登录态
		final OnDataSendListener listener = new OnDataSendListener() {
			@Override
			public void onDataSendSuccess(long uin, int resultCode,
					Object extra, boolean isPkg) {
				try {
					ConcreteOAuthClient newClient = (ConcreteOAuthClient) extra;
					// The openId and refresh token of the client stored above are carried over to
					// the client the server returned.
					newClient.openId = client.openId;
					newClient.refToken = client.getRefToken();// 沿用本次登录的refresh token
					WnsLog.v(TAG, "b2ticket received="
							+ (((B2Ticket)newClient.getExtra("b2ticket")).getB2() != null));
					// The ticket is first saved under the uin that the listener reports.
					TicketDB.saveB2Ticket(uin, (B2Ticket)newClient.getExtra("b2ticket"), loginType);
					if (newClient.isRegister) {
						TicketDB.saveB2Ticket(newClient.getUin(),
								(B2Ticket)newClient.getExtra("b2ticket"), loginType);
					} else {
						// A client not marked as registered gets the openId-derived id as its uid,
						// and the ticket is saved again under that id.
						newClient.setUid(String.valueOf(generateCodeId(newClient.openId)));
						TicketDB.saveB2Ticket(Long.valueOf(newClient.getUid()),
								(B2Ticket)newClient.getExtra("b2ticket"), loginType);
					}
					// The uin is then parsed from the uid, so a registered client's uid must be
					// numeric; a parse failure lands in the catch below.
					newClient.setUin(Long.valueOf(newClient.getUid()));
					newClient.setLoginType(loginType);
					AuthManager.getInstance().addClient(newClient.openId, newClient);
					onSucc(callback, newClient.getUin(), resultCode,
							newClient.getExtra("extraBusiBuff"),
							Integer.valueOf(newClient.getExtra("extraBusiCode")
									.toString()));
				} catch (Exception e) {
					// Any exception here, including a bad cast or a missing extra, is reported as
					// code 601.
					WnsLog.e(TAG, "auth failed", e);
					onFailed(callback, uin, 601, "");
				}

			}

			@Override
			public void onDataSendProgress(long uin, boolean isPkg, byte[] data) {
			}

			@Override
			public void onDataSendFailed(long uin, int resultCode, String errMsg) {
				onFailed(callback, uin, resultCode, errMsg);

			}
		};

		// 3.先协商秘钥再换号，无法协商时直接换号
		final byte[] busiBuff = authArgs.getBusiBuff();
		OnDataSendListener secretListener = new OnDataSendListener() {
			@Override
			public void onDataSendSuccess(long uid, int resultCode, Object extra, boolean isPkg) {
				//保存秘钥协商获得的b2
				TicketDB.saveB2Ticket(uid, (B2Ticket) extra, true);
				// The exchange starts only after the negotiated ticket is saved, and it carries
				// the caller's business buffer.
				getUniqueId(1, openId, id, listener,
						loginType, busiBuff);
			}

			@Override
			public void onDataSendProgress(long uin, boolean isPkg, byte[] data) {
			}

			@Override
			public void onDataSendFailed(long uin, int resultCode, String errMsg) {
				onFailed(callback, uin, resultCode, errMsg);
			}
		};
		// Without the native library no negotiation happens, and the exchange is sent straight
		// away with the same arguments.
		if (!buildSecretChannel(openId, id, secretListener)) {
			getUniqueId(1, openId, id, listener,
					loginType, busiBuff);
		}
		return 0;
	}
}
