/*
 * Servant for the anonymous session. It reports itself as anonymous, fixes its account name to
 * "999" and its uin to 999, accepts any VKey and does nothing on ticket refresh. Push registration
 * is allowed only after an anonymous id has been set. That id is saved as the seventh field of
 * toString and read back by fromSavedInstance.
 */
package com.tencent.wns.service;

import android.text.TextUtils;

import com.tencent.wns.debug.WnsLog;

public class AnonymousBizServant extends AbstractBizServant {

	private String anonymousId;

	public AnonymousBizServant(WnsBinder wnsBinder, boolean defaultPushEnabled) {

		super(wnsBinder, "999", false, defaultPushEnabled, 0);

		setNameAccount("999");
		setAccountUin(999);
		setPushArgs(defaultPushEnabled, 0);
	}


	public AnonymousBizServant(WnsBinder wnsBinder, String[] attrs) {
		super(wnsBinder, attrs);

		setNameAccount("999");
		setAccountUin(999);
	}

	@Override
	public void fromSavedInstance(String[] attrs) {

		super.fromSavedInstance(attrs);

		if (attrs == null  || attrs.length <=4) {
			return;
		}
		// A six-field record holds the id at index 4 and clears both push id fields. A record
		// longer than seven fields holds it at index 6, which matches the eight fields toString
		// writes. A seven-field record leaves the id unset.
		if(attrs.length == 6) {
			this.xiaomiId = null;
			this.huaweiId = null;
			setAnonymousId(attrs[4]);
		} else if (attrs.length > 7) {
			setAnonymousId(attrs[6]);
		}
	}

	@Override
	public boolean allowRegPush() {
		WnsLog.i(TAG, "anony id = "+anonymousId);
		return !TextUtils.isEmpty(anonymousId);
	}

	@Override
	public String toString() {
		// A null anonymous id is written as empty, and the trailing 2 is a fixed last field.
		return new StringBuilder().append("").append(nameAccount).append(";")
				.append(guest).append(";").append(pushEnabled).append(";")
				.append(pushFlag).append(";").append(xiaomiId)
				.append(";").append(huaweiId)
				.append(";")
				.append(getAnonymousId() == null ? "" : getAnonymousId())
				.append(";").append(2).toString();
	}


	@Override
	protected void updateTicket(int command) {

	}


	public String getAnonymousId() {
		return anonymousId;
	}

	public void setAnonymousId(String anonymousId) {
		this.anonymousId = anonymousId;
	}

	@Override
	protected boolean isVKeyAvaliable(String vKey) {
		return true;
	}


	@Override
	public boolean isAnonymous() {
		return true;
	}

}
