/*
 * Base class of every access-server request: each instance takes a sequence number and a start
 * time when it is built, and every timeout counts from that start. Subclasses supply the body and
 * turn the outcome into callbacks, and executeRequest builds the packet, picking the cipher and
 * the ticket sent with it. The timing setters, the TLV counters and the statistic methods feed
 * AccessCollector, and onRequestComplete logs the total cost.
 */
package com.tencent.wns.data.protocol;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.AnonymousBizServant;
import com.tencent.wns.service.WnsBinder;
import com.tencent.wns.util.DeviceInfos;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.WNSCryptor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request to the access server. executeRequest packs it: the business body of the subclass and
 * its extra attributes go into a QmfUpstream, which the cipher of getCryptor() encrypts into the
 * body of an UpStream packet. The answer comes back through requestSuccess or requestFailed, which
 * hand it to the callback.
 */
public abstract class Request {

    private static final String TAG = "Request";
    /**
     * Seeded with the current milliseconds modulo 100000, a value from 0 to 99999. For example,
     * started at a time ending in 12345 ms, the first request gets 12346, and incrementAndGet
     * keeps numbers distinct across threads.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /**
     * Taken once per instance, so every packet built from this request, including a rebuilt one,
     * carries the same number.
     */
    private final int seqNo = SEQ.incrementAndGet();
    /**
     * Timeout checks, statistics and the logged cost all measure from construction, not from when
     * the packet was sent.
     */
    private final long initTime = System.currentTimeMillis();
    private String command = "";
    private long uin;
    /**
     * Uin that the callbacks report. It starts equal to uin but can be set apart from it.
     */
    private long responseUin;
    protected int flag = 0;
    protected int timeOut;
    protected RetryInfo retryinfo;
    protected UpStream stream;
    protected OnDataSendListener mCallback;
    protected boolean mHasTlv = false;
    protected int mSessionNO = 0;
    protected A2Ticket a2ticket;
    protected B2Ticket b2ticket;
    protected String anonymousId;

    private QmfDownstream response;
    private boolean needResponse = true;
    private boolean needCompress = false;
    private boolean hasAddTimeOut = false;
    private boolean sent = false;
    private byte priority = 0;
    private int loginType = 0;
    private String openId;
    private int tokenType = 0;
    private int protocol = 0;
    private String serverIP = "";
    private int serverPort = 0;
    private long sendBeginTime;
    private long sendEndTime;
    private long recvBeginTime;
    private long recvTime;
    private long recvEndTime;
    private long pushQueueTime;
    private TLV_INFO tlvInfo;

    public Request(long uin) {
        this.uin = uin;
        this.responseUin = uin;
        // Milliseconds, given that isRequestTimeout compares it with elapsed currentTimeMillis.
        // The long setting is narrowed to int.
        this.timeOut = (int) ConfigManager.getInstance().getSetting().getLong("RequestTimeout");
        // Uin 999 is looked up as its own servant. When that servant is anonymous, its id is added
        // to the extra attributes of every packet.
        if (uin == 999L) {
            AbstractBizServant servant = WnsBinder.Instance.bizServantFor(999L);
            if (servant instanceof AnonymousBizServant) {
                anonymousId = ((AnonymousBizServant) servant).getAnonymousId();
            }
        }
    }

    abstract void requestSuccess(QmfDownstream rsp);

    /** The request failed: the callback is told. */
    void requestFailed(int errCode, String errMsg) {
        WnsLog.e(TAG, "[S:" + seqNo + "] [C:" + command + "] failed, code = " + errCode + ", " + errMsg);
        if (mCallback != null) {
            mCallback.onDataSendFailed(getResponseUin(), errCode, errMsg);
        }
    }

    abstract byte[] getBusiData();

    /** Adds the request's own extra attributes. */
    protected void buildExtraData(UniAttribute attrs) {
    }

    /**
     * Returning false makes executeRequest drop the session id and always send the session info.
     */
    protected boolean requestSessionIdSupported() {
        return true;
    }

    /** The cipher of the body: the account's B2 key when there is one, else the empty key. */
    protected Cryptor getCryptor() {
        // Also stores the ticket in b2ticket, which executeRequest and getTokenInfo then reuse, so
        // this must run before either of them reads it.
        b2ticket = TicketDB.getLocalB2Ticket(getUIN());
        if (b2ticket != null && b2ticket.getB2Gt() != null) {
            return new WNSCryptor(Cryptor.ENC.B2, b2ticket.getB2Gt());
        }
        return new EmptyCryptor();
    }

    /**
     * The packet of this request, or null when it cannot be built.
     *
     * @param sessionId       id of the session the server keeps for this client, 0 for none
     * @param needSessionInfo whether the device info and version go with it
     */
    public byte[] executeRequest(long sessionId, boolean needSessionInfo) {
        if (!requestSessionIdSupported()) {
            // A subclass that refuses sessions always sends session id 0 along with the session
            // info.
            sessionId = 0;
            needSessionInfo = true;
        }
        // A new UpStream on every call, so building again picks the cipher and ticket afresh but
        // keeps the same seqNo.
        stream = new UpStream();
        stream.setUin(uin);
        stream.setSeqNo(seqNo);
        stream.setCommand(command);
        stream.setVersion((char) 4);
        // Runs before getTokenInfo below, so getTokenInfo finds b2ticket already loaded.
        Cryptor cryptor = getCryptor();
        byte[] busi = getBusiData();
        // A null body stops the build before any attributes or encryption, and the caller gets
        // null.
        if (busi == null) {
            WnsLog.e(TAG, "[S:" + seqNo + "] no body for " + command);
            return null;
        }
        UniAttribute attrs = new UniAttribute();
        // anonymousId is added before buildExtraData runs, so a subclass sees it in attrs.
        if (anonymousId != null) {
            attrs.put("anonymousId", anonymousId);
        }
        buildExtraData(attrs);
        // A first send has no retryinfo, so an empty RetryInfo goes out. The last two arguments
        // are passed as empty strings.
        byte[] upstream = stream.createUpStream(busi, needCompress, attrs,
                retryinfo == null ? new RetryInfo() : retryinfo,
                DeviceInfos.getInstance().getSimpleDeviceInfos(false), sessionId, needSessionInfo, getTokenInfo(),
                "", "");
        // Null from createUpStream and null from encrypt both end the build with null.
        byte[] body = upstream == null ? null : cryptor.encrypt(upstream);
        if (body == null) {
            return null;
        }
        // The header records the cipher used, with the ticket that matches it. B2 goes with the B2
        // key, and A2 goes with ST when a subclass has set a2ticket. The empty cipher sends no
        // ticket.
        stream.setCryptor(cryptor.getEncType());
        if (cryptor.getEncType() == Cryptor.ENC.B2 && b2ticket != null) {
            stream.setTicket(b2ticket.getB2());
        } else if (cryptor.getEncType() == Cryptor.ENC.ST && a2ticket != null) {
            stream.setTicket(a2ticket.getA2());
        }
        stream.setFlag(flag);
        stream.setStream(body);
        return stream.toByteArray();
    }

    /** The token of the request: the access token of its type when one is kept, else the B2 ticket. */
    public QmfTokenInfo getTokenInfo() {
        // Type 0 means no access token. Any other type looks up the token by the uin's decimal
        // text and, if it has text, sends those bytes under that type.
        if (tokenType != 0) {
            OAuthToken token = AuthManager.getInstance().getAccessToken(String.valueOf(uin));
            if (token != null && token.getToken() != null) {
                return new QmfTokenInfo(tokenType, token.getToken().getBytes());
            }
        }
        // Otherwise falls back to the B2 ticket, reusing the one getCryptor loaded. With no ticket
        // or no B2 bytes, type 0 and an empty array are sent.
        B2Ticket b2 = b2ticket != null ? b2ticket : TicketDB.getLocalB2Ticket(uin);
        return new QmfTokenInfo(0, b2 == null || b2.getB2() == null ? new byte[0] : b2.getB2());
    }

    public void onRequestComplete(QmfDownstream rsp) {
        // Keeps an end time already set through setRecvEndTime and stamps one only when none is
        // set. For example, built at 1000 and ended at 1350, it logs 350ms.
        recvEndTime = recvEndTime == 0 ? System.currentTimeMillis() : recvEndTime;
        WnsLog.i(TAG, "[S:" + seqNo + "] [C:" + command + "] done, code = " + (rsp == null ? -1 : rsp.WnsCode)
                + ", cost = " + (recvEndTime - initTime) + "ms");
    }

    public void onRequestComplete(int errCode) {
        // Unlike the overload above, this always stamps a new end time.
        recvEndTime = System.currentTimeMillis();
        WnsLog.w(TAG, "[S:" + seqNo + "] [C:" + command + "] ended, code = " + errCode + ", cost = "
                + (recvEndTime - initTime) + "ms");
    }

    public void notifyError(int errCode, String errMsg) {
        requestFailed(errCode, errMsg);
    }

    /** A part of a TLV answer: the callback gets it, told whether more follow. */
    void requestTlvSuccess(boolean end, byte[] buf) {
        if (mCallback != null) {
            // hasNext is the inverse of end, so the last part arrives with hasNext false.
            mCallback.onDataSendProgress(getResponseUin(), !end, buf);
        }
    }

    public void addTlvLengthAndStatistic(int length) {
        // The first part creates the record for this command, and each later part advances its
        // index before its length is added.
        if (tlvInfo == null) {
            tlvInfo = new TLV_INFO(command);
        } else {
            tlvInfo.addTlvIndex();
        }
        tlvInfo.addTlvLength(length);
        tlvInfo.setTlvPerLength(length);
        Statistic stat = AccessCollector.getInstance().create();
        stat.setValue(10, tlvInfo.getCommandName());
        stat.setValue(9, uin);
        // Each part is recorded with code 0, its own length and the delay that TLV_INFO reports.
        stat.setValue(11, 0);
        stat.setValue(12, tlvInfo.getTlvDelay());
        stat.setValue(14, length);
        AccessCollector.getInstance().collect(stat);
    }

    public void resetTlvInfo() {
        if (tlvInfo != null) {
            tlvInfo.reset();
        }
    }

    protected void statistic(String name, QmfDownstream rsp, String detail) {
        // A missing answer is recorded as 601, the code whose message is "invalid answer".
        statistic(name, rsp == null ? 601 : rsp.WnsCode, detail);
    }

    protected void statistic(String name, int code, String detail) {
        Statistic stat = AccessCollector.getInstance().create();
        stat.setValue(10, name);
        stat.setValue(9, uin);
        stat.setValue(11, code);
        // Uses the end time when one is set, else the time elapsed so far.
        stat.setValue(12, (recvEndTime == 0 ? System.currentTimeMillis() : recvEndTime) - initTime);
        stat.setValue(15, serverIP);
        stat.setValue(16, serverPort);
        stat.setValue(17, detail);
        stat.setValue(18, seqNo);
        AccessCollector.getInstance().collect(stat);
    }

    public boolean isRequestTimeout() {
        // Strictly greater, so a request exactly timeOut ms old still counts as not timed out.
        return System.currentTimeMillis() - initTime > timeOut;
    }

    /** The time left before the request times out, at least 1 ms. */
    public int getSendTimeout() {
        // For example, with timeOut 30000 and 29990 ms elapsed it gives 10, and with 31000 ms
        // elapsed it gives 1, never 0 or less.
        return (int) Math.max(1, timeOut - (System.currentTimeMillis() - initTime));
    }

    public int getRecvTimeout() {
        // Sending and receiving share one deadline counted from initTime.
        return getSendTimeout();
    }

    public static int getAppID() {
        return Stream.getAppID();
    }

    public static String getQUA() {
        return Stream.getQUA();
    }

    public int getSeqNo() {
        return seqNo;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getUIN() {
        return uin;
    }

    public void setUIN(long uin) {
        this.uin = uin;
    }

    public long getResponseUin() {
        return responseUin;
    }

    public void setResponseUin(long responseUin) {
        this.responseUin = responseUin;
    }

    public void setCallback(OnDataSendListener callback) {
        this.mCallback = callback;
    }

    public int getReqeustTimeOut() {
        return timeOut;
    }

    public void setReqeustTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void addTimeOut(long add) {
        // Moves the deadline later by add ms. It does not set hasAddTimeOut, which the caller sets
        // separately.
        timeOut += (int) add;
    }

    public boolean hasAddTimeOut() {
        return hasAddTimeOut;
    }

    public void setHasAddTimeout(boolean hasAddTimeOut) {
        this.hasAddTimeOut = hasAddTimeOut;
    }

    public long getInitTime() {
        return initTime;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public boolean isNeedResponse() {
        return needResponse;
    }

    public void setNeedResponse(boolean needResponse) {
        this.needResponse = needResponse;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public boolean getHasTlv() {
        return mHasTlv;
    }

    public void setHasTlv(boolean hasTlv) {
        this.mHasTlv = hasTlv;
    }

    public QmfDownstream getStream() {
        return response;
    }

    public void setStream(QmfDownstream response) {
        this.response = response;
    }

    public void setSessionNo(int sessionNo) {
        this.mSessionNO = sessionNo;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setPushQueueTime(long time) {
        this.pushQueueTime = time;
    }

    public void setSendBeginTime(long time) {
        this.sendBeginTime = time;
    }

    public void setSendEndTime(long time) {
        this.sendEndTime = time;
    }

    public void setRecvBeginTime(long time) {
        this.recvBeginTime = time;
    }

    public void setRecvTime(long time) {
        this.recvTime = time;
    }

    public void setRecvEndTime(long time) {
        this.recvEndTime = time;
    }

    public boolean isSent() {
        return sent;
    }

    public void sent(boolean sent) {
        this.sent = sent;
    }

    @Override
    public String toString() {
        // Shows the queue, send and receive times as they were set, with 0 for any that were never
        // set.
        return "Request[S:" + seqNo + ", C:" + command + ", uin=" + uin + ", open=" + openId + ", queued="
                + pushQueueTime + ", sent=" + sendBeginTime + "-" + sendEndTime + ", recv=" + recvBeginTime + "/"
                + recvTime + "]";
    }
}
