/*
 * Holds one account's identity, push settings and login state in the service process, and runs its
 * work (data transfers, config updates, push registration, B2 login, ticket and token refresh,
 * lifetime reports) as tasks on one handler thread, bizInvoker, so they run in order. Session
 * callbacks feed results back: push registration must succeed before heartbeats are sent, and some
 * error codes route through checkTicketExpired to queue a ticket update and a retry. Incoming
 * pushes are merged with an optional database cache and forwarded to the main process. A
 * semicolon-separated saved string is turned back into a servant by instanceFactory and
 * fromSavedInstance.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Pair;

import com.tencent.base.Global;
import com.tencent.base.os.HandlerThreadEx;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.access.ZZReportProxy;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Const;
import com.tencent.wns.data.Option;
import com.tencent.wns.data.PushData;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.data.protocol.PushRegisterRequest;
import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.export.EmptyService;
import com.tencent.wns.heartbeat.HeartbeatManager;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.PushUtil;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.TokenInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.session.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Function: 业务路由
 */
public abstract class AbstractBizServant {

    /**
     * 客户端模拟一个Code代表需要单独进行登录检查<br />
     * 例如: 绑定或客户端反馈登录态失效
     */
    protected static final int CODE_LOGIN_CHECK = -1234567;

    /**
     * Handled by bizCallback, which passes arg1 (the error code that triggered the check) to
     * updateTicket. checkTicketExpired tests hasMessages on this value so only one update is
     * queued at a time.
     */
    protected static final int MSG_UPDATE_TICKETS = 1024;

    /**
     * Sent on every non-guest heartbeat. It adds the elapsed seconds to the stored lifetime and
     * reports once the total reaches a day.
     */
    protected static final int MSG_LIFETIME_UPDATE = 1025;

    /**
     * Sent by reportWhenStart. It reports the start source, then any lifetime saved from an
     * earlier run.
     */
    protected static final int MSG_START_REPORT = 1026;

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes. checkCachedPush replays cached pushes at most
     * this often.
     */
    private static final long NOTIFY_CACHED_PUSH_INTERVAL = 1000 * 60 * 30;

    // 默认调试属性
    private static final String TEST_PUSH_COUNT = "push_count_new";

    /**
     * 10 minutes in ms. checkTokenExpiredAndUpdate refreshes a token whose expiry falls within
     * this window of now, before it actually runs out.
     */
    protected static final int EARLY_RENEWAL_TOKEN_INTERVAL = 1000 * 60 * 10; // 提前10分钟刷新

    /**
     * 消息回包最大长度
     */
    public static final long MAX_RSP_BUSIBUFF_SIZE = 512 * 1024;

    /**
     * Delay before each push-registration attempt, indexed by pushRegisterCount: immediately, then
     * 30 s, then 60 s, then -1, which means give up. A forced registerPush resets the count to 0,
     * so the schedule starts over.
     */
    private static final long[] PUSH_REG_DELAY = {0, 1000 * 30, 1000 * 60,
            -1};

    /**
     * Doing is set when the delayed registration task runs. onPushRegisterResult moves the state
     * to Success, Failed or NotDone, and registerPush uses it to decide whether to send again.
     */
    private enum PushRegState {
        NotDone, Doing, Success, Failed
    }

    /**
     * Ensures only one getToken request runs at a time. It is read and written on the bizInvoker
     * thread: directly in the refresh task, and through posted tasks in updateRenewalTokenState.
     */
    private enum RenewalToken {
        NotDone, Doing, Success, Failed;
    }

    /**
     * Replaced by setAccountUin with "Biz." followed by the uin.
     */
    protected String TAG = "Biz.X";

    protected WnsBinder parent;
    protected String nameAccount;

    private volatile RenewalToken renewalTokenState = RenewalToken.NotDone;

    protected boolean guest = false;

    /**
     * pushEnabled and pushFlag are compared with the echoed request in onPushRegisterResult. A
     * mismatch means the arguments changed while the request was in flight, so registration is
     * repeated.
     */
    protected volatile boolean pushEnabled = false;
    protected volatile int pushFlag = 0;

    // 上一次注册推送的场景
    private volatile short lastRegPushScene = 0;

    /**
     * Vendor push IDs. They are sent with each registration and compared in onPushRegisterResult
     * with equals, so they must not be null.
     */
    protected volatile String xiaomiId = "";
    protected volatile String huaweiId = "";

    /**
     * Stays 0 until setAccountUin runs. ensureB2Login does nothing for any uin below 10000.
     */
    protected long accountUin = 0L;

    /**
     * True when the servant was rebuilt from saved state. login then registers push with scene 3,
     * which a new account does not do.
     */
    protected volatile boolean recovered = false;
    /**
     * Set by onB2LoginResult before it notifies SERVER_LOGIN_LOCK. ensureB2Login checks it under
     * the lock, so a result that arrives before the wait starts is not missed.
     */
    protected volatile boolean b2LoginFinished = false;
    protected volatile PushRegState pushRegState = PushRegState.NotDone;

    /**
     * Index into PUSH_REG_DELAY. registerPushExec increments it on every call, and a forced
     * registerPush resets it to 0.
     */
    private volatile int pushRegisterCount = 0;

    /**
     * Set when a forced scene-1 registration arrives while another is in progress. The next
     * onPushRegisterResult then registers again with the current arguments.
     */
    private volatile boolean pushArgChanged = false;
    /**
     * ensureB2Login waits on this monitor for up to 60 s until onB2LoginResult calls notifyAll.
     */
    protected final Object SERVER_LOGIN_LOCK = new Object();

    /**
     * Runnables that checkTicketExpired queues to rerun after a ticket update. Every access shown
     * synchronizes on the list itself.
     */
    protected final List<Runnable> afterUpdateCallbacks = new ArrayList<Runnable>();
    /**
     * While true, checkTicketExpired still queues the callback but sends no new
     * MSG_UPDATE_TICKETS.
     */
    protected volatile boolean updateTicketFinished = false;

    /**
     * registerPush tasks that are waiting to run. Each task checks that it is still in the set
     * after waitLoginFinish returns, so removeAllPendingPushReg also cancels a task that has
     * already started waiting.
     */
    private Set<Runnable> pushRegisterRun = Collections
            .synchronizedSet(new HashSet<Runnable>());

    /**
     * Runs on bizInvoker's thread. Returning false follows the Handler.Callback contract and lets
     * the Handler's own handleMessage see the message as well.
     */
    protected Handler.Callback bizCallback = new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_TICKETS:
                    updateTicket(msg.arg1);
                    break;
                case MSG_LIFETIME_UPDATE:
                    addLifeTime();
                    reportLifetimeIfNeed();
                    break;
                case MSG_START_REPORT:
                    reportStartSource();
                    reportLifetime();
                    break;
            }
            return false;
        }

    };

    /**
     * Set once error 1915 arrives. After that, every entry point that checks it returns early, and
     * nothing shown sets it back to false.
     */
    protected volatile boolean _ASSERT = false;

    /**
     * Static, so it is shared by all servants. The first successful push registration in the
     * process sends heartbeat source 1; later ones send 2.
     */
    public static volatile boolean FIRST_KISS = false;

    /**
     * Single worker thread, so posted tasks run one at a time in order. A task blocked in
     * ensureB2Login (up to 60 s) delays every task behind it.
     */
    protected HandlerThreadEx bizInvoker = new HandlerThreadEx("Wns.Account.Invoker", false, 0, bizCallback);



    /**
     * login() runs at the end of the constructor. Any overridden method it reaches, such as
     * allowRegPush, isGuest or updateConfig, runs before the subclass's own field initializers.
     */
    private AbstractBizServant(WnsBinder parent, String nameAccount,
                               boolean guest, boolean pushEnabled, int pushFlag, boolean recovered) {
        setParent(parent);
        setNameAccount(nameAccount);
        setGuest(guest);

        this.pushEnabled = pushEnabled;
        this.pushFlag = pushFlag;
        this.recovered = recovered;

        login();
    }

    /**
     * 用于存活保护，反序列化BizServant
     */
    public AbstractBizServant(WnsBinder parent, String[] strs) {
        // Restores the fields from the saved array first, then sets recovered, so that login
        // registers push for a non-guest account.
        setParent(parent);
        fromSavedInstance(strs);
        recovered = true;

        WnsLog.e(TAG, "Account Protection : " + Arrays.toString(strs));
        login();
    }

    public AbstractBizServant(WnsBinder parent, String nameAccount,
                              boolean guest, boolean pushEnabled, int pushFlag) {
        // recovered is false, so login does not register push for a newly created servant.
        this(parent, nameAccount, guest, pushEnabled, pushFlag, false);
    }

    /**
     * @see WnsAPI#AUTH_GUEST
     */
    public AbstractBizServant(WnsBinder parent, String nameAccount,
                              boolean mustGuest) {
        // Creates a guest with push off and flag 0. As a guest, login requests a config update
        // instead of push registration.
        this(parent, nameAccount, true, false, 0);
    }

    /**
     * Start point for addLifeTime. It is reset after each addition so no interval is counted
     * twice.
     */
    private long lastLifetime = SystemClock.elapsedRealtime();

    // 尝试更新票据
    protected abstract void updateTicket(int errorCode);

    protected abstract boolean isVKeyAvaliable(String uin);

    /**
     * A subclass that returns false makes registerPush return before anything is posted.
     */
    protected boolean allowRegPush() {
        return true;
    }

    public boolean isAnonymous() {
        return false;
    }

    /**
     * A guest only fetches configs. A recovered non-guest registers push with scene 3. A new
     * non-guest does neither here and is expected to register through later session callbacks or a
     * setter.
     */
    public void login() {
        if (isGuest()) {
            updateConfig();
        } else if (recovered) {
            registerPush(false, (short) 3);
        }

        // 检查Push
        checkCachedPush();

        Global.getMta().setUin(accountUin);
    }

    public void transfer(final RemoteData.TransferArgs args,
                         final IRemoteCallback callback) {
        // Queued on bizInvoker, so the transfer runs only after earlier tasks, including any
        // blocking B2 login, have finished.
        bizInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Once _ASSERT is set, the task returns without calling the callback at all.
                if (_ASSERT) {
                    return;
                }

                if (!isAnonymous()) {
                    // Can block this worker for up to 60 s while the B2 ticket is fetched.
                    ensureB2Login();
                }

                // 检查并刷新accessToken
                checkTokenExpiredAndUpdate(args.getAccountUin(), false);

                // encryptType is fixed at 1 for every transfer.
                sendTransferData(
                        args.getAccountUin(),
                        args.getBusiData(),
                        args.getCommand(),
                        args.isTlvFlag(),
                        args.isNeedCompress(),
                        1,
                        args.getTimeout(),
                        new RetryInfo((short) args.getRetryFlag(),
                                (short) args.getRetryCount(),
                                args.getRetryPkgId()), args.getPriority(),
                        new OnDataSendListener() {

                            @Override
                            public void onDataSendSuccess(long accountUin,
                                                          int wnsCode, Object data, boolean hasNext) {
                                // With no callback, the response is simply dropped.
                                if (callback != null) {
                                    try {
                                        QmfDownstream down = (QmfDownstream) data;
                                        // A success without a QmfDownstream is turned into a
                                        // failure with code 539 through this listener's own
                                        // onDataSendFailed.
                                        if (down == null) {
                                            onDataSendFailed(accountUin,
                                                    539,
                                                    "Success But No Data !?");
                                            return;
                                        }
                                        // A null BusiBuff counts as size 0. Example: a 600 KB body
                                        // is 614,400 bytes, which exceeds 524,288, so a warning is
                                        // logged but the result is still delivered.
                                        int busiBuffSize = down.BusiBuff == null ? 0
                                                : down.BusiBuff.length;
                                        // 回包busiBuff太大时提醒
                                        if (busiBuffSize > MAX_RSP_BUSIBUFF_SIZE) {
                                            WnsLog.w(
                                                    TAG,
                                                    "警告:业务回包过大，BusiBuff size=" + busiBuffSize
                                                            + ",uin=" + args.getAccountUin()
                                                            + ",cmd=" + args.getCommand()
                                                            + ",sdk接受数据限制长度为512K字节。请联系你的后台同学，把回包减小（或分页）。"
                                                            + "详见文档：https://www.qcloud.com/document/product/276/3208 系统环境要求和限制");
                                        }
                                        // Copies the downstream's codes, body, message and Extra
                                        // into a bundle-able result for the remote process.
                                        RemoteData.TransferResult result = new RemoteData.TransferResult();

                                        result.setWnsCode(down.WnsCode);
                                        result.setBizBuffer(down.BusiBuff);
                                        result.setBizCode(down.BizCode);
                                        result.setBizMsg(down.WnsErrorMsg);
                                        result.setHasNext(hasNext);
                                        result.setTlv(hasNext);
                                        result.setValue(down.Extra);

                                        WnsLog.i(TAG, "END Transfer(S) => "
                                                + result + ",uin="
                                                + args.getAccountUin()
                                                + ",cmd="
                                                + args.getCommand());

                                        callback.onRemoteCallback(result
                                                .toBundle());
                                    } catch (RemoteException e) {
                                        WnsLog.e(TAG, "透传回调远端异常", e);
                                    }
                                }
                            }

                            @Override
                            public void onDataSendProgress(long accountUin,
                                                           boolean hasNext, byte[] bizBuffer) {
                                if (callback != null) {
                                    try {
                                        // A partial chunk of a multi-packet response. The codes
                                        // are zero and tlv is true, and hasNext tells the caller
                                        // whether more chunks follow.
                                        RemoteData.TransferResult result = new RemoteData.TransferResult();

                                        result.setWnsCode(0);
                                        result.setBizBuffer(bizBuffer);
                                        result.setBizCode(0);
                                        result.setBizMsg(null);
                                        result.setHasNext(hasNext);
                                        result.setTlv(true);

                                        WnsLog.i(TAG, "END Transfer(V) => "
                                                + result);

                                        callback.onRemoteCallback(result
                                                .toBundle());
                                    } catch (RemoteException e) {
                                        WnsLog.e(TAG, "透传回调远端异常", e);
                                    }
                                }
                            }

                            @Override
                            public void onDataSendFailed(long accountUin,
                                                         int wnsCode, String wnsErrorMsg) {
                                if (callback != null) {
                                    try {
                                        // A failure carries only the code and message. hasNext
                                        // false tells the caller the exchange is over.
                                        RemoteData.TransferResult result = new RemoteData.TransferResult();
                                        result.setWnsCode(wnsCode);
                                        result.setBizBuffer(null);
                                        result.setBizCode(0);
                                        result.setBizMsg(wnsErrorMsg);
                                        result.setHasNext(false);
                                        result.setTlv(false);

                                        WnsLog.w(TAG, "END Transfer(F) => "
                                                + result);

                                        callback.onRemoteCallback(result
                                                .toBundle());
                                    } catch (RemoteException e) {
                                        WnsLog.e(TAG, "透传回调远端异常", e);
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 手动更新配置参数
     */
    public void updateConfig() {
        WnsLog.i(TAG, "Guest Account need Configs");

        // Checked before posting, so a stopped servant queues nothing.
        if (_ASSERT) {
            return;
        }

        bizInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker. A B2 ticket is ensured first so the settings request goes
                // out with a valid login.
                ensureB2Login();
                SessionManager.Instance().updateSetting(getAccountUin());
            }
        });
    }

    /**
     * Returns right away, and the decision is made later on the worker. force restarts the retry
     * schedule, and scene is remembered as the last scene so later retries reuse it.
     */
    public void registerPush(final boolean force, final short scene) {

        WnsLog.i(TAG, "BEGIN RegPush of " + getAccountUin() + " with ("
                + pushEnabled + ", " + pushFlag + ", " + scene + ")"
                + (force ? "FORCE" : "") + ",pushState=" + pushRegState);

        if (_ASSERT) {
            return;
        }

        // Guests never register push, so they never reach Success and heartbeat refuses to run for
        // them.
        if (isGuest()) {
            WnsLog.i(TAG, "END RegPush Success, For it's Guest Mode. Nothing Happened");
            return;
        }

        if (!allowRegPush()) {
            WnsLog.i(TAG, "END RegPush Success, For it's Anonymous. Nothing Happened");
            return;
        }

        // The task waits on the worker until the binder's login finishes, then checks that it was
        // not cancelled by removeAllPendingPushReg in the meantime.
        Runnable run = new Runnable() {

            @Override
            public void run() {
                WnsBinder.Instance.waitLoginFinish();
                if (!pushRegisterRun.contains(this)) {
                    return;
                }
                WnsLog.i(TAG, "push register run");
                // A forced call resets the attempt count, so the next registerPushExec uses delay
                // 0.
                if (force) {
                    lastRegPushScene = scene;
                    pushRegisterCount = 0;
                }
                // Success sends again only when forced. NotDone and Failed always send, subject to
                // the delay schedule. Doing never sends a second request.
                switch (pushRegState) {
                    case Success:
                        if (force) {
                            registerPushExec(scene);

                        }
                        break;
                    case NotDone:
                    case Failed:
                        registerPushExec(scene);
                        break;
                    case Doing:
                        // A forced scene-1 request during Doing is deferred, not lost.
                        // onPushRegisterResult checks pushArgChanged and registers again.
                        if (force && scene == 1) {
                            // 注册进行中时参数被改变，回包后需要重新注册推送
                            pushArgChanged = true;
                        }
                        break;
                }
                // Removed once the decision is made, so the set holds only tasks still waiting.
                pushRegisterRun.remove(this);
            }
        };
        // Added before posting, so the task finds itself in the set when it runs.
        pushRegisterRun.add(run);
        bizInvoker.getHandler().post(run);
    }

    /**
     * The delayed registration that is currently scheduled. Replacing it in registerPushExec keeps
     * at most one scheduled at a time.
     */
    private Runnable lastPushRegRunable;

    private void registerPushExec(final short scene) {
        WnsLog.i(TAG, "exec RegPush of " + getAccountUin()
                + " with (pushEnable=" + pushEnabled + ", pushflag=" + pushFlag + ", scene=" + scene +",xiaomiId=" + xiaomiId +", huaweiId="+ huaweiId +")");

        // 设置第四次时延迟时间为无限，不再进行接入
        if (pushRegisterCount >= PUSH_REG_DELAY.length) {
            // Example: after three attempts the count is 3, so the delay is -1 and nothing is
            // sent. The count becomes 4 and is clamped back to 3 next time, so no more attempts
            // happen until a forced call resets it.
            pushRegisterCount = PUSH_REG_DELAY.length - 1;
        }

        long delay = PUSH_REG_DELAY[pushRegisterCount];

        WnsLog.w(TAG, "PUSH REG TIME => " + pushRegisterCount + " & DELAY = "
                + delay);
        // Incremented even when the delay is -1, which is why the clamp above is needed.
        pushRegisterCount++;

        if (delay < 0) {
            WnsLog.w(TAG, "END RegPush Failed, For No retry Time");
            return;
        }

        // Cancels a registration that is still waiting for its delay, so only the newest scene and
        // arguments are sent.
        if (lastPushRegRunable != null) {
            bizInvoker.getHandler().removeCallbacks(lastPushRegRunable);
        }
        lastPushRegRunable = new Runnable() {
            @Override
            public void run() {
                ensureB2Login();
                // Doing is set only when the delayed task actually runs, not when it is scheduled.
                pushRegState = PushRegState.Doing;
                lastRegPushScene = scene;
                SessionManager.Instance().registerPush(getAccountUin(),
                        isPushEnabled(), getPushFlag(), scene, xiaomiId,huaweiId);
            }
        };

        bizInvoker.getHandler().postDelayed(lastPushRegRunable, delay);

    }

    private void registerPush(final boolean force) {
        // Retries with the scene of the last registration, which is 0 if none has been recorded.
        registerPush(force, lastRegPushScene);
    }

    public boolean heartbeat(byte src) {
        if (_ASSERT) {
            return false;
        }

        if (isGuest()) {
            WnsLog.v(TAG, "Guest Mode has No Heartbeat");
            return false;
        }

        // The lifetime update is queued for every non-guest call, even when no heartbeat is sent
        // below.
        bizInvoker.getHandler().obtainMessage(MSG_LIFETIME_UPDATE)
                .sendToTarget();
        // Heartbeats require a successful push registration. Until then the call returns false and
        // sends nothing.
        if (pushRegState == PushRegState.Success) {
            HeartbeatManager.getInstance().sendHeartbeat(src,
                    bizInvoker.getHandler(), this);
            return true;
        } else {
            WnsLog.e(TAG, "No Push Registered, No HeartBeat");
            return false;
        }
    }

    public void logout(boolean tellServer) {
        // The worker is stopped before the business-type check, so the exception below still
        // leaves this servant stopped.
        bizInvoker.stop();
        Const.BusinessType businessType = WnsGlobal.getClient().getBusiness();
        WnsLog.i(TAG, "Logout of " + getAccountUin() + ", tellServer = "
                + tellServer + ", businessType=" + businessType);

        if (businessType == null) {
            throw new RuntimeException("must set businessType");
        }

        // IM and SIMPLE both log off the same way. Any other type only logs an error and leaves
        // the session as it is.
        switch (businessType) {
            case IM:
                SessionManager.Instance().simpleLogOff(getAccountUin(),
                        tellServer, true);
                break;
            case SIMPLE:
                SessionManager.Instance().simpleLogOff(getAccountUin(),
                        tellServer, true);
                break;
            default:
                WnsLog.e(TAG, "unknown business type");
        }
    }

    public void offline() {
        // Tells the session layer the account is offline without logging off.
        SessionManager.Instance().notifyServerOffline(getAccountUin(), false);
        WnsLog.i(TAG, "Let " + getAccountUin() + " => Offline");
    }

    /**
     * Runs on the calling thread. When the B2 ticket is missing or expired, it can block that
     * thread for up to 60 s.
     */
    public void ensureB2Login() {
        if (_ASSERT) {
            return;
        }

        // uin小于10000时不处理
        if (getAccountUin() < 10000L) {
            // Does nothing for uin 0 (not yet set) or any other value below 10000.
            return;
        }

        // Opens the session first so the b2Login request below has a session to go through.
        if (!SessionManager.Instance().isOpened()) {
            WnsLog.i(TAG, "BEGIN OpenSession For It's not opened");
            SessionManager.Instance().open(getAccountUin());
        }
        if (!TicketDB.checkB2Ticket(getNameAccount(), getAccountUin())) {
            WnsLog.w(TAG, "FOUND B2 Ticket of <" + accountUin + "> Expired / NotExsit");
            WnsLog.w(TAG, "BEGIN B2Login for <" + accountUin + "> ...");

            // Cleared before the request, so a true value left from an earlier login cannot skip
            // this wait.
            b2LoginFinished = false;
            SessionManager.Instance().b2Login(getAccountUin());

            // Checking the flag under the lock pairs with onB2LoginResult setting it before
            // notifyAll. Either the result has already come or the wait is woken. After a timeout
            // or interrupt, the method returns without checking the ticket again.
            synchronized (SERVER_LOGIN_LOCK) {
                if (!b2LoginFinished) {
                    try {
                        SERVER_LOGIN_LOCK.wait(1000 * 60);
                    } catch (InterruptedException e) {
                    }
                } else {
                    WnsLog.w(TAG, "B2Login Lock Detected, Callback got before Call");
                }
            }

        }

    }

    /**
     * Posted so the state is written on the worker thread, the same thread that reads it in
     * checkTokenExpiredAndUpdate.
     */
    public void updateRenewalTokenState(RenewalToken state) {
        bizInvoker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                renewalTokenState = state;
            }
        });
    }

    /**
     * 外部调用接口，异步返回
     *
     * @param isTlvAllowed 是否允许返回无数据包的回调
     */
    public boolean sendTransferData(final long accountUin,
                                    final byte[] busiBuff, final String command, boolean isTlvAllowed,
                                    boolean needCompress, int encryptType, final int timeout,
                                    final RetryInfo retry, byte priority,
                                    final OnDataSendListener sendDataCallback) {
        // Start time used to work out how much of the timeout is left if the request has to be
        // resent.
        final long beginTime = System.currentTimeMillis();
        return SessionManager
                .Instance()
                .sendData(accountUin, busiBuff, command, isTlvAllowed,
                        needCompress, encryptType, timeout, retry, priority,
                        new OnDataSendListener() {

                            @Override
                            public void onDataSendProgress(long accountUin,
                                                           boolean hasNext, byte[] bizBuffer) {
                                if (sendDataCallback != null) {
                                    sendDataCallback.onDataSendProgress(
                                            accountUin, hasNext, bizBuffer);
                                }
                            }

                            @Override
                            public void onDataSendSuccess(long accountUin,
                                                          int wnsCode, Object data, boolean hasNext) {
                                if (sendDataCallback != null) {
                                    sendDataCallback.onDataSendSuccess(
                                            accountUin, wnsCode, data, hasNext);
                                }

                            }

                            @Override
                            public void onDataSendFailed(long accountUin,
                                                         int wnsCode, String wnsErrorMsg) {
                                // Example: timeout 15000 ms and failure after 9000 ms gives a
                                // resend with 6000 ms. Failure after 14500 ms would leave 500,
                                // which is raised to 1000. The token refresh is only posted, so
                                // the resend does not wait for a new token.
                                if (wnsCode == 606) {
                                    long currentTimeout = timeout - (System.currentTimeMillis() - beginTime);
                                    if (currentTimeout <= 1000) {
                                        currentTimeout = 1000;
                                    }
                                    checkTokenExpiredAndUpdate(accountUin, true);
                                    // The resend passes 192 and hands the caller's listener in
                                    // directly, so a second failure reaches the caller and is not
                                    // retried again here.
                                    SessionManager.Instance().sendData(accountUin, busiBuff, command, isTlvAllowed,
                                            needCompress, encryptType, (int)currentTimeout, retry,
                                            priority, 192, sendDataCallback);
                                    return;
                                }

                                if (sendDataCallback != null) {
                                    sendDataCallback.onDataSendFailed(
                                            accountUin, wnsCode, wnsErrorMsg);
                                }
                            }
                        });

    }

    /**
     * 判断accessToken是否过期，过期则重新刷新
     */
    public void checkTokenExpiredAndUpdate(final long accountUin,
                                           boolean isForceUpdate) {
        // Only accounts whose login type is 1 have an access token to check; all others return
        // immediately.
        if (1 == AuthManager.getInstance()
                .getLoginType(String.valueOf(accountUin))) {
            final String openId = AuthManager.getInstance().getNameAccount(
                    accountUin);
            OAuthToken cacheToken = AuthManager.getInstance().getAccessToken(
                    openId);
            long now = System.currentTimeMillis();

            WnsLog.e(TAG,
                    "expireTime = "
                            + (cacheToken == null ? "null"
                            : cacheToken.expireTime));
            // Example: a token expiring 5 minutes from now gives now + 10 min > expireTime, so it
            // is refreshed. A missing token or a forced call always refreshes.
            if (isForceUpdate
                    || cacheToken == null
                    || now + AbstractBizServant.EARLY_RENEWAL_TOKEN_INTERVAL > cacheToken.expireTime) {
                WnsLog.d(TAG, "need to renewal access token . force = "
                        + isForceUpdate);

                // Posted to the worker so the Doing check and the state change happen on the same
                // thread.
                bizInvoker.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh already in progress absorbs this request, even a forced one.
                        if (renewalTokenState == RenewalToken.Doing) {
                            WnsLog.d(TAG,
                                    "renewal token request is doing, so ignor.");
                            return;
                        }

                        renewalTokenState = RenewalToken.Doing;
                        SessionManager.Instance().getToken(accountUin,
                                new OnDataSendListener() {

                                    @Override
                                    public void onDataSendSuccess(
                                            long accountUin, int wnsCode,
                                            Object data, boolean hasNext) {

                                        // Posted, so the new state reaches renewalTokenState only
                                        // after tasks already queued have run.
                                        updateRenewalTokenState(RenewalToken.Success);
                                        if (data != null) {
                                            WnsCmdGetTokenRsp getTokenRsp = (WnsCmdGetTokenRsp) data;
                                            // Only the first token in the response is used. It is
                                            // stored for the openId only if its type is 193, with
                                            // expire_in multiplied by 1000.
                                            TokenInfo ti = getTokenRsp.tokens
                                                    .get(0);
                                            if (ti != null
                                                    && ti.type == 193) {
                                                AuthManager
                                                        .getInstance()
                                                        .setAccessToken(
                                                                openId,
                                                                new OAuthToken(
                                                                        new String(
                                                                                ti.token),
                                                                        ti.expire_in * 1000L));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDataSendProgress(
                                            long accountUin, boolean hasNext,
                                            byte[] bizBuffer) {
                                        // do nothing
                                    }

                                    @Override
                                    public void onDataSendFailed(long accountUin, int wnsCode,
                                                                 String wnsErrorMsg) {
                                        updateRenewalTokenState(RenewalToken.Failed);
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * @return 票据是否过期
     */
    public boolean checkTicketExpired(int errCode, Runnable runnable) {

        // Returns true when errCode is handled here: one of the ticket errors, or 1915. Any other
        // code returns false, and the caller then handles the failure itself.
        switch (errCode) {
            case CODE_LOGIN_CHECK:
            case 1903:
            case 1906:
            case 1910:
                WnsLog.e(TAG, "Ticket Expired Check of " + getAccountUin() + " => err = " + errCode);
                // The callback is queued under the list's lock, so it cannot be lost between the
                // finished check and sending the update message.
                synchronized (afterUpdateCallbacks) {
                    afterUpdateCallbacks.add(runnable);
                    // If an update has already finished, the callback is only queued and no new
                    // update is requested.
                    if (updateTicketFinished) {
                        return true;
                    }
                    // Only one update message is queued at a time. Later ticket errors just add
                    // their callbacks to the list.
                    if (!bizInvoker.getHandler().hasMessages(
                            MSG_UPDATE_TICKETS)) {
                        Message msg = Message.obtain();
                        msg.what = MSG_UPDATE_TICKETS;
                        msg.arg1 = errCode;
                        // Put at the front of the queue so the ticket update runs before transfers
                        // that are already waiting.
                        bizInvoker.getHandler().sendMessageAtFrontOfQueue(msg);
                    }
                }
                return true;
            case 1915:
                WnsLog.e(TAG, "Error QUA FORBIDDEN, Account Service Stop");
                // Stops the servant permanently: entry points that check _ASSERT return early from
                // now on.
                synchronized (this) {
                    _ASSERT = true;
                }
                // A null token removes every pending task and message on the worker, including
                // queued push registrations and ticket updates.
                bizInvoker.getHandler().removeCallbacksAndMessages(null);
                try {
                    // Logs the account out through the parent binder without telling the server. A
                    // RemoteException from that call is ignored.
                    getParent().logout(
                            new RemoteData.LogoutArgs(getAccountUin(),getNameAccount(), false, false), null);
                } catch (RemoteException e) {
                }
                return true;
            default:
                return false;
        }
    }

    /* *************** Session Callbacks **************************************************** */
    public void onHeartBeatResult(int err, final byte scene) {
        if (_ASSERT) {
            return;
        }

        // A ticket error queues a heartbeat with the same source to run after the ticket update.
        checkTicketExpired(err, new Runnable() {
            @Override
            public void run() {
                heartbeat(scene);
            }
        });

        // A heartbeat result is also a chance to replay cached pushes, limited to once per 30
        // minutes.
        checkCachedPush();
    }

    public void onSessionStateChanged(int oldStat, int newStat) {
        if (_ASSERT) {
            return;
        }
        // Runs on entry into state 3 from any state except 4. An account already registered
        // re-registers with scene 3. Otherwise it retries with the last scene, and both calls are
        // forced.
        if (newStat == 3 && oldStat != 4) {
            if (pushRegState == PushRegState.Success) {
                registerPush(true, (short) 3);
            } else {
                registerPush(true);
            }
        }
    }

    public void onNewSession() {
        WnsLog.i(TAG, "heartbeat to update login state");
        // The byte passed to heartbeat is the source value: 7 for a new session, 5 for foreground,
        // 6 for background.
        heartbeat((byte) 7);
    }

    public void onEnterForeground() {
        WnsLog.i(TAG, "heartbeat to notify entering foreground");
        heartbeat((byte) 5);
    }

    public void onEnterBackground() {
        WnsLog.i(TAG, "heartbeat to notify entering background");
        heartbeat((byte) 6);
    }

    /**
     * Returns true once stopped, so callers treat the result as handled.
     */
    public boolean onB2LoginResult(int err) {
        if (_ASSERT) {
            return true;
        }
        WnsLog.i(TAG, "END B2Login of " + getAccountUin() + ", ret = " + err);

        // Set before notifyAll, under the lock shared with ensureB2Login, so a thread that has not
        // started waiting yet sees it and skips the wait.
        b2LoginFinished = true;
        synchronized (SERVER_LOGIN_LOCK) {
            SERVER_LOGIN_LOCK.notifyAll();
        }

        // After a ticket error, the B2 login is tried again once the ticket update has run.
        return checkTicketExpired(err, new Runnable() {
            @Override
            public void run() {
                ensureB2Login();
            }
        });
    }

    public void onPushRegisterResult(int wnsCode, Request req) {
        if (_ASSERT) {
            return;
        }

        boolean newArgs = false;

        // Compares the request that produced this result with the current arguments, under the
        // same lock setPushArgs uses. If they match, NotDone is set, and the branches below then
        // replace it.
        synchronized (this) {
            PushRegisterRequest request = (PushRegisterRequest) req;
            if ((request.getUIN() != getAccountUin())
                    || (request.onoff != isPushEnabled())
                    || (request.pushFlag != getPushFlag())
                    || (!xiaomiId.equals(request.xiaomiId))
                    || (!huaweiId.equals(request.huaweiId))) {
                newArgs = true;
            } else {
                pushRegState = PushRegState.NotDone;
            }
        }

        // Changed arguments always win over the result code. The state is reset and a forced
        // registration is sent with the last scene.
        if (newArgs || pushArgChanged) {
            WnsLog.w(TAG, "push args changed ,register again");
            pushRegState = PushRegState.NotDone;
            pushArgChanged = false;
            registerPush(true, lastRegPushScene);

        } else if (wnsCode == 0) {

            pushRegState = PushRegState.Success;

            // 注册推送成功后，进行一次心跳
            WnsLog.w(TAG, "END RegPush Success, So Heartbeat Once");

            // Only the first success in the process, across all servants, sends source 1.
            boolean isFirst = !FIRST_KISS;
            synchronized (AbstractBizServant.class) {
                FIRST_KISS = true;
            }

            heartbeat(isFirst ? (byte) 1 : (byte) 2);

        } else{
            // A late failure after a success is ignored, so the state is not downgraded.
            if (pushRegState == PushRegState.Success) {
                WnsLog.w(TAG,"push.register failed back when push state is success");
            }else {
                pushRegState = PushRegState.Failed;
                // 网络不可用或无网络权限时，不需要再进行重试
                if (wnsCode == 1907
                        || wnsCode == 3020) {
                    // No retry for these two codes. The state stays Failed until a forced call or
                    // a session change registers again.
                    return;
                }
                WnsLog.e(TAG, "END RegPush Failed with ret = " + wnsCode);
                // A ticket error retries after the ticket update. Any other error retries right
                // away, and each retry takes the next delay in PUSH_REG_DELAY.
                if (!checkTicketExpired(wnsCode, new Runnable() {

                    @Override
                    public void run() {
                        registerPush(false);
                    }
                })) {
                    registerPush(false);
                }
            }
        }
    }

    /* *************** Session Callbacks **************************************************** */

    /* ****************** Callbacks For Main Process *********************************************/
    private void onPushArgsChanged(boolean oldPushEnabled, int oldPushFlag,
                                   boolean newPushEnabled, int newPushFlag) {
        if (_ASSERT) {
            return;
        }
        WnsLog.w(TAG, "Push Args Changed, From " + oldPushEnabled + ","
                + oldPushFlag + " → " + newPushEnabled + "," + newPushFlag);
        // Scene 2 is forced, so the retry schedule restarts with the new arguments.
        registerPush(true, (short) 2);
    }

    private void onGuestChanged(boolean oldGuest, boolean newGuest) {
        if (_ASSERT) {
            return;
        }
        WnsLog.w(TAG, "GuestMode Changed，From " + oldGuest + " → " + newGuest
                + " ...");
        // Only a switch from guest to normal mode triggers registration. A switch back to guest
        // does nothing here.
        if (!newGuest) {
            // 从GuestMode切换为普通Mode后，需要重新注册推送
            registerPush(true, (short) 2);
        }
    }

    // 缓存推送

    private long lastNotifyCachedPushTIme = 0L;

    private void checkCachedPush() {
        // Calls onPushArrived with an empty list and source 1. That sends only cached pushes from
        // the database, if caching is on, with no broadcast, because the count of new pushes is
        // zero.
        if (System.currentTimeMillis() - lastNotifyCachedPushTIme >= NOTIFY_CACHED_PUSH_INTERVAL) {

            lastNotifyCachedPushTIme = System.currentTimeMillis();
            onPushArrived(Collections.EMPTY_LIST, (byte) 1);
        }
    }

    private void reportHasCachedPush(PushData[] pushDatas) {
        long now = System.currentTimeMillis();

        int count = 0;

        for (PushData pushData : pushDatas) {
            // Counts cached pushes whose getTime is more than 5 minutes (300,000 ms) old, and
            // reports only when at least one is found.
            if (now - pushData.getTime() > 5 * 60 * 1000) {
                count++;
            }
        }
        if (count > 0) {
            AccessCollector.getInstance().report("wns.push.cache", accountUin, 0, count, false);
        }
    }

    private void reportHasExpiredPush(int expiredRows) {
        WnsLog.i(TAG, "has " + expiredRows + "expired push");
        AccessCollector.getInstance().report("wns.push.cache.expire", accountUin, 0, expiredRows, false);
    }

    public boolean onPushArrived(List<STMsg> rspPushs, byte pushSrc) {
        return onPushArrivedLogic(rspPushs,pushSrc);
    }

    /**
     * Turns each pair into an STMsg (body and add time). A null list is treated as empty.
     */
    public boolean onPushArrivedData(List<Pair<byte[], Long>> pushDataAndAddTimes, byte pushSrc) {
        List<STMsg> pushMsgs = new ArrayList<>(pushDataAndAddTimes == null ? 0 : pushDataAndAddTimes.size());
        if (pushDataAndAddTimes != null) {
            for (Pair<byte[], Long> item : pushDataAndAddTimes) {
                STMsg pushMsg = new STMsg();
                pushMsg.setData(item.first);
                pushMsg.setAddTime(item.second);
                pushMsgs.add(pushMsg);
            }
        }

        return onPushArrivedLogic(pushMsgs, pushSrc);
    }

    public boolean onPushArrivedLogic(List<STMsg> rspPushs, byte pushSrc) {
        // A null list counts as zero new pushes. Failure reports below are sent only when there is
        // at least one new push.
        int inCount = (rspPushs != null) ? rspPushs.size() : 0;
        WnsLog.i(TAG, "recv " + inCount + " pushes from " + pushSrc);

        if (_ASSERT) {
            WnsLog.i(TAG, "assert true");
            if (inCount > 0) {
                AccessCollector.getInstance().reportForce("wns.push.fail", accountUin, 614, 0);
            }
            return false;
        }

        // A normal account with push disabled drops the pushes. Guests are checked separately
        // below.
        if (!isGuest() && !isPushEnabled()) {
            WnsLog.i(TAG, "push closed");
            if (inCount > 0) {
                AccessCollector.getInstance().reportForce("wns.push.fail", accountUin, 612, 0);
            }
            return false;
        }

        if (isGuest()) {
            WnsLog.i(TAG, "guest mode donot send push to main proc");
            if (inCount > 0){
                AccessCollector.getInstance().reportForce("wns.push.fail", accountUin, 613, 0);
            }
            return false;
        }

        List<PushData> sourcePushDatas = new ArrayList<PushData>();

        // Caching is on only when the setting is exactly 1; the default of 0 turns it off.
        boolean cachePush = ConfigManager.getInstance().getWnsSettingCfg("IsSdkCachePush",0L) == 1L;

        PushData[] dbPushDatas = null;

        if (cachePush) {
            // Example: with the default of 7 days, validTime = now - 604,800,000 ms. Older rows
            // are deleted and reported, and the rest are loaded for resending.
            long validTime = System.currentTimeMillis() - ConfigManager.getInstance().getWnsSettingCfg("SdkCachePushDuration",7L) * 24L * 3600L * 1000L;
            int expiredRows = TicketDB.getStorage().delExpiredPush(accountUin, validTime);
            if (expiredRows > 0) {
                WnsLog.i(TAG, "expiredRows=" + expiredRows);
                reportHasExpiredPush(expiredRows);
            }
            dbPushDatas = TicketDB.getStorage().getPushDataByTime(accountUin, validTime);
        } else {
            WnsLog.i(TAG, "sdk cache push closed");
        }

        // 获取缓存消息
        if (dbPushDatas != null && dbPushDatas.length > 0) {
            WnsLog.i(TAG, "adding cached push count=" + dbPushDatas.length);
            reportHasCachedPush(dbPushDatas);
            for (int i = 0; i < dbPushDatas.length; i++) {
                // Cached pushes go first, so they are forwarded before the new ones.
                sourcePushDatas.add(dbPushDatas[i]);
            }
        }

        // 收集新的推送，保存到sourcePushDatas中
        for (int i = 0; i < inCount; i++) {
            // 解析推送内容
            PushData newPush = PushData.create();
            newPush.setData(rspPushs.get(i).getData());
            newPush.setAddTime(rspPushs.get(i).getAddTime());
            newPush.setFlag(rspPushs.get(i).getFlag());
            newPush.setSrc(pushSrc);

            // A new non-broadcast push counts as a duplicate when a cached one has the same add
            // time but a different source, for example the same message arriving over a second
            // channel. A duplicate is neither forwarded nor stored again.
            boolean notInDb = true;
            // 非广播推送：缓存中已有addTime相同且来源不同的push时不再保存，避免重复推送
            if (!PushUtil.isBroadcastPush(newPush) && dbPushDatas != null && dbPushDatas.length > 0) {
                for (PushData pushData : dbPushDatas) {
                    if (pushData != null && pushData.getAddTime() == newPush.getAddTime() && pushData.getSrc() != newPush.getSrc()) {
                        notInDb = false;
                        break;
                    }
                }
            }

            if (notInDb) {
               sourcePushDatas.add(newPush);
            }

            // Broadcast pushes are never written to the cache, and only pushes that are not
            // duplicates are added.
            if (cachePush && !PushUtil.isBroadcastPush(newPush)) {
                if (notInDb) {
                    TicketDB.getStorage().addPushData(accountUin, newPush, pushSrc);
                } else {
                    WnsLog.i(TAG, "push already exist in db ,addtime=" + newPush.getAddTime());
                }
            }
        }

        // Cached plus new pushes. This can be empty when there are no new pushes and nothing is
        // cached.
        PushData[] pushDatas = sourcePushDatas.toArray(new PushData[0]);

        // 判断最终是否有可发送的消息,若没有直接退出
        if (pushDatas.length < 1) {
            WnsLog.i(TAG, "there's no push to main proc");
            return false;
        }

        WnsLog.i(TAG, "sending " + pushDatas.length + " pushes to main proc");
        // All pushes, cached and new, go to the main process in one call.
        WnsNotify.sendPush(pushDatas, accountUin);
        // The local broadcast is sent only when new pushes arrived, so the periodic cached-push
        // replay sends none.
        if (inCount > 0 ) {
            // A debug counter of received pushes, updated only when logcat output is enabled.
            if (Global.isLogcatEnable()) {
                Option.putInt(TEST_PUSH_COUNT, Option.getInt(TEST_PUSH_COUNT, 0) + inCount).commit();
            }
            WnsLog.i(TAG, "recv new push,sending broadcast " + Const.Push.BROADCASTER_WNS_RECV_PUSH);
            Intent intent = new Intent(Const.Push.BROADCASTER_WNS_RECV_PUSH);
            intent.putExtra("param_uin", accountUin);
            intent.putExtra("param_push_count", inCount);
            LocalBroadcastManager.getInstance(Global.getContext()).sendBroadcast(intent);
        }

        return true;
    }
    /* ****************** Callbacks For Main Process *********************************************/

    @Override
    public String toString() {
        // Writes name;guest;pushEnabled;pushFlag;-1. The five fields meet the minimum that
        // isAvailableProtection checks.
        final String splitter = ";";
        StringBuilder builder = new StringBuilder();
        builder.append(nameAccount).append(splitter);
        builder.append(guest).append(splitter);
        builder.append(pushEnabled).append(splitter);

        builder.append(pushFlag).append(splitter);
        builder.append(-1);
        return builder.toString();
    }

    public static boolean isAvailableProtection(String protection) {
        if (protection == null) {
            return false;
        }
        // Example: "a;false;true;0;-1" has 5 fields and a non-empty first field, so it returns
        // true. "null;false;true;0;-1" returns false.
        String[] strs = protection.split(";");
        return strs != null && strs.length >= 5 && strs[0].trim().length() >= 1
                && !"null".equalsIgnoreCase(strs[0]);
    }

    public static AbstractBizServant instanceFactory(WnsBinder parent,
                                                     String protection) {
        AbstractBizServant servant = null;

        try {
            String[] strs = protection.split(";");
            // The account type comes from the last field. A type matched by no case returns null.
            // A null string, a non-numeric field or a constructor exception is logged, and null is
            // returned.
            int accountType = Integer.valueOf(strs[strs.length - 1].trim());
            switch (accountType) {
                case 0:
                case 4:
                    servant = new WnsBizServant(parent, strs);
                    break;
                case 1:
                case 3:
                case 7:
                case 8:
                    servant = new OAuthBizServant(parent, strs);
                    break;
                case 2:
                    servant = new AnonymousBizServant(parent, strs);
                    break;
            }
        } catch (Exception e) {
            WnsLog.e("AbstractBizServant", "BizServant Recovery Failed", e);
        }
        return servant;
    }

    /**
     * 生成对应Servant对象
     */

    public static AbstractBizServant instanceFactory(WnsBinder parent,
                                                     String nameAccount, boolean guest, int accountType) {

        AbstractBizServant servant = null;

        try {
            // 0 and 4 map to one servant class, 1, 3, 7 and 8 to another, and 2 to the anonymous
            // servant. Any other value leaves the result null.
            switch (accountType) {
                case 0:
                case 4:
                    servant = new WnsBizServant(parent, nameAccount, guest);
                    break;
                case 1:
                case 3:
                case 7:
                case 8:
                    servant = new OAuthBizServant(parent, nameAccount, guest);
                    break;
                case 2:
                    servant = new AnonymousBizServant(parent, false);
                    break;
            }
        } catch (Exception e) {
            WnsLog.e("AbstractBizServant", "BizServant Recovery Failed", e);
        }

        return servant;
    }

    public static AbstractBizServant instanceFactory(WnsBinder parent,
                                                     String nameAccount, boolean guest, boolean pushEnabled,
                                                     int pushFlag, int accountType) {

        AbstractBizServant servant = null;

        try {
            // Same type mapping as above, but the push settings go to the servant constructors.
            // The anonymous servant receives only pushEnabled.
            switch (accountType) {
                case 0:
                case 4:
                    servant = new WnsBizServant(parent, nameAccount, guest,
                            pushEnabled, pushFlag);
                    break;
                case 1:
                case 3:
                case 7:
                case 8:
                    servant = new OAuthBizServant(parent, nameAccount, guest,
                            pushEnabled, pushFlag);
                    break;
                case 2:
                    servant = new AnonymousBizServant(parent, pushEnabled);
                    break;
            }
        } catch (Exception e) {
            WnsLog.e("AbstractBizServant", "BizServant Recovery Failed", e);
        }
        return servant;
    }

    /**
     * Reads the fields in order: name, guest, pushEnabled, pushFlag, then the vendor IDs when
     * there are more than 5 and more than 6 fields. Boolean.valueOf turns any text other than
     * "true", ignoring case, into false.
     */
    public void fromSavedInstance(String[] strs) {
        try {
            int index = 0;
            String accountName = strs[index++]; // 用户名
            boolean guest = Boolean.valueOf(strs[index++]); // 是否普通登录模式
            boolean pushEnabled = Boolean.valueOf(strs[index++]);// 是否开启推送
            int pushFlag = Integer.valueOf(strs[index++]); // 推送标志
            // 小米、华为推送ID
            if (strs.length > 5)
                xiaomiId = strs[index++];
            if (strs.length > 6)
                huaweiId = strs[index++];

            // An account named "null" stops recovery, leaving name, guest and push settings
            // unchanged.
            if ("null".equals(accountName)) {
                WnsLog.e(TAG, "BizServant Recovery Failed : Account = "
                        + accountName);
                return;
            }
            setNameAccount(accountName);
            setGuest(guest);
            this.pushEnabled = pushEnabled;
            this.pushFlag = pushFlag;

        } catch (Exception e) {
            // A missing field or a bad number is caught here, and every field after the failing
            // one keeps its previous value.
            WnsLog.e(TAG, "BizServant Recovery Failed", e);
        }
    }

    public WnsBinder getParent() {
        return parent;
    }

    public void setParent(WnsBinder parent) {
        this.parent = parent;
    }

    public String getNameAccount() {
        return nameAccount;
    }

    public void setNameAccount(String nameAccount) {
        this.nameAccount = nameAccount;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        // onGuestChanged is called only when the value actually changes. A switch to normal mode
        // forces push registration.
        boolean flag = isGuest();
        this.guest = guest;
        if (flag != guest) {
            onGuestChanged(flag, isGuest());
        }
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushArgs(boolean pushEnable, int pushFlag) {
        synchronized (this) {
            // Guests keep their push arguments. Any change triggers a forced re-registration, made
            // under the same lock that onPushRegisterResult uses for its comparison.
            if (isGuest()) {
                WnsLog.w(TAG,
                        "Guest DON'T Support PushArgs Change From Now On :(");
                return;
            }
            boolean oldEnabled = this.pushEnabled;
            int oldFlag = this.pushFlag;
            this.pushEnabled = pushEnable;
            this.pushFlag = pushFlag;
            if (oldEnabled != this.pushEnabled
                    || oldFlag != this.pushFlag) {
                onPushArgsChanged(oldEnabled, oldFlag, this.pushEnabled,
                        this.pushFlag);
            }
        }
    }

    public void setXiaomiId(String xiaomiId) {
        // Forces re-registration every time, even when the ID is unchanged, because
        // onPushArgsChanged is called without a comparison.
        this.xiaomiId = xiaomiId;
        onPushArgsChanged(pushEnabled, pushFlag, pushEnabled, pushFlag);
    }

    public void setHuaweiId(String huaweiId) {
        this.huaweiId = huaweiId;
        onPushArgsChanged(pushEnabled, pushFlag, pushEnabled, pushFlag);
    }


    public long getAccountUin() {
        return accountUin;
    }

    public void setAccountUin(long accountUin) {
        this.accountUin = accountUin;
        // The tag is replaced so later logs show the uin. The crash report user ID is set on a
        // pool thread, not on the calling thread.
        TAG = "Biz." + getAccountUin();

        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 设置崩溃上报的用户ID
                Global.getHostInterface().setCrashReportUserID(String.valueOf(accountUin));
            }
        });

    }

    public boolean isRecovered() {
        return recovered;
    }

    public void setRecovered(boolean recovered) {
        this.recovered = recovered;
    }

    /**
     * 删除所有等待注册推送的任务
     */
    public void removeAllPendingPushReg() {
        // Copies the set and clears it. Tasks still in the handler queue are removed, and a task
        // already waiting for login finds itself missing and returns.
        Set<Runnable> runnables = new HashSet<Runnable>(pushRegisterRun);
        pushRegisterRun.clear();
        for (Runnable item : runnables) {
            bizInvoker.getHandler().removeCallbacks(item);
        }
    }

    private void addLifeTime() {
        // Example: 90,500 ms since the last update adds 90 seconds. lastLifetime is then reset to
        // now, so the leftover 500 ms is not counted.
        Option.putInt(
                "key_lifetime",
                (Option.getInt("key_lifetime", 0) + (int) ((SystemClock.elapsedRealtime() - lastLifetime) / 1000)));
        Option.apply();
        lastLifetime = SystemClock.elapsedRealtime();
    }

    private void reportLifetimeIfNeed() {
        int lt = Option.getInt("key_lifetime", 0);
        // 24 * 3600 = 86,400 seconds. Once the stored lifetime reaches a day, it is reported and
        // reset without waiting for a restart.
        if (lt >= 24 * 3600) {
            WnsLog.i(TAG, "lifetime bigger than 24 hours, report now ");
            reportLifetime();
        }
    }

    public void reportWhenStart() {
        // Queued on the worker, so the report runs after any tasks already waiting.
        bizInvoker.getHandler().obtainMessage(MSG_START_REPORT).sendToTarget();
    }

    private void reportStartSource() {
        int startSource = WnsBinder.Instance.getStartSource();
        Statistic global = AccessCollector.getInstance().create();
        global.setValue(10, "wns.start.source");
        global.setValue(9, accountUin);
        global.setValue(12, 0);
        global.setValue(11, startSource);
        // Collected, then delivered and flushed at once instead of waiting for the next batch.
        AccessCollector.getInstance().collect(global);
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();

        WnsLog.i(TAG, "start service  scene = " + startSource);
    }

    private void reportLifetime() {
        int lt = Option.getInt("key_lifetime", 0);
        // The start source saved by the previous run is read before it is overwritten with the
        // current one. The lifetime is therefore reported with the source of the run it measured,
        // and defaults to the current source when none is stored.
        int st = Option.getInt("start_source",
                WnsBinder.Instance.getStartSource());
        Option.putInt("start_source",
                WnsBinder.Instance.getStartSource());
        Option.apply();

        if(lt > 0) {
            String module = null;
            int sceneId = 0;
            // Reported under a different module and scene id depending on whether the daemon
            // should start.
            if(EmptyService.shouldStartDaemon()){
                module = "wns.start.lifetime";
                sceneId = 4;
            }else{
                module = "wns.start.lifetime.nodaemon";
                sceneId = 5;
            }
            Statistic local = AccessCollector.getInstance().create();
            local.setValue(10, module);
            local.setValue(9, accountUin);
            local.setValue(12, lt);
            local.setValue(11, st);

            AccessCollector.getInstance().collect(local);

            AccessCollector.getInstance().forceDeliver();
            AccessCollector.getInstance().flush();

            // The counter is cleared after reporting so the same seconds are not reported twice.
            // The next addLifeTime starts again from 0.
            Option.remove("key_lifetime");
            Option.apply();

            // SDK通用上报：进程存活时间
            ZZReportProxy.getInstance().reportSimpleScene(sceneId, "lifetime", lt);
        }
        WnsLog.i(TAG, "wns lifetime = " + lt + "sec, start src = " + st);
    }

}
