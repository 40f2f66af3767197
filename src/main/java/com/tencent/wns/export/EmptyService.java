/*
 * Serves as the service that broadcast starts and other starters land in: each start resolves a
 * scene code, starts WnsMain once per instance and samples a start-source report. A start with
 * scene 2 and a uin of at least 10000 begins a push-activation handshake on the main-looper
 * handler. The handler checks the logged-in account and either answers at once through
 * sendPushAck2QQ or, with net detection on, arms a timeout. A later local push broadcast can
 * cancel that timeout with a success or different-uin answer. The handler, pushReceiver and
 * lastQQPushUin are static, so every instance shares one pending wait, and the daemon foreground
 * path is gated by shouldStartDaemon.
 */
package com.tencent.wns.export;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Pair;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.Global;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Const;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.WnsBinder;
import com.wns.daemon.service.ForegroundDaemonService;
import com.wns.daemon.util.DaemonLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmptyService extends ForegroundDaemonService {
    private static final String TAG = "EmptyService";

    /**
     * Intent extra keys: startMe reads PARAM_SCENE, PARAM_UIN and PARAM_PUSH_DATA from the start
     * intent, pushReceiver reads PARAM_UIN and PARAM_PUSH_COUNT, and the answer broadcast carries
     * PARAM_UIN and PARAM_RETCODE.
     */
    public static final String PARAM_SCENE = "param_scene";
    public static final String PARAM_UIN = "param_uin";
    public static final String PARAM_PUSH_DATA = "param_push_data";
    public static final String PARAM_PUSH_COUNT = "param_push_count";
    public static final String PARAM_RETCODE = "param_ret";

    private static final String PARAM_FROM = "param_from";

    private static final String CONST_QQ_PKG = "com.tencent.mobileqq";
    private static final String CONST_QQ_RECEIVER_ACTION = "com.tencent.mobileqq.qzone.ACTION_CALL_QZONE_WNS";

    /**
     * Message codes for the static handler; at most one MSG_WAIT_TIMEOUT is pending, because each
     * new wait removes the earlier one before posting.
     */
    private static final int MSG_LOGIN_BROADCAST = 0x0;
    private static final int MSG_RECV_PUSH_BROADCAST = 0x1;
    private static final int MSG_WAIT_TIMEOUT = 0x2;

    /**
     * Result codes sent in the answer broadcast. RET_REPORT_SHIFT is added when the start carried
     * push data, so RET_NO_PUSH 3005 becomes 13005. reportStartSource adds it too when the
     * instance was already started.
     */
    private static final int RET_SHIFT = 2000;
    private static final int RET_REPORT_SHIFT = 10000;
    private static final int RET_SUCC = 0;
    private static final int RET_DIFF_UIN = 3001;
    private static final int RET_FAIL = 3002;
    private static final int RET_GUEST = 3003;
    private static final int RET_PUSH_CLOSE = 3004;
    private static final int RET_NO_PUSH = 3005;
    private static final int RET_PUSH_ACT_DATA_INVALID = 3006;
    private static final int RET_PUSH_ACT_NOTIFY_FAIL = 3007;
    private static final int RET_NOT_LOGIN = 3008;
    private static final int RET_NOT_SUPPORT = 3009;


    /**
     * parsePushActData encodes only JSON entries whose pushtype is 1, 2 or 4, and logs and drops
     * the rest.
     */
    private static final List<Integer> PUSH_ACT_TYPE = Arrays.asList(1, 2, 4);
    /**
     * Both values are read once when the class loads, so later config changes don't reach them;
     * with the defaults the wait before RET_NO_PUSH is 1500 × 6 = 9000 ms.
     */
    private static final long QQ_PUSH_BROADCAST_DELAY = ConfigManager.getInstance().getWnsSettingCfg("PushActiveCheckDelay", 1500);
    private static final int QQ_PUSH_BROADCAST_TRY_TIME = (int) ConfigManager.getInstance().getWnsSettingCfg("PushActiveCheckTimes", 6);

    /**
     * uin of the latest scene-2 start that passed the 10000 check; a later push broadcast is
     * answered RET_SUCC only when its uin equals this value.
     */
    private static long lastQQPushUin;

    /**
     * Bound to the main looper, so every message and the static state it touches are handled on
     * one thread, in posting order.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Compares the pushed uin with the logged-in account. Not logged in, another uin
                // (the default RET_DIFF_UIN), guest, or push switched off each give an immediate
                // answer. Otherwise the push data is shown, a timeout is armed when net detection
                // is on, or RET_NOT_SUPPORT is sent.
                case MSG_LOGIN_BROADCAST: {
                    int ret = RET_DIFF_UIN;
                    boolean needReturn = true;
                    Pair<Long, String> pair = (Pair<Long, String>) msg.obj;
                    long uin = pair.first;
                    boolean hasPushData = !TextUtils.isEmpty(pair.second);

                    AbstractBizServant servant = WnsBinder.Instance.getLoginUser();
                    if (servant == null) {
                        WnsLog.i(TAG, "not login");
                        ret = RET_NOT_LOGIN;
                    } else if (servant.getAccountUin() == uin) {
                        if (servant.isGuest()) {
                            ret = RET_GUEST;
                        } else if (!servant.isPushEnabled()) {
                            ret = RET_PUSH_CLOSE;
                        } else {
                            // startMe sets arg2 to 1, so this message triggers one local
                            // BROADCASTER_WNS_RECV_PUSH_ACT broadcast.
                            if (msg.arg2 > 0) {
                                WnsLog.i(TAG, "notify detect net");
                                msg.arg2 = 0;
                                LocalBroadcastManager.getInstance(Global.getContext()).sendBroadcast(new Intent(Const.Push.BROADCASTER_WNS_RECV_PUSH_ACT));
                            }

                            // A null data string is never shown. An empty one with PushActiveShow
                            // on parses to an empty list and is answered
                            // RET_PUSH_ACT_DATA_INVALID.
                            boolean needShow = pair.second == null ? false : ConfigManager.getInstance().getWnsSettingCfg("PushActiveShow", 0) == 1;
                            if (needShow) {
                                List<Pair<byte[], Long>> actDatas = parsePushActData(pair.second);
                                if (actDatas == null || actDatas.isEmpty()) {
                                    WnsLog.i(TAG, "ivalid push json string＝" + pair.second);
                                    ret = RET_PUSH_ACT_DATA_INVALID;
                                    msg.obj = new Pair<Long, String>(pair.first, null);
                                } else {
                                    WnsLog.i(TAG, "showing " + actDatas.size() + " act pushes");
                                    reportPushActCount("wns.push.act.data.count", uin, actDatas.size());
                                    // The answer depends on whether the logged-in servant accepted
                                    // the encoded entries.
                                    if (!servant.onPushArrivedData(actDatas, (byte) 2)) {
                                        ret = RET_PUSH_ACT_NOTIFY_FAIL;
                                    } else {
                                        ret = RET_SUCC;
                                    }
                                }
                            } else if (pushActUseNetDetect()) {
                                WnsLog.i(TAG, "Settings.PUSH_ACT_SHOW closed,or null push json=" + pair.second + ",use net detect open , waiting for push");
                                // No answer is sent now; the handshake ends later in either
                                // MSG_RECV_PUSH_BROADCAST or MSG_WAIT_TIMEOUT.
                                needReturn = false;
                                ret = RET_NO_PUSH;
                            } else {
                                WnsLog.i(TAG, "reject this push act, json = " + pair.second);
                                ret = RET_NOT_SUPPORT;
                            }
                        }
                    }

                    if (needReturn) {
                        sendPushAck2QQ(uin, ret, hasPushData);
                    } else {
                        WnsLog.i(TAG, "delay " + QQ_PUSH_BROADCAST_DELAY * QQ_PUSH_BROADCAST_TRY_TIME + "s" + " to wait push,uin=" + uin);
                        if (handler.hasMessages(MSG_WAIT_TIMEOUT)) {
                            WnsLog.i(TAG, "remove a pending timeout msg");
                            handler.removeMessages(MSG_WAIT_TIMEOUT);
                        }
                        // The timeout carries the uin, plus in arg1 whether push data came, so its
                        // RET_NO_PUSH answer gets the same shift an immediate answer would.
                        Message timeoutMsg = handler.obtainMessage(MSG_WAIT_TIMEOUT, uin);
                        timeoutMsg.arg1 = hasPushData ? 1 : 0;
                        handler.sendMessageDelayed(timeoutMsg, QQ_PUSH_BROADCAST_DELAY * QQ_PUSH_BROADCAST_TRY_TIME);
                    }
                }
                break;
                case MSG_RECV_PUSH_BROADCAST: {
                    // Only an armed wait is answered, and removing its timeout here keeps one
                    // handshake from being answered twice. The ack uses the unshifted overload,
                    // and one report is sent per push counted in arg1.
                    if (handler.hasMessages(MSG_WAIT_TIMEOUT)) {
                        handler.removeMessages(MSG_WAIT_TIMEOUT);
                        long uin = Long.valueOf(msg.obj.toString());
                        int ret = uin == lastQQPushUin ? RET_SUCC : RET_DIFF_UIN;
                        sendPushAck2QQ(uin, ret);
                        reportPushActCount("wns.push.act.count", uin, msg.arg1);
                    } else {
                        WnsLog.i(TAG, "has no pending push act");
                    }
                }
                break;
                case MSG_WAIT_TIMEOUT: {
                    // obj is the boxed uin stored when the timeout was posted, read back through
                    // its string form.
                    long uin = Long.parseLong(msg.obj.toString());
                    WnsLog.i(TAG, "wait for push timeout uin=" + uin);
                    sendPushAck2QQ(uin, RET_NO_PUSH, msg.arg1 == 1);
                }
                break;
                default: {
                    super.handleMessage(msg);
                    WnsLog.i(TAG, "unknown msg " + msg);
                }
                break;
            }
        }
    };

    /**
     * Encodes each accepted JSON object into a UniAttribute byte array holding all of its keys,
     * paired with its addTime. Empty input gives an empty list. Any exception, such as a missing
     * pushtype or addTime or a string that is not an array, discards entries already built:
     * '[{"pushtype":1,"addTime":5},{}]' yields nothing.
     */
    private static List<Pair<byte[], Long>> parsePushActData(String data) {
        WnsLog.i(TAG, "parsePushActData=" + data);
        if (TextUtils.isEmpty(data)) {
            return Collections.emptyList();
        }
        List<Pair<byte[], Long>> actDatas;
        try {
            JSONArray jsonArr = new JSONArray(data);
            actDatas = new ArrayList<>();
            int count = jsonArr.length();
            for (int i = 0; i < count; i++) {
                JSONObject jo = jsonArr.getJSONObject(i);
                if (jo != null) {
                    int pushType = jo.getInt("pushtype");
                    if (PUSH_ACT_TYPE.contains(pushType)) {
                        long addTime = jo.getLong("addTime");
                        Iterator<String> keys = jo.keys();
                        if (keys != null && keys.hasNext()) {
                            UniAttribute uniAttr = new UniAttribute();
                            uniAttr.setEncodeName("utf-8");
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = jo.get(key);
                                uniAttr.put(key, value);
                            }
                            actDatas.add(new Pair<>(uniAttr.encode(), addTime));
                        }
                    } else {
                        WnsLog.i(TAG, "unknown push act type " + pushType);
                    }
                }
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
            actDatas = Collections.emptyList();
        }
        return actDatas;
    }

    /**
     * Registered in onCreate only when PushActiveUseDetect is 1, and it checks that flag again on
     * each broadcast. It forwards uin and push count to the handler, with 0 for either missing
     * extra.
     */
    private static final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConfigManager.getInstance().getWnsSettingCfg("PushActiveUseDetect", 0) == 1 && intent != null && Const.Push.BROADCASTER_WNS_RECV_PUSH.equalsIgnoreCase(intent.getAction())) {
                long uin = intent.getLongExtra(PARAM_UIN, 0);
                int pushCount = intent.getIntExtra(PARAM_PUSH_COUNT, 0);
                WnsLog.i(TAG, "recv localbroadcast push uin = " + uin + ",pushCount=" + pushCount);
                handler.obtainMessage(MSG_RECV_PUSH_BROADCAST, pushCount, 0, uin).sendToTarget();
            }
        }
    };
    /**
     * Set only after WnsMain's start call returns, so later starts of this instance skip it, while
     * a new instance starts WnsMain again.
     */
    private boolean started = false;
    /**
     * Seeded with the clock and used only to sample start-source reports.
     */
    private Random rm = new Random(System.currentTimeMillis());

    /**
     * Sends count identical forced reports, one per push; a count of 0 or less sends none.
     */
    private static void reportPushActCount(String event, long uin, int count) {
        WnsLog.i(TAG, "report push active " + event + ", count=" + count + ",uin=" + uin);
        for (int i = 0; i < count; i++) {
            AccessCollector.getInstance().reportForce(event, uin, 0, 0);
        }
    }

    /**
     * Records the result with a forced report, then broadcasts uin and ret to the package in
     * CONST_QQ_PKG under CONST_QQ_RECEIVER_ACTION.
     */
    private static void sendPushAck2QQ(long uin, int ret) {
        WnsLog.i(TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret);
        AccessCollector.getInstance().reportForce("wns.push.broad", uin, ret, 0);
        Intent intent = new Intent();
        intent.setAction(CONST_QQ_RECEIVER_ACTION);
        intent.setPackage(CONST_QQ_PKG);
        intent.putExtra(PARAM_UIN, uin);
        intent.putExtra(PARAM_RETCODE, ret);
        Global.sendBroadcast(intent);
        WnsLog.i(TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret + ",end");
    }

    /**
     * With shiftRet set, the answer is raised by RET_REPORT_SHIFT, so RET_GUEST 3003 becomes
     * 13003.
     */
    private static void sendPushAck2QQ(long uin, int ret, boolean shiftRet) {
        WnsLog.i(TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret + ", shiftRet=" + shiftRet);
        sendPushAck2QQ(uin, shiftRet ? RET_REPORT_SHIFT + ret : ret);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Takes the daemon foreground path only when shouldStartDaemon is true; otherwise it leaves
     * foreground and removes the notification. It then handles the start unless isInternalStart
     * flags it. Any Throwable is logged rather than thrown, and START_STICKY_COMPATIBILITY asks
     * the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (shouldStartDaemon()) {
                WnsLog.i(TAG, "starting daemon");
                super.onStartCommand(intent, flags, startId);
            } else {
                WnsLog.i(TAG, "stopping foreground");
                stopForeground(true);
            }

            if (!isInternalStart(intent)) {
                startMe(intent);
            } else {
                WnsLog.i(TAG, "internal start");
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Registers the push receiver independently of the daemon flag. The daemon logger is routed to
     * WnsLog before super.onCreate, and that base creation runs only when the daemon is enabled.
     */
    @Override
    public void onCreate() {
        try {
            if (ConfigManager.getInstance().getWnsSettingCfg("PushActiveUseDetect", 0) == 1) {
                LocalBroadcastManager.getInstance(Global.getContext()).registerReceiver(pushReceiver, new IntentFilter(Const.Push.BROADCASTER_WNS_RECV_PUSH));
            }

            if (shouldStartDaemon()) {
                DaemonLogger.setLogger(new DaemonLogger.IDaemonLog() {
                    @Override
                    public void i(String tag, String msg) {
                        WnsLog.i(tag, msg);
                    }

                    @Override
                    public void d(String tag, String msg) {
                        WnsLog.d(tag, msg);
                    }

                    @Override
                    public void w(String tag, String msg) {
                        WnsLog.w(tag, msg);
                    }

                    @Override
                    public void e(String tag, String msg, Throwable throwable) {
                        WnsLog.e(tag, msg, throwable);
                    }
                });
                super.onCreate();
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    /**
     * The empty body means the base implementation is not called when the task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    /**
     * Unregisters the push receiver whether or not onCreate registered it; any Throwable is
     * logged.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            LocalBroadcastManager.getInstance(Global.getContext()).unregisterReceiver(pushReceiver);
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    /**
     * These overrides only wrap the base call, logging any Throwable instead of letting it
     * propagate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            super.onLowMemory();
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            super.onTrimMemory(level);
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    @Override
    public void onRebind(Intent intent) {
        try {
            super.onRebind(intent);
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            super.onStart(intent, startId);
        } catch (Throwable e) {
            WnsLog.e(TAG, "", e);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Scene comes from PARAM_SCENE first, then start_source, and otherwise is 1; a null intent
     * keeps -1. A boot start from AutoStartReceiver carries 4, for example. The report runs after
     * the try block, so a start that fails midway is still sampled with the scene found so far.
     */
    private void startMe(Intent intent) {
        boolean wasStarted = started;
        int scene = -1;
        try {
            if (intent != null) {
                Bundle extra = intent.getExtras();
                if (extra != null) {
                    if (extra.containsKey(PARAM_SCENE)) {
                        WnsLog.i(TAG, "scene from param_scene");
                        scene = intent.getIntExtra(PARAM_SCENE, 1);
                    } else if (extra.containsKey("start_source")) {
                        WnsLog.i(TAG, "scene from start_source");
                        scene = intent.getIntExtra("start_source", 1);
                    } else {
                        WnsLog.i(TAG, "scene from no key");
                        scene = 1;
                    }
                } else {
                    WnsLog.i(TAG, "intent has no extra");
                    scene = 1;
                }
            }
            WnsLog.i(TAG, "start scene = " + scene + ", started＝" + started);
            // scene 2: started by a QQ push
            if (scene == 2) {
                long uin = intent.getLongExtra(PARAM_UIN, -1);
                WnsLog.i(TAG, "qq push start uin=" + uin);
                // Uins below 10000, the -1 default included, are ignored. Otherwise the uin is
                // recorded and the handshake message is queued on the main looper.
                if (uin >= 10000) {
                    lastQQPushUin = uin;
                    Message msg = handler.obtainMessage(MSG_LOGIN_BROADCAST, new Pair<Long, String>(uin, intent.getStringExtra(PARAM_PUSH_DATA)));
                    msg.arg1 = QQ_PUSH_BROADCAST_TRY_TIME + 1;
                    msg.arg2 = 1;
                    handler.sendMessage(msg);
                }
            }
            // The resolved scene is passed to WnsMain as start_source.
            if (!started) {
                WnsLog.i(TAG, "starting wns");
                Intent wnsIntent = new Intent();
                wnsIntent.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));
                wnsIntent.putExtra("start_source", scene);
                Global.startService(wnsIntent);
                started = true;
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, " ", e);
        }
        reportStartSource(scene, wasStarted);
    }

    /**
     * A start is reported when nextInt is divisible by samples, negatives included, so about one
     * start in 20 with the default. An already started instance reports scene plus 10000, e.g.
     * 10004 for a repeated boot start.
     */
    private void reportStartSource(int scene, boolean wasStarted) {
        int samples = (int) ConfigManager.getInstance().getWnsSettingCfg("AccReportSamples", 20);
        if (rm.nextInt() % samples == 0) {
            AccessCollector.getInstance().reportForce("wns.start.source.all", 0, wasStarted ? RET_REPORT_SHIFT + scene : scene, 0);
        }
    }

    /**
     * The icon comes from the host interface; the title and content below are fixed strings.
     */
    @Override
    protected int getNotifyIcon() {
        return Global.getHostInterface().getForegroundNotiIcon();
    }

    @Override
    protected String getNotifyContent() {
        return "QQ空间已启动";
    }

    @Override
    protected String getNotifyTitle() {
        return "QQ空间";
    }

    @Override
    public String getDaemonName() {
        return "daemon";
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public int getConnIntervalMs() {
        return 50;
    }

    @Override
    public int getConnMax() {
        return 15;
    }

    /**
     * Reads the raw StartDaemon2 setting with getLong, unlike the other flags, which use
     * getWnsSettingCfg; only exactly 1 enables the daemon.
     */
    public static boolean shouldStartDaemon() {
        return ConfigManager.getInstance().getSetting().getLong("StartDaemon2", 0) == 1;
    }

    /**
     * Same flag that onCreate and pushReceiver check. It decides whether MSG_LOGIN_BROADCAST waits
     * for a push instead of answering RET_NOT_SUPPORT.
     */
    public static boolean pushActUseNetDetect() {
        return ConfigManager.getInstance().getWnsSettingCfg("PushActiveUseDetect", 0) == 1;
    }
}
