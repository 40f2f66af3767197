/*
 * Runs in the app process to start, bind and supervise a separate WnsMain service component, and
 * forwards requests to it through the IWnsService binder. Request methods wrap their arguments in
 * a RemoteCode, which registers a timeout on timeoutMonitor and posts its binder call to
 * requestCenter, where remoteService() blocks and rebinds until onServiceConnected fills
 * remoteService and wakes SERVICE_LOCK. Replies return through onRemoteCallback on bizCenter,
 * while timeouts, logout and disconnects fail pending calls through RemoteCode.run. Service events
 * come back through eventCenter's Messenger and go first to onServiceEvent, then to Observers.
 * remoteService, serviceConnecting, restartTimes and remoteCodeSet are shared across all four
 * handler threads.
 */
package com.tencent.wns.client;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.Global;
import com.tencent.base.debug.PerfLog;
import com.tencent.base.os.HandlerThreadEx;
import com.tencent.base.os.Native;
import com.tencent.base.util.CaseInsensitiveHashMap;
import com.tencent.base.util.ExceptionUtil;
import com.tencent.base.util.ProcessUtils;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.account.AccountDB;
import com.tencent.wns.config.Operator;
import com.tencent.wns.config.Settings;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.data.Option;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.IWnsService;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.WnsAlarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.Set;

/**
 *客户端的主类，wns的启动关闭等功能也由此处处理
 * - 抽象的WNS客户端,提供服务启停,数据请求的接口
 */
public class WnsServiceHost extends Observable implements ServiceConnection {

	public static final String TAG = "WnsClient";

	/**
	 * Upper bound on bind attempts in one remoteService() call; the loop also ends early once a
	 * binder arrives or the recovery path breaks out.
	 */
	private static final int SERVICE_START_THRESHOLD = 100;
	/**
	 * Step size of the bind wait budget: subtracted after each wait round, and added to the budget
	 * after each unbind-and-retry in remoteService().
	 */
	private static final long BIND_WAIT_TIME_INTERVAL = 20000;
	/**
	 * Defaults for the bind wait budget, used when Option holds no BindWaitTimeMin or
	 * BindWaitTimeMax value.
	 */
	private static final long MIN_BIND_WAIT_TIME = 20000;
	private static final long MAX_BIND_WAIT_TIME = 60000;
	/**
	 * Title and message of the dialog that remoteService() shows on devices below API 19 when it
	 * gives up binding.
	 */
	private static final String BIND_FAIL_DIALOG_TITLE = "提示";
	private static final String BIND_FAIL_DIALOG_CONTENT = "异常情况导致应用无法正常启动，请尝试重启手机解决问题";
    /**
     * Static, so the two-hour gap between bind-failure mail reports holds for every instance in
     * the process.
     */
    private static long lastReportLogTime = 0;

	private Client client;
	protected CustomizeServer customizeServer;


    /**
     * Forwarded unchanged in the start intent as the onStartCommandReturn extra.
     */
    private int onStartCommandReturn;

    /** 服务的进程号 */
    private volatile int servicePid = Integer.MIN_VALUE;
    /**
     * True between a successful bindService and onServiceConnected, so a concurrent
     * startService(Reason) returns at once instead of binding a second time; stopAndUnbindService
     * clears it.
     */
    private volatile boolean serviceConnecting = false;
    /**
     * Monitor that remoteService() waits on for at most 20 s per round; onServiceConnected calls
     * notifyAll on it whether or not the connection worked.
     */
    private volatile Object SERVICE_LOCK = new Object();

    /** 用户是否要求启动服务 */
    private volatile boolean userStartService = true;

    /**
     * 事件处理线程：用于抛出或通知事件
     */
    private HandlerThreadEx eventCenter;
    /**
     * Runs every ASYNC task, including the blocking remoteService() call, so callers are not held
     * up while the service is being bound.
     */
    private HandlerThreadEx requestCenter;
    /**
     * Runs RemoteCode deadlines, BizCallbackMonitor checks and the restart task posted after a
     * disconnect.
     */
    private HandlerThreadEx timeoutMonitor;
    /**
     * Runs replies from the service, so the binder thread returns before the business callback
     * does its work.
     */
    private HandlerThreadEx bizCenter;

    /**
     * onServiceEvent gets the first look; a message it does not consume is passed to every
     * Observer as the notify argument. Returning false lets the Handler also run its own
     * handleMessage.
     */
    private Handler.Callback eventCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (!onServiceEvent(msg)) {
                setChanged();
                notifyObservers(msg);
            }
            return false;
        }
    };
    /**
     * These three callbacks consume nothing; the work on those threads is posted Runnables, which
     * a Handler runs directly without consulting the callback.
     */
    private Handler.Callback requestCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    private Handler.Callback timeoutCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    private Handler.Callback bizCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Start time in ms of the reply callback now running on bizCenter, or 0 when none is running;
     * a BizCallbackMonitor compares it with the value it captured to see whether the same callback
     * is still busy.
     */
    private volatile long asyncDealGuard = 0;

    /**
     * Null until onServiceConnected succeeds and again after stopAndUnbindService; synchronous
     * getters fall back when it is null, while remoteService() blocks until it is set.
     */
    private volatile IWnsService remoteService;

    /** 重启服务次数 */
    private volatile int restartTimes = 0;

    private String mPrivateServer = null;
    private String mPrivateServerType = "wns.debug.ip";

    // 是否处于后台,为null时不设置
    protected Boolean isBackground = null;
    /*配置接口设置*/
    private Settings settings = new Settings();
    //wns绑定服务重试机制参数
    private long bindWaitTimeMin = MIN_BIND_WAIT_TIME;
    private long bindWaitTimeMax = MAX_BIND_WAIT_TIME;
    /**
     * Posts the delayed recovery step that remoteService() schedules after it gives up binding.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When set, auth() copies this list into every AuthArgs before sending.
     */
    private ArrayList<String> domainForPSkey = null;

    /**
     * RemoteCodes that have a callback and are not finished yet; guarded by its own monitor and
     * drained by the logout and disconnect paths.
     */
    private HashSet<RemoteCode> remoteCodeSet;

    /**
     * Every pair passed to setExtraParamsMem is kept here, so setExtraKV can send them all again
     * after each reconnect.
     */
    private Map<String,String> extraKV = new HashMap<String, String>();


    /**
     * Registered on this host by the public constructor; only onConfigUpdate does any work, and
     * the other events are ignored.
     */
    WnsObserver wnsClientObserver = new WnsObserver(){


        @Override
        public void onConfigUpdate(Map<String, Map<String, Object>> configMap) {
            configMap = CaseInsensitiveHashMap.transform(configMap);
            // Settings receives the whole map first, and the bind wait bounds are then read from
            // it.
            settings.onConfigUpdate(configMap);

            /*重试机制具体配置动态更新*/
            Option.putLong("BindWaitTimeMin", settings.getLong("BindWaitTimeMin", MIN_BIND_WAIT_TIME));
            Option.putLong("BindWaitTimeMax", settings.getLong("BindWaitTimeMax", MAX_BIND_WAIT_TIME));
            Option.commit();
        }

        @Override
        public void onServiceConnected(long uin) {}

        @Override
        public void onAuthFailed(String info, int type) {

        }

        @Override
        public void onlineStateUpdate() {

        }

        @Override
        public void onOtherEvent(Message message) {

        }

        @Override
        public void onExpVersionLimit(int code, String title, String content) {

        }

        @Override
        public void onInternalError(int code, String desc) {

        }

        @Override
        public void onSuicideTime(int stopTime) {

        }

        @Override
        public void onServerLoginSucc(long uin, int appId) {

        }

        @Override
        public void onServerStateUpdate(int state, int appId) {

        }

        @Override
        public void onServerLoginFailed(long uin, int retCode, String msg) {

        }

        @Override
        public void onWnsHeartbeat(int errcode, long time) {

        }
    };

    /**
     * Leaves the handler threads and remoteCodeSet unset and registers no observer; only the
     * public constructor creates them.
     */
    protected WnsServiceHost() {
    }

    /**
     * Construct a WnsServiceHost with specified Client info
     * @param client 客户端信息
     */
    public WnsServiceHost(Client client) {
        /*Performance Monitor, Dont Move This Code*/
        long start = System.currentTimeMillis();

        // Off the main process this only logs an error and carries on; the check is skipped when
        // the process name comes back empty.
        if (!TextUtils.isEmpty(ProcessUtils.myProcessName(Global.getContext()))) {
            if (!ProcessUtils.isMainProcess(Global.getContext())) {
                WnsClientLog.e(TAG, "", ExceptionUtil.here("call this from main proc!,curr proc name is " + ProcessUtils.myProcessName(Global.getContext())));
            }
        }
        setClient(client);
        // eventCenter's Messenger is later handed to the service in onServiceConnected, so service
        // events arrive on eventCallback.
        eventCenter = new HandlerThreadEx("Tencent_Wns.Event.Notifier", true, 10, eventCallback);
        requestCenter = new HandlerThreadEx("Tencent_Wns.Service.Invoker", true, 0, requestCallback);
        timeoutMonitor = new HandlerThreadEx("Tencent_Wns.Timeout.Monitor", true, 0, timeoutCallback);
        bizCenter = new HandlerThreadEx("Tencent_Wns.Service.callback", true, 0, bizCallback);
        remoteCodeSet = new HashSet<RemoteCode>();

        /*通过注册一个观察者方式监听WNS回调， 用于配置更新等*/
        addObserver(wnsClientObserver);

        /*Performance Monitor, Dont Move This Code*/
        long cost = System.currentTimeMillis()-start;
        PerfLog.w("WnsServiceHost init cost=" + cost);
    }

    /**
     * 业务设置domain参数
     * @param domainForPSkey
     */
    protected void setDomain(ArrayList<String> domainForPSkey){
        // Stores the reference itself, so later changes to the caller's list are seen by auth().
        this.domainForPSkey = domainForPSkey;
    }

    /**
     * Wns Event Handler
     *
     * @param msg
     * @return true if the event has been dealed
     */
    protected boolean onServiceEvent(Message msg) {
        /*其他事件的处理，
        此处需过滤WNS内的消息，让指定的且仅指定的消息可以发送到UI线程的主Handler中.*/
        switch (msg.what) {
            // Message 12 is consumed here: arg1 becomes the collector's run mode and observers
            // never see it.
            case 12:
            AccessCollector.getInstance().setRunMode(msg.arg1);
            return true;
        }
        return false;
    }

    /**
     * 启动服务
     */
    private void initService() {
        // Starting the service as well as binding it means an unbind alone does not stop it, so
        // stopAndUnbindService also calls stopService; failures are only logged.
        try {
            Intent i = new Intent();
            i.putExtra("start_source", 0);
            i.putExtra("onStartCommandReturn", onStartCommandReturn);
            i.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));
            ComponentName startService = Global.startService(i);
            WnsClientLog.i(TAG, "Service Prepared as <" + startService + "> with flag = " + i.getFlags());
        } catch (Exception e) {
            WnsClientLog.e(TAG, "initService failed", e);
        }
    }

    /**
     * 启动服务
     */
    public boolean startService() throws Native.NativeException {
        // Both public overloads go to the private helper, which starts with Reason.UserCall.
        return startService(false, null);
    }

    /**
     * 启动服务，并通过监听器返回启动结果
     */
    public boolean startService(OnServiceStartListener listener) {
        return startService(true, listener);
    }

    /**
     * Any exception becomes false. The listener, if given, is called on the caller's thread with
     * Success or SystemError only, and the elapsed time is logged through PerfLog.
     */
    private boolean startService(boolean withListener, OnServiceStartListener listener) {
        long start = System.currentTimeMillis();
        boolean ret;
        try {
            ret = startService(Reason.UserCall);
        } catch (Exception e) {
            WnsClientLog.e(TAG, "startService(Reason.Restart) exception  :", e);
            ret = false;
        }
        if (listener != null) {
            listener.onServiceStarted(ret ? ServiceStartResult.Success : ServiceStartResult.SystemError);
        }
        long cost = System.currentTimeMillis() - start;
        PerfLog.w("startService  cost=" + cost);
        return ret;
    }

    /**
     * 停止服务
     */
    public void stopService() {
        // Default is to log out and kill the service process.
        stopService(true);
    }
    /**
     * 停止服务
     * @param kill 是否销毁进程
     */
    public void stopService(boolean kill) {
        stopService(true, kill);
    }

    /**
     * 停止服务
     * @param logout 是否进行logout操作
     * @param kill 是否销毁进程
     */
    public void stopService(boolean logout, boolean kill) {
        // Order matters: the logout command goes out while the binder may still be alive,
        // userStartService is cleared before unbinding so a disconnect does not trigger a restart,
        // and the kill comes last.
        WnsClientLog.d(TAG, "Stop Service By User [ Logout = " + logout + ", Kill = " + kill + " ]");

        if (logout) {
            // Sent as command 6, the same command logout() uses, with no callback; a
            // RemoteException is ignored and the stop continues.
            RemoteData.LogoutArgs arg = new RemoteData.LogoutArgs(-1L, null, true, true);
            if (isServiceAlive()) {
                try {
                    remoteService.invoke(6, arg.toBundle(), null);
                } catch (RemoteException e) {
                }
            }
        }

        userStartService = false;
        stopService(Reason.UserCall);

        if (kill) {
            // killService uses the last pid that setClientInfo returned, which
            // stopAndUnbindService leaves as it is.
            killService();
        }
    }
    /**
     * 启动服务
     * @return 服务是否启动, 注意: 不是指是否已经绑定成功
     */
    private boolean startService(Reason reason) {
        // Synchronized on this, like the connect, disconnect and stop paths, so binding and
        // teardown do not overlap.
        synchronized (this) {
            WnsClientLog.w(TAG, "Service START for " + reason);
            // A pending bind counts as success, so remoteService() goes on to wait on SERVICE_LOCK
            // for the callback already on its way.
            if (serviceConnecting) {
                WnsClientLog.w(TAG, "I'm Connecting now, Take it Easy, Man?");
                return true;
            }

            // Set on every start, so later disconnects trigger an automatic restart.
            userStartService = true;

            initService();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));
            // BIND_AUTO_CREATE creates the service if it is not running; initService has already
            // asked for it to be started.
            boolean ret = Global.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!ret) {
                WnsClientLog.i(TAG, "bindService() first time failed!!");
                try {
                    // 休眠100ms，让操作系统做相关处理
                    Thread.sleep(100);
                } catch (InterruptedException e) {}

                // 再试一次
                ret = Global.bindService(intent, this, Context.BIND_AUTO_CREATE);
            }
            // After two failures the host tears down and, 200 ms later on the main looper, calls
            // onServiceConnected with a null binder. That path finds no service, stops again and
            // calls notifyAll on SERVICE_LOCK, so waiters in remoteService() wake up early.
            if (!ret) {
                // 两次启动GG，强制卸载，以便下次启动
                WnsClientLog.i(TAG, "bindService() second time failed too!!");

                stopService(Reason.SystemFatal);

                new Handler(Global.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WnsClientLog.i(TAG, "bindService() twice failed , then inform the client by called onServiceConnected()");
                        onServiceConnected(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"), null);
                    }
                }, 200);

                return false;
            }

            WnsClientLog.i(TAG, "bindService() success!!");

            // ret is true here; the flag stays set until onServiceConnected or
            // stopAndUnbindService clears it.
            if (ret) {
                serviceConnecting = true;
            }

            return ret;
        }
    }
    /**
     * 用于杀死WNS所在的进程的方法，由于WNS是一个独立进程，
     * 外部进程异常退出不会导致WNS退出，
     * 这里需要根据服务的生命周期进行合理的回收
     */
    public void killService() {
        // Stops WnsAlarm first, then kills the process with the stored pid.
        WnsClientLog.e(TAG, "Service[" + servicePid + "] will be Terminated");
        WnsAlarm.stop();
        android.os.Process.killProcess(servicePid);
    }
    /**
     * 获取WNS的进程号，避免重复获取
     * @return
     */
    public int getServicePid() {
        // Returns -1 while unbound, because servicePid keeps its last value after an unbind.
        if (remoteService != null) {
            return servicePid;
        }

        return -1;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Handshake order: validate the binder with ping, send client info to get the service pid,
        // then push the saved settings.
        synchronized (this) {
            try {
                WnsClientLog.e(TAG, "onServiceConnected, service=" + service);

                // Cleared so the next startService(Reason) binds again instead of assuming a bind
                // is pending.
                if (serviceConnecting) {
                    serviceConnecting = false;
                }

                // asInterface returns null for a null binder, which is what the
                // double-bind-failure path passes in.
                remoteService = IWnsService.Stub.asInterface(service);

                if (remoteService != null) {
                    // A failed ping tears down and nulls remoteService, so isServiceAvailable
                    // below is false and setClientInfo is skipped.
                    if (!remoteService.ping()) {
                    WnsClientLog.w(TAG, "ping failed");
                    stopService(Reason.ClientError);
                    }
                } else {
                    WnsClientLog.w(TAG, "ping failed");
                    stopService(Reason.ClientError);
                }

                // The Messenger belongs to eventCenter, so every event the service sends is
                // handled by eventCallback on that thread.
                Bundle info = new Bundle();
                info.putParcelable("ipc.client.info", getClient());
                info.putParcelable("ipc.client.notifier", eventCenter.getMessenger());
                info.putString("ipc.client.proc_name", ProcessUtils.myProcessName(Global.getContext()));

                if (isServiceAvailable()) {
                    servicePid = remoteService.setClientInfo(info);
                }


                // Still Integer.MIN_VALUE means no pid was received, so the connection is dropped
                // with Reason.ClientError.
                if (servicePid == Integer.MIN_VALUE) {
                    WnsClientLog.w(TAG, "setClientInfo failed");
                    stopService(Reason.ClientError);
                } else {

                    // Each successful handshake resends the custom server, the background flag and
                    // all stored extra pairs. These calls post to requestCenter, where
                    // remoteService() returns the binder just set.
                    if (isServiceAlive()) {
                        setCustomizeServer();
                    }

                    if(isBackground!= null){
                        WnsClientLog.i(TAG, "Set background => " + isBackground);
                        setExtraParams("idle.timespan", String.valueOf(isBackground));
                    }

                    setExtraKV();
                }
        }
        catch (Exception e) {
            // Any exception, including a RemoteException from ping or setClientInfo, ends in
            // teardown.
            WnsClientLog.w(TAG, "", e);
            stopService(Reason.ClientError);
        }


        if (remoteService != null) {
            WnsClientLog.e(TAG, "onServiceConnected got a binder");
        }

        // Runs on every outcome, so blocked remoteService() callers wake up and check
        // remoteService again in their loop.
        synchronized (SERVICE_LOCK) {
            SERVICE_LOCK.notifyAll();
        }
    }
    }
    /**
     * 关闭服务
     */
    private void stopService(Reason reason) {
        // Wraps the teardown under the instance lock; only the reason differs between callers, and
        // it is only logged.
        synchronized (this) {
            try {
                WnsClientLog.w(TAG, "Service STOP for " + reason);
                stopAndUnbindService();
            } catch (Exception e) {
                WnsClientLog.e(TAG, "", e);
            }
        }
    }

    /**
     * Not synchronized itself; remoteService() calls it without the lock. Each step has its own
     * try so a failing unbind or stop does not skip the rest, and remoteService is nulled last.
     */
    private void stopAndUnbindService() {
        WnsClientLog.w(TAG, "stopAndUnbindService now");
        // Cleared first so the next startService(Reason) performs a real bind.
        serviceConnecting = false;

        try {
            Global.unbindService(this);
        }catch (Exception e){
            WnsClientLog.e(TAG, "", e);
        }

        try {
            Intent i = new Intent();
            i.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));
            Global.stopService(i);
        } catch (Exception e) {
            WnsClientLog.e(TAG, "", e);
        }

        try {
            Intent i = new Intent();
            i.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.export.EmptyService"));
            Global.stopService(i);
        } catch (Exception e) {
            WnsClientLog.e(TAG, "", e);
        }


        remoteService = null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // restartTimes is raised before the stop, so three disconnects with no RemoteCode.execute
        // in between give counts 1, 2, 3, and the third schedules no restart.
        synchronized (this) {
            // 服务断开后回收等待中的请求并尝试重启
            restartTimes++;
            stopService(Reason.Disconnect);
            if (userStartService) {
                // Posted at the front of the timeout queue, so the restart runs before any
                // deadlines already queued there.
                timeoutMonitor.getHandler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        // Fails with code 528 only the calls already sent across the binder; calls
                        // not yet sent stay pending and go out after the rebind.
                        clearTimeoutMonitorExcept(528);
                        try {
                            // Half-second pause before rebinding after a disconnect.
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                        }
                        if (restartTimes < 3) {
                            try {
                                startService(Reason.Restart);
                            } catch (Exception e) {
                                WnsClientLog.e(TAG, "startService(Reason.Restart) exception  :", e);
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * @return 服务是否就绪可用, 注意: 此处是已经绑定成功，具有交互能力
     */
    public boolean isServiceAvailable() {
        // A null check only; a dead binder still counts as available until isServiceAlive's ping
        // or a DeadObjectException reveals it.
        return remoteService != null;
    }
    /**
     * @return 服务是否处于存活状态, 因为可能会被挂, 这种情况下, 可以尝试再启动
     */
    public boolean isServiceAlive() {
        try {
            // Any exception from ping, including DeadObjectException, is reported as not alive.
            return isServiceAvailable() && remoteService.ping();
        } catch (Exception e) {
            WnsClientLog.e(TAG, "Remote Service is Dead", e);
            return false;
        }
    }
    /**
     * 得到远程服务，如果已经死掉，则会主动拉活
     * @return
     */
    public IWnsService remoteService() {
        // Blocks the calling thread for up to minutes; within this class it is called only from
        // tasks on requestCenter.
        if (remoteService == null) {
            // The first budget is taken before the Option refresh below, so a newly configured
            // minimum applies from the next call onward.
            long timeoutMax = bindWaitTimeMin;
            long start   = System.currentTimeMillis();

            /*重试等待时间支持动态配置*/
            bindWaitTimeMin = Option.getLong("BindWaitTimeMin", MIN_BIND_WAIT_TIME);
            bindWaitTimeMax = Option.getLong("BindWaitTimeMax", MAX_BIND_WAIT_TIME);
            long waitTime = timeoutMax;
            boolean isFirst = false;
            int errorCode = 0;
            // Stops as soon as onServiceConnected sets remoteService, after 100 attempts, or when
            // the recovery branch breaks out.
            for (int retry = 0; remoteService == null && retry < SERVICE_START_THRESHOLD; retry++) {
                try {
                    // 每轮等待后递减剩余时间, 耗尽后解绑重连并延长等待时间
                    if(isFirst){
                        timeoutMax -= BIND_WAIT_TIME_INTERVAL;
                        if(timeoutMax <= 0) {
                            // Requires max >= min; if a configured max is below min this branch
                            // never breaks, and only the 100-attempt limit ends the loop.
                            if (waitTime >= bindWaitTimeMax && bindWaitTimeMax >= bindWaitTimeMin) {
                                WnsClientLog.w(TAG, "post delay to clean app user data");
                                // errorCode records which recovery path was chosen: 604 for API 19
                                // and later, 605 below.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    errorCode = 604;
                                } else {
                                    errorCode = 605;
                                }

                                // Runs 10 s later on the main thread. On API 19+
                                // clearApplicationUserData erases the app's data and ends the app;
                                // older devices get a dialog asking the user to restart.
                                mainHandler.postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void run() {
                                        if (Build.VERSION.SDK_INT >= 19) {
                                            WnsClientLog.w(TAG, "clean app user data to force stop app");
                                            ActivityManager manager = (ActivityManager) Global.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                                            manager.clearApplicationUserData();
                                        } else {
                                            WnsClientLog.w(TAG, "warn user to restart device");
                                            Global.getHostInterface().showDialog(BIND_FAIL_DIALOG_TITLE, BIND_FAIL_DIALOG_CONTENT);
                                        }
                                    }
                                }, 10000);

                                break;
                            }
                            WnsClientLog.w(TAG, "stop and unbind service ,wait time = " + waitTime);
                            // After unbinding, the budget grows by one interval, so each round of
                            // waits is longer than the one before it.
                            stopAndUnbindService();
                            waitTime += BIND_WAIT_TIME_INTERVAL;
                            timeoutMax = waitTime;
                        }
                    }
                    // True if bindService succeeded or a bind was already pending; false means
                    // both bind attempts failed.
                    isFirst = startService(Reason.Restart); /*拉起服务*/
                    if (isFirst) {
                        synchronized (SERVICE_LOCK) {
                            try {
                                // Fixed at 20000 ms regardless of the configured bounds; notifyAll
                                // in onServiceConnected ends the wait early.
                                SERVICE_LOCK.wait(MIN_BIND_WAIT_TIME);
                            } catch (InterruptedException e) {}
                        }
                    } else {
                        // 启动失败要等一下再来,要不会CPU暴涨
                        SystemClock.sleep(1000);
                    }

                } catch (Exception e) {
                    WnsClientLog.e(TAG, "startService(Reason.Restart) exception  ", e);
                    // An unexpected exception backs off 5 s and counts as one attempt.
                    SystemClock.sleep(5000);
                }
            }

            // Whole seconds spent in the loop. The statistic is sent on every call that entered
            // with no binder, including calls where binding then succeeded, in which case
            // errorCode stays 0.
            long cost = (System.currentTimeMillis()-start) / 1000;
            // 10000 marks an unknown account; the loop keeps the key of the last entry the map
            // iterates, and the map is null while unbound.
            long uin = 10000;
            Map<Long, String> loginedAccounts = getLoginedAccounts();
            if (loginedAccounts != null) {
                for (Map.Entry<Long, String> entry : loginedAccounts.entrySet()) {
                    uin = entry.getKey();
                }
            }
            // 上报绑定服务超时
            Statistic statistic = AccessCollector.getInstance().create();
            statistic.setValue(9, uin);
            statistic.setValue(10, "wns.bind.fail");
            statistic.setValue(12, cost);

            if(remoteService == null) {

                Random rnd = new Random(System.currentTimeMillis());

                // 至少间隔2小时
                if (System.currentTimeMillis() - lastReportLogTime >= 1000 * 60 * 60 * 2 && rnd.nextInt(100000) == 0) {
                    lastReportLogTime = System.currentTimeMillis();
                    // 上报mail
                    Global.getHostInterface().mailLog(getClient().getQUA() + "-" + Build.VERSION.SDK_INT + "-wns.bind.fail"
                            + "-" + (uin == 10000 ? 0 : uin) + "-" + errorCode + "-" + cost, "");
                }
            }

            statistic.setValue(11, errorCode);

            AccessCollector.getInstance().collect(statistic);
            WnsClientLog.i(TAG, "wns.bind.fail report to mm , errCode = " + errorCode + ",timecost=" + cost + " s");
        }
        // Can still be null after the loop ends, so every caller checks the result.
        return remoteService;
    }


    /**
     * 切换至异步线程执行Runnable
     * @param runnable
     */
    protected void ASYNC(Runnable runnable) {
        // Tasks run one after another on requestCenter's handler, so a task blocked in
        // remoteService() delays every later one.
        requestCenter.getHandler().post(runnable);
    }
    /**
     * 切换至异步线程执行Runnable
     * @param runnable
     * @param millis
     */
    protected void ASYNC(Runnable runnable, long millis) {
        requestCenter.getHandler().postDelayed(runnable, millis);

    }

    /**
     * The RemoteCode is posted as its own Runnable and token at uptime plus timeout, so run()
     * fires its onTimeout; a timeout of 1 ms or less gets no deadline but is still tracked in the
     * set.
     */
    private void monitorRemoteCall(RemoteCode remote) {
        if (remote.getTimeout() > 1) {
            timeoutMonitor.getHandler().postAtTime(remote, remote, SystemClock.uptimeMillis() + remote.getTimeout());
        }

        synchronized (remoteCodeSet) {
            remoteCodeSet.add(remote);
        }
    }

    /**
     * Removing the deadline and the set entry under the same lock keeps the clear methods from
     * picking up a call that has just finished.
     */
    private void finishRemoteCall(RemoteCode remote) {
        synchronized (remoteCodeSet) {
            timeoutMonitor.getHandler().removeCallbacks(remote, remote);
            remoteCodeSet.remove(remote);
        }
    }

    /**
     * The set is copied and emptied under the lock, then each call is failed outside it, so
     * business onTimeout code never runs while the lock is held; calls already finished return
     * from run() without effect.
     */
    private void clearTimeoutMonitor(int errorCode) {
        Set<RemoteCode> codes = null;

        synchronized (remoteCodeSet) {
            codes = new HashSet<RemoteCode>(remoteCodeSet);
            remoteCodeSet.clear();
        }

        if (codes != null) {
            for (RemoteCode code : codes) {
                timeoutMonitor.getHandler().removeCallbacks(code, code);

                code.errorCode = errorCode;
                code.run();
            }
        }
    }

    /**
     * Same pattern, but only calls whose binder invoke has returned are failed; the rest stay in
     * the set with their deadlines.
     */
    private void clearTimeoutMonitorExcept(int errorCode) {
        Set<RemoteCode> codes = null;
        synchronized (remoteCodeSet) {
            codes = new HashSet<RemoteCode>();
            Iterator<RemoteCode> iter = remoteCodeSet.iterator();
            while (iter.hasNext()) {
                RemoteCode code = iter.next();
                if (code.isWaitingRemote()) {
                    codes.add(code);
                    iter.remove();
                }
            }
        }
        if (codes != null) {
            for (RemoteCode code : codes) {
                timeoutMonitor.getHandler().removeCallbacks(code, code);
                code.errorCode = errorCode;
                code.run();
            }
        }
    }
    /**
     * 鉴权接口
     *
     * @param args
     * @param callback
     */
    public void auth(RemoteData.AuthArgs args, RemoteCallback.AuthCallback callback) {
        // Only auth attaches the domain list; oauth below sends the same command 1 without it.
        if(domainForPSkey != null){
            args.setDomain(domainForPSkey);
        }
        new RemoteCode(1, args, callback).execute();
    }
    /**
     * OAuth鉴权接口
     */
    public void oauth(RemoteData.AuthArgs args, RemoteCallback.OAuthLocalCallback callback) {
        new RemoteCode(1, args, callback).execute();
    }
    /**
     * 注册接口
     */
    public void register(RemoteData.RegArgs args, RemoteCallback.RegCallback callback) {
        new RemoteCode(2, args, callback).execute();
    }
    /**
     * stat接口
     */
    public void statePass(RemoteData.StatePassArgs args, RemoteCallback.StatePassCallback callback) {
        new RemoteCode(3, args, callback).execute();
    }
    /**
     * 登录接口
     */
    public void login(RemoteData.LoginArgs args, RemoteCallback.LoginCallback callback) {
        new RemoteCode(4, args, callback).execute();
    }
    /**
     * 通用接口
     */
    public void transfer(RemoteData.TransferArgs args, RemoteCallback.TransferCallback callback) {
        // Deadline is the request's own timeout plus 90000 ms, e.g. 30000 becomes 120000, so the
        // service's own timeout is reported first.
        new RemoteCode(5, args, callback, args.getTimeout() + 90000).execute();
    }
    /**
     * 未登录通用接口
     */
    public void transferAnonymous(RemoteData.TransferArgs args, RemoteCallback.TransferCallback callback) {
        new RemoteCode(9, args, callback, args.getTimeout() + 90000).execute();
    }
    /**
     * 根据appid注册获取guid
     */
    public void regGid(RemoteData.RegGidArgs args, RemoteCallback.RegGidCallback callback) {
        new RemoteCode(7, args, callback).execute();
    }
    /**
     * 上报日志接口
     */
    public void reportLog(RemoteData.ReportLogArgs args, RemoteCallback.ReportLogCallback callback) {
        new RemoteCode(8, args, callback).execute();
    }

    public void uploadFile(RemoteData.ReportLogArgs args, RemoteCallback.ReportLogCallback callback) {
        new RemoteCode(10, args, callback).execute();
    }
    /**
     * 登出接口
     */
    public void logout(RemoteData.LogoutArgs args, RemoteCallback.LogoutCallback callback) {
        WnsClientLog.w(TAG, "Clear All Pendin' Request For LOGOUT");
        // Every pending call, sent or not, is failed with code 583 before the logout command is
        // queued.
        clearTimeoutMonitor(583);

        // 20 s when the server is told, 15 s otherwise.
        long timeout = args.isTellServer() ? 20000 : 15000;

        new RemoteCode(6, args, callback, timeout).execute();
    }

    /**
     * Synchronous binder call on the caller's thread; returns null when unbound, on
     * RemoteException or when the result is not a Map.
     */
    public Map<Long, String> getLoginedAccounts() {
        if (isServiceAvailable()) {
            try {
                Map<Long, String> acts = remoteService.getLoginedAccounts();
                return acts;
            } catch (RemoteException e) {
            } catch (ClassCastException e) {
                WnsClientLog.e(TAG, "Cannot use the Map", e);
            }
        }
        return null;
    }
    /**
     * 获取A2票据
     */
    public A2Ticket getA2Ticket(String name_account) {
        A2Ticket ticket = null;

        // A ticket from the service, even a null one, overwrites the cached copy; the cache is
        // read only when unbound or after a RemoteException.
        if (isServiceAvailable()) {
            try {
                ticket = remoteService.getA2Ticket(name_account);
                AccountDB.cacheA2Ticket(name_account, ticket);
                if (null == ticket){
                    WnsClientLog.i(TAG, "getA2 from wns is null");
                }
                return ticket;
            } catch (RemoteException e) {
                // NOTHING
            }
        }

        WnsClientLog.i(TAG, "getA2 from db cache");
        ticket = AccountDB.getCachedA2Ticket(name_account);
        return ticket;
    }
    /**
     * 获取用户表
     */
    public HashMap<AccountInfo, A2Ticket> getA2TicketList() {
        HashMap<AccountInfo, A2Ticket> map = null;

        // Returns null when bound but AccountDB lists no accounts; when unbound it goes straight
        // to the cached list.
        if (isServiceAvailable()) {
            List<AccountInfo> list = AccountDB.getAccountList();
            int count = list == null ? 0 : list.size();
            if (count < 1) {
                return null;
            }

            String[] accounts = new String[count];
            for (int i = 0; i < count; i++) {
                accounts[i] = list.get(i).getNameAccount();
            }

            try {
                // The cast is unchecked; a ClassCastException or RemoteException falls through to
                // the cached list.
                map = (HashMap<AccountInfo, A2Ticket>) remoteService.getA2TicketList(accounts);
                return map;
            } catch (RemoteException e) {
            } catch (ClassCastException e) {
            }
        }

        map = AccountDB.getCachedA2TicketList();

        return map;
    }
    /**
     * 需要同时提供Uin和LoginType的接口
     */
    public B2Ticket getB2Ticket(long uin, int loginType) {

        // loginType -1 is rejected, and otherwise it is used only by the cache lookup, since the
        // remote call takes uin alone.
        if(loginType == -1){
            throw new IllegalArgumentException("please use proper loginType , see Const.LoginType for more info");
        }

        if (isServiceAvailable()) {
            try {
                B2Ticket ticket = remoteService.getB2Ticket(uin);

                if (null == ticket){
                    WnsClientLog.i(TAG, "getB2 from wns is null");
                }
                return ticket;
            } catch (RemoteException e) {
            }
        }

        WnsClientLog.i(TAG, "getB2 from db cache ");

        B2Ticket ticket = AccountDB.getCachedB2Ticket(uin,loginType);
        return ticket;
    }
    /**
     * 获取B2票据
     */
    @Deprecated
    public B2Ticket getB2Ticket(long uin) {
        // Uses loginType 0 for the cache lookup.
        return getB2Ticket(uin, 0);
    }
    /**
     * 获取B2票据
     */
    public B2Ticket getB2Ticket(String uid , int loginType) {
        // A uid that is not a decimal long, such as "abc", yields null without any remote call.
        long uin = 0;
        try {
            uin = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            WnsClientLog.e(TAG, "getB2Ticket with invalid uid", e);
            return null;
        }
        return getB2Ticket(uin,loginType);
    }
    /**
     * 设置Push状态
     */
    public void setPushState(final long uin, final boolean flag, final int push_flag) {

        // Queued on requestCenter, so it may wait for a rebind; it is silently dropped when
        // remoteService() gives up.
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                /*此处加强验证, 防止出现服务绑定失败时取出的 remoteService 为空的情况*/
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null) serviceProxy.setPushState(uin, flag, push_flag);
            }
        });
    }
    /**
     * 设置自定义服务器配置
     */
    public void setCustomizeServer() {
        /*设置私有服务器配置*/
        Bundle bundle = new Bundle();
        // Sent even when customizeServer is null; in that case the bundle carries a null
        // parcelable.
        bundle.putParcelable("ipc.server.info", customizeServer);
        if(customizeServer!=null)WnsClientLog.i(TAG, "Set customizeServer =>" + customizeServer);

        setExtraInfos("ipc.server.info", bundle);
    }
    /**
     * 设置额外信息给WNS
     */
    public void setExtraInfos(final String key, final Bundle value) {
        // The cost logged covers only queuing the task, not the remote call.
        long start = System.currentTimeMillis();
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null) serviceProxy.setExtraInfos(key, value);
            }
        });
        long cost = System.currentTimeMillis()-start;
        PerfLog.w("setExtraInfos cost=" + cost );
    }
    /**
     * 设置额外参数到wns
     */
    public void setExtraParams(final String key, final String value) {
        long start = System.currentTimeMillis();
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null) serviceProxy.setExtraParams(key, value);
            }
        });
        long cost = System.currentTimeMillis()-start;
        PerfLog.w("setExtraParams cost=" + cost);
    }

    /**
     * 设置额外参数到wns，mem方式，一次性
     */
    public void setExtraParamsMem(final String valueKey, final String value) {
        // Stored before sending so setExtraKV can replay it after a reconnect; a repeated key
        // replaces the earlier value.
        extraKV.put(valueKey,value);
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                IWnsService serviceProxy = remoteService();
                // All pairs go under the group key extra.deviceinfos.
                if(serviceProxy!=null) serviceProxy.setExtraParamsMemKV("extra.deviceinfos", valueKey, value);
            }
        });
    }

    /**
     * 设置额外信息到wns，mem方式，一次性
     */
    private void setExtraKV(){
        // Calls setExtraParamsMem for each stored key; put on an existing key makes no structural
        // change to the HashMap, so the iteration is not disturbed.
        for(Map.Entry<String,String> e : extraKV.entrySet()){
            setExtraParamsMem(e.getKey(), e.getValue());
        }
    }


    /**
     * 请求guest login信息
     */
    public void setGuestMode(final long uin, final boolean guestMode) {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsClientLog.i(TAG, "setGuestMode: uin=" + uin + "  ,  guestMode: " + guestMode);
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null)  serviceProxy.setGuestMode(uin, guestMode);
            }
        });
    }
    /**
     * 获取server状态
     */
    public int getServerState() {
        // 0 when unbound or on RemoteException.
        if (isServiceAvailable()) {
            try {
                return remoteService.getServerState();
            } catch (RemoteException e) {
            }
        }

        return 0;
    }
    /**
     * 获取基本配置信息
     */
    public Map<String, Map<String, Object>> getConfigMap() {
        if (isServiceAvailable()) {
            try {
                return remoteService.getConfig();
            } catch (RemoteException e) {
            }
        }
        return null;
    }
    /**
     * 返回客户端信息
     */
    public Client getClient() {
        return client;
    }
    /**
     * 设置客户端信息
     */
    public void setClient(Client client) {
        this.client = client;
    }
    /**
     * 设置自定义服务器
     */
    public void cacheCustomServer(String type, String accAddress, Operator operator, byte[] bizBuf) {
        // Only stored here; it reaches the service on the next onServiceConnected or an explicit
        // setCustomizeServer.
        customizeServer = new CustomizeServer();
        customizeServer.setType(type);
        customizeServer.setAccAddress(accAddress);
        customizeServer.setOperator(operator);
        customizeServer.setBizBuf(bizBuf);
    }
    /**
     * 设置私有服务器
     */
    public void setPrivateServer(String type, String address) {
        // Sets the operator to Unknown and leaves no business buffer.
        cacheCustomServer(type, address, Operator.Unknown, null);
    }
    /**
     * 设置定时器
     */
    public void setTimer(final String id, final long start, final long end, final boolean wifiOnly) {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null) {
                    // Result is logged only; callers receive nothing back.
                    boolean isSet = serviceProxy.setTimer(id, start, end, wifiOnly);
                    WnsClientLog.i(TAG, "set wns Timer=" + isSet + ", id=" + id + ",start=" + start + ",end="
                            + end + ",now=" + System.currentTimeMillis());
                }
            }
        });
    }
    /**
     * 移除定时器
     */
    public void removeTimer(final String id) {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                IWnsService serviceProxy = remoteService();
                if(serviceProxy!=null){
                    WnsClientLog.i(TAG, "remove wns Timer="
                                + serviceProxy.removeTimer(id) + ",id=" + id);
                }

            }
        });
    }

    /**
     * Synchronous; false when unbound or on RemoteException.
     */
    public boolean checkTimer(String id) {
        if (isServiceAvailable()) {
            try {
                return remoteService.checkTimer(id);
            } catch (RemoteException e){
            }
        }
        return false;
    }
    /**
     * 设置小米id
     */
    public boolean setXiaoMiId(long uin,String xiaomiId){
        // Synchronous; false when unbound or on RemoteException, which is logged.
        if (isServiceAvailable()) {
            try {
                return remoteService.setXiaoMiId(uin,xiaomiId);
            } catch (RemoteException e){
                WnsClientLog.e(TAG, "", e);
            }
        }
        return false;
    }


    /**
     * 设置华为id
     */
    public boolean setHuaweiId(long uin,String huaweiId){
        // Same contract as setXiaoMiId: synchronous, false when unbound or on a logged
        // RemoteException.
        if (isServiceAvailable()) {
            try {
                return remoteService.setHuaweiId(uin,huaweiId);
            } catch (RemoteException e){
                WnsClientLog.e(TAG, "", e);
            }
        }
        return false;
    }


    public int getNetModeType(){
        if(isServiceAvailable()){
            try {
                // Reads net.type from the wns.net.info map; 0 when unbound, when the map is null
                // or on RemoteException.
                Map map = remoteService.getServiceInfos("wns.net.info");
                if(map !=null) {
                    int netType = (Integer)map.get("net.type");
                    return netType;
                }
            } catch (RemoteException e){
                e.printStackTrace();
            }

        }
        return 0;
    }

    /**
     * client ack push to wns server
     *
     * @param uin
     * @param timeStamp
     */
    public void ackPush(long uin, long timeStamp) {
        // Synchronous one-way attempt; while unbound the ack is only logged and not queued.
        if (isServiceAvailable()) {
            try {
                remoteService.ackPush(uin, timeStamp);
            } catch (RemoteException e){
                WnsClientLog.e(TAG, "", e);
            }
        } else {
            WnsClientLog.i(TAG, "service not available, client ack push failed");
        }
    }


    /**
     * 在请求线程执行远程调用代码，服务死亡时停止服务后重试
     */
    protected abstract class Code implements Runnable {
        /**
         * On DeadObjectException run() tears down with Reason.RemoteDead and calls itself again,
         * so code() calls remoteService() again and rebinds. This repeats for as long as the call
         * keeps throwing DeadObjectException; other RemoteExceptions are only logged.
         */
        public abstract void code() throws RemoteException;
        @Override
        public void run() {
            try {
                code();
            } catch (DeadObjectException e) {
                stopService(Reason.RemoteDead);
                run();
            } catch (RemoteException e) {
                WnsClientLog.e(TAG, "Remote Code Exception : ", e);
            }
        }
    }

    /**
     * Acts both as the binder callback the service replies to and as the deadline Runnable. The
     * finished flag makes onTimeout fire at most once, and no reply reaches the callback after
     * finishing.
     */
    protected class RemoteCode extends IRemoteCallback.Stub implements Runnable {
        private RemoteData args;
        private RemoteCallback.LocalCallback callback;
        private int cmd;

        // 默认150秒
        private long timeout = 150000;

        protected volatile boolean finished = false;
        protected volatile boolean isWaitingRemote = false;
        /**
         * 528 is used when the deadline fires by itself; the clear methods overwrite it before
         * calling run().
         */
        public int errorCode = 528;

        public RemoteCode(int cmd, RemoteData args, RemoteCallback.LocalCallback callback) {
            this(cmd, args, callback, 150000);
        }

        public RemoteCode(int cmd, RemoteData args, RemoteCallback.LocalCallback callback, long timeout) {
            setCmd(cmd);
            setArgs(args);
            setCallback(callback);
            setTimeout(timeout);
            setFinished(false);
        }
        /**
         * 执行通信逻辑，由外部来调起的方法，在异步线程中执行
         */
        public void execute() {
            // Resets the shared disconnect counter, so each new request re-enables automatic
            // restarts.
            restartTimes = 0;
            // Without a callback the call gets no deadline and is not tracked, so logout and
            // disconnect cannot fail it.
            if (callback != null) {
                monitorRemoteCall(this);
            }
            ASYNC(new Code() {
                @Override
                public void code() throws RemoteException {

                    if (!isFinished()) {

                        IWnsService serviceProxy = remoteService();
                        if (serviceProxy != null) {
                            // The flag is false during invoke and true once it returns, so
                            // clearTimeoutMonitorExcept fails only calls the service has already
                            // accepted.
                            setWaitingRemote(false);
                            serviceProxy.invoke(cmd, getArgs().toBundle(), RemoteCode.this);
                            setWaitingRemote(true);

                        }else {
                            timeoutMonitor.getHandler().removeCallbacks(this, this);
                            // Reached when remoteService() gave up; run() reports onTimeout with
                            // the current errorCode and marks the call finished, which also
                            // removes its deadline and set entry.
                            RemoteCode.this.run();
                        }
                    }
                }
            });
        }

        @Override
        public void onRemoteCallback(final Bundle result) throws RemoteException {
            // Posted to bizCenter so the binder thread is released at once; a 10 s
            // BizCallbackMonitor is started around the business callback.
            bizCenter.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    asyncDealGuard = System.currentTimeMillis();
                    WnsClientLog.d(TAG, "bizcallback begin, guard = " + asyncDealGuard + ", args = "
                            + String.valueOf(args));
                    BizCallbackMonitor monitor = new BizCallbackMonitor(asyncDealGuard);
                    monitor.startMonitor();

                    try {
                        final RemoteCallback.LocalCallback callback = RemoteCode.this.callback;
                        if (callback != null) {
                            synchronized (RemoteCode.this) {
                            if (!isFinished()) {
                                // The callback returns true when it is done; true marks finished
                                // and cancels the deadline, while false keeps the call open for
                                // later replies.
                                boolean finished = callback.onRemoteCallback(args, result);
                                if (finished) {
                                    setFinished(finished);
                                }
                            }
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions from business code are caught so the bizCenter thread keeps
                        // running.
                        WnsClientLog.e("Binder", "Remote Exception Protection : ",e);
                    }
                    monitor.cancelMonitor();
                    WnsClientLog.d(TAG, "bizcallback end, guard = " + asyncDealGuard + ",cost(ms) = "
                            + (System.currentTimeMillis() - asyncDealGuard));
                    // Reset to 0 so a monitor from this callback cannot match a later one.
                    asyncDealGuard = 0;
                }
            });

        }

        @Override
        public void run() {

            // Reached from the deadline, from the clear methods or when no service could be bound.
            // The finished flag is set under the lock and onTimeout is called outside it; nothing
            // happens when there is no callback or the call already finished.
            final RemoteCallback.LocalCallback callback = this.callback;
            if (callback != null) {
            	synchronized (RemoteCode.this) {
            	if (!isFinished()) {
                    setFinished(true);
                } else {
                    return;
                }
            	}
            } else {
                return;
            }

            callback.onTimeout(args, errorCode);
        }

        public final RemoteData getArgs() {
            return args;
        }

        public final void setArgs(RemoteData args) {
            this.args = args;
        }

        public final RemoteCallback.LocalCallback getCallback() {
            return callback;
        }

        public final void setCallback(RemoteCallback.LocalCallback callback) {
            this.callback = callback;
        }

        public final int getCmd() {
            return cmd;
        }

        public final void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public long getTimeout() {
            return timeout;
        }

        private boolean isFinished() {
            synchronized (RemoteCode.this) {
                return this.finished;
            }
        }

        /**
         * Returns early when unchanged, so the constructor's setFinished(false) does nothing.
         * Changing to true removes the deadline and the set entry through finishRemoteCall.
         */
        private void setFinished(boolean finished) {
            if (this.finished == finished) {
                return;
            }
            synchronized (RemoteCode.this) {
                this.finished = finished;
            }

            if (finished) {
                finishRemoteCall(this);
            }
        }
        public boolean isWaitingRemote() {
            return isWaitingRemote;
        }

        public void setWaitingRemote(boolean isWaitingRemote) {
            this.isWaitingRemote = isWaitingRemote;
        }
    }

    /**
     * The labels appear only in log lines, through toString.
     */
    private enum Reason {
        UserCall("用户调用"), Restart("断开后重连"), Disconnect("服务主动断开"), ClientError("发生错误断开"), RemoteDead("服务挂了"), SystemFatal("服务启动失败");
        private String reason;
        private Reason(String reason) {
            this.reason = reason;
        }
        @Override
        public String toString() {
            return reason;
        }
    }

    /**
     * Posted on timeoutMonitor 10 s after a reply callback starts. If asyncDealGuard still equals
     * the captured start time, that callback is still running, so the bizCenter thread's stack is
     * logged and reported, and delivery of the report is forced.
     */
    protected class BizCallbackMonitor implements Runnable {
        private long dealGuard = 0;

        /**
         * Reports always carry 10000 here, since nothing in the class changes it.
         */
        private long uin = 10000;
        public static final int TIMEOUT = 10 * 1000;

        public BizCallbackMonitor(long guard) {
            dealGuard = guard;
        }

        @Override
        public void run() {
            if (dealGuard == asyncDealGuard) {
                RuntimeException e = new RuntimeException("business callback timeout, please check!");
                try {
                    e.setStackTrace(bizCenter.getThread().getStackTrace());
                    WnsClientLog.e("BizCallbackMonitor",
                            "bizCenter thread blocking, asyncDealGuard = " + dealGuard, e);

                    String info = Log.getStackTraceString(e);

                    // 上报
                    Statistic statistic = AccessCollector.getInstance().create();
                    statistic.setValue(9, uin);
                    statistic.setValue(10, "wns.callback.monitor");
                    // Milliseconds the blocked callback has been running so far, about 10000 when
                    // the check fires on time.
                    statistic.setValue(12, System.currentTimeMillis() - dealGuard);
                    statistic.setValue(11, 0);
                    statistic.setValue(17, info);
                    AccessCollector.getInstance().collect(statistic);
                    AccessCollector.getInstance().forceDeliver();
                    AccessCollector.getInstance().flush();
                } catch (Throwable e1) {
                    WnsClientLog.e(TAG, "BizCallbackMonitor", e1);
                }
            }
        }

        public void startMonitor() {
            timeoutMonitor.getHandler().postDelayed(this, TIMEOUT);
        }

        public void cancelMonitor() {
            timeoutMonitor.getHandler().removeCallbacks(this, this);
        }

        /**
         * Alias of cancelMonitor.
         */
        public void stopMonitor() {
            cancelMonitor();
        }

    }

    /**
     * Called once per startService(listener) call, on the caller's thread, after the start
     * attempt.
     */
    public interface OnServiceStartListener {
        void onServiceStarted(ServiceStartResult result);
    }

    /**
     * startService in this class produces only Success and SystemError.
     */
    public enum ServiceStartResult {
        Success,
        SystemError,
        NativeDownloadFailed,
        NativeUnzipFailed,
        NativeLoadFailed
    }
}
