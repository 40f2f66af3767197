/*
 * Registration task that maps an action code to one WtBaseHelper registration call. As with login
 * tasks, 257 means the engine's onRegisterResult callback will finish the task later, and any
 * other code finishes it at once. The task ID depends only on the action, so WtHelper merges
 * registration requests with the same action into one run.
 */
package com.tencent.wns.wtlogin;

import com.tencent.wns.data.Const;

public class WtRegTask extends WtBaseTask implements Const.WtLogin {
	private int action;
	private int type;
	private String mobile;
	private String appName;
	private String appVersion;
	private int country;
	private int language;
	private int sigpictype;
	private String checkMsg;
	private String cgiMsg;
	private String password;

	public WtRegTask() {

	}

	public WtRegTask(String nameAccount, long appId, int action, int type,
			String mobile, String appName, String appVersion, int country,
			int language, int sigpictype, String checkMsg, String cgiMsg,
			String password) {
		setNameAccount(nameAccount);
		setAppId(appId);
		setAction(action);
		setType(type);
		setMobile(mobile);
		setAppName(appName);
		setAppVersion(appVersion);
		setCountry(country);
		setLanguage(language);
		setSigpictype(sigpictype);
		setCheckMsg(checkMsg);
		setCgiMsg(cgiMsg);
		setPassword(password);
	}

	@Override
	public String getTaskId() {
		// Account and appId are not part of the ID, so two accounts asking for action 200 at the
		// same time share one run and one result.
		return getId(getAction());
	}

	public static String getId(int action) {
		return "Register#" + action;
	}

	@Override
	public void run() {
		// A code other than 257 is reported immediately as a WtRegResult carrying only that code.
		int errCode = run(getAction());
		// 257 表示结果将通过回调异步返回
		if (errCode != 257) {

			WtRegResult result = new WtRegResult();
			result.setErrCode(errCode);
			finish(result);
		}
	}

	public int run(int action) {
		WtBaseHelper helper = WtHelper.getHelper();
		// Starts at 522, so an unrecognised action returns 522 and run() finishes the task with
		// it.
		int ret = 522;
		switch (action) {
		case 210:
			ret = helper.submitMobile(getMobile(), getAppName(), getAppId(),
					getAppVersion(), getCountry(), getLanguage(),
					getSigpictype());
			break;
		case 200:
			ret = helper.queryAccount(getNameAccount(), getType(), getAppId());
			break;
		case 240:
			ret = helper.submitCheckMsg(getCheckMsg());
			break;
		case 250:
			// The password step also sends checkMsg, which therefore has to be set for action 250
			// as well as 240.
			ret = helper.submitPassword(getCheckMsg(), getCgiMsg(),
					getPassword(), getType());
			break;
		case 230:
			ret = helper.queryUploadMsgStatus();
			break;
		case 220:
			ret = helper.resendDownloadMsg();
			break;
		default:
			break;
		}

		return ret;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public int getCountry() {
		return country;
	}

	public void setCountry(int country) {
		this.country = country;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public int getSigpictype() {
		return sigpictype;
	}

	public void setSigpictype(int sigpictype) {
		this.sigpictype = sigpictype;
	}

	public String getCheckMsg() {
		return checkMsg;
	}

	public void setCheckMsg(String checkMsg) {
		this.checkMsg = checkMsg;
	}

	public String getCgiMsg() {
		return cgiMsg;
	}

	public void setCgiMsg(String cgiMsg) {
		this.cgiMsg = cgiMsg;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
