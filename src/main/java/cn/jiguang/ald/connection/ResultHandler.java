/*
 * Keeps one long-lived connection alive through a singleton that owns a work Handler on its own
 * thread, a single-thread executor running a ConnectionWorker, and the counters that drive
 * heartbeats and reconnect backoff. init must run first, because it sets appContext and the
 * handler that most other methods post to. Connection outcomes come in through the package-level
 * instance methods, which forward to static handlers; those handlers reset or raise retryCount and
 * attemptCount and queue delayed messages 1005, 1011 and 1022. The static running flag and
 * ConnectionWorker.connHandle are the shared state behind every guard, and stop and destroy clear
 * queued messages, stop the worker and shut down executors.
 */
package cn.jiguang.ald.connection;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import cn.jiguang.ald.analytics.collect.CollectManager;
import cn.jiguang.ald.api.JResponse;
import cn.jiguang.ald.api.utils.OutputDataUtil;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.protocol.message.ResponseMessage;
import cn.jiguang.ald.core.report.ConnectionManager;
import cn.jiguang.ald.core.report.EventDispatcher;
import cn.jiguang.ald.core.report.PushInitializer;
import cn.jiguang.ald.core.report.ReportStore;
import cn.jiguang.ald.task.TaskScheduler;
import cn.jiguang.ald.task.crypto.Crypto;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.service.Protocol;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ResultHandler {
    /**
     * hasExceededAttempts compares attemptCount against this with a strict greater-than, so a
     * second unanswered retry tick in a row counts as exceeded and the first does not.
     */
    private static final int ATTEMPT_LIMIT = 1;
    /**
     * Once retryCount reaches this value, scheduleReconnect stops queuing reconnects unless
     * DeviceInfo.getChargingType reports 1.
     */
    private static final int CONNECTION_RETRY_LIMIT = 5;
    /**
     * Message table filled slot by slot in the static initializer; every log call below indexes
     * into it, so indices 0 to 53 must stay in step with that initializer.
     */
    static final String[] strings;
    /**
     * Created only at the end of the static initializer, so getInstance can synchronize on it only
     * after all 54 strings are in place.
     */
    private static Object lock;
    private static ResultHandler instance;
    /**
     * Set true by onLoggedIn and cleared by onDisconnected and stop; the guards combine it with a
     * nonzero connHandle to tell a connection that is still logging in from one that is up.
     */
    static boolean running;
    ExecutorService executor;
    ConnectionWorker task;
    /**
     * Wall-clock time of the last heartbeat response whose handle matched the current connection;
     * sendHeartbeat skips unforced sends within 30 s of it.
     */
    long lastTime;
    /**
     * Number of disconnects since the last login or stop; it is the exponent of the reconnect
     * backoff in scheduleReconnect.
     */
    int retryCount;
    /**
     * Number of retry ticks since the last heartbeat response or login; it is compared through
     * hasExceededAttempts.
     */
    int attemptCount;

    WorkHandler handler;
    private boolean initialized = false;
    /**
     * Held weakly so this long-lived singleton does not keep a destroyed Service alive; it is read
     * only to call stopSelf.
     */
    private WeakReference<Service> serviceRef;
    private HandlerThread handlerThread;
    private int state;
    private int type;
    Context appContext;

    /**
     * Private so that all callers share the single instance from getInstance; both counters start
     * at zero, as after a login.
     */
    private ResultHandler() {
        this.retryCount = 0;
        this.attemptCount = 0;
    }

    /**
     * Lazy creation runs under lock, so concurrent first calls still build only one instance.
     */
    public static ResultHandler getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ResultHandler();
            }
        }
        return instance;
    }

    /**
     * Runs after a login succeeds: it marks the session running, zeroes both counters so backoff
     * restarts at 3 s, queues the first retry tick (1005) in 15 s and message 1032 in 2 s, then
     * notifies DataStore, CollectManager and EventDispatcher with state 1.
     */
    static void onLoggedIn(ResultHandler resultHandler, long connHandle) {
        LogHelper.warn(strings[0], strings[16] + connHandle);
        running = true;
        resultHandler.retryCount = 0;
        resultHandler.attemptCount = 0;
        PushInitializer.switchMode(resultHandler.appContext.getApplicationContext(), ConnectionState.a);
        resultHandler.handler.sendEmptyMessageDelayed(1005, 15000L);
        DataStore.getInstance().onConnected();
        resultHandler.handler.sendEmptyMessageDelayed(1032, 2000L);
        CollectManager.onLogin(resultHandler.appContext);
        EventDispatcher.getInstance();
        EventDispatcher.notifyState(resultHandler.appContext, connHandle, 1);
    }

    /**
     * Only logs the handle and code; it changes no counter and schedules nothing, so a retry after
     * a failed login comes from other paths.
     */
    static void onLoginFailed(ResultHandler resultHandler, long connHandle, int code) {
        LogHelper.warn(strings[0], strings[44] + connHandle + strings[45] + code);
    }

    static void terminateExecutor(ResultHandler resultHandler, ExecutorService executor) {
        resultHandler.shutdownExecutor(executor);
    }

    /**
     * With force false, a send within 30 s of the last response is skipped; for example, lastTime
     * 20 s ago means no packet and only a verbose log. Otherwise any pending 1005 is dropped, and
     * a packet is built and sent only while the worker is not closing and running is true.
     */
    static void sendHeartbeat(ResultHandler resultHandler, boolean force) {
        String tag;
        String message;
        if (!force && System.currentTimeMillis() - resultHandler.lastTime < 30000L) {
            tag = strings[0];
            message = strings[49];
        } else {
            LogHelper.warn(strings[0], strings[51]);
            resultHandler.handler.removeMessages(1005);
            if (!ConnectionWorker.closing.get() && running) {
                // Ids come from ConfigSource at send time, so each heartbeat carries the current
                // uid, sid and rid rather than values cached at login.
                Long uid = ConfigSource.getUid();
                int sid = ConfigSource.getSid();
                long rid = ConfigSource.getRid();
                short status = ConnectionManager.getInstance().getStatus();
                LogHelper.info(strings[0], strings[46] + rid + strings[50] + status);
                long uidValue = uid;
                // Heartbeat packet: length placeholder, header bytes, ids and status
                OutputDataUtil output = new OutputDataUtil(20480);
                output.writeU16(0);
                output.writeU8(4);
                output.writeU8(2);
                output.writeU64(uidValue);
                output.writeU32(sid);
                output.writeU64(rid);
                output.writeU8(status);
                // Backfills the leading 16-bit field with the position reached; the fields written
                // above total 2+1+1+8+4+8+1 = 25 bytes.
                output.writeU16At(output.current(), 0);
                // Encryption may return null, in which case nothing is sent but the 1022 timeout
                // below is still queued.
                byte[] packet = Crypto.encryptPacket(output.toByteArray(), 1);
                if (packet != null) {
                    Protocol.SendData(ConnectionWorker.connHandle.get(), packet, 3);
                } else {
                    LogHelper.warnDetail(strings[0], strings[48]);
                }
                // Queues 1022 only if none is pending, so repeated heartbeats do not stack
                // timeouts; onHeartbeatResponse removes it when a matching reply arrives.
                if (!resultHandler.handler.hasMessages(1022)) {
                    resultHandler.handler.sendEmptyMessageDelayed(1022, 10000L);
                }
                return;
            }
            tag = strings[0];
            message = strings[47];
        }
        LogHelper.verbose(tag, message);
    }

    /**
     * Delegates to the DataStore singleton, which init wired to this handler.
     */
    public static void addData(String key, Object value) {
        DataStore.getInstance().put(key, value);
    }

    /**
     * Stops the current task first so its run loop can end, then asks the executor to finish,
     * waiting at most 100 ms, forcing shutdownNow, and waiting 100 ms more, so a caller blocks for
     * about 200 ms at worst. A null executor returns before the task is touched.
     */
    private void shutdownExecutor(ExecutorService executor) {
        LogHelper.verbose(strings[0], strings[20]);
        if (executor == null) {
            return;
        }

        if (task != null) {
            task.stop();
        }

        executor.shutdown();
        try {
            if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                    LogHelper.verbose(strings[0], strings[23]);
                }
            }
        } catch (InterruptedException interruptedException) {
            executor.shutdownNow();
            LogHelper.verbose(strings[0], strings[22]);
            Thread.currentThread().interrupt();
        }
        LogHelper.verbose(strings[0], strings[21]);
    }

    /**
     * Forwards the payload, key and method to DataStore without any check on the connection here.
     */
    public static void sendData(byte[] data, String key, int method) {
        DataStore.getInstance().send(data, key, method);
    }

    /**
     * Runs when a connection drops: running is cleared at once, but when no handle remains and the
     * stopped flag is set, it returns before any state notice or reconnect. Otherwise it notifies
     * state -1, resets attemptCount, switches mode, tears down the executor and, if the network is
     * up, schedules a reconnect.
     */
    static void onDisconnected(ResultHandler resultHandler, long connHandle) {
        LogHelper.warn(strings[0], strings[39] + connHandle);
        running = false;
        DataStore.getInstance().onDisconnected();
        if (ConnectionWorker.connHandle.get() == 0L && ConfigSource.isStopped(resultHandler.appContext)) {
            LogHelper.info(strings[0], strings[40]);
            return;
        }
        EventDispatcher.getInstance();
        EventDispatcher.notifyState(resultHandler.appContext, connHandle, -1);
        resultHandler.attemptCount = 0;
        PushInitializer.switchMode(resultHandler.appContext.getApplicationContext(), ConnectionState.b);
        resultHandler.shutdownExecutor(resultHandler.executor);
        if (DeviceInfo.isNetworkConnected(resultHandler.appContext.getApplicationContext())) {
            resultHandler.scheduleReconnect();
        }
        // Incremented after scheduleReconnect, so the first drop uses retryCount 0 (3 s) and the
        // next uses 1 (6 s).
        resultHandler.retryCount++;
    }

    /**
     * Handles the periodic retry tick (1005). It does nothing when ConnectionManager is disabled,
     * waits 10 s while a handle exists without a login, and re-arms in 5 s while running with
     * attemptCount at most 1. Otherwise it stops the task and schedules a reconnect; for example,
     * two ticks with no heartbeat response in between give attemptCount 2 and force the reconnect.
     */
    static void onRetryConnection(ResultHandler resultHandler) {
        if (!ConnectionManager.getInstance().isEnabled()) {
            LogHelper.verbose(strings[0], strings[35]);
            return;
        }
        resultHandler.attemptCount++;
        LogHelper.warn(strings[0], strings[37] + resultHandler.attemptCount);
        LogHelper.debug(strings[0], strings[36]);
        if (isSessionActive()) {
            LogHelper.warn(strings[0], strings[33]);
            resultHandler.handler.sendEmptyMessageDelayed(1005, 10000L);
            return;
        }
        if (running && !resultHandler.hasExceededAttempts()) {
            LogHelper.warn(strings[0], strings[34]);
            resultHandler.handler.sendEmptyMessageDelayed(1005, 5000L);
            return;
        }
        if (resultHandler.task != null) {
            resultHandler.task.stop();
        }
        resultHandler.scheduleReconnect();
    }

    /**
     * Ignores replies whose handle is not the current connHandle, so a late answer from an old
     * connection cannot cancel the new connection's timeout or reset its counters.
     */
    static void onHeartbeatResponse(ResultHandler resultHandler, long connHandle) {
        LogHelper.warn(strings[0], strings[15] + connHandle);
        if (connHandle != ConnectionWorker.connHandle.get()) {
            LogHelper.info(strings[0], strings[14]);
            return;
        }
        if (resultHandler.handler.hasMessages(1022)) {
            resultHandler.handler.removeMessages(1022);
        }
        // Refreshing lastTime here is what lets sendHeartbeat skip unforced sends for the next 30
        // s.
        resultHandler.lastTime = System.currentTimeMillis();
        resultHandler.attemptCount = 0;
        EventDispatcher.getInstance();
        EventDispatcher.notifyState(resultHandler.appContext, connHandle, 19);
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns the worker's current handle; the checks in this file treat 0 as no connection.
     */
    public static long getSessionId() {
        return ConnectionWorker.connHandle.get();
    }

    /**
     * True from the second consecutive retry tick on, since ATTEMPT_LIMIT is 1.
     */
    final boolean hasExceededAttempts() {
        return attemptCount > ATTEMPT_LIMIT;
    }

    /**
     * True when a handle exists but running is still false, as between the worker opening a
     * connection and onLoggedIn; both startIfAllowed and onRetryConnection back off in this
     * window.
     */
    static boolean isSessionActive() {
        return ConnectionWorker.connHandle.get() != 0 && !running;
    }

    /**
     * Queues at most one reconnect message (1011) with an exponential delay; it does nothing while
     * the network is down or ConfigSource reports suspension.
     */
    final void scheduleReconnect() {

        LogHelper.warn(strings[0], strings[25] + this.retryCount);
        if (!DeviceInfo.isNetworkConnected(appContext.getApplicationContext()) || ConfigSource.isSuspended()) {
            return;
        }
        int chargingType = DeviceInfo.getChargingType(appContext.getApplicationContext());
        // Exponential backoff starting at 3 seconds, capped at half the heartbeat interval
        int reconnectDelay = (int) (Math.pow(2.0D, this.retryCount) * 3.0D * 1000.0D);
        // The cap is half the heartbeat interval; with an interval of 60 s the cap is 30000 ms, so
        // retryCount 0 to 3 gives 3000, 6000, 12000 and 24000 ms and retryCount 4 (48000 ms) is
        // cut to 30000 ms.
        int maxDelay = ConfigSource.getHeartbeatInterval() * 1000 / 2;
        if (reconnectDelay > maxDelay) {
            reconnectDelay = maxDelay;
        }
        // The give-up check comes after the delay is computed, so from the fifth disconnect on,
        // reconnects are queued only while getChargingType returns 1.
        if (this.retryCount >= CONNECTION_RETRY_LIMIT && chargingType != 1) {
            LogHelper.info(strings[0], strings[26]);
            return;
        }
        // An already pending 1011 is kept with its original delay rather than replaced, so bursts
        // of disconnects cannot push the reconnect further out.
        if (!this.handler.hasMessages(1011)) {
            LogHelper.warn(strings[0], strings[27] + reconnectDelay);
            this.handler.sendEmptyMessageDelayed(1011, reconnectDelay);
        } else {
            LogHelper.info(strings[0], strings[24]);
        }
    }

    /**
     * Stores a code that startConnection reads; a value of 102 blocks new connections.
     */
    public final void setState(int state) {
        this.state = state;
    }

    /**
     * A null service leaves any earlier reference in place.
     */
    public final void setService(Service service) {
        if (service != null) {
            this.serviceRef = new WeakReference<>(service);
        }
    }

    /**
     * Runs once: a null context returns before the flag is set, so a later call with a real
     * context can still initialize. A dead HandlerThread is replaced, and if its looper is null or
     * setup throws, the handler falls back to the main looper.
     */
    public final void init(Context context) {
        if (this.initialized) {
            return;
        }
        if (context == null) {
            LogHelper.info(strings[0], strings[42]);
            return;
        }
        this.appContext = context.getApplicationContext();

        try {
            if ((this.handlerThread == null) || (!this.handlerThread.isAlive())) {
                this.handlerThread = new HandlerThread(strings[41]);
                this.handlerThread.start();
            }
            this.handler = new WorkHandler(this, this.handlerThread.getLooper() == null ? Looper.getMainLooper() : this.handlerThread.getLooper());
        } catch (Exception exception) {
            this.handler = new WorkHandler(this, Looper.getMainLooper());
        }
        // DataStore receives the same handler, so its work and this class's messages share one
        // thread.
        DataStore.getInstance().init(this.appContext, this.handler);
        this.initialized = true;
    }

    /**
     * Does nothing while the stopped flag is set. Otherwise it holds a wake lock while it reads
     * the action string: ConnectionState.a starts a connection when none exists, or posts 1006 to
     * the existing one, and the other actions are only logged.
     */
    public final void handleIntent(Bundle data) {
        if (ConfigSource.isStopped(this.appContext)) {
            LogHelper.warnOnly(strings[0], strings[5]);
            return;
        }
        DeviceInfo.acquireWakeLock(this.appContext);
        String action = data.getString(strings[8]);
        if (StringUtils.isEmpty(action)) {
            LogHelper.info(strings[0], strings[10]);
        } else if (action.equals(ConnectionState.a.name())) {
            LogHelper.info(strings[0], strings[7]);
            if (ConnectionWorker.connHandle.get() == 0) {
                startIfAllowed();
            } else {
                this.handler.sendEmptyMessage(1006);
            }
        } else if (action.equals(ConnectionState.b.name())) {
            LogHelper.info(strings[0], strings[9]);
        } else {
            LogHelper.info(strings[0], strings[6]);
        }

        DeviceInfo.releaseWakeLock();
    }

    /**
     * Casts to ResponseMessage, so the response must be of that type. Code 2 posts message 7303
     * through PushInitializer using timeStamp as the delay argument, code 10 sets the header rid
     * to -1, and any other code is only logged.
     */
    public final void onResponse(JResponse response, long timeStamp) {
        int errorCode = ((ResponseMessage) response).getCode();
        switch (errorCode) {
            case 2:
                LogHelper.info(strings[0], strings[18]);
                PushInitializer.sendDelayedMessage(Message.obtain(this.handler, 7303), timeStamp);
                break;
            case 10:
                LogHelper.info(strings[0], strings[19]);
                response.getHead().setRid(Long.valueOf(-1L));
                break;
            default:
                LogHelper.warnOnly(strings[0], strings[17] + errorCode);
        }
    }

    /**
     * Clears the stopped flag before dispatching, so the startConnection call below is not
     * rejected by its own stopped check.
     */
    public final void onEvent(String eventName, Bundle data) {
        ConfigSource.setStopped(appContext, false);
        EventDispatcher.getInstance();
        EventDispatcher.dispatch(appContext, eventName, ConnectionWorker.connHandle.get(), data, ResultHandler.getInstance().handler);
        if (ConnectionWorker.connHandle.get() == 0) {
            startConnection();
        } else {
            LogHelper.info(strings[0], strings[43]);
        }
    }

    /**
     * Dispatches first, then returns without stopping anything if ConnectionManager is
     * unavailable. Once past that check, the finally block always stops the service and calls
     * stop, even when agentKey is empty or an exception ends the try block.
     */
    public final void onEventWithTag(String eventName, Bundle data, String agentKey) {
        EventDispatcher.getInstance();
        EventDispatcher.dispatch(appContext, eventName, ConnectionWorker.connHandle.get(), data, ResultHandler.getInstance().handler);
        ConnectionManager.getInstance();
        if (!ConnectionManager.isAvailable()) {
            LogHelper.info(strings[0], strings[1]);
            return;
        }

        try {
            // The stopped flag is set before the key is checked, so later handleIntent and
            // startConnection calls refuse to connect until onEvent clears it.
            ConfigSource.setStopped(appContext, true);
            LogHelper.info(strings[0], strings[4] + agentKey);
            if (StringUtils.isEmpty(agentKey)) {
                LogHelper.errorOnly(strings[0], String.format(strings[2], agentKey));
                return;
            }
        } catch (Exception exception) {
            return;
        } finally {
            if ((this.serviceRef != null) && (this.serviceRef.get() != null)) {
                LogHelper.info(strings[0], strings[3]);
                this.serviceRef.get().stopSelf();
            }
            stop();
        }
    }

    /**
     * Stops the task only while a connection handle exists; the executor, the queued messages and
     * running are left as they are.
     */
    public final void stopPing() {
        if (this.task != null && ConnectionWorker.connHandle.get() != 0) {
            this.task.stop();
        }
    }

    public final void setMode(int mode) {
        this.type = mode;
        return;
    }

    /**
     * Ignored while stopped. With no connection it starts one; with a connection it reads a delay
     * and a string from the bundle and reschedules the retry ticks.
     */
    public final void handleRetryRequest(Bundle data) {
        if (ConfigSource.isStopped(this.appContext)) {
            LogHelper.warn(strings[0], strings[5]);
            return;
        }
        DeviceInfo.acquireWakeLock(this.appContext);
        if (ConnectionWorker.connHandle.get() == 0) {
            startIfAllowed();
        } else {
            int delay = data.getInt(strings[53], 0);
            if (!StringUtils.isEmpty(data.getString(strings[52]))) {
                // A nonzero delay replaces any queued 1005 and 1004 with a single 1004 after that
                // delay, for example 2000 ms.
                if (delay != 0) {
                    this.handler.removeMessages(1005);
                    this.handler.removeMessages(1004);
                    this.handler.sendEmptyMessageDelayed(1004, delay);
                } else {
                    // With no delay, the pending tick is dropped and an immediate 1005 is posted,
                    // unless a 1004 is already queued, so an earlier delayed request is not
                    // overtaken.
                    this.handler.removeMessages(1005);
                    if (!this.handler.hasMessages(1004)) {
                        this.handler.sendEmptyMessage(1005);
                    }
                }
            } else {
                // Without the string, an immediate 1005 is posted without removing messages
                // already queued.
                this.handler.sendEmptyMessage(1005);
            }
        }

        DeviceInfo.releaseWakeLock();
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Clears every queued message first so that no pending reconnect or retry tick can restart the
     * connection during teardown, then resets the counters and running and stops the task,
     * executor and TaskScheduler. init is not undone, so the handler stays usable.
     */
    public final void stop() {
        LogHelper.info(strings[0], strings[38]);
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        running = false;
        this.retryCount = 0;
        this.attemptCount = 0;

        PushInitializer.switchMode(this.appContext, ConnectionState.b);

        if (this.task != null) {
            if (ConnectionWorker.connHandle.get() != 0) {
                this.task.stop();
            }
        }

        // Skipped when the executor is already shut down, which avoids the 200 ms wait in
        // shutdownExecutor.
        if ((this.executor != null) && (!this.executor.isShutdown())) {
            shutdownExecutor(this.executor);
        }
        TaskScheduler.getInstance().shutdown();
    }

    /**
     * Both result callbacks store the code through setState, where 102 blocks later connection
     * attempts.
     */
    public final void onRegisterResult(int code) {
        setState(code);
    }

    public final void onLoginResult(int code) {
        setState(code);
    }

    /**
     * The instance methods below only forward to the static handlers above, passing this; callers
     * elsewhere reach those handlers through these names.
     */
    final void updateState(boolean force) {
        sendHeartbeat(this, force);
    }

    final void startReport(ExecutorService executor) {
        terminateExecutor(this, executor);
    }

    final void switchInterval() {
        onRetryConnection(this);
    }

    final void doAck(long connHandle) {
        onDisconnected(this, connHandle);
    }

    final void controlReport(long connHandle) {
        onHeartbeatResponse(this, connHandle);
    }

    final void controlDetail(long connHandle) {
        onLoggedIn(this, connHandle);
    }

    final void deleteFailedReport(long connHandle, int code) {
        onLoginFailed(this, connHandle, code);
    }

    /**
     * Applies the same guards as onRetryConnection without counting an attempt: it returns while a
     * handle exists before login, or while running with attemptCount at most 1. Removing 1011 and
     * 1005 before startConnection keeps a queued reconnect or tick from firing against the new
     * connection.
     */
    public final void startIfAllowed() {
        LogHelper.debug(strings[0], strings[13]);
        if (isSessionActive()) {
            LogHelper.warn(strings[0], strings[11]);
            return;
        }
        if ((running) && (!hasExceededAttempts())) {
            LogHelper.warn(strings[0], strings[12]);
            return;
        }
        this.handler.removeMessages(1011);
        this.handler.removeMessages(1005);
        startConnection();
    }

    /**
     * Synchronized so two starts cannot both create executors. It refuses when the network is
     * down, the stopped flag is set or state is 102, and it returns early if the current task
     * reports it is connected.
     */
    public final synchronized void startConnection() {
        LogHelper.warn(strings[0], strings[29] + Process.myPid());
        if (!DeviceInfo.isNetworkConnected(this.appContext.getApplicationContext())) {
            LogHelper.wtf(strings[0], strings[30]);
            return;
        } else if (ConfigSource.isStopped(this.appContext)) {
            LogHelper.warn(strings[0], strings[5]);
            return;
        } else if (this.state == 102) {
            LogHelper.warnDetail(strings[0], strings[31]);
            return;
        }
        if (this.task != null) {
            LogHelper.warn(strings[0], strings[28] + this.task.isConnected());
            if (this.task.isConnected()) {
                return;
            }
        }

        // A still-running old executor is shut down before being replaced, so at most one
        // ConnectionWorker runs at a time from this class.
        if ((this.executor != null) && (!this.executor.isShutdown())) {
            LogHelper.warn(strings[0], strings[32]);
            shutdownExecutor(this.executor);
        }
        this.executor = Executors.newSingleThreadExecutor();
        // The worker gets the shared handler, which lets its results come back as messages handled
        // on the handler thread.
        this.task = new ConnectionWorker(this.appContext.getApplicationContext(), this.handler);
        this.executor.execute(this.task);

    }

    /**
     * Stops the service if it is still referenced, cancels the alarm and clears ReportStore before
     * calling stop, so no report survives the teardown.
     */
    public final void destroy() {
        if ((this.serviceRef != null) && (this.serviceRef.get() != null)) {
            LogHelper.info(strings[0], strings[3]);
            this.serviceRef.get().stopSelf();
        }
        DeviceInfo.cancelAlarm(this.appContext);
        ReportStore.getInstance();
        ReportStore.clear();
        stop();
    }

    // Decodes the obfuscated string table with a five-byte XOR mask.
    static {
        // Fills 54 slots: the default case, reached with the counter at -1, stores slot 0, and
        // cases 0 to 52 store slots 1 to 53.
        String[] _decodeStrings = new String[54];
        String _encoded = "";
        int _decodeCnt = -1;
        int _slot = 0;
        decode:
        while (true) {
            char[] desChars = _encoded.toCharArray();
            int charsLen = desChars.length;
            int charIdx;
            int pending;
            if (charsLen <= 1) {
                charIdx = 0;
                pending = 1;
            } else {
                charIdx = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyPos = charIdx;
                    while (true) {
                        char current = desChars[charIdx];
                        int mask;
                        // The mask cycles through five values by character position, so position 5
                        // reuses the mask of position 0.
                        switch (keyPos % 5) {
                            case 0:
                                mask = 114;
                                break;
                            case 1:
                                mask = 35;
                                break;
                            case 2:
                                mask = 31;
                                break;
                            case 3:
                                mask = 17;
                                break;
                            default:
                                mask = 30;
                                break;
                        }
                        desChars[charIdx] = (char) (current ^ mask);
                        keyPos++;
                        if (charsLen != 0) {
                            break;
                        }
                        charIdx = charsLen;
                    }
                    charIdx = keyPos;
                    pending = 0;
                    continue;
                }
                if (charsLen <= charIdx) {
                    // Each decoded value is interned before it is stored, and the switch then
                    // advances the slot and the counter together.
                    String decoded = new String(desChars).intern();
                    switch (_decodeCnt) {
                        case 0:
                            _decodeStrings[_slot] = decoded;
                            _slot = 2;
                            _encoded = "";
                            _decodeCnt = 1;
                            break;
                        case 1:
                            _decodeStrings[_slot] = decoded;
                            _slot = 3;
                            _encoded = "";
                            _decodeCnt = 2;
                            break;
                        case 2:
                            _decodeStrings[_slot] = decoded;
                            _slot = 4;
                            _encoded = "";
                            _decodeCnt = 3;
                            break;
                        case 3:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 4;
                            _slot = 5;
                            break;
                        case 4:
                            _decodeStrings[_slot] = decoded;
                            _slot = 6;
                            _encoded = "";
                            _decodeCnt = 5;
                            break;
                        case 5:
                            _decodeStrings[_slot] = decoded;
                            _slot = 7;
                            _encoded = "";
                            _decodeCnt = 6;
                            break;
                        case 6:
                            _decodeStrings[_slot] = decoded;
                            _slot = 8;
                            _encoded = "";
                            _decodeCnt = 7;
                            break;
                        case 7:
                            _decodeStrings[_slot] = decoded;
                            _slot = 9;
                            _encoded = "";
                            _decodeCnt = 8;
                            break;
                        case 8:
                            _decodeStrings[_slot] = decoded;
                            _slot = 10;
                            _encoded = "";
                            _decodeCnt = 9;
                            break;
                        case 9:
                            _decodeStrings[_slot] = decoded;
                            _slot = 11;
                            _encoded = "";
                            _decodeCnt = 10;
                            break;
                        case 10:
                            _decodeStrings[_slot] = decoded;
                            _slot = 12;
                            _encoded = "";
                            _decodeCnt = 11;
                            break;
                        case 11:
                            _decodeStrings[_slot] = decoded;
                            _slot = 13;
                            _encoded = "";
                            _decodeCnt = 12;
                            break;
                        case 12:
                            _decodeStrings[_slot] = decoded;
                            _slot = 14;
                            _encoded = "";
                            _decodeCnt = 13;
                            break;
                        case 13:
                            _decodeStrings[_slot] = decoded;
                            _slot = 15;
                            _encoded = "";
                            _decodeCnt = 14;
                            break;
                        case 14:
                            _decodeStrings[_slot] = decoded;
                            _slot = 16;
                            _encoded = "";
                            _decodeCnt = 15;
                            break;
                        case 15:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 16;
                            _slot = 17;
                            break;
                        case 16:
                            _decodeStrings[_slot] = decoded;
                            _slot = 18;
                            _encoded = "";
                            _decodeCnt = 17;
                            break;
                        case 17:
                            _decodeStrings[_slot] = decoded;
                            _slot = 19;
                            _encoded = "";
                            _decodeCnt = 18;
                            break;
                        case 18:
                            _decodeStrings[_slot] = decoded;
                            _slot = 20;
                            _encoded = "";
                            _decodeCnt = 19;
                            break;
                        case 19:
                            _decodeStrings[_slot] = decoded;
                            _slot = 21;
                            _encoded = "";
                            _decodeCnt = 20;
                            break;
                        case 20:
                            _decodeStrings[_slot] = decoded;
                            _slot = 22;
                            _encoded = "";
                            _decodeCnt = 21;
                            break;
                        case 21:
                            _decodeStrings[_slot] = decoded;
                            _slot = 23;
                            _encoded = "";
                            _decodeCnt = 22;
                            break;
                        case 22:
                            _decodeStrings[_slot] = decoded;
                            _slot = 24;
                            _encoded = "";
                            _decodeCnt = 23;
                            break;
                        case 23:
                            _decodeStrings[_slot] = decoded;
                            _slot = 25;
                            _encoded = "";
                            _decodeCnt = 24;
                            break;
                        case 24:
                            _decodeStrings[_slot] = decoded;
                            _slot = 26;
                            _encoded = "";
                            _decodeCnt = 25;
                            break;
                        case 25:
                            _decodeStrings[_slot] = decoded;
                            _slot = 27;
                            _encoded = "";
                            _decodeCnt = 26;
                            break;
                        case 26:
                            _decodeStrings[_slot] = decoded;
                            _slot = 28;
                            _encoded = "";
                            _decodeCnt = 27;
                            break;
                        case 27:
                            _decodeStrings[_slot] = decoded;
                            _slot = 29;
                            _encoded = "";
                            _decodeCnt = 28;
                            break;
                        case 28:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 29;
                            _slot = 30;
                            break;
                        case 29:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 30;
                            _slot = 31;
                            break;
                        case 30:
                            _decodeStrings[_slot] = decoded;
                            _slot = 32;
                            _encoded = "";
                            _decodeCnt = 31;
                            break;
                        case 31:
                            _decodeStrings[_slot] = decoded;
                            _slot = 33;
                            _encoded = "";
                            _decodeCnt = 32;
                            break;
                        case 32:
                            _decodeStrings[_slot] = decoded;
                            _slot = 34;
                            _encoded = "";
                            _decodeCnt = 33;
                            break;
                        case 33:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 34;
                            _slot = 35;
                            break;
                        case 34:
                            _decodeStrings[_slot] = decoded;
                            _slot = 36;
                            _encoded = "";
                            _decodeCnt = 35;
                            break;
                        case 35:
                            _decodeStrings[_slot] = decoded;
                            _slot = 37;
                            _encoded = "";
                            _decodeCnt = 36;
                            break;
                        case 36:
                            _decodeStrings[_slot] = decoded;
                            _slot = 38;
                            _encoded = "";
                            _decodeCnt = 37;
                            break;
                        case 37:
                            _decodeStrings[_slot] = decoded;
                            _slot = 39;
                            _encoded = "";
                            _decodeCnt = 38;
                            break;
                        case 38:
                            _decodeStrings[_slot] = decoded;
                            _slot = 40;
                            _encoded = "";
                            _decodeCnt = 39;
                            break;
                        case 39:
                            _decodeStrings[_slot] = decoded;
                            _slot = 41;
                            _encoded = "";
                            _decodeCnt = 40;
                            break;
                        case 40:
                            _decodeStrings[_slot] = decoded;
                            _slot = 42;
                            _encoded = "";
                            _decodeCnt = 41;
                            break;
                        case 41:
                            _decodeStrings[_slot] = decoded;
                            _slot = 43;
                            _encoded = "";
                            _decodeCnt = 42;
                            break;
                        case 42:
                            _decodeStrings[_slot] = decoded;
                            _slot = 44;
                            _encoded = "";
                            _decodeCnt = 43;
                            break;
                        case 43:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 44;
                            _slot = 45;
                            break;
                        case 44:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 45;
                            _slot = 46;
                            break;
                        case 45:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 46;
                            _slot = 47;
                            break;
                        case 46:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 47;
                            _slot = 48;
                            break;
                        case 47:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 48;
                            _slot = 49;
                            break;
                        case 48:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 49;
                            _slot = 50;
                            break;
                        case 49:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 50;
                            _slot = 51;
                            break;
                        case 50:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 51;
                            _slot = 52;
                            break;
                        case 51:
                            _decodeStrings[_slot] = decoded;
                            _slot = 53;
                            _encoded = "";
                            _decodeCnt = 52;
                            break;
                        case 52:
                            _decodeStrings[_slot] = decoded;
                            // The table and lock are published only after the last slot is stored;
                            // the labelled break then leaves the outer loop.
                            strings = _decodeStrings;
                            lock = new Object();
                            break decode;
                        default:
                            _decodeStrings[_slot] = decoded;
                            _encoded = "";
                            _decodeCnt = 0;
                            _slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }
}
