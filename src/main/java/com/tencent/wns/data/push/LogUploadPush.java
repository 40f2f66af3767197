/*
 * Carries out a server order to upload this client's trace log. The order arrives either as a
 * whole push or as a tagged message inside a business push. Both routes end in upload, which
 * decodes the order, hands its fields to WnsTraceUpload and then sends the ack through
 * SessionManager. The async route does the same work on WnsThreadPool.
 */
package com.tencent.wns.data.push;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.wns.data.protocol.LogUploadPushAck;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.service.upload.WnsTraceUpload;
import com.tencent.wns.session.SessionManager;

/**
 * The server's order to upload this client's trace log. The order is a set of attributes: servers
 * ("server", "backupserver"), time span in ms ("starttime", "endtime"), level, batch id and
 * attached info. The log goes up through WnsTraceUpload and the order is acked.
 */
public class LogUploadPush implements IPush, IPushSTMsg {

    private static final String TAG = "LogUploadPush";
    /**
     * One instance is built when the class loads and is reached through Instance(). It holds no
     * state of its own.
     */
    private static final LogUploadPush instance = new LogUploadPush();

    public static LogUploadPush Instance() {
        return instance;
    }

    @Override
    public boolean handlePush(QmfDownstream stream) {
        return stream != null && upload(stream.Uin, stream.BusiBuff);
    }

    @Override
    public void handlePushAsync(final QmfDownstream stream, final HandlePushCallback cb) {
        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The callback fires only when the order was carried out. On a null stream, an
                // empty or bad order, or a missing server, it is never called.
                if (handlePush(stream) && cb != null) {
                    cb.handledSucc();
                }
            }
        });
    }

    @Override
    public void handleSTMsg(STMsg msg, long uin) {
        upload(uin, msg.getData());
    }

    private boolean upload(long uin, byte[] order) {
        if (order == null || order.length == 0) {
            return false;
        }
        try {
            UniAttribute attrs = new UniAttribute();
            attrs.setEncodeName("UTF-8");
            attrs.decode(order);
            String server = (String) attrs.get("server");
            if (server == null) {
                WnsLog.w(TAG, "log upload order without server");
                return false;
            }
            WnsTraceUpload.send(uin, server, (String) attrs.get("backupserver"), number(attrs.get("starttime")),
                    number(attrs.get("endtime")), (int) number(attrs.get("level")), number(attrs.get("batchid")),
                    (String) attrs.get("attachinfo"));
            // The ack goes out only after WnsTraceUpload.send returns. Its time is in whole
            // seconds, so 12345 ms becomes 12.
            SessionManager.Instance().executeRequest(
                    new LogUploadPushAck(uin, (int) (System.currentTimeMillis() / 1000), 0));
            return true;
        } catch (RuntimeException e) {
            WnsLog.e(TAG, "bad log upload order", e);
            return false;
        }
    }

    private static long number(Object value) {
        // Missing or non-numeric attributes count as 0. The level is then cast to int, which keeps
        // only its low 32 bits.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
