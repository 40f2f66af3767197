/*
 * Handles login by a code. After checking the code and the network, it stores a client under the
 * code at once, with a uin derived from the code by TicketDB.toUin, and then asks the server for a
 * unique id. When that request succeeds, the listener saves the returned B2 ticket, fills in uin
 * and uid, adds the client to AuthManager again and reports through onSucc; failures go to
 * onFailed. A return of 0 only means the request was sent, and the login result arrives through
 * the callback.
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

/**
 * qq登录
 */
public class QQAuthHelper extends OAuthHelper {
	public static final String TAG = "QQAuthHelper";

	/**
	 * AuthManager.auth routes login type 4 here.
	 */
	private static final AuthHelper instance = new QQAuthHelper();

	public static AuthHelper getInstance() {
		return instance;
	}

	@Override
	public int auth(RemoteData.AuthArgs authArgs, final IRemoteCallback callback)
			throws RemoteException {
		// A null or empty code answers the callback with code 522 and returns -1 without
		// contacting the server.
		if (authArgs == null || authArgs.getCode() == null
				|| authArgs.getCode().length() < 1) {
			RemoteData.OAuthResult result = new RemoteData.OAuthResult();
			result.setResultCode(522);
			if (callback != null) {
				callback.onRemoteCallback(result.toBundle());
			}
			return -1;
		}

		if (!NetworkDash.isAvailable()) {// 断网提示
			RemoteData.OAuthResult result = new RemoteData.OAuthResult();
			// Code 519 is sent when NetworkDash reports no network.
			result.setResultCode(519);
			if (callback != null) {
				callback.onRemoteCallback(result.toBundle());
			}
			return -1;
		}

		final String code = authArgs.getCode();
		final long userId = TicketDB.toUin(code);

		final int loginType = authArgs.getLoginType();
		ConcreteOAuthClient client = new ConcreteOAuthClient();
		client.setOpenId(code);
		client.setLoginType(loginType);
		client.setUserId(new UserId(code, userId));
		// Registered before the request, so the account is already known by its code while the
		// exchange is pending.
		AuthManager.getInstance().addClient(code, client);

		// 换号成功后保存b2并更新登录态
		final OnDataSendListener listener = new OnDataSendListener() {
			@Override
			public void onDataSendSuccess(long uin, int resultCode,
					Object extra, boolean isPkg) {
				// extra must be a ConcreteOAuthClient that carries "b2ticket", "extraBusiBuff" and
				// "extraBusiCode" extras. openId is reset to the code so that the final addClient
				// replaces the entry stored above.
				ConcreteOAuthClient client = (ConcreteOAuthClient) extra;
				client.openId = code;
				WnsLog.v(TAG,
						"b2ticket received="
								+ (((B2Ticket)client.getExtra("b2ticket")).getB2() != null));
				TicketDB.saveB2Ticket(uin, (B2Ticket)client.getExtra("b2ticket"), loginType);
				if (client.isRegister) {
					TicketDB.saveB2Ticket(uin, (B2Ticket)client.getExtra("b2ticket"), loginType);
				} else {
					// A client not marked as registered takes the server uin as its uid.
					client.setUid(String.valueOf(uin));
					TicketDB.saveB2Ticket(uin,(B2Ticket) client.getExtra("b2ticket"),
							loginType);
				}
				client.setUin(uin);
				client.setLoginType(loginType);
				AuthManager.getInstance().addClient(client.openId, client);
				// extraBusiCode is parsed from its string form into the business code, so it must
				// hold integer text.
				onSucc(callback, uin, resultCode, client.getExtra("extraBusiBuff"),
						Integer.valueOf(client.getExtra("extraBusiCode").toString()));
			}

			@Override
			public void onDataSendProgress(long uin, boolean isPkg, byte[] data) {
			}

			@Override
			public void onDataSendFailed(long uin, int resultCode, String errMsg) {
				onFailed(callback, uin, resultCode, errMsg);
			}
		};

		// Sent with link type 1, the code-derived uin and no extra buffer.
		getUniqueId(1, code, userId, listener,
				loginType, null);
		return 0;
	}
}
