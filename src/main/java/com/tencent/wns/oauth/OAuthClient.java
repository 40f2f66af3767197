/*
 * Holds the state of one third-party login (user id, access and refresh tokens, open id, scope,
 * register flag and profile) and turns it into a pipe-separated line and back. toString writes
 * eight fields followed by VERSION. clientFactory rebuilds a client from the fields of such a line
 * and picks the subclass from the leading login type. The uid and uin setters create a UserId when
 * none exists, so a client made with the no-arg constructor can be filled one field at a time,
 * which is how clientFactory builds it.
 */
package com.tencent.wns.oauth;

import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.oauth.wechat.WeChatOAuthClient;

public abstract class OAuthClient {

	public static final String TAG = "OAuthClient";

	public int loginType;

	public OAuthToken accToken;
	public OAuthToken refToken;
	public String openId;
	public String scope;

	public UserId userId;

	public boolean isRegister;

	/**
	 * Marked transient, so Java serialization skips it; toString carries it only through
	 * toSafeFormatedStr.
	 */
	public transient UserInfoObj userInfo;

	/**
	 * toString and toSimpleString write this as the last field, and clientFactory rejects any line
	 * whose last field parses to a larger number.
	 */
	public static final int VERSION = 2;

	public OAuthClient() {

	}

	public OAuthClient(String defaultAccount, UserId userId,
			OAuthToken accessToken, boolean isRegister) {
		// The defaultAccount becomes the open id, and the refresh token, scope and profile are
		// left null.
		this(userId, accessToken, null, defaultAccount, null, isRegister);
	}

	public OAuthClient(UserId userId, OAuthToken accToken,
			OAuthToken refToken, String openId, String scope,
			boolean isRegister) {
		this.userId = userId;
		this.accToken = accToken;
		this.refToken = refToken;
		this.openId = openId;
		this.scope = scope;
		this.isRegister = isRegister;
	}

	public OAuthClient(UserId userId, OAuthToken accToken,
			OAuthToken refToken, String openId, String scope,
			boolean isRegister, UserInfoObj mUserInfoObj) {
		this.userId = userId;
		this.accToken = accToken;
		this.refToken = refToken;
		this.openId = openId;
		this.scope = scope;
		this.isRegister = isRegister;
		this.userInfo = mUserInfoObj;
	}

	public OAuthToken getAccToken() {
		return accToken;
	}

	public void setAccToken(OAuthToken accToken) {
		this.accToken = accToken;
	}

	public OAuthToken getRefToken() {
		return refToken;
	}

	public void setRefToken(OAuthToken refToken) {
		this.refToken = refToken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public long getUin() {
		// A missing UserId reads as uin 0 rather than throwing.
		return userId != null ? userId.uin : 0;
	}

	public void setUin(long uin) {
		if (userId == null) {
			userId = new UserId();
		}
		userId.uin = uin;
	}

	public boolean isRegister() {
		return isRegister;
	}

	public void setRegister(boolean isRegister) {
		this.isRegister = isRegister;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public String getUid() {
		return userId != null ? userId.uid : null;
	}

	public void setUid(String uid) {
		if (userId == null) {
			userId = new UserId();
		}
		userId.uid = uid;
	}

	public UserInfoObj getUserInfo() {
		return this.userInfo;
	}

	public void setUserInfo(UserInfoObj userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public String toString() {
		// clientFactory reads the fields back in this order: type, uid, uin, openId, refresh
		// token, register flag, profile, access token, VERSION. A null uid or openId is written as
		// the text "null" and comes back as that string.
		return new StringBuilder().append(loginType).append("|")
				.append(getUid()).append("|").append(getUin()).append("|")
				.append(getOpenId()).append("|")
				.append(refToken == null ? "" : refToken.toString())
				.append("|").append(isRegister()).append("|")
				.append(userInfo == null ? "" : userInfo.toSafeFormatedStr())
				.append("|")
				.append(accToken == null ? "" : accToken.toString()).append("|")
				.append(VERSION).toString();
	}

	/**
	 * Uses the same field layout as toString, but renders both tokens through their
	 * toSimpleString.
	 */
	public String toSimpleString() {
		return new StringBuilder().append(loginType).append("|")
				.append(getUid()).append("|").append(getUin()).append("|")
				.append(getOpenId()).append("|")
				.append(refToken == null ? "" : refToken.toSimpleString())
				.append("|").append(isRegister()).append("|")
				.append(userInfo == null ? "" : userInfo.toSafeFormatedStr())
				.append("|")
				.append(accToken == null ? "" : accToken.toSimpleString())
				.append("|").append(VERSION).toString();
	}

	public static OAuthClient clientFactory(String[] attrs) {
		if (attrs == null) {
			return null;
		}

		// A version of -1 marks a legacy line with no trailing version, and such a line needs at
		// least seven fields. A versioned line that is too short fails on the index reads below
		// and ends in the catch.
		int version = -1;

		try {
			version = Integer.parseInt(attrs[attrs.length - 1]);
		} catch (NumberFormatException e) {
			version = -1;
		}

		if (version == -1 && attrs.length < 7) {
			return null;
		}

		// Lines in a newer format are refused rather than misread.
		if (version > VERSION) {
			return null;
		}

		try {

			int oAuthType = Integer.parseInt(attrs[0].trim());

			OAuthClient oauthClient = null;

			// login types 1 and 3 are handled by the WeChat client
			switch (oAuthType) {
			case 1:
			case 3:
				oauthClient = new WeChatOAuthClient();
				break;
			default:
				oauthClient = new ConcreteOAuthClient();
			}

			oauthClient.setLoginType(oAuthType);
			oauthClient.setUid(attrs[1].trim());
			oauthClient.setUin(Long.parseLong(attrs[2].trim()));
			oauthClient.setOpenId(attrs[3].trim());
			oauthClient.setRefToken(new OAuthToken(attrs[4].trim()));
			// Only the exact string "true" counts, and unlike the other fields this one is not
			// trimmed.
			oauthClient.setRegister(attrs[5].equals("true"));

			// Legacy lines hold the profile in the older format and fall back to an empty
			// UserInfoObj when it does not parse. Versioned lines use the safe format and have no
			// fallback.
			if (version == -1) {
				UserInfoObj userInfoObj = UserInfoObj.fromFormatedStr(attrs[6]);
				oauthClient
						.setUserInfo(userInfoObj != null ? userInfoObj : new UserInfoObj());
			} else {
				oauthClient.setUserInfo(UserInfoObj
						.fromSafeFormatedStr(attrs[6]));
			}

			// A line from toString has nine fields, so attrs[7] is the access token and attrs[8]
			// is the version.
			if (attrs.length > 7) {
				oauthClient.setAccToken(new OAuthToken(attrs[7].trim()));
			}

			return oauthClient;

		} catch (Exception e) {
			// Any parse failure, such as a non-numeric type or uin, is logged and yields null.
			WnsLog.e(TAG, "clientFactory failed", e);
			return null;
		}

	}

}
