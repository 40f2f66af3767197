/*
 * Tracks requests that await a reply, keyed by sequence number, and routes each inbound packet
 * either to its request or to a push handler. handleRequest serializes a request with the current
 * session id and, when a reply is expected, files it in requestMap. OnRecv parses raw bytes with
 * the shared Parser and passes the result to handleResponse. onTlvRecv decrypts and unzips
 * follow-on TLV chunks for the request whose sequence number the parser last read. Timeouts,
 * forced failure and session loss drain requestMap and the separate pending map, then fail or
 * recache each request.
 */
package com.tencent.wns.data.protocol;

import android.text.TextUtils;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.Global;
import com.tencent.base.data.Convert;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.push.BusinessPush;
import com.tencent.wns.data.push.GroupPushHandler;
import com.tencent.wns.data.push.IPush;
import com.tencent.wns.data.push.LogUploadPush;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.session.TlvResponse;
import com.tencent.wns.util.DeviceInfos;
import com.tencent.wns.util.Parser;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.ICompression;
import com.tencent.wns.util.crypt.Cryptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 请求管理类
 */
public class RequestManager {

    private static final String TAG = "RequestManager";

    // TLV包头长度
    private static final int TLV_HEADER_LENGTH = 9;

    private final String KEY_EXTRA_APP_DOWNLOAD = "app_dl_url"; // 需要下载apk的时候，返回的下载链接

    /**
     * Looked up in the decoded Extra by sendPushAck; its string value, when present, is sent back
     * with the push ack.
     */
    private final String KEY_EXTRA_PUSHACK = "PUSH_ATTACH"; // Push包中的Extra键

    /**
     * Requests sent and awaiting a reply, keyed by sequence number. An entry leaves on its final
     * reply, timeout, forced failure or session loss, and getWeight reports this map's size.
     */
    private ConcurrentHashMap<Integer, Request> requestMap = new ConcurrentHashMap<Integer, Request>();

    /**
     * Requests registered through addPendingRequest, also keyed by sequence number;
     * forceAllTimeout and remainRequest empty it together with requestMap.
     */
    private ConcurrentHashMap<Integer, Request> allPendingRequestMap = new ConcurrentHashMap<Integer, Request>();
    
    /**
     * Push handlers keyed either by the command prefix before the first dot or, for commands with
     * the prefix wns, by the full command.
     */
    private ConcurrentHashMap<String, IPush> pushMap = new ConcurrentHashMap<String, IPush>();

    private RequestManagerSink mSink = null;

    /**
     * One parser reused for every packet; onTlvRecv reads the sequence number and cryptor from the
     * header this parser last parsed.
     */
    private Parser parser = new Parser();

    /**
     * Changed only through setSessionIdSupported; whenever it becomes false, mSessionId is also
     * cleared to 0.
     */
    private boolean mIsSessionIdSupported = false;

    /**
     * Session id passed to every executeRequest call; 0 after a reset, recomputed by handleRequest
     * while session ids are supported.
     */
    private long mSessionId = 0;

    /**
     * Both group-related commands share one handler instance, while wns.logupload and wns.push are
     * matched by full command.
     */
    public RequestManager(RequestManagerSink sink) {
        pushMap.put("GroupPush", GroupPushHandler.getInstance());
        pushMap.put("wns.PushAudioChatSignal", GroupPushHandler.getInstance());

        pushMap.put("wns.logupload", LogUploadPush.Instance());
        pushMap.put("wns.push", BusinessPush.Instance());        
        mSink = sink;
    }

    /**
     * 生成sessionID
     */
    private long generateSessionId(Request request) {
        byte[] key = null;
        QmfTokenInfo tokenInfo = request.getTokenInfo();
        // With no token or no key, a fixed two-byte key is used, so the id still depends on device
        // info and QUA.
        if ((tokenInfo == null) || (tokenInfo.getKey() == null)) {
            key = new byte[] {
                    0x1, 0x1
            };
        } else {
            key = tokenInfo.getKey();
        }

        String QUA = Request.getQUA();
        StringBuffer sb = new StringBuffer();
        sb.append(Convert.bytesToStr(key)).append(DeviceInfos.getInstance().getSimpleDeviceInfos(false))
                .append(QUA);
        // String.hashCode gives an int, widened to long; equal inputs always give equal ids, so
        // handleRequest can detect a change by comparing with mSessionId.
        return sb.toString().hashCode();
    }

    /**
     * 处理请求
     */
    public byte[] handleRequest(Request request) {
        byte[] sendBuf = null;

        if (request != null) {
            // resetCounter stays true unless session ids are supported and the derived id equals
            // the stored one. Example: supported and unchanged gives false; changed from 0 stores
            // the new id and gives true. wns.ping never touches the id.
            boolean resetCounter = true;
            if (!request.getCommand().equals("wns.ping")) {
                if (mIsSessionIdSupported) {
                    resetCounter = false;
                    long sessionId = generateSessionId(request);
                    if (sessionId != mSessionId) {
                        resetCounter = true;
                        mSessionId = sessionId;
                    }
                }
            } else {
                WnsLog.i(TAG, "ping has no sessionid");
            }

            // A null buffer means the request could not be built, and it is then not tracked.
            sendBuf = request.executeRequest(mSessionId, resetCounter);
            if (sendBuf != null) {
                if (request.isNeedResponse()) {
                    // Only requests expecting a reply are tracked, so requests that need no reply
                    // never reach the timeout checks here.
                    requestMap.put(request.getSeqNo(), request);
                }
            } else {
                WnsLog.e(TAG, "sendBuf is NULL handle Request fail");
            }
        }

        return sendBuf;
    }

    /**
     * 处理应答包
     * 
     * @param uid
     * @param stream
     */
    public void handleResponse(long uid, boolean hasTlv, final boolean needPushAck, QmfDownstream stream,
            long recvBeginTime) {
        if (stream != null) {
            WnsLog.i(TAG, new StringBuilder().append(String.format("[Session No:%d] ",
                            mSink != null ? mSink.getSessionNo() : 0))
                    .append(String.format("[S:%d] ", stream.Seq))
                    .append(String.format("[C:%s] ", stream.ServiceCmd))
                    .append("handleResponse [WnsCode = " + stream.WnsCode + "]").toString());

            // A TLV header reply keeps its request in the map so later chunks read by onTlvRecv
            // can still find it; any other reply removes the entry now.
            Request request = requestMap.get(stream.Seq);
            if (!hasTlv) {
                requestMap.remove(Integer.valueOf(stream.Seq));
            }

            // Treated as a push when no request owns the sequence number, or when the reply names
            // a non-empty command that differs, ignoring case, from the request's. A known request
            // with an empty reply command still takes the normal branch.
            if ((request == null)
                    || ((!request.getCommand().equalsIgnoreCase(stream.ServiceCmd)) && (!TextUtils
                            .isEmpty(stream.ServiceCmd)))) {
                // 推送包
                String serviceCmd = stream.ServiceCmd;
                if (serviceCmd != null && serviceCmd.length() > 0) {
                    // The key is the text before the first dot, e.g. GroupPush.x gives GroupPush;
                    // for wns.push the prefix is wns, so the full command is looked up instead.
                    String key = serviceCmd.substring(0, serviceCmd.indexOf('.'));

                    // wns命令按完整命令字查找，其余按前缀查找
                    IPush push;
                    if (!"wns".equals(key)) {
                        push = pushMap.get(key);
                    } else {
                        push = pushMap.get(serviceCmd);
                    }
                    if (push != null) {
                        // The push is dropped when neither this uid nor the fixed id 999 has a
                        // business servant registered.
                        if (null == WnsBinder.Instance.bizServantFor(uid)
                                && null == WnsBinder.Instance.bizServantFor(999L)) {
                            WnsLog.e(TAG, "receive others push ,uin=" + uid);
                            return;
                        }

                        WnsLog.w(TAG, "is push message coming");
                        // GroupPush提供的是异步接口
                        if ("GroupPush".equals(key)) {
                            // 声明一个局部不可变的变量，以便在回调中使用
                            final int wakeLockSeqCopy = WnsGlobal.isForeground() ? -1 : WakeLockManager
                                    .getInstance().acquire(
                                            Global.getContext(),
                                            ConfigManager.getInstance().getSetting()
                                                    .getLong("WakeLockHandlePushLife", 1000L));

                            // In the background a wake lock is held for WakeLockHandlePushLife ms
                            // (1000 by default) and released in the callback; in the foreground
                            // the seq is -1. The ack waits until the async handler reports
                            // success.
                            push.handlePushAsync(stream, new IPush.HandlePushCallback() {
                                @Override
                                public void handledSucc() {
                                    if (needPushAck) {
                                        sendPushAck(stream);
                                    }
                                    WakeLockManager.getInstance().release(wakeLockSeqCopy);
                                }
                            });
                        } else {
                            // Synchronous handlers ack only when handlePush returns true and the
                            // parser flagged the packet as needing an ack.
                            if (push.handlePush(stream)) {
                                if (needPushAck) {
                                    sendPushAck(stream);
                                }
                            }
                        }
                    } else {
                        WnsLog.e(TAG, " got a unknown message1: cmd=" + stream.ServiceCmd + ", seqNo="
                                + stream.Seq);
                    }
                } else {
                    WnsLog.e(TAG, " got a unknown message2: cmd=" + stream.ServiceCmd + ", seqNo="
                            + stream.Seq);
                }
            } else {
                // 正常的请求响应包的处理分支

                request.setHasTlv(hasTlv);
                // The end time is stamped here only for non-TLV replies; for TLV replies onTlvRecv
                // stamps it on the last chunk.
                request.setRecvBeginTime(recvBeginTime);
                request.setRecvTime(System.currentTimeMillis());

                if (!hasTlv)
                    request.setRecvEndTime(System.currentTimeMillis());

                // 没有内测资格，需要下载正式版
                if (stream.WnsCode == 1915) {
                    // Extra is decoded to find an optional download link, and the server message
                    // wins over the built-in text. Handling then continues into the normal
                    // delivery below.
                    UniAttribute attr = new UniAttribute();
                    attr.decode(stream.Extra);

                    String dlUrl = null;
                    if (!attr.isEmpty() && attr.containsKey(KEY_EXTRA_APP_DOWNLOAD)) {
                        dlUrl = (String) attr.get(KEY_EXTRA_APP_DOWNLOAD);
                    }

                    String message = null;
                    if (stream.WnsErrorMsg != null) {
                        message = stream.WnsErrorMsg;
                    } else {
                        message = "对不起，您的QQ号码没有获得内测资格，请下载外网正式版使用。";
                    }

                    SessionManager.Instance().onDataReponseError(stream.WnsCode, message, dlUrl);
                }
                // sessionHash无效，重置sessionId并重发请求
                if (stream.WnsCode == com.tencent.wns.data.Error.WNS_CODE_ACC_INVALID_SESSIONHASH) {
                    // The id is cleared so the next handleRequest recomputes it; the request goes
                    // back to the sink for resending and the reply is not delivered.
                    WnsLog.e(TAG, "handleResponse " + "WnsCode == Error.WNS_CODE_ACC_INVALID_SESSIONHASH");
                    setSessionId(0);
                    if (mSink != null) {
                        mSink.reSend(request);
                    }
                    return;
                } else if ((stream.WnsCode == 1062)) {
                    // 要求sdk发起重连操作
                    WnsLog.w(TAG, "handleResponse " + "WnsCode == " + stream.WnsCode + ", reconnect");

                    // The sink is told of the session error, yet the reply is still delivered
                    // below.
                    if (mSink != null) {
                        mSink.onSessionError(stream.WnsCode);
                    }
                } else if (stream.WnsCode == 1065) // 签名无效,重置sessionId并删除B2票据
                {
                    // Clears the session id and deletes this uid's stored B2 ticket; the reply is
                    // still delivered below.
                    setSessionId(0);
                    TicketDB.deleteB2Ticket(uid);
                }

                // Passed to SessionManager with type 0 for a whole reply; onTlvRecv uses type 1
                // for a TLV chunk.
                if (request.isNeedResponse()) {
                    request.setResponseUin(uid);
                    request.setStream(stream);
                    SessionManager.Instance().onDataResponse(request, 0);
                }
            }
        } else {
            WnsLog.w(TAG, "handleResponse : null QmfDownstream.");
        }
    }

    private void sendPushAck(QmfDownstream stream) {
        // The ack carries the packet's own uin, command and seq plus the current time in seconds;
        // attach stays null when Extra lacks PUSH_ATTACH.
        UniAttribute attr = new UniAttribute();
        attr.decode(stream.Extra);

        String attach = null;
        if (!attr.isEmpty() && attr.containsKey(KEY_EXTRA_PUSHACK)) {
            attach = (String) attr.get(KEY_EXTRA_PUSHACK);
        }

        SessionManager.Instance().pushAck(stream.Uin, stream.ServiceCmd, stream.Seq,
                System.currentTimeMillis() / 1000, attach);
    }

    /**
     * 读数据超时
     * 
     * @param seqNo
     */
    public void notifyReadTimeout(int seqNo) {
        // Removing first means a late reply with this seq finds no request and falls into the push
        // branch of handleResponse; 515 matches the code used by checkRequestsTimeout.
        Request request = requestMap.remove(Integer.valueOf(seqNo));
        if (request != null) {
            request.requestFailed(515, "read time out");
        }
    }

    /**
     * 增加超时时间
     * 
     * @param seqNo
     */
    public void addReadTimeout(int seqNo) {
        Request request = requestMap.get(seqNo);
        if (request != null && !request.hasAddTimeOut()) {
            int reqTimeOut = request.getReqeustTimeOut();
            // 防止请求的超时时间已经流逝得所剩无几了, 再增加读取时间超时，会在读取时间未到时request已超时
            int diff = reqTimeOut - (int) (System.currentTimeMillis() - request.getInitTime());
            // Example: RequestTimeout 60000 gives addTime 30000. A 40000 ms request started 25000
            // ms ago has diff 15000, so 15000 ms is added; with diff 35000 nothing is added. The
            // hasAddTimeOut flag limits this to once per request.
            long addTime = ConfigManager.getInstance().getSetting().getLong("RequestTimeout") / 2;
            // 只有剩余时间少于配置超时时间的一半, 才增加超时时间
            if (diff < addTime) {
                request.addTimeOut(addTime - diff);
                request.setHasAddTimeout(true);
            }
        }
    }

    public void setSessionIdSupported(boolean isSupported) {
        // The server's flag counts only when the EnableSessionId setting is 1; any other setting
        // forces the feature off.
        if (ConfigManager.getInstance().getSetting().getLong("EnableSessionId", 0L) == 1) {
            mIsSessionIdSupported = isSupported;
        } else {
            mIsSessionIdSupported = false;
        }

        if (!mIsSessionIdSupported) {
            setSessionId(0);
        }
    }

    public void setSessionId(long sessionId) {
        mSessionId = sessionId;
    }

    public long getSessionId() {
        return mSessionId;
    }

    /**
     * 处理接收到的封包(在收包线程中处理)
     * 
     * @param recvBuf
     *            收到的封包
     * @return 为true代表解析出一个完整的应答包, 否则为false<br>
     */
    public boolean OnRecv(byte[] recvBuf) {
        if (recvBuf == null)
            return false;

        QmfDownstream stream = null;

        // The parser keeps this buffer's header state, which onTlvRecv reads for the chunks that
        // follow.
        parser.setDatas(recvBuf);
        try {
            // Captured before parsing, so the recorded receive start includes parse time.
            long recvBeginTime = System.currentTimeMillis();
            // Three outcomes: a parsed downstream returns true; a ping reply returns false because
            // stream stays null; an unparsable packet is reported to its request with WnsCode 601
            // and returns false.
            if ((stream = parser.parse()) != null) {
                // 如果接收到的包不为空，则通知SessionId是否支持
                setSessionIdSupported(parser.IsSessionIdSupported());

                if (parser.isOverload()) {
                    // 通知重置重连
                    SessionManager.Instance().onServerOverload();
                }

                handleResponse(parser.getUin(), parser.isTlvPack(), parser.isNeedPushAck(), stream,
                        recvBeginTime);
            } else if (parser.isPing()) {
                // 删除wns.ping请求
                for (Integer seq : requestMap.keySet()) {
                    // Only the first tracked wns.ping is removed; a ping reply yields no
                    // downstream, so it never reaches handleResponse.
                    Request pingRequest = requestMap.get(seq);
                    if (pingRequest != null && "wns.ping".equals(pingRequest.getCommand())) {
                        requestMap.remove(seq);
                        break;
                    }
                }
            } else {
                // 无法解析的包
                stream = new QmfDownstream();
                // The built stream carries no command, so handleResponse matches it to a request
                // by seq alone and delivers it as a 601 failure.
                stream.Seq = parser.getSeqNo();
                stream.WnsCode = 601;
                stream.WnsErrorMsg = com.tencent.wns.data.Error.getErrorMessage(601);

                handleResponse(parser.getUin(), parser.isTlvPack(), parser.isNeedPushAck(), stream,
                        recvBeginTime);
                return false;
            }

        } catch (IOException e) {
            // The packet is dropped on a parse error and no request is failed here.
            WnsLog.d(TAG, "OnRecv IOException");
            return false;
        }

        return (stream != null);
    }

    /**
     * @return
     *         true success
     *         false error
     */
    public boolean onTlvRecv(boolean compressFlag, boolean end, int unCompressLen, byte[] buf) {

        // The chunk is matched by the seq of the header the shared parser last read, not by
        // anything inside buf.
        Request request = requestMap.get(parser.getSeqNo());
        if (request == null) {
            WnsLog.e(TAG, "onTlvRecv request == null");
            return false;
        }

        byte[] uncompressBuf = buf;
        byte[] response = null;
        if (end) {
            // On the final chunk the entry leaves the map and the end time is stamped before
            // decoding, so a decode failure below still leaves it removed.
            requestMap.remove(Integer.valueOf(parser.getSeqNo()));
            request.setRecvEndTime(System.currentTimeMillis());
        }

        if (request.isNeedResponse()) {
            // Counts the 9-byte header plus the chunk's encrypted length; a 100-byte chunk adds
            // 109.
            request.addTlvLengthAndStatistic(TLV_HEADER_LENGTH + buf.length);
            // decrypt
            Cryptor cryptor = parser.createCryptor();
            if (cryptor == null) {
                WnsLog.e(TAG, "onTlvRecv createCryptor fail");
                return false;
            }
            uncompressBuf = cryptor.decrypt(buf);
            // Decrypt and decompress failures remove the request and report 554, 555 or 556
            // through both onRequestComplete and notifyError.
            if (uncompressBuf == null) {
                requestMap.remove(Integer.valueOf(parser.getSeqNo()));
                request.onRequestComplete(554);
                request.notifyError(554, "onTlvRecv decrypt fail!");
                return false;
            }

            // uncompress
            if (uncompressBuf != null && compressFlag) {
                ICompression zipUtils = CompressionFactory.createCompression(CompressionFactory.METHOD.ZIP);
                if (zipUtils == null) {
                    WnsLog.e(TAG, "onTlvRecv createCompression fail");
                    return false;
                }
                uncompressBuf = zipUtils.decompress(uncompressBuf);
                if (uncompressBuf == null) {
                    requestMap.remove(Integer.valueOf(parser.getSeqNo()));
                    request.onRequestComplete(555);
                    request.notifyError(555,
                            "onTlvRecv decompress fail uncompressBuf = null!");
                    return false;
                }
                // The length announced in the header must equal the unzipped size; 4096 announced
                // and 4000 produced fails with 556.
                if (unCompressLen != uncompressBuf.length) {
                    requestMap.remove(Integer.valueOf(parser.getSeqNo()));
                    request.onRequestComplete(556);
                    request.notifyError(556,
                            "onTlvRecv decompress fail uncompressLen[" + unCompressLen
                                    + "]  != uncompressBuf.length[" + uncompressBuf.length + "]");
                    return false;
                }
                response = uncompressBuf;
            }
            TlvResponse tlvResponse;
            // response is set only after decompression, so an uncompressed chunk passes on the
            // decrypted bytes.
            if (response != null) {
                tlvResponse = new TlvResponse(request, end, response);
            } else {
                tlvResponse = new TlvResponse(request, end, uncompressBuf);
            }
            // TLV info is reset before dispatch; SessionManager gets type 1 for each chunk.
            request.resetTlvInfo();
            SessionManager.Instance().onDataResponse(tlvResponse, 1);
        }

        return true;
    }

    public int getWeight() {
        return requestMap.size();
    }

    /**
     * 检查请求是否超时, 并从请求表中删除超时请求
     * 
     * @return 已经超时的请求数目
     */
    public int checkRequestsTimeout() {
        // Expired requests are removed in a first pass and failed with 515 in a second, so
        // callbacks run once the map no longer holds them. The pending map is not checked.
        ConcurrentLinkedQueue<Request> queue = new ConcurrentLinkedQueue<Request>();
        Request request = null;

        for (Integer seq : requestMap.keySet()) {
            request = requestMap.get(seq);
            if (request != null && request.isRequestTimeout()) {
                requestMap.remove(seq);
                queue.add(request);
            }
        }

        int timeoutCounter = 0;
        for (Request timeoutRequest : queue) {
            if (timeoutRequest != null) {
                WnsLog.e(TAG, "Request read time out command = " + timeoutRequest.getCommand() + " seqNo = "
                        + timeoutRequest.getSeqNo());
                timeoutRequest.onRequestComplete(515);
                timeoutRequest.notifyError(515, "read time out");
                timeoutCounter++;
            }
        }

        queue.clear();
        return timeoutCounter;
    }

    /**
     * 将当前所有的请求都设置为超时
     * 
     * @param errCode
     *            错误码
     * @param errorMsg
     *            错误信息。此消息会被用来显示给客户端
     */
    public void forceAllTimeout(int errCode, String errorMsg) {
        // Drains both maps into one queue and fails each request with the caller's code and
        // message. A request in both maps leaves the pending map during the first loop, so it is
        // failed once.
        ConcurrentLinkedQueue<Request> queue = new ConcurrentLinkedQueue<Request>();
        Request request = null;

        for (Integer seq : requestMap.keySet()) {
            if (seq == null) {
                continue;
            }
            request = requestMap.remove(seq);
            if (request != null) {
                queue.add(request);
                // 同时从PendingRequestMap列表中删除
                removePendingRequest(request);
            }
        }

        // Removing entries from a ConcurrentHashMap while iterating it is allowed and throws no
        // ConcurrentModificationException.
        for (Map.Entry<Integer, Request> entry : allPendingRequestMap.entrySet()) {
            request = entry.getValue();
            if (request != null) {
                removePendingRequest(request);
                queue.add(request);
            }
        }

        for (Request forceRequest : queue) {
            if (forceRequest != null) {
                WnsLog.e(TAG, "forceAllTimeout requestMap request = " + forceRequest.getCommand()
                        + " error code = " + errCode);
                forceRequest.requestFailed(errCode, errorMsg);
            }
        }

        queue.clear();
    }

    public boolean isEmpty() {
        return requestMap.isEmpty();
    }

    /**
     * Returns the live map, not a copy, so callers' changes affect tracking here.
     */
    public ConcurrentHashMap<Integer, Request> getRequestMap() {
        return requestMap;
    }

    /**
     * 会话失败，保留请求
     */
    public void remainRequest() {
        // A tracked request whose send the sink reports as unfinished is recached through
        // SessionManager for a later session; one already sent, or any request when there is no
        // sink, fails with 532. Every pending-map request is recached.
        Request request = null;
        for (Integer seq : requestMap.keySet()) {
            request = requestMap.remove(seq);
            if (request != null) {
                if (mSink != null && !mSink.isSendDone(seq)) {
                    WnsLog.e(TAG, "remainRequest remain  request = " + request.getCommand() + ",seqNo = "
                            + request.getSeqNo());
                    SessionManager.Instance().addCacheRequest(request);
                } else {
                    WnsLog.e(TAG, "remainRequest timeout  request = " + request.getCommand() + ",seqNo = "
                            + request.getSeqNo() + ",mSink=" + mSink);
                    request.requestFailed(532, "send done but network broken");

                }
                // 出requestMap就要出pendingRequest
                removePendingRequest(request);
            }
        }
        for (Map.Entry<Integer, Request> entry : allPendingRequestMap.entrySet()) {
            request = entry.getValue();
            removePendingRequest(request);
            SessionManager.Instance().addCacheRequest(request);
        }
    }

    /**
     * 是全部请求是否都已发送
     */
    public boolean isAllSendDone() {
        // True for an empty map; false once any tracked request has not been marked sent by
        // onSendEnd.
        boolean isAllSendDone = true;
        Request request = null;
        for (Integer seq : requestMap.keySet()) {
            request = requestMap.get(seq);
            if (request != null) {
                if (!request.isSent()) {
                    isAllSendDone = false;
                    break;
                }
            }
        }
        return isAllSendDone;
    }

    public boolean onSendBegin(int seqNo) {
        // Returns whether the seq is tracked; only tracked requests get a send begin time.
        if (requestMap.containsKey(seqNo)) {
            Request request = requestMap.get(seqNo);
            if (request != null) {
                request.setSendBeginTime(System.currentTimeMillis());
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean onSendEnd(int seqNo) {
        if (requestMap.containsKey(seqNo)) {
            Request request = requestMap.get(seqNo);
            if (request != null) {
                // isAllSendDone reads the sent flag set here.
                request.setSendEndTime(System.currentTimeMillis());
                request.sent(true);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除握手请求
     */
    public void removeHandshakeRequest() {
        // Only the first tracked wns.handshake request is removed, and it is neither failed nor
        // notified.
        for (Integer seq : requestMap.keySet()) {
            Request pingRequest = requestMap.get(seq);
            if ((pingRequest != null) && ("wns.handshake".equals(pingRequest.getCommand()))) {
                requestMap.remove(seq);
                break;
            }
        }
    }

    /**
     * 添加还没有放入requestMap中去的请求
     * 
     * @param request
     */
    public void addPendingRequest(Request request) {
        if (request != null) {
            // A second request with the same seq replaces the first.
            allPendingRequestMap.put(request.getSeqNo(), request);
        }
    }

    /**
     * 从所有的请求列表中把某个请求删除
     * 
     * @param request
     * @return 被删除的请求
     */
    public Request removePendingRequest(Request request) {
        if (request != null) {
            // Lookup is by seq, so a different request object with the same seq is removed too.
            return allPendingRequestMap.remove(Integer.valueOf(request.getSeqNo()));
        } else {
            return null;
        }
    }

    /**
     * 从所有的请求列表中取出某个请求的引用
     * 
     * @param request
     * @return 找到则不为空，反之为空
     */
    public Request getPendingRequest(Request request) {
        if (request == null) {
            return null;
        } else {
            return allPendingRequestMap.get(Integer.valueOf(request.getSeqNo()));
        }
    }
}
