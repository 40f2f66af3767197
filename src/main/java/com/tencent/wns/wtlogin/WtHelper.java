/*
 * Singleton that owns the login engine and one worker thread. Creating it starts the thread,
 * builds the WtBaseHelper on that thread and blocks until the helper exists. execute() keys tasks
 * by ID in taskMap and runs them one at a time on the worker. The engine reports back through the
 * HelperCallback methods, which build WtLoginResult, WtRegResult or WtStatePassResult objects and
 * close the matching task through endTask. Static helpers turn engine signatures into A2Ticket and
 * AccountInfo objects.
 */
package com.tencent.wns.wtlogin;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.base.Global;
import com.tencent.base.data.Convert;
import com.tencent.base.debug.PerfLog;
import com.tencent.base.os.Native;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.service.WnsGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WFastLoginInfo;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.LogCallBack;
import oicq.wlogin_sdk.tools.RSACrypt;
import oicq.wlogin_sdk.tools.util;

import org.json.JSONObject;

public class WtHelper implements WtBaseHelper.HelperCallback {

	/**
	 * The worker thread notifies this monitor once baseHelper is built, and init() waits on it.
	 */
	private volatile Object helperLock = new Object();

	private volatile WtBaseHelper baseHelper;

	// 静态实例
	private static volatile WtHelper instance;
	private Handler handler;
	private HandlerThread thread;
	/**
	 * Holds the latest JSON log from the engine, and a null JSON object resets it to "{}".
	 */
	private String jsonLog = "{}";

	public static WtBaseHelper getHelper() {
		return WtHelper.getInstance().getBaseHelper();
	}

	public A2Ticket getLocalA2Ticket(String nameAccount, long appId) {
		return createA2Ticket(nameAccount, appId);
	}

	/**
	 * Double-checked locking on the volatile instance, so the blocking constructor runs at most
	 * once.
	 */
	public static WtHelper getInstance() {
		if (instance == null) {
			synchronized (WtHelper.class) {
				if (instance == null) {
					instance = new WtHelper();
				}
			}
		}
		return instance;
	}

	private LogCallBack logCallBack = new LogCallBack() {
		@Override
		public void OnLog(String tag, String content) {
			WnsLog.w(tag, content);
		}

		@Override
		public void OnLog(String json) {
		}

		@Override
		public void OnLog(JSONObject json) {
			if (json != null) {
				jsonLog = json.toString();
			} else {
				jsonLog = "{}";
			}
		}
	};

	public String getJsonLog() {
		if (jsonLog == null) {
			return "{}";
		} else {
			return jsonLog;
		}
	}

	/**
	 * A null address clears the test host (mode 0), and any other value sets it with mode 1.
	 */
	public static void setDebugIP(String debugIp) {
		if (debugIp == null)
			WtHelper.getHelper().SetTestHost(0, null);
		else
			WtHelper.getHelper().SetTestHost(1, debugIp);
	}

	/**
	 * Reads the account's locally stored fast-login info and encrypts it into an A2Ticket. The
	 * result is null when nothing is stored.
	 */
	public static A2Ticket createA2Ticket(String nameAccount, long appId) {
		WtBaseHelper helper = getHelper();
		return createA2Ticket(helper.GetLocalSig(nameAccount, appId));
	}

	/**
	 * Returns null only for null input. If encryption fails, the exception is logged and an
	 * A2Ticket with no A2 set is returned.
	 */
	public static A2Ticket createA2Ticket(WFastLoginInfo info) {
		if (info == null)
			return null;

		A2Ticket a2Ticket = new A2Ticket();
		try {
			// Encrypts a copy, so the engine's own array is left untouched.
			byte[] outA1 = info._outA1.clone();

			// 用于加密的密钥
			byte[] cpPubKey = util.get_cp_pubkey(Global.getContext(), WnsGlobal.getClient().getAppId(), 1L);

			// 加密A1作为A2票据
			RSACrypt rsa_crypt = new RSACrypt(Global.getContext());
			byte[] wtsession_ticket = rsa_crypt.EncryptData(cpPubKey, outA1);
			a2Ticket.setA2(wtsession_ticket);
		} catch (Exception e) {
			WnsLog.w("WtLogin", "createA2Ticket from WFastLoginInfo fail", e);
		}

		return a2Ticket;
	}

	/**
	 * Each signature kind is looked up separately, and a kind the engine does not return leaves
	 * its A2Ticket field unset instead of failing.
	 */
	public static A2Ticket createA2Ticket(WUserSigInfo userSigInfo) {
		A2Ticket a2Ticket = new A2Ticket();

		Ticket t;

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 64);
		if (t != null) {
			a2Ticket.setA2(t._sig);
		}

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 4096);
		if (t != null) {
			a2Ticket.setSkey(t._sig);
		}

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 128);
		if (t != null) {
			a2Ticket.setStSig(t._sig);
			a2Ticket.setStKey(t._sig_key);
		}

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 16384);
		if (t != null) {
			a2Ticket.setOpenid(t._sig_key);
			a2Ticket.setOpenkey(t._sig);
		}

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 32);
		if (t != null) {
			a2Ticket.setWebKey(t._sig);
		}

		t = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 1048576);
		if (t != null) {
			a2Ticket.setpSkey(t._pskey_map);
		}
		return a2Ticket;

	}

	/**
	 * Returns null for a null account. If the engine has no basic info, the result carries only
	 * the account name and login time.
	 */
	public static AccountInfo createAccountInfo(String nameAccount, long time) {
		if (nameAccount == null)
			return null;

		AccountInfo accountInfo = new AccountInfo();
		accountInfo.setNameAccount(nameAccount);
		accountInfo.setLoginTime(time);

		WloginSimpleInfo userInfo = new WloginSimpleInfo();
		if (getHelper().GetBasicUserInfo(nameAccount, userInfo)) {
			long uin = userInfo._uin;
			accountInfo.setUin(uin);

			// Only the first byte of the age and gender arrays is kept, and empty or null arrays
			// leave the fields unset.
			if (userInfo._age != null && userInfo._age.length > 0) {
				accountInfo.setAge(userInfo._age[0]);
			}

			if (userInfo._gender != null && userInfo._gender.length > 0) {
				accountInfo.setGender(userInfo._gender[0]);
			}

			int faceId = (int) Convert.bytesToShort(userInfo._face);
			accountInfo.setFaceId(faceId);

			String nickname = Convert.bytesToStr(userInfo._nick);
			accountInfo.setNickName(nickname);
		} else {
			WnsLog.e("WtLogin", "获取用户基础信息失败...");
		}

		return accountInfo;
	}

	// 构造函数
	private WtHelper() {
		// start a thread and hold handler
		init();
	}

	// init
	private void init() {
		util.LOG_LEVEL = 1;

		if (thread == null)
			thread = new HandlerThread("Wns.WtLogin.Helper");

		if (!thread.isAlive())
			thread.start();

		// Every posted task shares this looper, so tasks run strictly one after another on the
		// single worker thread.
		handler = new Handler(thread.getLooper());

		handler.post(new Runnable() {

			@Override
			public void run() {
				long start = System.currentTimeMillis();
				// Building the helper and notifying happen under helperLock, so the waiting
				// constructor cannot miss the notification.
				synchronized (helperLock) {
					Native.prepareLibForBuild("wtecdh", "txlib");
					baseHelper = new WtBaseHelper(Global.getContext(), WtHelper.this);
					baseHelper.SetListener(baseHelper);

					synchronized (helperLock) {
						helperLock.notifyAll();
					}
				}
				long end = System.currentTimeMillis();

				PerfLog.w("helper init=" + (end - start));
			}
		});

		// 等待工作线程创建好 baseHelper
		synchronized (helperLock) {
			// The loop re-checks after each wake-up and ignores interrupts, so init() returns only
			// once baseHelper is non-null.
			while (baseHelper == null) {
				try {
					helperLock.wait();
				} catch (InterruptedException e) {
					// nothing
				}
			}
		}
	}

	// 下面关于hash表的操作都在持有this锁的情况下执行
	private HashMap<String, WtBaseTask> taskMap = new HashMap<String, WtBaseTask>();

	/**
	 * If a task with the same ID is already queued or running, the new task never runs. Only its
	 * listener is attached to the existing task, so both callers get the same result.
	 */
	public void execute(WtBaseTask task) {
		synchronized (this) {

			// 检查该ID是否已经存在，若存在则只追加监听器
			String taskId = task.getTaskId();
			if (taskMap.containsKey(taskId)) {
				WtBaseTask lastTask = taskMap.get(taskId);
				lastTask.appendListener(task.getListener());
			} else {
				taskMap.put(taskId, task);
				handler.post(task);
			}
		}
	}

	/**
	 * The task leaves the map under the lock, but its listeners run outside it. A later execute()
	 * with the same ID therefore starts a fresh task.
	 */
	private void endTask(String taskId, WtBaseResult result) {
		WtBaseTask task = null;
		synchronized (this) {
			task = taskMap.remove(taskId);
		}

		if (task != null) {
			task.finish(result);
		}
	}

	public WtBaseHelper getBaseHelper() {
		return baseHelper;
	}

	@Override
	public void onLoginResult(String nameAccount, long appId, long subAppId, WUserSigInfo userSigInfo,
			WFastLoginInfo fastLoginInfo, byte[] verifyCode, int errorCode, boolean isSuccess, String hint) {
		WtLoginResult result = new WtLoginResult();

		result.setErrCode(errorCode);
		result.setAccountInfo(WtHelper.createAccountInfo(nameAccount, System.currentTimeMillis()));
		// Fast-login info, when present, takes priority over the signature info for building the
		// ticket.
		result.setA2Ticket(fastLoginInfo == null ? WtHelper.createA2Ticket(userSigInfo) : WtHelper
				.createA2Ticket(fastLoginInfo));
		result.setErrMsg(hint);

		// 需要图片验证码
		if (errorCode == 2) {
			result.setVerifyCodeImage(WtHelper.getHelper().GetPictureData(nameAccount));
			byte[] prompt = WtHelper.getHelper().GetPicturePrompt(nameAccount);
			if (prompt != null) {
				result.setErrMsg(WtBaseHelper.getImagePrompt(nameAccount, prompt));
			}
		} else {
			result.setVerifyCodeImage(verifyCode);
		}

		// Finds the task by the login ID rebuilt from the callback's arguments. A result with no
		// matching task is dropped.
		endTask(WtLoginTask.getId(nameAccount, appId, subAppId), result);
	}

	@Override
	public void onRegisterResult(int action, int reason, int errCode, String errorStr, int time, int second, long uin,
			byte[] tlv400, String mobile, String url, byte[] picData) {
		WtRegResult result = new WtRegResult();

		result.setHasError(0);
		result.setErrCode(errCode);
		result.setType(reason);
		result.setAction(action);

		result.setMsg(errorStr);
		result.setNextChkTime(time);
		result.setTotalTime(second);
		result.setUin(uin);

		result.setSuperSig(tlv400);
		result.setMobile(mobile);
		result.setUrl(url);
		result.setPic(picData);

		// Registration tasks are keyed only by action, so this closes whichever task of that
		// action is pending.
		endTask(WtRegTask.getId(action), result);
	}

	@Override
	public void onStatePassResult(int cmd, String strAccount, byte[] errorStr, byte[] extra, long time, int errorCode,
			byte[][] data) {
		WtStatePassResult result = new WtStatePassResult();

		result.setErrCode(errorCode);
		result.setAction(cmd);

		result.setUserAccount(strAccount);
		result.setAppName(errorStr);
		result.setErrMsg(extra);

		result.setTime(time);
		result.setData(data);

		endTask(WtStatePassTask.getId(cmd), result);
	}

	@Override
	public void onLoginError(int errorCode) {
		// Matching IDs are collected first, because endTask removes entries and would break
		// iteration over taskMap. Each login task then gets the same result with code 512, and its
		// listeners run while this lock is held.
		synchronized (this) {
			ArrayList<String> tasks = new ArrayList<String>();

			// 查询所有的task
			for (Map.Entry<String, WtBaseTask> entry : taskMap.entrySet()) {
				WtBaseTask task = entry.getValue();
				if (task instanceof WtLoginTask) {
					tasks.add(entry.getKey());
				}
			}

			WtLoginResult result = new WtLoginResult();
			result.setErrCode(512);

			// 处理所有的task
			for (String taskId : tasks) {
				this.endTask(taskId, result);
			}
		}
	}

	@Override
	public void onRegError(int error) {
		// Every pending registration task is finished with one shared result whose hasError
		// carries the engine's error value.
		synchronized (this) {
			ArrayList<String> tasks = new ArrayList<String>();

			// 查询所有的task
			for (Map.Entry<String, WtBaseTask> entry : taskMap.entrySet()) {
				WtBaseTask task = entry.getValue();
				if (task instanceof WtRegTask) {
					tasks.add(entry.getKey());
				}
			}

			WtRegResult result = new WtRegResult();
			result.setHasError(error);
			// 处理所有的task
			for (String taskId : tasks) {
				this.endTask(taskId, result);
			}
		}
	}

}
