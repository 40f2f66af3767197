/*
 * Measures how well a set of server endpoints responds from this device and reports the results. A
 * new round runs when the success interval has passed, or sooner after a failed round. start
 * decides whether a round is due and asks the session layer for an endpoint list. test turns a
 * list into report records and, on a pool thread, probes each endpoint with a fixed payload: first
 * over raw TCP, then wrapped in an HTTP POST sent directly, then through the proxy on WAP
 * networks. Each probe records connect, send and receive times and a result code. The round state,
 * the last round's time and outcome (persisted only on success) and the latest mobile signal level
 * are shared by callers and the worker thread.
 */
package com.tencent.wns.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.Global;
import com.tencent.base.data.Convert;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Settings;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo;
import com.tencent.wns.session.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SpeedTest {

    /**
     * Fixed 32-byte payload sent unchanged by every probe, both as the raw TCP message and as the
     * HTTP body; buildPingPackage hands out this same array.
     */
    static byte[] sPingPackage = new byte[]{
            0x77, 0x6e, 0x73, 0x0, 
            0x0, 0x0, 0x0, 0x20, 
            0x02, 0x00, 0x00, 0x0, 
            0x01, 0x00, 0x00, 0x01, 
            0x00, 0x02, 0x00, 0x00, 
            0x00, 0x00, 0x00, 0x00, 
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00};

    String TAG = SpeedTest.class.getName();
    
    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls build only
     * one instance.
     */
    private static SpeedTest sTest;
    

    public synchronized static SpeedTest getInstance() {
        if (sTest == null) {
            sTest = new SpeedTest();
        }

        return sTest;
    }

    /**
     * Timeouts in ms. test() overwrites both from settings, falling back to 30000 and 20000 when a
     * value is not positive; when settings are null the previous values stay.
     */
    private long testSpeedConnTime = 30000;
    private long testSpeedReqTimeOut = 20000;

    /**
     * Upper bound for a reply's length field: 10,485,760 bytes until test() replaces it with the
     * "MaxPacketSize" setting or 2,097,152.
     */
    private long maxPacketSize = 1024 * 1024 * 10;

    /**
     * Size of the reply header read over TCP. WNS_HEAD_LENGTH is the offset of the 4-byte length
     * field inside it, and WNS_HEAD_TO_UIN_LENGTH is the offset of the 4-byte value copied into
     * clientip.
     */
    private int HEADER_LENGTH = 26; // 包头长度
    private int WNS_HEAD_LENGTH = 4;
    private int WNS_HEAD_TO_UIN_LENGTH = 18;
    /**
     * Bounds how many reads may assemble the TCP header or body. The check runs after each read,
     * so a fifth read fails the probe even if it returned data.
     */
    private int SOCKET_REWRITE_TIMES = 3;
    private int SOCKET_RECV_BUFFER = 100 * 1024;
    private int SOCKET_SEND_BUFFER = 100 * 1024;
    /**
     * The HTTP reply buffer is 216 + 8 = 224 bytes; the first 8 are read alone to check for the
     * HTTP prefix.
     */
    private int TCP_PACKAGE_HEADER_LENGTH = 8;
    private int HTTP_PACKAGE_HEADER_LENGTH = 216;

    /**
     * Values stored in retCmd: positive for the transport that succeeded, 0 for unknown, and
     * negative for the step that failed.
     */
    private static final short HSCode_UNKNOWN = 0;
    private static final short HSCode_TCP_SUCC = 1;
    private static final short HSCode_HTTP_SUCC = 2;

    // Error code ( <0 )
    private static final short HSCode_WriteError = -1001; // 发送错误
    private static final short HSCode_ReadError = -1002; // 接收错误
    private static final short HSCode_ConnTimeout = -1003; // 连接超时
    private static final short HSCode_NotHttp = -1004; // 无效的HTTP头
    private static final short HSCode_ErrContentLen = -1005; // 错误内容长度
    private static final short HSCode_HandleStreamErr = -1006; // 数据包解析错误
    private static final short HSCode_UrlError = -1007; //错误的url地址

    /**
     * start moves NotDone or Done to InProgress. Only updateSpeedTestState moves the state out of
     * InProgress, so start refuses new rounds until that is called.
     */
    public static enum TaskState {
        NotDone, InProgress, Done
    };

    /**
     * SharedPreferences file name, plus the keys for the last round's time in ms and whether that
     * round succeeded.
     */
    String speedTest = "speed_test";
    String speedTestDate = "speed_test_date";
    String speedTestResult = "speed_test_date_result";
    
    public final String TIME_FORMAT = "yyyy-MM-dd";
    /**
     * 86,400,000 and 3,600,000 ms; these are the default success and failure intervals in
     * isTimeExpired.
     */
    private long ONE_DAY = 24 * 3600 * 1000;
    private long ONE_HOUR = 3600 * 1000;
    /**
     * volatile so a state written under the lock in start is visible to updateSpeedTestState,
     * which is not synchronized.
     */
    private volatile TaskState mState = TaskState.NotDone;
    
    /**
     * Last GSM signal strength reported by the listener, 0 until the first callback. HONEYCOMB is
     * API level 11, the switch point for proxy lookup.
     */
    private int currentASU = 0;
    private TelephonyManager mTelephonyMgr = null;
    private int HONEYCOMB = 11;

    /**
     * Field initializers, including mPhoneStateListener declared further down, run before this
     * body, so the listener is non-null when registered. The last round's time and outcome are
     * reloaded so the interval survives restarts. With nothing saved, the time is 0 and the
     * outcome is success, so the first isTimeExpired call returns true.
     */
    public SpeedTest() {
        mTelephonyMgr = (TelephonyManager) Global.getContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        mTelephonyMgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        SharedPreferences settings = Global.getContext().getSharedPreferences(speedTest,
                Context.MODE_PRIVATE);
        theOldDate = settings.getLong(speedTestDate, 0);
        theTestResult = settings.getBoolean(speedTestResult, true);
    }

    /**
     * 触发测速
     */
    public synchronized void start(long uin, byte apn) {
        // 只有当前测速完成,且没有测速过或者超过测速间隔才再进行测速
        if (mState == TaskState.InProgress) {
            WnsLog.i(TAG, "ip list is testing");
            return;
        }
        // When no round is due the state becomes Done, so a later start passes the first check and
        // only waits on the interval.
        if (!isTimeExpired()) {
            mState = TaskState.Done;
            WnsLog.i(TAG, "ip test no time expired");
            return;
        }
        // The state is set before the list request so a second start during this round returns at
        // the first check.
        mState = TaskState.InProgress;
        SessionManager.Instance().getTestSpeedIpList(uin, apn);
    }

    /**
     * 测网速
     */
    public synchronized void test(final long uin, final byte apn, final ArrayList<WnsSpeedTestIpInfo> listServerIpInfo) {
        // Timeouts and maximum size are refreshed from settings on every round.
        Settings settings = ConfigManager.getInstance().getSetting();
        if (settings != null) {
            testSpeedConnTime = settings.getLong("TestSpeedConnTime", 30000);
            testSpeedConnTime = testSpeedConnTime > 0 ? testSpeedConnTime : 30000;
            testSpeedReqTimeOut = settings.getLong("TestSpeedReqTimeOut", 20000);
            testSpeedReqTimeOut = testSpeedReqTimeOut > 0 ? testSpeedReqTimeOut : 20000;

            maxPacketSize = settings.getLong("MaxPacketSize", 2 * 1024 * 1024);
            maxPacketSize = maxPacketSize > 0 ? maxPacketSize : 2 * 1024 * 1024;
        }

        
        // One report record per endpoint, starting with code UNKNOWN, zeroed timings and the
        // signal description taken now, before any probe runs. If building throws midway, the
        // records built so far are still probed and reported.
        final ArrayList<WnsReportTestIpInfo> listReportTestIpInfo = new ArrayList<WnsReportTestIpInfo>();
        try {
            for (WnsSpeedTestIpInfo i : listServerIpInfo) {
                WnsReportTestIpInfo ipInfo = new WnsReportTestIpInfo();
                ipInfo.setRetCmd(HSCode_UNKNOWN);
                ipInfo.setApn(apn);
                ipInfo.setDomain(i.getDomain());
                ipInfo.setIp(i.getIp());
                ipInfo.setPort(i.getPort());
                ipInfo.setSignal(getSignalInfo());
                ipInfo.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);
                listReportTestIpInfo.add(ipInfo);
            }
        } catch (Exception e) {
            WnsLog.e(TAG, "init WnsReportTestIpInfo fail", e);
        }
        
        // The caller's list is emptied here; only the copies in listReportTestIpInfo are used
        // afterwards.
        listServerIpInfo.clear();

        // Probes run one after another on a pool thread, so test returns at once.
        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
            Log.i(TAG, "speed test begin size = " + listReportTestIpInfo.size());

                // A failure for one endpoint is caught so the rest are still probed.
                for (WnsReportTestIpInfo ipInfo: listReportTestIpInfo) {
                    try {
                        testServer(ipInfo);
                    } catch (Exception e) {
                        WnsLog.d(TAG, "speed test fail");
                    }
                }
            Log.i(TAG, "speed test end and report speed test result ");
                // All records are reported after the loop, failed ones included, and then the list
                // is cleared.
                SessionManager.Instance().reportSpeedTest(uin, listReportTestIpInfo);
                listReportTestIpInfo.clear();
            }
        });
    }

    /**
     * Tries up to three ways in order and stops at the first success: raw TCP, HTTP straight to
     * the endpoint, then HTTP through getProxyInfo. Off WAP, getProxyInfo returns null, so the
     * third try is a second direct HTTP attempt. Each attempt overwrites retCmd and the timings,
     * so the record shows the last attempt made.
     */
    private void testServer(WnsReportTestIpInfo ipinfo) {
        if (ipinfo == null) {
            return;
        }

        if (testServerForTcp(ipinfo, buildPingPackage())) {
            return;
        }
        if (testServerForHttp(ipinfo, buildPingPackage(), null))
          return;
        testServerForHttp(ipinfo, buildPingPackage(), getProxyInfo());
    }

    /**
     * Connects, sends the payload as is, then reads a 26-byte header and the rest of the packet
     * whose total length the header gives. Returns true with TCP_SUCC only when the full packet
     * arrived. The finally block closes the socket on every path, and state tracks the current
     * step for handleError.
     */
    private boolean testServerForTcp(WnsReportTestIpInfo ipinfo, byte[] sendBuffer) {
        Socket socket = new Socket();
        TestState state = TestState.UNKNOW;
        byte[] buf = sendBuffer;

        if (buf == null) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    WnsLog.e(TAG, "close socket fail", e);
                }
            }
            return false;
        }
        
        try {
            String address = Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip));
            WnsLog.i(TAG, "speed test IP = " + address + " Domain = " + ipinfo.domain + " port = " + ipinfo.port);

            InetSocketAddress serverAddr = null;
            // 连接服务器
            long timeConn = System.currentTimeMillis();
            // A nonzero ip is used literally after a dotted-quad check. An ip of 0 means the
            // endpoint is given by domain and is resolved here, which may throw
            // UnknownHostException and yield UrlError.
            if (ipinfo.ip != 0) {
                if (!isIpFormat(address))
                    return false;
                serverAddr = new InetSocketAddress(InetAddress.getByAddress(Convert.intToBytes(ipinfo.ip)), ipinfo.port);
            } else {
                // 域名测速
                serverAddr = new InetSocketAddress(InetAddress.getByName(ipinfo.domain), ipinfo.port);
            }
            state = TestState.CONNECT;
            // Connect and read timeouts are cast to int; conect then holds the connect time in ms.
            socket.connect(serverAddr, (int) testSpeedConnTime);

            ipinfo.latencyInfo.conect = System.currentTimeMillis() - timeConn;

            socket.setSoTimeout((int) testSpeedReqTimeOut);
            OutputStream outStream = socket.getOutputStream();
            state = TestState.WRITE;

            // 发包
            long timeUpstream = System.currentTimeMillis();
            outStream.write(buf);
            outStream.flush();
            // upstream measures only the write and flush into the socket.
            ipinfo.latencyInfo.upstream = System.currentTimeMillis() - timeUpstream;

            // 读取包头
            int hasRead = 0;
            byte[] bufferHeaderRecv = new byte[HEADER_LENGTH];

            InputStream inStream = socket.getInputStream();
            long timeAccept = System.currentTimeMillis();

            // ****第一步: 收包头
            int tryTimes = 0;
            // A read may return fewer bytes than asked, so each read continues at hasRead. accepy
            // is updated after each read and ends as the time from sending to the last header
            // read.
            do {
                state = TestState.READ;
                int bytesRead = 0;
                bytesRead = inStream.read(bufferHeaderRecv, hasRead, HEADER_LENGTH - hasRead);
                ipinfo.latencyInfo.accepy = System.currentTimeMillis() - timeAccept;

                if (bytesRead < 0 || tryTimes > SOCKET_REWRITE_TIMES) {
                    // 接收错误
                    WnsLog.e(TAG, "handleRead read package length = " + bytesRead);
                    ipinfo.setRetCmd(HSCode_ReadError);
                    return false;
                }

                tryTimes++;
                hasRead += bytesRead;
            } while (hasRead < HEADER_LENGTH);

            // WNS包
            if (isHttpHead(bufferHeaderRecv)) {
                // Over TCP, a reply starting with HTTP counts as a read error, as does one without
                // the WNS marker.
                ipinfo.setRetCmd(HSCode_ReadError);
                return false;
            }
            if (!isWNSHead(bufferHeaderRecv)) {
                ipinfo.setRetCmd(HSCode_ReadError);
                return false;
            }

            // The length field counts the whole packet including the 26 header bytes, since the
            // header is copied into the body buffer and reading stops at packageLength in total.
            // For example, a value of 100 means 74 more bytes are read. A value below 26 makes the
            // copy throw, which the generic handler records as UNKNOWN.
            int packageLength = Convert.bytesToInt(bufferHeaderRecv, WNS_HEAD_LENGTH);
            if (packageLength > maxPacketSize) {
                ipinfo.setRetCmd(HSCode_ErrContentLen);
                return false;
            }

            // UIN
            ipinfo.clientip = Convert.bytesToInt(bufferHeaderRecv, WNS_HEAD_TO_UIN_LENGTH);
            // 接收包体数据
            byte[] bufferRecv = new byte[packageLength];
            System.arraycopy(bufferHeaderRecv, 0, bufferRecv, 0, hasRead);
            tryTimes = 0;

            do {
                int bytesRead = 0;
                bytesRead = inStream.read(bufferRecv, hasRead, packageLength - hasRead);
                // tryTimes is reset after the header loop, so body reads get their own few short
                // reads before the test is counted as a read error.
                if (bytesRead < 0 || tryTimes > SOCKET_REWRITE_TIMES) {
                    WnsLog.e(TAG, "handleRead read package length = " + bytesRead);
                    ipinfo.setRetCmd(HSCode_ReadError);
                    return false;
                }

                tryTimes++;
                hasRead += bytesRead;
            } while (hasRead < packageLength);

            // 下发
            ipinfo.latencyInfo.downstram = System.currentTimeMillis() - timeAccept;

            ipinfo.setRetCmd(HSCode_TCP_SUCC);
            if (socket != null) {
                socket.close();
                socket = null;
            }
            return true;

        } catch (UnknownHostException e) {
            // A name that cannot be resolved yields UrlError. Socket and IO failures, timeouts
            // included, are mapped by step. Other exceptions yield UNKNOWN, and an
            // OutOfMemoryError from allocating a large body yields ReadError.
            ipinfo.setRetCmd(HSCode_UrlError);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (SocketTimeoutException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (SocketException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (IOException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (Exception e) {
            ipinfo.setRetCmd(HSCode_UNKNOWN);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (OutOfMemoryError e){
            ipinfo.setRetCmd(HSCode_ReadError);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    WnsLog.e(TAG, "close socket fail", e);
                }
                socket = null;
            }
        }
        return false;
    }
    
    /**
     * Maps a socket or IO failure, including a timeout, to a code by the step that was in
     * progress.
     */
    private void handleError(final WnsReportTestIpInfo ipinfo, final TestState state) {
        switch (state) {
        // Any socket error during connect maps to ConnTimeout, not only a timeout.
        case CONNECT:
            ipinfo.setRetCmd(HSCode_ConnTimeout);
            break;

        case WRITE:
            ipinfo.setRetCmd(HSCode_WriteError);
            break;

        case READ:
            ipinfo.setRetCmd(HSCode_ReadError);
            break;

        default:
            ipinfo.setRetCmd(HSCode_UNKNOWN);
            break;
        }
    }


    /**
     * Proxy address and port. As an inner class, each instance holds a reference to the SpeedTest
     * that created it.
     */
    public class ProxyInfo {
        public String mIP;
        public int mPort;

        public ProxyInfo(String ip, int port) {
            this.mIP = ip;
            this.mPort = port;
        }
    }

    /**
     * Sends the payload inside an HTTP POST, directly or through a proxy. The call succeeds only
     * when handleRead finds a Content-Length matching the length field after the marker. In both
     * cases host is the endpoint address as text; through a proxy, the socket connects to the
     * proxy and the endpoint appears only in the headers.
     */
    private boolean testServerForHttp(WnsReportTestIpInfo ipinfo, byte[] sendBuffer, ProxyInfo proxy) {
        Socket socket = new Socket();
        TestState state = TestState.UNKNOW;
        byte[] buf = sendBuffer;
        
        try {
            String address = null;
            InetAddress inetAddress = null;
            InetSocketAddress serverAddr = null;
            String host = null;

            // 连接服务器
            long timeConn = System.currentTimeMillis();
            
            if (proxy != null) {
                WnsLog.i(TAG, "SendData open socket(HTTP) : mProxyIP = " + proxy.mIP + " Domain = "
                        + ipinfo.domain + " mProxyPort =" + proxy.mPort);
                
                // 底层IP 
                if (ipinfo.ip != 0) {
                    // Through a proxy, the endpoint is still resolved here to build the header. A
                    // domain that does not resolve fails with UrlError before the proxy is
                    // contacted.
                    address = InetAddress.getByAddress(Convert.intToBytes(ipinfo.ip)).getHostAddress();
                } else {
                    address = InetAddress.getByName(ipinfo.domain).getHostAddress();
                }
                host = address;
                
                state = TestState.CONNECT;
                // 通过代理
                serverAddr = new InetSocketAddress(InetAddress.getByName(proxy.mIP), proxy.mPort);
                socket.connect(serverAddr, (int) testSpeedConnTime);
            }
            else {
                address = Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip));
                WnsLog.i(TAG, "SendData open socket(HTTP) : mServerIP = " + address + " Domain = "
                        + ipinfo.domain+ " mServerPort =" + ipinfo.port);
                
                // 底层IP 
                if (ipinfo.ip != 0) {
                    // Same literal-IP check as the TCP path; a failed check returns false without
                    // changing retCmd.
                    if (!isIpFormat(address))
                        return false;
                    
                    inetAddress = InetAddress.getByAddress(Convert.intToBytes(ipinfo.ip));
                    host = inetAddress.getHostAddress();
                }
                else {
                    inetAddress = InetAddress.getByName(ipinfo.domain);
                    host = inetAddress.getHostAddress();
                }
                
                state = TestState.CONNECT;
                serverAddr = new InetSocketAddress(inetAddress, ipinfo.port);
                socket.connect(serverAddr, (int) testSpeedConnTime);
            }
            
            ipinfo.latencyInfo.conect = System.currentTimeMillis() - timeConn;

            socket.setSoTimeout((int) this.testSpeedReqTimeOut);
            // Send and receive buffers of 100 KB each, set after connect.
            socket.setSendBufferSize(SOCKET_SEND_BUFFER);
            socket.setReceiveBufferSize(SOCKET_RECV_BUFFER);
            
            OutputStream out = socket.getOutputStream();
            InputStream in = socket.getInputStream();

            // 发包
            buf = httpPack(buf, host, ipinfo.port, proxy).array();
            state = TestState.WRITE;
            long timeUpstream = System.currentTimeMillis();
            // The array is exactly header plus payload, since httpPack sized the buffer to fit.
            out.write(buf, 0, buf.length);
            out.flush();
            ipinfo.latencyInfo.upstream = System.currentTimeMillis() - timeUpstream;

            // 接收HTTP数据包
            state = TestState.READ;
            // handleRead sets its own failure code and returns 0, so this path returns false
            // without overwriting that code.
            int recvLength = handleRead(in, ipinfo);
            if (recvLength <= 0) {
                return false;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            WnsLog.i(TAG, "SendData close socket (HTTP)");
            ipinfo.setRetCmd(HSCode_HTTP_SUCC);
            return true;

        } catch (UnknownHostException e) {
            ipinfo.setRetCmd(HSCode_UrlError);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (SocketTimeoutException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (SocketException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (IOException e) {
            handleError(ipinfo, state);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (Exception e) {
            ipinfo.setRetCmd(HSCode_UNKNOWN);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } catch (OutOfMemoryError e){
            ipinfo.setRetCmd(HSCode_ReadError);
            WnsLog.e(TAG, "IP:" + Convert.IPv4ToStr(Convert.intToBytes(ipinfo.ip)) + " port = " + ipinfo.port, e);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    WnsLog.e(TAG, "close socket fail", e);
                }
                socket = null;
            }
        }
        return false;
    }

    /**
     * Always the shared static array, which later probes reuse as is.
     */
    private byte[] buildPingPackage() {
        return sPingPackage;
    }
    
    
    /**
     * Decodes with the platform default charset and compares the first four characters,
     * upper-cased, with HTTP.
     */
    boolean isHttpHead(byte[] b) {
        if (b == null) {
            return false;
        }

        String strResult = new String(b);

        if (TextUtils.isEmpty(strResult)) {
            return false;
        }

        strResult = strResult.substring(0, 4).toUpperCase();

        if ((strResult.charAt(0) == 'H') && (strResult.charAt(1) == 'T') && (strResult.charAt(2) == 'T')
                && (strResult.charAt(3) == 'P')) {
            return true;
        }
        return false;
    }
    
    /**
     * Step in progress when a probe fails; handleError maps it to a result code.
     */
    public static enum TestState { 
        UNKNOW, CONNECT, WRITE, READ
    }
    
    /**
     * For HTTP 
     * @return String    返回类型 
     */
    public String getProxyIp() {
        // Below API 11 the proxy comes from the android.net.Proxy defaults; otherwise it comes
        // from the http.proxyHost system property, which may be null.
        if (Build.VERSION.SDK_INT < HONEYCOMB) {
            return Proxy.getDefaultHost();
        }
        else {
            return System.getProperty("http.proxyHost");
        }
    }
    
    public int getProxyPort() {
        if (Build.VERSION.SDK_INT < HONEYCOMB) {
            return Proxy.getDefaultPort();
        }
        else {
            try {
                // A missing or non-numeric http.proxyPort makes parseInt throw
                // NumberFormatException, giving -1.
                int port = Integer.parseInt(System.getProperty("http.proxyPort"));
                return port;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }
    
    
    /**
     * A proxy is used only on a WAP connection; elsewhere null means connect directly.
     */
    private ProxyInfo getProxyInfo() {
        if (NetworkDash.isWap()) {
          return new ProxyInfo(getProxyIp(), getProxyPort());
        }
        return null;
    }
    
    /**
     * Builds the request header with Content-Length equal to the payload size (32 for the ping
     * payload) and returns a buffer, flipped for reading, holding the header and then the payload.
     * With a proxy, Host carries the proxy IP and x-online-host carries the endpoint as host:port;
     * without one, Host is the endpoint address.
     */
    private ByteBuffer httpPack(byte[] data, String host, int port, ProxyInfo proxyInfo) {
        WnsLog.d(TAG, "httpPack address = " + host);

        StringBuilder builder = new StringBuilder();
        builder.append("POST /upload HTTP/1.1\r\n");
        builder.append("User-Agent: Mozilla/4.0\r\n");
        builder.append("Connection:keep-alive\r\n");
        builder.append("Host:");

        if (proxyInfo != null) {
            builder.append(proxyInfo.mIP);
            builder.append("\r\n");
            builder.append("x-online-host:");
            builder.append(host);
            builder.append(":");
            builder.append(port);
        } else {
            builder.append(host);
        }

        builder.append("\r\n");
        builder.append("Content-Length:");  // 这是关键，读取HTTP的包长度字段
        builder.append(data.length);
        builder.append("\r\n\r\n");

        // getBytes uses the default charset, so the header's byte length follows that encoding.
        byte[] httpHeader = builder.toString().getBytes();
        ByteBuffer bbuff = ByteBuffer.allocate(httpHeader.length + data.length);
        bbuff.put(httpHeader);
        bbuff.put(data);
        bbuff.flip();

        return bbuff;
    }
    
    /**
     * Reads into one 224-byte buffer: exactly 8 bytes first to check the HTTP prefix, then more
     * until at least 216 bytes are held. It then finds "Content-Length:" case-insensitively,
     * parses its value, finds the WNS marker and requires the length field after the marker to
     * equal that value. Returns the bytes held on success; otherwise sets a failure code and
     * returns 0.
     */
    private int handleRead(InputStream inStream, WnsReportTestIpInfo ipinfo) throws IOException {
        int hasRead = 0;

        byte[] getVal = new byte[HTTP_PACKAGE_HEADER_LENGTH + TCP_PACKAGE_HEADER_LENGTH];

        // ****第一步: 收包头
        long timeConn = System.currentTimeMillis();
        do {
            int bytesRead = 0;

            bytesRead = inStream.read(getVal, hasRead, (TCP_PACKAGE_HEADER_LENGTH - hasRead));
            hasRead += bytesRead;

            ipinfo.latencyInfo.accepy = System.currentTimeMillis() - timeConn;
            if (bytesRead < 0) {
                WnsLog.w(TAG, "handleRead read package length = " + bytesRead);
                ipinfo.setRetCmd(HSCode_ReadError);
                return 0;
            }
        } while (hasRead < TCP_PACKAGE_HEADER_LENGTH);

        // HTTP包
        if (!isHttpHead(getVal)) {
            WnsLog.w(TAG, "no http header");
            ipinfo.setRetCmd(HSCode_NotHttp);
            return 0;
        }

        // ****第二步：收包体
        do {
            // 第一次由于前8个字节一定有了,因此 无记录获取接收的大小
            int bytesRead = inStream.read(getVal, hasRead, (HTTP_PACKAGE_HEADER_LENGTH + TCP_PACKAGE_HEADER_LENGTH)
                    - hasRead);
            // Unfilled tail bytes stay 0, and the searches below scan all 224 bytes regardless.
            hasRead += bytesRead;

            if (bytesRead < 0) {
                WnsLog.w(TAG, "handleRead read package length = " + bytesRead);
                ipinfo.setRetCmd(HSCode_ReadError);
                return 0;
            }
        } while (hasRead < HTTP_PACKAGE_HEADER_LENGTH);  //最少读到数据包体才会退出,有可能还没有到wns数据区

        // 解析Content-Length : 包体长度
        
        byte[] param_content_length = new byte["Content-Length:".length()];
        copy(param_content_length, 0, "Content-Length:".getBytes(), 0, "Content-Length:".length());
        // offset is the index just past the colon, where the value starts.
        int offset = findFormByte(getVal, param_content_length);
        if (offset < 0) {
            ipinfo.setRetCmd(HSCode_ErrContentLen);
            WnsLog.i(TAG, "HTTP CONTENT : " + Convert.bytesToASCIIString(getVal, getVal.length>512? 512 : getVal.length));
            return 0;
        }

        // Content-Length
        int Content_Length = readContentLength(getVal, offset);
        
        //wns 头
        byte[] headWns = new byte[]{0x77, 0x6e, 0x73, 0x0};
        // findFormByte returns the index after the 4-byte marker, and subtracting 4 gives the
        // marker's start: a marker at 150 gives 154 - 4 = 150. Not found gives -1 - 4 = -5, which
        // is rejected below.
        int wnsOffset = findFormByte(getVal, headWns) - WNS_HEAD_LENGTH;
        
        // The upper bound checks that the length field readHead reads at wnsOffset + 4 lies
        // inside the 224-byte buffer. It may still cover bytes not actually received.
        if (wnsOffset <= -1 || HTTP_PACKAGE_HEADER_LENGTH + TCP_PACKAGE_HEADER_LENGTH < wnsOffset + WNS_HEAD_LENGTH + 4) {
            ipinfo.setRetCmd(HSCode_ErrContentLen);
            return 0;
        }
        
        // readHead returns 0 for a zero or oversized field, which then fails the comparison unless
        // Content-Length is also 0.
        int wnsContentLength = readHead(getVal, wnsOffset);
        // 对比Cotent-Length
        if (Content_Length != wnsContentLength) {
            ipinfo.setRetCmd(HSCode_ErrContentLen);
            return 0;
        }

        // UIN
        if (getVal.length >= wnsOffset + WNS_HEAD_TO_UIN_LENGTH + 4) {
            // The value 18 bytes after the marker start is copied into clientip only when its 4
            // bytes lie inside the buffer.
            ipinfo.clientip = Convert.bytesToInt(getVal, wnsOffset +WNS_HEAD_TO_UIN_LENGTH);
        }
        // downstram spans from the first read of the reply to now.
        ipinfo.latencyInfo.downstram = System.currentTimeMillis() - timeConn;
        
        return hasRead;
    }
    
    /**
     * Slides a window one byte at a time and compares with isEqualByte, so ASCII letters match in
     * either case. i is the index of the window's last byte, and the result is i + 1, just past
     * the first match, or -1. For example, the 15-byte "Content-Length:" starting at index 100
     * ends at i = 114 and returns 115.
     */
    private int findFormByte(byte[] recvData, byte[] param_content_length) {
        WnsLog.d(TAG, "findFormByte recvData");
        int len = param_content_length.length;
        for (int i = len - 1; i < recvData.length; ++i) {
            // 每次从接收到的字符中取出关键字段长度的字符与关键字段比较,前进的步伐是一个字节
            boolean isSuccess = true;
            for (int j = 0; j < len; ++j) {
                if (!isEqualByte(recvData[i - len + j + 1], param_content_length[j])) {
                    isSuccess = false;
                }
            }
            
            if (isSuccess) {
                return i + 1;
            }
        }
        
        return -1;
    }
    
    /**
     * Equal bytes match, and so do bytes 32 apart when a is a letter: 'c' (99) and 'C' (67) match.
     */
    boolean isEqualByte(byte a, byte b) {
        if (a == b)
            return true;
        
        char ac = (char) a;
        
        return Character.isLetter(ac) && Math.abs(a - b) == 32;
    }
    
    /**
     * Collects characters from offset up to the first carriage return, skipping spaces, and parses
     * them as an int: the bytes " 32\r" yield 32. A missing CR runs the index past the end and
     * throws, and non-digits make parsing throw; handleRead does not catch either, so
     * testServerForHttp records UNKNOWN.
     */
    public int readContentLength(byte[] data, int offset) {
        StringBuilder temp = new StringBuilder();
        int temp_count = 0;
        while (13 != data[offset + temp_count]) {
            if (32 != data[offset + temp_count]) {
                temp.append((char) data[offset + temp_count]);
            }
            temp_count++;
        }

        int length = Integer.valueOf(temp.toString());
        return length;
    }
    
    
    /**
     * Copies len bytes one at a time; used to fill the pattern array for findFormByte.
     */
    private void copy(byte[] target, int target_start, byte[] source, int source_start, int len) {
        for (int i = 0; i < len; ++i) {
            target[target_start] = source[source_start + i];
            ++target_start;
        }
    }
    
    /**
     * Returns the 4-byte length field 4 bytes past offset. Returns 0 instead when the buffer is
     * shorter than 224 bytes, or when the field is 0 or exceeds maxPacketSize.
     */
    public int readHead(byte[] recvData, int offset) {
        WnsLog.d(TAG, "readHead recvData");
        if (recvData.length < TCP_PACKAGE_HEADER_LENGTH + HTTP_PACKAGE_HEADER_LENGTH) {
            return 0;
        }

        int packetLen = Convert.bytesToInt(recvData, offset + WNS_HEAD_LENGTH);
        if (packetLen == 0 || packetLen > maxPacketSize) {
            return 0;
        }

        return packetLen;
    }

	/**
	 * A round is due when more than the success interval has passed since the last round, whatever
	 * its outcome. It is also due when the last round failed and more than the failure interval
	 * has passed. Intervals come from settings when positive, and Math.abs makes a clock set
	 * backwards count as elapsed time too. With the defaults, a failure 2 hours ago gives true,
	 * while a success 2 hours ago gives false.
	 */
	boolean isTimeExpired() {

		long suc_interval = ONE_DAY; // 默认24小时
		long fail_interval = ONE_HOUR; // 默认1小时
		Settings setting = ConfigManager.getInstance().getSetting();
		if (setting != null) {
			suc_interval = setting.getLong("TraceSucReportInterval");
			suc_interval = suc_interval > 0 ? suc_interval : ONE_DAY;

			fail_interval = setting.getLong("TraceFailReportInterval");
			fail_interval = fail_interval > 0 ? fail_interval : ONE_HOUR;
		}

		long nowtemp = System.currentTimeMillis();

		if (Math.abs(nowtemp - theOldDate) > suc_interval) { // 超过成功间隔未测速,则重新计算
			WnsLog.i(TAG, "IP test [time expired]");
			return true;
		}
		
		WnsLog.i(TAG, "IP test [NO expired]");
		
		if (theTestResult) {
			return false;
		}

		// 失败,且超过失败间隔未测速,则重新计算
		return Math.abs(nowtemp - theOldDate) > fail_interval ? true : false;
	}

    /**
     * Time in ms and outcome of the last finished round; loaded in the constructor and written to
     * preferences only on success.
     */
    private long theOldDate = 0;
    private boolean theTestResult = true;

    /**
     * Keeps currentASU current with the GSM strength; it is read when report records are built.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @SuppressLint("NewApi")
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            currentASU = signalStrength.getGsmSignalStrength();
        }
    };


    /**
     * 更新当时本地方变量速状态变量
     */
	public void updateSpeedTestState(TaskState state) {
		// Done records a success and persists it. Any other state is stored as given and marks a
		// failure in memory only, so after a restart the saved success time applies again. Both
		// branches restart the interval clock.
		if (state == TaskState.Done) {

			SharedPreferences settings = Global.getContext()
					.getSharedPreferences(speedTest, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			theTestResult = true;
			theOldDate = System.currentTimeMillis();
			editor.putLong(speedTestDate, theOldDate);
			editor.putBoolean(speedTestResult, theTestResult);
			editor.commit();

			mState = TaskState.Done;
			WnsLog.i(TAG, "IP test success");
		} else {
			mState = state;
			theTestResult = false;
			theOldDate = System.currentTimeMillis();
			WnsLog.i(TAG, "IP test fail");
		}
	}
   
    /**
     * Returns the Wi-Fi description on Wi-Fi, otherwise the last mobile ASU, e.g. "[ MOBILE SIGNAL
     * = 12]".
     */
    String getSignalInfo() {
        if (NetworkDash.isWifi()) {
            return getWifiInfo();
        }
        return "[ MOBILE SIGNAL = " + currentASU + "]";
    }
    /**
     * Format is "[level, ssid, speed Mbps]", where calculateSignalLevel gives a level from 0 to 4.
     * Returns "[-]" when the manager or the connection info is null.
     */
    public String getWifiInfo() {
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) Global.getContext().getSystemService(
                Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "[-]";
        }
        wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return "[-]";
        }
        String ssid = wifiInfo.getSSID();
        String signal = String.valueOf(WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5));// 获得信号强度
        String speed = String.valueOf(wifiInfo.getLinkSpeed()) + " Mbps";
        return new StringBuffer().append('[').append(signal).append(", ").append(ssid).append(", ")
                .append(speed).append(']').toString();
    }
    
    public boolean isIpFormat(String ipAddr) {        
        String regex = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
        return ipAddr.matches(regex);
    }
    
    
    /**
     * Checks that the first three characters, upper-cased, are W, N and S, followed by a NUL
     * character.
     */
    boolean isWNSHead(byte[] b) {
        if (b == null) {
            return false;
        }
        String strResult = new String(b);
        strResult = strResult.substring(0, 4).toUpperCase();
        // WNS
        if (b == null || (strResult.charAt(0) != 'W') || (strResult.charAt(1) != 'N')
                || (strResult.charAt(2) != 'S') || (strResult.charAt(3) != 0x0)) {
            return false;
        }
        return true;
    }
    
    
}
