/*
 * Login task that maps an action code to a call on the shared WtBaseHelper. run() finishes at once
 * with the returned code unless the code is 257, in which case the engine's callback into WtHelper
 * later ends the task by its ID. That ID must match what WtHelper.onLoginResult rebuilds, which is
 * why the verification-code actions pin appId and subAppId to fixed values.
 */
package com.tencent.wns.wtlogin;

import android.content.Intent;

import com.tencent.base.Global;
import com.tencent.wns.data.Const;
import com.tencent.wns.debug.WnsLog;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;

public class WtLoginTask extends WtBaseTask implements Const.WtLogin {
	public static final long REFRESH_VERIFY_CODE = -2;
	public static final long SUBMIT_VERIFY_CODE = -1;
	public static final long SPECIAL_TASK = 0;

	/** 登录执行的动作 */
	private int action;

	/**
	 * Default source app ID, which is kept unless the full constructor or setSourceAppId replaces
	 * it.
	 */
	private long sourceAppId = 549000910L;

	private long subAppId;
	private byte param[];
	private Intent authData;

	private Object extra;

	public WtLoginTask() {

	}

	public WtLoginTask(String nameAccount, int action, byte[] param, long sourceAppId, long appId, long subAppId,
			Intent authData) {
		setNameAccount(nameAccount);
		setAction(action);
		setSourceAppId(sourceAppId);
		setParam(param);
		setAuthData(authData);

		// 刷新/提交验证码的任务使用固定的ID
		if (action == 106) {
			setAppId(SPECIAL_TASK);
			setSubAppId(REFRESH_VERIFY_CODE);
		} else if (action == 105) {
			setAppId(SPECIAL_TASK);
			setSubAppId(SUBMIT_VERIFY_CODE);
		} else {
			setAppId(appId);
			setSubAppId(subAppId);
		}
	}

	@Override
	public void run() {
		// Any code other than 257 is delivered at once, including 522 for an unknown action.
		int errCode = run(getAction());
		// 257 表示结果将通过回调异步返回
		if (errCode != 257) {
			WtLoginResult result = new WtLoginResult();
			result.setErrCode(errCode);
			finish(result);
		}
	}

	@Override
	public String getTaskId() {
		// Action 107 puts subAppId in the appId slot and 0 as the sub ID. With subAppId 3, "user1"
		// gives "Login#user1#3#0".
		if (action == 107) {
			return getId(getNameAccount(), getSubAppId(), 0);
		}
		return getId(getNameAccount(), getAppId(), getSubAppId());
	}

	/**
	 * Returns the engine's status code. The caller treats 257 as "result comes later through a
	 * callback".
	 */
	public int run(int action) {
		WtBaseHelper helper = WtHelper.getHelper();
		switch (action) {
		case 102:
			return helper.login(getNameAccount(), getSourceAppId(),
					getSubAppId(), getAppId());
		case 112:
			return helper.login(getAppId(), getSubAppId(), getAuthData());
		case 103:
			// The account sync runs asynchronously, and its listener passes the synced signatures,
			// or three nulls when no account comes back, to the helper's sync. 257 is returned
			// right away.
			final MobileQQSync.MobileQQSyncHelper authHelper = new MobileQQSync.MobileQQSyncHelper();
			WnsLog.i(TAG, "task begin " + this);
			authHelper.sync(Global.getContext(), (int) getSourceAppId(),
					getNameAccount(),
					new MobileQQSync.OnSyncAccountCompleteListener() {

						@Override
						public void onSyncAccountComplete(
								MobileQQSync.MobileQQAccount account,
								String extra) {
							WnsLog.i(TAG, "task begin complete ,account="
									+ account + ", extraData=" + extra);
							setExtra(extra);

							if (account == null) {
								WtHelper.getHelper().sync(getNameAccount(),
										getAppId(), getSubAppId(), null, null,
										null);
							} else {
								WtHelper.getHelper().sync(getNameAccount(),
										getAppId(), getSubAppId(), account.A2,
										account.D2, account.A2Key);
							}
						}
					});

			return 257;
		case 104:
			// The locally stored signature is fed straight into the helper's onLoginResult, so the
			// result still arrives through the normal callback path.
			WUserSigInfo a2 = helper.GetLocalSig(getNameAccount(), getAppId());
			helper.onLoginResult(getNameAccount(), getAppId(), getSubAppId(),
					a2, null, 0, false, null);
			return 257;
		case 106:
			// IDs are reset here too, so tasks built with the no-argument constructor still end
			// under the fixed verification-code ID.
			setAppId(SPECIAL_TASK);
			setSubAppId(REFRESH_VERIFY_CODE);
			return helper.refresh(getNameAccount());
		case 107:
			return helper.open(getNameAccount(), getSourceAppId(),
					getSubAppId());
		case 105:
			setAppId(SPECIAL_TASK);
			setSubAppId(SUBMIT_VERIFY_CODE);
			return helper.login(getNameAccount(), getParam());
		default:
			return 522;
		}
	}

	/**
	 * Builds quick-login parameters with a fixed signature mask and one extra requested domain.
	 */
	public WtloginHelper.QuickLoginParam getQuickLoginParam(long appid, long subAppId) {
		WtloginHelper.QuickLoginParam param = new WtloginHelper.QuickLoginParam();
		param.appid = appid;
		param.subAppid = subAppId;
		param.sigMap = 1085664;

		param.userSigInfo._domains.add("game.qq.com");

		return param;
	}

	@Override
	public String toString() {
		// Reports only whether param is present, never its bytes.
		return "WtLoginTask [action=" + action + ", sourceAppId="
				+ sourceAppId + ",appId=" + getAppId() + ", subAppId="
				+ subAppId + ", param="
				+ (param == null ? "<NULL>" : "<OK>") + ", extra=" + extra
				+ "]";
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public long getSourceAppId() {
		return sourceAppId;
	}

	public void setSourceAppId(long sourceAppId) {
		this.sourceAppId = sourceAppId;
	}

	public long getSubAppId() {
		return subAppId;
	}

	public void setSubAppId(long subAppId) {
		this.subAppId = subAppId;
	}

	public byte[] getParam() {
		return param;
	}

	public void setParam(byte[] param) {
		this.param = param;
	}

	public Object getExtra() {
		return extra;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	public static String getId(String nameAccount, long appId, long subAppId) {
		return "Login#" + nameAccount + "#" + appId + "#" + subAppId;
	}

	public Intent getAuthData() {
		return authData;
	}

	public void setAuthData(Intent authData) {
		this.authData = authData;
	}
}
