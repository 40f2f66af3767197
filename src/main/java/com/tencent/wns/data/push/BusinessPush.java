/*
 * Decodes business push packets, routes tagged messages to internal handlers, filters out
 * already-seen messages by timestamp, passes the rest to one registered listener and then acks the
 * server. handlePush is serialized on the singleton. It reads the last acked push time from
 * PushFilter, compares each message's AddTime with it, records messages in PushFilter on the
 * thread pool, and after a successful notification stores the packet's ptime and calls
 * SessionManager.rspPush. Counts of duplicate and delivered messages go to AccessCollector through
 * reportPush. Failures before delivery are reported as wns.push.fail with codes 607 to 610.
 */
package com.tencent.wns.data.push;

import android.text.TextUtils;

import com.tencent.base.os.WnsThreadPool;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.data.protocol.PushResponseAck;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.util.WupTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessPush implements IPush {
    private static final String TAG = "BusinessPush";
    private static BusinessPush push = new BusinessPush();

    BusinessPushListener mListener = null;
    /**
     * Maps a message tag to the handler that consumes it instead of the listener. The constructor
     * registers only the log-upload handler, under "wns.logupload".
     */
    private ConcurrentHashMap<String, IPushSTMsg> pushSTMsgMap = new ConcurrentHashMap<String, IPushSTMsg>();
    /**
     * True until the first reportPush call, which decides whether the one-time extra statistics
     * are sent.
     */
    private volatile boolean firstPush = true;

    /**
     * Suffix appended to the uin to form the PushFilter key for the last push time; for example,
     * uin 12345 gives "12345WnsShare".
     */
    public static String WNS_SHARE = "WnsShare";

    BusinessPush() {
        //日志上传功能
        pushSTMsgMap.put("wns.logupload", LogUploadPush.Instance());
    }

    public static BusinessPush Instance() {
        return push;
    }

    @Override
    public synchronized boolean handlePush(QmfDownstream stream) {
        try {
            if (stream == null) {
                WnsLog.i(TAG, "Push's content is null");
                reportPushFail(0, 607);
                return false;
            }
            if (stream.BusiBuff == null) {
                //业务数据为null
                reportPushFail(stream.Uin, 608);
                return false;
            }

            Push push = WupTool.decodeWup(Push.class, stream.BusiBuff);

            if (push == null) {
                reportPushFail(stream.Uin, 609);
                WnsLog.e(TAG, "Push null");
                return false;
            }

            // Push time stored after the last acked packet. Messages with an AddTime at or below
            // it count as duplicates unless their flag bit 0 is set.
            long oldPushTime = PushFilter.getInstance().getPushTime(stream.Uin + WNS_SHARE);
            WnsLog.i(TAG, "oldPushTime=" + oldPushTime);

            if (mListener != null) {
                ArrayList<STMsg> messages = new ArrayList<STMsg>();
                Iterator it = push.vecMsg.iterator();
                boolean onlyInternalPush = true;
                boolean ignoreDeduplication = false;// 忽略重复推送
                int duplicatePush = 0;
                int realPush = 0;
                while (it.hasNext()) {
                    STMsg msg = (STMsg) it.next();

                    //根据Tag检查是否需要特殊处理
                    if (!TextUtils.isEmpty(msg.MsgTag)) {
                        WnsLog.i(TAG, "recv push with tag " + msg.MsgTag);
                        IPushSTMsg stPush = pushSTMsgMap.get(msg.MsgTag);
                        if (stPush != null) {
                            stPush.handleSTMsg(msg, stream.Uin);
                            continue;
                        }
                    }

                    // Flag bit 0 makes a message be delivered even if it looks old, and keeps it
                    // out of PushFilter.
                    if ((msg.getFlag() & 1) != 0) {
                        ignoreDeduplication = true;
                    } else {
                        ignoreDeduplication = false;
                    }

                    WnsLog.i(TAG, "push AddTime = " + msg.AddTime +", ignoreDeduplication = " + ignoreDeduplication);

                    final long uin = stream.Uin;
                    final long addtime = msg.AddTime;

                    // Example with oldPushTime 100: AddTime 100 with flag 0 is a duplicate,
                    // AddTime 101 is delivered, and AddTime 50 with flag 1 is also delivered. For
                    // a duplicate, the pool task records the pair in PushFilter only if it is
                    // absent, and then reports wns.push.newfilter.
                    if (!ignoreDeduplication && oldPushTime >= msg.AddTime) {
                        WnsThreadPool.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!PushFilter.getInstance().pushExist(uin, addtime)) {
                                    WnsLog.i(TAG, "new filter hit,addtime=" + addtime);
                                    PushFilter.getInstance().addPush(uin, addtime);
                                    AccessCollector.getInstance().reportForce("wns.push.newfilter", uin, 0, 0);
                                }
                            }
                        });
                        duplicatePush++;
                    } else {
                        realPush++;
                        messages.add(msg);
                        if (!ignoreDeduplication) {
                            WnsThreadPool.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    PushFilter.getInstance().addPush(uin, addtime);
                                }
                            });
                        }
                        onlyInternalPush = false;
                    }
                }
                WnsLog.i(TAG, "duplicate push count = " + duplicatePush + ", real push count=" + realPush);
                reportPush(duplicatePush, realPush, stream.Uin);
                // If every message was internal or duplicate, messages is empty, the listener is
                // skipped and ret stays true, so the packet is still acked.
                boolean ret = true;
                //如果只是内部push,就不用通知业务层
                if (!onlyInternalPush) {
                    ret = mListener.notifyListener(stream.Uin, messages, (byte) 0);
                }

                // A false return from the listener leaves the stored push time unchanged and sends
                // no ack. At this point ignoreDeduplication holds the value from the last
                // non-tagged message in the loop.
                if (ret) {
                    if (!ignoreDeduplication) {
                        WnsLog.i(TAG, "update pushTime " + push.ptime + ", and acking svr");
                        PushFilter.getInstance().setPushTime(stream.Uin + WNS_SHARE, push.ptime);
                    }
                    // The ack carries the packet's ptime and Mark back to the server through the
                    // session manager.
                    SessionManager.Instance().rspPush(stream.Uin,
                            new PushResponseAck.PushRspData(push.ptime, push.Mark));
                    return false;
                } else {
                    WnsLog.i(TAG, "did not send ack,onlyInternalPush=" + onlyInternalPush);
                    return false;
                }
            } else {
                WnsLog.i(TAG, "no push listener!");
                reportPushFail(stream.Uin, 610);
                return false;
            }
        } catch (Exception e) {
            WnsLog.e(TAG, "handlePush fail", e);
        }

        return false;
    }

    private void reportPushFail(long uin, int errCode) {
        AccessCollector.getInstance().reportForce("wns.push.fail", uin, errCode, 0);
    }

    @Override
    public void handlePushAsync(QmfDownstream stream, HandlePushCallback cb) {
    }

    public BusinessPushListener getListener() {
        return mListener;
    }

    public void setListener(BusinessPushListener listener) {
        mListener = listener;
    }

    /**
     * Creates one statistic per message and forces delivery after each, with field 11 set as the
     * inline comments show. For 2 duplicates and 3 real messages, that gives 5 wns.push.count
     * records.
     */
    private void reportPush(int duplicate, int real, long uin) {
        for (int i = 0; i < duplicate; i++) {
            Statistic statistic = AccessCollector.getInstance().create();
            statistic.setValue(9, uin);
            statistic.setValue(10, "wns.push.count");
            statistic.setValue(12, 0);
            statistic.setValue(11, 1); //duplicate = 1
            AccessCollector.getInstance().collect(statistic);
            AccessCollector.getInstance().forceDeliver();
        }
        for (int i = 0; i < real; i++) {
            Statistic statistic = AccessCollector.getInstance().create();
            statistic.setValue(9, uin);
            statistic.setValue(10, "wns.push.count");
            statistic.setValue(12, 0);
            statistic.setValue(11, 0); //real = 0
            AccessCollector.getInstance().collect(statistic);
            AccessCollector.getInstance().forceDeliver();
        }

        // The same per-message records are repeated under wns.push.mobileqq only on the first call
        // since the singleton was created, and only if the start source is 2. Every later call
        // skips this.
        if (firstPush && WnsBinder.Instance.getStartSource() == 2) {
            firstPush = false;
            for (int i = 0; i < duplicate; i++) {
                Statistic statistic = AccessCollector.getInstance().create();
                statistic.setValue(9, uin);
                statistic.setValue(10, "wns.push.mobileqq");
                statistic.setValue(12, 0);
                statistic.setValue(11, 1); //duplicate = 1
                AccessCollector.getInstance().collect(statistic);
                AccessCollector.getInstance().forceDeliver();
            }
            for (int i = 0; i < real; i++) {
                Statistic statistic = AccessCollector.getInstance().create();
                statistic.setValue(9, uin);
                statistic.setValue(10, "wns.push.mobileqq");
                statistic.setValue(12, 0);
                statistic.setValue(11, 0); //real = 0
                AccessCollector.getInstance().collect(statistic);
                AccessCollector.getInstance().forceDeliver();
            }
        } else {
            firstPush = false;
        }

        AccessCollector.getInstance().flush();
    }
}
