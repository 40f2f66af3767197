/*
 * Servant for accounts signed in through OAuth. The uin is looked up in AuthManager by account
 * name, every VKey is accepted and ticket refresh does nothing. ensureB2Login opens the session
 * when needed. When TicketDB finds no valid B2 ticket, it sends a relogin event rather than
 * refreshing anything.
 */
package com.tencent.wns.service;

import com.tencent.wns.account.TicketDB;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.session.SessionManager;

public class OAuthBizServant extends AbstractBizServant {

	public OAuthBizServant(WnsBinder wnsBinder, String[] attrs) {
		super(wnsBinder, attrs);
	}

	public OAuthBizServant(WnsBinder wnsBinder, String account, boolean guest,
			boolean pushEnabled, int pushTitle) {
		super(wnsBinder, account, guest, pushEnabled, pushTitle);
	}

	public OAuthBizServant(WnsBinder wnsBinder, String account, boolean guest) {
		super(wnsBinder, account, guest);
	}

	@Override
	public void setNameAccount(String mNameAccount) {
		super.setNameAccount(mNameAccount);
		// Each name change looks the uin up again, so the name and uin stay matched.
		setAccountUin(AuthManager.getInstance().getUin(mNameAccount));
	}

	@Override
	protected boolean isVKeyAvaliable(String key) {
		return true;
	}

	@Override
	protected void updateTicket(int command) {
	}

	@Override
	public void ensureB2Login() {
		if (_ASSERT) {
			return;
		}

		// The session is opened for this uin whether or not the B2 check below passes.
		if (!SessionManager.Instance().isOpened()) {
			WnsLog.i(TAG,
					"BEGIN OpenSession For It's not opened");

			SessionManager.Instance().open(this.getAccountUin());
		}

		boolean b2Available = TicketDB.checkB2Ticket(getNameAccount(),
				getAccountUin());

		// No refresh is tried here; the client is only sent event 7 with error 585 and that
		// error's message.
		if (!b2Available) {
			WnsLog.w(TAG, "ensureB2Login failed,b2Available="
					+ b2Available);
			WnsLog.w(TAG, "notify client to relogin");
			WnsNotify.sendEvent(7,
					585, getAccountUin(),
					com.tencent.wns.data.Error.getErrorMessage(
							585));
		}

	}

	@Override
	public String toString() {
		// The last field is the login type read from AuthManager when the string is built, not a
		// value stored on this object.
		return new StringBuilder().append(nameAccount).append(";")
				.append(guest).append(";").append(pushEnabled).append(";")
				.append(pushFlag).append(";").append(xiaomiId)
				.append(";").append(huaweiId)
				.append(";").append(AuthManager.getInstance().getLoginType(nameAccount))
				.toString();
	}
}
