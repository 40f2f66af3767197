/*
 * Logs in through a WtLoginTask. Quick-login data is first turned into a name account, then the
 * arguments and network are checked, and the task is started with a listener that runs when login
 * completes. The listener converts the WtLoginResult into a RemoteData.AuthResult bundle for the
 * remote callback and records the account with WnsBinder. It also uploads a failure log for
 * unsuccessful results and finally reports statistics through reportWtLogin. auth returns -1 after
 * reporting a validation failure and 0 once the task has started; the login result itself arrives
 * only through the callback.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.base.debug.PerfLog;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.wtlogin.WtHelper;
import com.tencent.wns.wtlogin.WtLoginListener;
import com.tencent.wns.wtlogin.WtLoginResult;
import com.tencent.wns.wtlogin.WtLoginTask;

public class WnsAuthHelper extends AuthHelper {

    public static final String TAG = "WnsAuthHelper";
    private static final AuthHelper instance = new WnsAuthHelper();

    public static AuthHelper getInstance() {
        return instance;
    }

    @Override
    public int auth(RemoteData.AuthArgs args, final IRemoteCallback callback) throws RemoteException {
        // Quick-login data overrides any name account given in args, so the check below validates
        // the account extracted from it.
        if (args.getAuthData() != null) {
            String nameAccount = WtHelper.getHelper()
                    .getUserAccountFromQuickLoginResultData(args.getAuthData());

            WnsLog.d(TAG, "getUserAccountFromQuickLoginResultData, uin = " + nameAccount);
            args.setNameAccount(nameAccount);
        }

        WnsLog.d(TAG, "WnsAuthHelper auth.args=" + args);

        // A missing or empty name account is answered with code 522; a null callback simply gets
        // no answer, but -1 is still returned.
        if (args == null || args.getNameAccount() == null ||
                args.getNameAccount().length() < 1) {
            RemoteData.AuthResult result = new RemoteData.AuthResult();
            result.setResultCode(522);
            if (callback != null) {
                callback.onRemoteCallback(result.toBundle());
            }
            return -1;
        }

        if (!NetworkDash.isAvailable()) {
            RemoteData.AuthResult result = new RemoteData.AuthResult();
            result.setResultCode(519);
            if (callback != null) {
                callback.onRemoteCallback(result.toBundle());
            }
            return -1;
        }

        try {
            WtLoginTask task = new WtLoginTask(args.getNameAccount(),
                    args.getAction(), args.getData(), args.getSrcAppId(),
                    args.getAppId(), args.getSubAppId(), args.getAuthData());
            // The begin time is stored on the task so the listener can compute the duration when
            // the task completes.
            task.setBeginTime(System.currentTimeMillis());
            WnsLog.i(TAG, "BEGIN Auth => " + task);
            task.setListener(new WtLoginListener() {
                @Override
                public void onWtLoginComplete(WtLoginTask task, WtLoginResult result) {
                    // Statistics are reported even when callback is null; only the callback and
                    // failure-log steps depend on it.
                    long startTime = task.getBeginTime();
                    long endTime = System.currentTimeMillis();
                    WnsLog.i(TAG, "END Auth => " + task.getTaskId() + " => " + result + ", timeCost = " + (endTime - startTime));

                    // 回调
                    if (callback != null) {
                        // A RemoteException from the callback is swallowed, which also skips the
                        // failure-log upload for that completion; reportWtLogin still runs.
                        try {
                            RemoteData.AuthResult authResult = new RemoteData.AuthResult();
                            AccountInfo accountInfo = null;
                            // A null result yields only code 525 with no ticket or account info,
                            // so no auth record is added for it.
                            if (result != null) {
                                accountInfo = result.getAccountInfo();
                                authResult.setResultCode(result.getErrCode());
                                authResult.setTicket(result.getA2Ticket());
                                authResult.setAccountInfo(accountInfo);
                                authResult.setVerifyCode(result.getVerifyCodeImage());
                                authResult.setErrorMessage(result.getErrMsg());
                            } else {
                                authResult.setResultCode(525);
                            }

                            // The account is recorded by name and local login type before the
                            // callback is sent.
                            if (accountInfo != null) {
                                WnsBinder.Instance.addAuthRecord(accountInfo.getNameAccount(),
                                        accountInfo.getLocalLoginType());
                            }

                            PerfLog.w("auth callback from server now");
                            callback.onRemoteCallback(authResult.toBundle());

                            // Runs after the callback has been sent; a null result counts as a
                            // failure.
                            if (result == null || result.getErrCode() != 0) {
                                // 10000 is the uin used for the failure log when the result
                                // carries no account info.
                                long uin = 10000;
                                if (accountInfo != null) {
                                    uin = accountInfo.getUin();
                                }
                                uploadFailLog(uin);
                            }
                        } catch (RemoteException e) {
                        }
                    }

                    // reportWtLogin
                    reportWtLogin(task, result, startTime, endTime);
                }
            });
            task.start();

            return 0;
        } catch (Exception e) {
            // Any exception while building or starting the task is rethrown as an Error, so it is
            // not reported through the callback.
            throw new Error(e);
        }
    }

    private void reportWtLogin(WtLoginTask task, WtLoginResult result, long startTime, long endTime) {
        // Nothing is reported for a null result or for the network error code 519.
        if (result == null || result.getErrCode() == 519)  // 跳过网络错误
            return;

        String name = null;
        String jsonLog = null;
        int action = task.getAction();
        // Only actions 102, 103, 105 and 112 produce a statistic; 102 and 103 prefix the helper's
        // JSON log with the task's extra data in braces, e.g. extra x gives "{x}, " followed by
        // the log.
        switch (action) {
            case 102:
                name = "wns.internal.login.wt.refresh";
                jsonLog = "{" + task.getExtra() + "}, " + WtHelper.getInstance().getJsonLog();
                break;
            case 105:
                name = "wns.internal.login.wt";
                jsonLog = WtHelper.getInstance().getJsonLog();
                break;
            case 103:
                name = "wns.internal.login.wt.qq";
                jsonLog = "{" + task.getExtra() + "}, " + WtHelper.getInstance().getJsonLog();
                break;
            case 112:
                name = "wns.internal.login.wt";
                jsonLog = WtHelper.getInstance().getJsonLog();
                break;
            default:
                return; // 跳过
        }

        WnsLog.v(TAG, "WTLOGIN-DETAIL: " + jsonLog);

        long timeCost = endTime - startTime;
        // Durations outside 1 ms to one hour are replaced: for example, start equal to end gives 0
        // ms, which is reported as 1234567.
        if (endTime - startTime < 1 || endTime - startTime > 3600000) { // 耗时异常时使用固定值
            timeCost = 1234567;
        }

        // Besides account, name, cost, error code and JSON log, the remaining numbered fields are
        // set to constant values.
        Statistic stat = AccessCollector.getInstance().create();
        stat.setValue(9, task.getNameAccount());
        stat.setValue(10, name);
        stat.setValue(12, timeCost);
        stat.setValue(11, result.getErrCode());
        stat.setValue(17, jsonLog);
        stat.setValue(13, 0);
        stat.setValue(14, 0);
        stat.setValue(15, "N/A");
        stat.setValue(16, "0");
        stat.setValue(18, 0);
        // After collect, forceDeliver and flush are called in that order for every login that is
        // reported.
        AccessCollector.getInstance().collect(stat);
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();
    }
}
