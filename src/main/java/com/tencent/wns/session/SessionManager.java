/*
 * Drives the connection for the whole process through one instance. Every method that touches
 * sessions, the cache or the state is synchronized on that instance. Sessions report back through
 * onOpenSessionSuccess, onOpenSessionFail and onSessionError, which move them from the trying list
 * to master, or hand their profile to the server manager for more candidates. A private
 * HandlerThread runs the five-second timeout sweep, delayed reopens and closes, and the handling
 * of answers. Each public send helper builds a protocol request, attaches a listener that forwards
 * the outcome to the account's servant, and passes it to executeRequest.
 */
package com.tencent.wns.session;

import QMF_PROTOCAL.mobile_get_config_rsp;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.data.protocol.B2Request;
import com.tencent.wns.data.protocol.GetConfigRequest;
import com.tencent.wns.data.protocol.GetTestSpeedIpListRequest;
import com.tencent.wns.data.protocol.GetTokenRequest;
import com.tencent.wns.data.protocol.HeartBeatReqeust;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.data.protocol.PushRegisterRequest;
import com.tencent.wns.data.protocol.PushResponseAck;
import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.data.protocol.ResponseManager;
import com.tencent.wns.data.protocol.TransferRequest;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.service.WnsNotify;
import com.tencent.wns.speedtest.SpeedTest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The connection of the WNS service to the access server. open() tries the servers the server
 * manager offers, several sessions at once; the first whose handshake succeeds becomes the master
 * and the others are closed. Requests made while no session is open wait in the cache and go out,
 * highest priority first, once one is; they fail when their time runs out. A broken master is
 * replaced by opening again. Answers are handled on the manager's own thread.
 */
public class SessionManager {

    private static final String TAG = "SessionManager";

    /**
     * Only these three values are ever given to state. isOpened and other reads outside the lock
     * rely on state being volatile.
     */
    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_OPENED = 3;

    /** Error of requests when no access server could be reached. */
    private static final int ERR_NO_SERVER = 516;
    /**
     * The timeout sweep repeats every CHECK_INTERVAL. A broken master is reopened after
     * REOPEN_DELAY and an overloaded server after OVERLOAD_DELAY, all in milliseconds as
     * Handler.postDelayed takes them.
     */
    private static final long CHECK_INTERVAL = 5000L;
    private static final long REOPEN_DELAY = 1000L;
    private static final long OVERLOAD_DELAY = 30000L;

    private static SessionManager instance;

    /**
     * Posts to the Wns.SessionManager thread, where answers, timeout sweeps, delayed reopens and
     * delayed closes all run.
     */
    private final Handler handler;
    private final ResponseManager responseManager = new ResponseManager();
    /**
     * Sessions started but not settled. A session leaves this list when it becomes master, fails,
     * is redirected or is closed, and later callbacks for sessions no longer here are ignored or
     * closed.
     */
    private final List<Session> trying = new ArrayList<Session>();
    /**
     * Requests waiting for a session, kept in descending priority order by addCacheRequest.
     */
    private final List<Request> cache = new ArrayList<Request>();
    /**
     * Chosen again by each open that starts sessions; it is asked for more servers on failure and
     * told of the winner.
     */
    private IServerManager serverManager;
    private Session master;
    private volatile int state = STATE_CLOSED;
    /**
     * The account of the latest open call; setState and reopenLater use it to find the servant and
     * to reopen.
     */
    private long uin;
    /**
     * When set, open uses a FreeFlow2ServerManager for it instead of the shared MutiServerManager.
     */
    private CustomizeServer customServer;

    /**
     * Posts itself again after each sweep, so the sweep repeats every five seconds for the life of
     * the instance; nothing in this class removes it.
     */
    private final Runnable checkTimeout = new Runnable() {
        @Override
        public void run() {
            checkTimeouts();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    /**
     * The thread is started before the Handler is made on its looper, and then the first sweep is
     * queued.
     */
    private SessionManager() {
        HandlerThread thread = new HandlerThread("Wns.SessionManager");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.postDelayed(checkTimeout, CHECK_INTERVAL);
    }

    /**
     * Lazily made under the class lock, so there is only one instance and one handler thread.
     */
    public static synchronized SessionManager Instance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public boolean isOpened() {
        return state == STATE_OPENED;
    }

    /** Starts opening a session for the account, unless one is open or opening. */
    public synchronized boolean open(long uin) {
        // The uin is updated even when a session is already open or opening, so later state
        // changes go to this account's servant.
        this.uin = uin;
        // Any state other than closed counts as success, and no new servers are tried.
        if (state != STATE_CLOSED) {
            return true;
        }
        // Without a network, every waiting request fails at once with 519 instead of waiting for
        // its timeout.
        if (!NetworkDash.isAvailable()) {
            failCache(519);
            return false;
        }
        serverManager = customServer != null ? new FreeFlow2ServerManager(customServer) : MutiServerManager.Instance();
        // reset gets true when the app is not in the foreground.
        ServerProfile[] servers = serverManager.reset(!WnsGlobal.isForeground());
        // The state becomes OPENING before any session starts, so a callback during tryServers
        // already sees the opening state.
        setState(STATE_OPENING);
        tryServers(servers, true);
        // If every openSession call refused at once, nothing is in progress: the state returns to
        // closed and waiting requests fail with ERR_NO_SERVER.
        if (trying.isEmpty()) {
            setState(STATE_CLOSED);
            failCache(ERR_NO_SERVER);
            return false;
        }
        return true;
    }

    /**
     * Starts one session for each non-null profile; null or empty input starts none. A redirect
     * target is passed with allowRedirect false.
     */
    private void tryServers(ServerProfile[] servers, boolean allowRedirect) {
        if (servers == null) {
            return;
        }
        for (ServerProfile server : servers) {
            if (server == null) {
                continue;
            }
            Session session = new Session();
            // The session joins trying before openSession, so a result it reports during that call
            // finds it there. A false return drops it again.
            trying.add(session);
            if (!session.openSession(uin, server, allowRedirect)) {
                trying.remove(session);
            }
        }
    }

    /**
     * The old value is read first, so the servant hears only of real changes, with both states. If
     * there is no servant for uin, no one is told.
     */
    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old != newState) {
            AbstractBizServant servant = WnsBinder.Instance.bizServantFor(uin);
            if (servant != null) {
                servant.onSessionStateChanged(old, newState);
            }
        }
    }

    /** Closes every session; waiting requests fail. */
    public synchronized void close() {
        // Sessions still trying are closed too, so their later callbacks find them absent from
        // trying.
        for (Session session : trying) {
            session.close();
        }
        trying.clear();
        if (master != null) {
            master.close();
            master = null;
        }
        setState(STATE_CLOSED);
        // The waiting requests get code 583 on close.
        failCache(583);
    }

    /**
     * Type 1 with a redirect profile means the server sent this session elsewhere. The session is
     * closed and the redirect target is tried with redirects off.
     */
    synchronized void onOpenSessionSuccess(Session session, int type) {
        if (type == 1 && session.getRedictServerProfile() != null) {
            trying.remove(session);
            session.close();
            WnsLog.i(TAG, "redirect to " + session.getRedictServerProfile());
            tryServers(new ServerProfile[]{session.getRedictServerProfile()}, false);
            // The attempt ends only when the redirect target could not even start and there is
            // neither another session nor a master.
            if (trying.isEmpty() && master == null) {
                WnsLog.w(TAG, "no access server could be opened");
                setState(STATE_CLOSED);
                failCache(ERR_NO_SERVER);
            }
            return;
        }
        // A late success after a master is chosen, or from a session already removed, is closed
        // and ignored, so there is at most one master.
        if (master != null || !trying.remove(session)) {
            session.close();
            return;
        }
        // The winner closes all rivals and is saved to the server manager. Only then does the
        // state become OPENED and the cache flush, so queued requests go on this master.
        master = session;
        for (Session other : trying) {
            other.close();
        }
        trying.clear();
        if (serverManager != null) {
            serverManager.save(session.getServerProfile());
        }
        WnsLog.i(TAG, "session open " + session.getServerProfile() + ", " + session.getOpenSessionTimecost() + "ms");
        setState(STATE_OPENED);
        flushCache();
    }

    /**
     * Sessions not in trying were already settled, so a repeated or late failure does nothing.
     */
    synchronized void onOpenSessionFail(Session session, int type) {
        if (!trying.remove(session)) {
            return;
        }
        session.close();
        if (serverManager != null) {
            // The failed profile and the type, as result code, go to getNext. The servers it
            // returns are started with redirects allowed, and null adds none.
            tryServers(serverManager.getNext(session.getServerProfile(), type), true);
        }
        // The attempt ends only when nothing is still trying. While sessions remain, waiting
        // requests keep waiting.
        if (trying.isEmpty() && master == null) {
            WnsLog.w(TAG, "no access server could be opened");
            setState(STATE_CLOSED);
            failCache(ERR_NO_SERVER);
        }
    }

    /** A session broke: the master is opened again, a session being tried counts as failed. */
    synchronized void onSessionError(Session session, int errCode) {
        // For the master: close it with the code, mark the state closed and schedule a reopen. Any
        // other session is handled as an open failure, with errCode as its result code.
        WnsLog.w(TAG, "session error " + errCode);
        if (session == master) {
            master = null;
            session.close(errCode);
            setState(STATE_CLOSED);
            reopenLater(REOPEN_DELAY);
        } else {
            onOpenSessionFail(session, errCode);
        }
    }

    /**
     * The reopen runs on the handler thread under the instance lock. It does nothing if a session
     * opened or began opening meanwhile, or if no request waits.
     */
    private void reopenLater(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (SessionManager.this) {
                    if (state == STATE_CLOSED && !cache.isEmpty()) {
                        open(uin);
                    }
                }
            }
        }, delay);
    }

    /**
     * Only logs; nothing else here depends on it.
     */
    void onIdle() {
        WnsLog.d(TAG, "all requests sent");
    }

    /** Hands an answer (type 0, a Request) or a part of a TLV answer (type 1) to the manager's thread. */
    public void onDataResponse(final Object response, final int type) {
        // Answers are handled on the handler thread, off the caller's. Type 1 must carry a
        // TlvResponse, and any other type a Request.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    TlvResponse tlv = (TlvResponse) response;
                    responseManager.handleTlvResponse(tlv.request, tlv.end, tlv.data);
                } else {
                    responseManager.handleResponse((Request) response);
                }
            }
        });
    }

    /** The server refuses this client's version: the app is told, with where to download another. */
    public void onDataReponseError(int code, String message, String downloadUrl) {
        // Sent as event 5 with the code as arg. The download URL, when given, is appended to the
        // message after a space.
        WnsNotify.sendEvent(5, code, uin, downloadUrl == null ? message : message + " " + downloadUrl);
    }

    /** The server is overloaded: the session is closed and opened again later. */
    public synchronized void onServerOverload() {
        // The master is dropped without close, so waiting requests are not failed. They wait for
        // the reopen thirty seconds later, which happens only if the state is still closed and
        // some request waits.
        if (master != null) {
            master.disConnect();
            master = null;
            setState(STATE_CLOSED);
        }
        reopenLater(OVERLOAD_DELAY);
    }

    /** A request to send once a session is open. */
    public synchronized void addCacheRequest(Request request) {
        if (request == null) {
            return;
        }
        // With a master ready, the request skips the cache.
        if (state == STATE_OPENED && master != null) {
            master.handleRequest(request);
            return;
        }
        // The request goes after every request of equal or higher priority, so equal priorities
        // keep their arrival order. For example, with cached priorities 5,3,3 a new 3 gets i=3, at
        // the end, and a new 4 gets i=1, between 5 and 3.
        int i = 0;
        while (i < cache.size() && cache.get(i).getPriority() >= request.getPriority()) {
            i++;
        }
        cache.add(i, request);
        // When closed, a reopen is scheduled a second later; executeRequest also calls open at
        // once.
        if (state == STATE_CLOSED) {
            reopenLater(REOPEN_DELAY);
        }
    }

    private void flushCache() {
        // The cache is copied and cleared before sending, so requests go out in priority order and
        // the cache starts empty.
        List<Request> out = new ArrayList<Request>(cache);
        cache.clear();
        for (Request request : out) {
            master.handleRequest(request);
        }
    }

    private synchronized void failCache(int errCode) {
        // Copying first keeps the walk apart from the cache. A callback that queues a new request
        // during notifyError adds to the emptied cache, not to the list being walked, so no
        // ConcurrentModificationException is thrown.
        List<Request> out = new ArrayList<Request>(cache);
        cache.clear();
        for (Request request : out) {
            request.notifyError(errCode, com.tencent.wns.data.Error.getErrorMessage(errCode));
        }
    }

    /**
     * Runs on the handler thread every five seconds. The master checks its own sent requests, and
     * cached requests past their time are removed and fail with 515.
     */
    private synchronized void checkTimeouts() {
        if (master != null) {
            master.checkRequestsTimeout();
        }
        for (Iterator<Request> it = cache.iterator(); it.hasNext(); ) {
            Request request = it.next();
            if (request.isRequestTimeout()) {
                it.remove();
                request.notifyError(515, "read time out");
            }
        }
    }

    /**
     * Sends the request on the open session, or keeps it and opens one. False, with no call of the
     * request's callback, when it cannot be taken: no session and no network.
     */
    public boolean executeRequest(Request request) {
        if (request == null) {
            return false;
        }
        synchronized (this) {
            // When open, the session's own answer is returned.
            if (state == STATE_OPENED && master != null) {
                return master.handleRequest(request);
            }
            // Only a closed manager with no network refuses. While opening, requests are queued
            // even without a network.
            if (state == STATE_CLOSED && !NetworkDash.isAvailable()) {
                return false;
            }
            // The request is queued before open, so a session that opens at once can flush it.
            // open uses the request's uin, or the last uin when that is 0.
            addCacheRequest(request);
            open(request.getUIN() != 0 ? request.getUIN() : uin);
            return true;
        }
    }

    /**
     * Builds a TransferRequest with the given priority and passes it to executeRequest. The
     * overload below also sets the token type.
     */
    public boolean sendData(long uin, byte[] busiBuff, String command, boolean tlv, boolean compress, int encType,
                            int timeout, RetryInfo retry, byte priority, OnDataSendListener listener) {
        TransferRequest request = new TransferRequest(uin, busiBuff, command, tlv, compress, encType, timeout, retry,
                listener);
        request.setPriority(priority);
        return executeRequest(request);
    }

    public boolean sendData(long uin, byte[] busiBuff, String command, boolean tlv, boolean compress, int encType,
                            int timeout, RetryInfo retry, byte priority, int tokenType, OnDataSendListener listener) {
        TransferRequest request = new TransferRequest(uin, busiBuff, command, tlv, compress, encType, timeout, retry,
                listener);
        request.setPriority(priority);
        request.setTokenType(tokenType);
        return executeRequest(request);
    }

    /** Logs the account off: the server is told when asked, and the session closes when closeSession is set. */
    public void simpleLogOff(long uin, boolean tellServer, boolean closeSession) {
        // The logoff is sent only on an open session and is never queued.
        if (tellServer && isOpened()) {
            executeRequest(plain(uin, "wns.logoff"));
        }
        if (closeSession) {
            // The close runs on the handler thread. It waits a second when the logoff was sent, so
            // the logoff has a chance to go out first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, tellServer ? REOPEN_DELAY : 0);
        }
    }

    /** Tells the server, when asked, that the account goes offline. */
    public void notifyServerOffline(long uin, boolean tellServer) {
        WnsLog.i(TAG, "offline " + uin);
        // Unlike simpleLogOff, the notice goes through executeRequest even with no session, so it
        // can be queued and start an open.
        if (tellServer) {
            executeRequest(plain(uin, "wns.offline"));
        }
    }

    /**
     * Builds a request with a one-byte body {0}, encType 1, no TLV or compression, the configured
     * RequestTimeout, a default RetryInfo and no listener. No response is awaited.
     */
    private TransferRequest plain(long uin, String command) {
        TransferRequest request = new TransferRequest(uin, new byte[]{0}, command, false, false, 1,
                (int) ConfigManager.getInstance().getSetting().getLong("RequestTimeout"), new RetryInfo(), null);
        request.setNeedResponse(false);
        return request;
    }

    /** Gets the account's B2 ticket; the servant hears how it went. */
    public void b2Login(final long uin) {
        // On success the ticket is stored only if the data is a B2Ticket, but the servant is told
        // 0 either way. On failure the servant gets the code.
        B2Request request = new B2Request(uin);
        request.setCallback(new ServantListener(uin) {
            @Override
            public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
                if (data instanceof B2Ticket) {
                    TicketDB.saveB2Ticket(uin, (B2Ticket) data);
                }
                if (servant() != null) {
                    servant().onB2LoginResult(0);
                }
            }

            @Override
            public void onDataSendFailed(long id, int code, String message) {
                if (servant() != null) {
                    servant().onB2LoginResult(code);
                }
            }
        });
        executeRequest(request);
    }

    public void getToken(long uin, OnDataSendListener listener) {
        GetTokenRequest request = new GetTokenRequest(uin);
        request.setCallback(listener);
        executeRequest(request);
    }

    public void registerPush(long uin, boolean enabled, int flag, short scene, String xiaomiId, String huaweiId) {
        // The request is final so the listener can hand it back to the servant with the result.
        final PushRegisterRequest request = new PushRegisterRequest(uin, enabled, flag, null, scene, xiaomiId,
                huaweiId);
        request.setCallback(new ServantListener(uin) {
            @Override
            public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
                if (servant() != null) {
                    servant().onPushRegisterResult(0, request);
                }
            }

            @Override
            public void onDataSendFailed(long id, int code, String message) {
                if (servant() != null) {
                    servant().onPushRegisterResult(code, request);
                }
            }
        });
        executeRequest(request);
    }

    /** Asks the server for the configuration. */
    public void updateSetting(long uin) {
        GetConfigRequest request = new GetConfigRequest(uin);
        // Only success is handled; a failure falls to the empty default in ServantListener.
        request.setCallback(new ServantListener(uin) {
            @Override
            public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
                onConfig(data);
            }
        });
        executeRequest(request);
    }

    /**
     * Data of any other type is ignored. The response's cookies and config go to ConfigManager
     * with 0 as the second argument.
     */
    private static void onConfig(Object data) {
        if (data instanceof mobile_get_config_rsp) {
            mobile_get_config_rsp rsp = (mobile_get_config_rsp) data;
            ConfigManager.getInstance().onConfigUpdate(rsp.cookies, 0, rsp.config);
        }
    }

    public void sendHeartBeat(long uin, final byte scene) {
        // master is read once into a local, since this method is not synchronized and master can
        // change meanwhile.
        Session session = master;
        // The principle is the master's server type, or 4 when there is no master or no profile.
        byte principle = (byte) (session == null || session.getServerProfile() == null ? 4
                : session.getServerProfile().getServerType());
        // On Wi-Fi the Wi-Fi operator code is sent; otherwise it is the code for the mobile
        // provider's name.
        byte apn = NetworkDash.isWifi() ? Operator.WIFI.operatorCode()
                : Operator.getProviderCode(NetworkDash.getProvider().getName());
        HeartBeatReqeust request = new HeartBeatReqeust(uin, principle, apn,
                (byte) (WnsGlobal.isForeground() ? 0 : 1), false, scene);
        request.setCallback(new ServantListener(uin) {
            @Override
            public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
                // Code 548 means the success carries configuration, which is applied instead of
                // telling the servant.
                if (code == 548) {
                    onConfig(data);
                } else if (servant() != null) {
                    servant().onHeartBeatResult(0, scene);
                }
            }

            @Override
            public void onDataSendFailed(long id, int code, String message) {
                if (servant() != null) {
                    servant().onHeartBeatResult(code, scene);
                }
            }
        });
        executeRequest(request);
    }

    /** The server asked for a new connection: the master closes and a session opens again. */
    public synchronized void heartbeatReconnect(long uin) {
        // master is cleared before disConnect, so a later error from the old session goes to
        // onOpenSessionFail, which ignores it because the session is not in trying.
        if (master != null) {
            Session old = master;
            master = null;
            old.disConnect();
            setState(STATE_CLOSED);
        }
        // open starts at once only if the state is closed. While an open is in progress, this call
        // adds nothing.
        open(uin);
    }

    /** Whether packets need the head of the free-traffic proxy: a free-traffic server is in use. */
    public boolean needOCAgentProtocolHead() {
        // Reads master once without the lock. Type 9 is the free-traffic kind.
        Session session = master;
        return session != null && session.getServerProfile() != null
                && session.getServerProfile().getServerType() == 9;
    }

    public CustomizeServer getCustomServer() {
        return customServer;
    }

    /** Asks for the servers to test for the operator, then tests them. */
    public void getTestSpeedIpList(final long uin, final byte apn) {
        GetTestSpeedIpListRequest request = new GetTestSpeedIpListRequest(uin, apn);
        // The server's list is handed to SpeedTest. Data that is not an ArrayList, or a failed
        // request, leads to no test.
        request.setCallback(new ServantListener(uin) {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
                if (data instanceof ArrayList) {
                    SpeedTest.getInstance().test(uin, apn, (ArrayList<WnsSpeedTestIpInfo>) data);
                }
            }
        });
        executeRequest(request);
    }

    /** Records the results of a speed test. */
    public void reportSpeedTest(long uin, List<WnsReportTestIpInfo> results) {
        // Records one statistic for each result, keyed by numeric field ids. results must not be
        // null.
        for (WnsReportTestIpInfo info : results) {
            Statistic stat = AccessCollector.getInstance().create();
            stat.setValue(10, "wns.internal.speedtest");
            stat.setValue(9, uin);
            stat.setValue(11, info.getRetCmd());
            stat.setValue(15, info.ip);
            stat.setValue(16, info.port);
            stat.setValue(17, info.getLatencyInfo() == null ? "" : info.getLatencyInfo().toString());
            AccessCollector.getInstance().collect(stat);
        }
        // Delivery is forced and the collector flushed after collecting, so the report goes out
        // now.
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();
    }

    /** Acks a push packet that asked for it. */
    public void pushAck(long uin, String command, int seq, long time, String attach) {
        WnsLog.i(TAG, "ack push " + command + " [S:" + seq + "]");
        // The attach text becomes bytes in the platform's default charset; a null attach stays
        // null.
        executeRequest(new PushResponseAck(uin, "wns.pushack",
                new PushResponseAck.PushRspData(time, attach == null ? null : attach.getBytes())));
    }

    /** Tells the server which business pushes were taken. */
    public void rspPush(long uin, PushResponseAck.PushRspData data) {
        // Like pushAck, this goes through executeRequest, so it waits in the cache when no session
        // is open.
        executeRequest(new PushResponseAck(uin, "wns.pushrsp", data));
    }

    /** Hands a request's result to the account's servant. */
    private abstract static class ServantListener implements OnDataSendListener {
        private final long uin;

        ServantListener(long uin) {
            this.uin = uin;
        }

        /**
         * The servant is looked up when the result arrives, not when the request is made, so it is
         * null if the account logged out meanwhile. Each use above checks for null.
         */
        AbstractBizServant servant() {
            return WnsBinder.Instance.bizServantFor(uin);
        }

        /**
         * The three callbacks do nothing by default, so each subclass overrides only the outcomes
         * it needs.
         */
        @Override
        public void onDataSendSuccess(long id, int code, Object data, boolean hasNext) {
        }

        @Override
        public void onDataSendProgress(long id, boolean hasNext, byte[] data) {
        }

        @Override
        public void onDataSendFailed(long id, int code, String message) {
        }
    }
}
