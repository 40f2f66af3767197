/*
 * Runs the anonymous login and reports its outcome through an IRemoteCallback as an AuthResult
 * bundle. auth first tries to reuse a stored anonymous id together with a complete local B2
 * ticket. If that fails, it sends a GetUidAnonyRequest, saves the returned ticket and id, and then
 * finishes the same way. Both paths fetch or create the anonymous biz servant, give it the
 * anonymous id, protect the servants, report success and register push. All failures go through
 * onFail.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Option;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.protocol.GetUidAnonyRequest;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.AnonymousBizServant;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.session.SessionManager;

public class AnonyAuthHelper extends AuthHelper {
	/**
	 * A single shared instance, created eagerly, serves every caller.
	 */
	private static final AuthHelper instance = new AnonyAuthHelper();
	
	public static AuthHelper getInstance() {
		return instance;
	}
	
	private static final String KEY_ANONYID = "anony_id";
	  

	/**
	 * The return value only tells whether the request was started (0) or refused (-1). When a
	 * request is sent, the real result arrives later through the callback.
	 */
	@Override
	public int auth(RemoteData.AuthArgs args, final IRemoteCallback callback)
			throws RemoteException {
		if (args == null) {
			onFail(0, 522, "", callback);
			return -1;
		}

		String anonyId = Option.getString(KEY_ANONYID, "");
		if (!TextUtils.isEmpty(anonyId)) {
			// reuse the stored B2 ticket of the anonymous account when it is still complete
			B2Ticket b2 = TicketDB.getLocalB2Ticket(999L); 
			
			if (b2 != null && b2.getB2() != null && b2.getB2Gt() != null) {
				AnonymousBizServant bizServant = (AnonymousBizServant) WnsBinder.Instance.bizServantFor(999L);
				// If the servant is missing, a service-side anonymous login is attempted and its
				// RemoteException is ignored. The lookup is then repeated, and if it is still null
				// the code falls through to requesting a new id.
				if (bizServant == null) {
					try {
						WnsBinder.Instance.loginAnonymousFromService(true);
					} catch (RemoteException e) {
						
					}
				}
				bizServant = (AnonymousBizServant) WnsBinder.Instance.bizServantFor(999L);
				if (bizServant != null) {
					bizServant.setAnonymousId(anonyId);
					WnsBinder.Instance.protectBizServants();
					// Success is reported before registerPush, with tag 0 and no business buffer.
					onSucc(999L, 0, null, callback);
					bizServant.registerPush(true, (short) 1);
					return 0;
				}
			}
		}
		//匿名账号不需要重连，如果B2已经丢了，匿名账号需要申请一个新的anonyid
		if (!NetworkDash.isAvailable()) {
			onFail(0, 519, "", callback);
			return -1;
		}
		GetUidAnonyRequest request = new GetUidAnonyRequest(999L, args.getBusiBuff());
		request.setCallback(new OnDataSendListener() {
			@Override
			public void onDataSendSuccess(long uin, int tag, Object data,
					final boolean success) {
				// The response must be an Object array holding the business buffer, the new
				// anonymous id and the B2Ticket, at indexes 0, 1 and 2.
				if (data == null) {
					onFail(uin, 601, " rsp is invalid", callback);
					return;
				}
			    Object[] datas = (Object[]) data;
			    byte[] busiBuff = (byte[]) datas[0];
			    String anonyId = (String) datas[1];
			    B2Ticket b2 = (B2Ticket) datas[2];
			    // The ticket is saved before the servant is checked, so it persists even when the
			    // servant cannot be created.
			    TicketDB.saveB2Ticket(uin, b2);
				AnonymousBizServant bizServant = (AnonymousBizServant) WnsBinder.Instance.bizServantFor(uin);
				if (bizServant == null) {
					try {
						WnsBinder.Instance.loginAnonymousFromService(true);
					} catch (RemoteException e) {
						
					}
				}
				bizServant = (AnonymousBizServant) WnsBinder.Instance.bizServantFor(uin);
				if (bizServant == null) {
					onFail(uin, 533, "cannot create bizServant", callback);
					return;
				}
				bizServant.setAnonymousId(anonyId);
				WnsBinder.Instance.protectBizServants();
				// The id is persisted only after a servant exists, so the next auth reuses it only
				// if this one succeeded.
				Option.putString(KEY_ANONYID, anonyId).commit();
				onSucc(uin, tag, busiBuff, callback);
				bizServant.registerPush(true, (short) 1);
			}

			@Override
			public void onDataSendProgress(long uin, boolean isUpload,
					byte[] data) {

			}

			@Override
			public void onDataSendFailed(long uin, int errCode, String errMsg) {
				onFail(uin, errCode, errMsg, callback);
			}
		});
		return SessionManager.Instance().executeRequest(request) ? 0 : -1;
	}

	/**
	 * Nothing is built when the callback is null. The account info always uses 999L and "999",
	 * whatever uin is passed. The UserId is set only when a servant is found for uin.
	 */
	private void onSucc(long uin, int tag, byte[] busiBuff,
			IRemoteCallback callback) {
		if (callback != null) {
			RemoteData.AuthResult result = new RemoteData.AuthResult();
			result.setResultCode(tag);
			result.setBizBuffer(busiBuff);
			AccountInfo info = new AccountInfo();
		    info.setUin(999L);
		    info.setNameAccount("999");
		    AnonymousBizServant bizServant = (AnonymousBizServant) WnsBinder.Instance.bizServantFor(uin);
		    if (bizServant != null) {
		    	info.setUserId(new UserId(bizServant.getAnonymousId(), 999L));
		    }
			result.setAccountInfo(info);
			try {
				callback.onRemoteCallback(result.toBundle());
			} catch (RemoteException e) {
                                WnsLog.e("AuthHelper",
                                                "", e);
			}
		}
	}

	/**
	 * The result is built even when there is no callback, in which case it is dropped.
	 * RemoteException from delivery is only logged.
	 */
	private void onFail(long uin, int errCode, String errMsg,
			IRemoteCallback callback) {
		RemoteData.AuthResult result = new RemoteData.AuthResult();
		result.setResultCode(errCode);
		result.setErrorMessage(errMsg);
		if (callback != null) {
			try {
				callback.onRemoteCallback(result.toBundle());
			} catch (RemoteException e) {
                                WnsLog.e("AuthHelper",
                                                "", e);
			}
		}
	}
}
