/*
 * Measures TCP round-trip time to one candidate server for each operator value from 0 to 3, plus
 * the stored recent server for the current network. The best server may then replace the stored
 * one. start builds the candidate list on the calling thread and reads the recent profile under
 * the key from getKey. It then hands the list to a pool thread that runs testServer on each entry.
 * testServer writes timings and a result code into each entry. The pool thread then picks the
 * fastest successful entry, may save it, and calls statistic. mUin, mRecentlyIP and mRencentlyPort
 * are set in start and read later by the pool thread and by statistic.
 */
package com.tencent.wns.speedtest;

import com.tencent.base.data.Convert;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.WifiDash;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.IpInfo;
import com.tencent.wns.data.protocol.EchoRequest;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wns.session.RecentlyServerData;
import com.tencent.wns.session.RecentlyServerDataBase;
import com.tencent.wns.session.ServerProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ScoreTest {
	private static final String TAG = "ScoreTest";

	/**
	 * Result codes written into each entry through setRetCmd. Entries start at HSCode_UNKNOWN, and
	 * only HSCode_TCP_SUCC entries compete for best time.
	 */
	private static final short HSCode_UNKNOWN = 0;
	private static final short HSCode_TCP_SUCC = 1;
	private static final short HSCode_HTTP_SUCC = 2;

	private static final short HSCode_WriteError = -1001;
	private static final short HSCode_ReadError = -1002;
	private static final short HSCode_ConnTimeout = -1003;
	private static final short HSCode_NotHttp = -1004;
	private static final short HSCode_ErrContentLen = -1005;
	private static final short HSCode_HandleStreamErr = -1006;
	private static final short HSCode_UrlError = -1007;

	private long mUin = 0;
	/**
	 * Connect timeout and per-read socket timeout in milliseconds. Their sum, 50000, is also the
	 * starting best time in start.
	 */
	private long testSpeedConnTime = 30 * 1000;
	private long testSpeedReqTimeOut = 20 * 1000;
	/**
	 * Upper bound on the length declared in a reply header. A larger value ends the test with
	 * HSCode_ErrContentLen.
	 */
	private long maxPacketSize = 10 * 1024 * 1024;

	/**
	 * The reply header is 8 bytes: a 4-byte marker checked by isWNSHead, then a length read at
	 * offset WNS_HEAD_LENGTH.
	 */
	private int HEADER_LENGTH = 8;
	private int WNS_HEAD_LENGTH = 4;

	/**
	 * Header and body each get at most SOCKET_REWRITE_TIMES + 1 reads before the test counts as a
	 * read error.
	 */
	private int SOCKET_REWRITE_TIMES = 3;

	private int SOCKET_RECV_BUFFER = 1024 * 100;
	private int SOCKET_SEND_BUFFER = 1024 * 100;

	/**
	 * Recent server taken from the stored profile in start. If no profile is found, "" and 80
	 * remain and become the fallback best address in the pool thread.
	 */
	private String mRecentlyIP = "";
	private short mRencentlyPort = 80;

	/**
	 * Builds the lookup key for the current network: APN name on mobile, BSSID on Wi-Fi, the fixed
	 * text "ethernet" on wired networks, and null otherwise.
	 */
	private String getKey(){
		String key = null;
    	if(NetworkDash.isMobile()){
    		key = NetworkDash.getApnName();
    	}else if(NetworkDash.isWifi()){
    		key = WifiDash.getBSSID();
    	}else if (NetworkDash.isEthernet()) {
    		key = "ethernet";
    	}else{
    		WnsLog.i(TAG, "Network("+NetworkDash.getType()+") is unkown,so donot save recently IP");
    		key = null;
    	}
    	
    	// A BSSID equal to this literal yields null, so nothing is tested or saved for that
    	// network.
    	if("00:00:00:00:00:00".equals(key)){
    		key = null;
    	}
    	
    	return key;
	}
	
	/**
	 * Collects candidates synchronously and returns, while the tests and any profile update run
	 * later on a WnsThreadPool thread.
	 */
	public void start(long uin) {
		this.mUin = uin;
		final ArrayList<WnsReportTestIpInfo> listReportTestIpInfo = new ArrayList<WnsReportTestIpInfo>();
		List<IpInfo> listOptimumIPInfo = ConfigManager.getInstance().getIpInfoManager()
				.getOptimumIPList();

		// One flag per operator value, so only the first IpInfo of each operator is tested. For
		// example, operators [1, 1, 2] give two entries. Operators of 4 or more are skipped.
		boolean[] operatorCheck = new boolean[]{false, false, false, false};
		for (IpInfo ipInfo : listOptimumIPInfo) {
			if(ipInfo.operator < operatorCheck.length && !operatorCheck[ipInfo.operator]){
				operatorCheck[ipInfo.operator]  = true;
				WnsReportTestIpInfo reportInfo = new WnsReportTestIpInfo();
				reportInfo.setRetCmd(HSCode_UNKNOWN);
				// The IP is stored as an int. testServer turns it back into bytes with
				// Convert.intToBytes before connecting.
				reportInfo.setIp(Convert.bytesToInt(Convert.strToIPv4(ipInfo.getIp())));
				reportInfo.setPort((short) ipInfo.getPort());
				// Latencies start at zero, so an entry that fails early still sums cleanly in the
				// ranking loop.
				reportInfo.setLatencyInfo(new WnsSpeedLatencyInfo(0l, 0l, 0l, 0l));
				listReportTestIpInfo.add(reportInfo);				
			}
		}
		
		String key = getKey();
		
		if(key != null){
			WnsLog.i(TAG, "get RecentlyServerProfile key = " + key);
			RecentlyServerDataBase  dataBase = RecentlyServerDataBase.getInstance();
			RecentlyServerData data = dataBase.getData(key);
			ServerProfile profile = null;
			if(data != null){
				profile = data.getRecentlyTcpServerProfile();
			}
			if (profile != null) {
				mRecentlyIP = profile.getServerIP();
				int ip = Convert.bytesToInt(Convert.strToIPv4(mRecentlyIP));
				mRencentlyPort = (short) profile.getServerPort();
				// The recent server is appended only when its int IP is not already among the
				// operator candidates, so no address is tested twice.
				boolean isExist = false;
				for(WnsReportTestIpInfo info : listReportTestIpInfo){
					if(info != null && info.ip == ip){
						isExist = true;
						break;
					}
				}
				if(!isExist){
					WnsReportTestIpInfo reportInfo = new WnsReportTestIpInfo();
					reportInfo.setRetCmd(HSCode_UNKNOWN);
					reportInfo.setIp(ip);
					reportInfo.setPort(mRencentlyPort);
					reportInfo.setLatencyInfo(new WnsSpeedLatencyInfo(0l, 0l, 0l, 0l));
					listReportTestIpInfo.add(reportInfo);
				}
			}
		}else{
			// Without a network key, no test runs and no statistic is sent.
			WnsLog.e(TAG, "get RecentlyServerProfile key == null!!!");
			return;
		}
			
		
		WnsThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				WnsLog.w(TAG, "ScoreTest begin size = " + listReportTestIpInfo.size());
				for (WnsReportTestIpInfo ipInfo : listReportTestIpInfo) {
					try {
						// Each server gets a freshly built echo packet. Any exception is logged
						// and the loop moves on to the next entry.
						testServer(ipInfo, buildEchoPackage());
					} catch (Exception e) {
						WnsLog.w(TAG, "speed test fail");
					}
				}
				// Stays 0 unless the recent server succeeded, which keeps the save condition below
				// false.
				long recentlyConnectTime = 0;
				long theBestTime = testSpeedConnTime + testSpeedReqTimeOut;
				String theBestIP = mRecentlyIP;
				short theBestPort = mRencentlyPort;
				String strTestResult = "scrore test result : ";
				int i = 0;
				for (WnsReportTestIpInfo ipInfo : listReportTestIpInfo) {
					// Ranking time is connect + upstream + downstream; the accept time is not part
					// of the sum.
					long tmpTime = ipInfo.getLatencyInfo().getConect()
							+ ipInfo.getLatencyInfo().getUpstream()
							+ ipInfo.getLatencyInfo().getDownstram();
					i++;
					strTestResult += "NO." + i + ": ip = "
							+ Convert.intToIPv4_Reverse(ipInfo.ip) + ",port = "
							+ ipInfo.port + ",timecost = " + tmpTime
							+ "ms" + ";";
					if (ipInfo.getRetCmd() == HSCode_TCP_SUCC) {
						if (tmpTime < theBestTime) {
							theBestTime = tmpTime;
							theBestIP = Convert.intToIPv4_Reverse(ipInfo.ip);
							theBestPort = ipInfo.port;
						}
						// The recent server's time is matched by comparing the string form of the
						// entry IP with mRecentlyIP.
						if (mRecentlyIP.equals(
								Convert.intToIPv4_Reverse(ipInfo.ip))) {
							recentlyConnectTime = tmpTime;
						}
					}
				}
				boolean isSave = false;
				// Save only when the recent server is more than 100 ms slower than the best. For
				// example, recent 450 ms and best 300 ms gives 150, which saves. If the recent
				// server is itself the best, the difference is 0.
				if (recentlyConnectTime - theBestTime > 100){
					
					isSave = true;
					
					// The key is read again here, so the save goes to the network active when the
					// tests finish.
					String key = getKey();
					
					if(key != null){
						WnsLog.i(TAG, "save RecentlyServerProfile key = " + key);
						
						RecentlyServerDataBase  dataBase = RecentlyServerDataBase.getInstance();
						
						RecentlyServerData data = dataBase.getData(key);
						
						if(data != null){
							ServerProfile profile = data.getRecentlyTcpServerProfile();
							if (profile != null) {
								profile.setServerIP(theBestIP);
								profile.setmServerPort(theBestPort);
								profile.setServerType(8);
								data.setRecentlyTcpServerProfile(profile);
								
								dataBase.setData(key, data);
							}else {
								// No stored profile to update, so the report says nothing was
								// saved.
								isSave = false;
							}
						}else{
							isSave = false;
						}
					}else{
						WnsLog.e(TAG, "save RecentlyServerProfile key == null!!!");
						// Returns before statistic, so this run sends no report.
						return;
					}
				} 
				statistic(isSave,strTestResult);
				
				WnsLog.w(TAG, "ScoreTest end and report " + strTestResult);
			}
		});

	}

	/**
	 * Runs one connect/write/read exchange against an entry. It records each phase's duration and
	 * a result code, and returns true only on a full reply.
	 */
	private boolean testServer(WnsReportTestIpInfo reportTestIpInfo,
			byte[] testData) {
		SpeedTest.TestState testState = SpeedTest.TestState.UNKNOW;
		Socket tcpSocket = new Socket();
		// A null packet closes the socket and returns false, leaving the entry's code unchanged.
		if (testData == null) {
			if (tcpSocket != null) {
				try {
					tcpSocket.close();
				} catch (IOException e1) {
					WnsLog.e(TAG, "close socket fail", e1);
				}
			}
			return false;
		}
		try {
			
			String ip = Convert.IPv4ToStr(Convert.intToBytes(reportTestIpInfo.ip));
			
			WnsLog.i(TAG, "score test IP = " + ip + " port = " + reportTestIpInfo.port);

			long currentTime = System.currentTimeMillis();
			InetSocketAddress inetSocketAddress = null;
			
			// An IP of 0 means the entry is reached by resolving its domain name instead.
			if(reportTestIpInfo.ip != 0){
				// A dotted string that fails isIpFormat returns false without setting a code. The
				// finally block still closes the socket.
				if (!isIpFormat(ip)) {
					return false;
				} else {
					inetSocketAddress = new InetSocketAddress(
							InetAddress.getByAddress(Convert.intToBytes(reportTestIpInfo.ip)),
							reportTestIpInfo.port);
				}
			}else{
				inetSocketAddress = new InetSocketAddress(InetAddress.getByName(reportTestIpInfo.domain), reportTestIpInfo.port); 
			}
			
			// testState records the current phase so handleError can map a socket failure to a
			// connect, write or read code.
			testState = SpeedTest.TestState.CONNECT;

			tcpSocket.connect(inetSocketAddress, (int) testSpeedConnTime);
			reportTestIpInfo.getLatencyInfo().setConect(
					System.currentTimeMillis() - currentTime);
			tcpSocket.setSoTimeout((int) testSpeedReqTimeOut);
			OutputStream out = tcpSocket.getOutputStream();

			testState = SpeedTest.TestState.WRITE;
			currentTime = System.currentTimeMillis();
			out.write(testData);
			out.flush();
			// Upstream time covers only write and flush, not any server reply.
			reportTestIpInfo.getLatencyInfo().setUpstream(
					System.currentTimeMillis() - currentTime);

			byte[] testHeader = new byte[HEADER_LENGTH];
			int alreadyRecv = 0;
			InputStream recvInputStream = tcpSocket.getInputStream();

			testState = SpeedTest.TestState.READ;
			currentTime = System.currentTimeMillis();
			int rewriteTimes = 0;
			do {
				int temp = recvInputStream.read(testHeader, alreadyRecv,
						testHeader.length - alreadyRecv);
				// Accept time is updated after every header read, so it ends as the time from
				// write completion to the last header chunk.
				reportTestIpInfo.getLatencyInfo().setAccepy(
						System.currentTimeMillis() - currentTime);
				// rewriteTimes is reset before the body loop, so the header and the body must each
				// arrive within SOCKET_REWRITE_TIMES + 1 (4) reads, or the test is recorded as a
				// read error.
				if (temp < 0 || rewriteTimes > SOCKET_REWRITE_TIMES) {
					WnsLog.e(TAG,
							"handleRead read package length = " + temp);
					reportTestIpInfo.setRetCmd(HSCode_ReadError);
					return false;
				}
				rewriteTimes++;
				alreadyRecv += temp;
			} while (alreadyRecv < testHeader.length);

			// 校验
			if (!isWNSHead(testHeader)) {
				reportTestIpInfo.setRetCmd(HSCode_ReadError);
				return false;
			}
			// The declared length covers the whole packet, header included, since the header bytes
			// are copied into the start of body. A length below 8 or a negative one makes the
			// allocation or copy throw, which lands in the generic catch as HSCode_UNKNOWN.
			int packageLen = Convert.bytesToInt(testHeader, WNS_HEAD_LENGTH);

			// 校验
			if (packageLen > maxPacketSize) {
				reportTestIpInfo.setRetCmd(HSCode_ErrContentLen);
				return false;
			}
			alreadyRecv = testHeader.length;

			// 继续接收数据
			byte[] body = new byte[packageLen];
			System.arraycopy(testHeader, 0, body, 0, alreadyRecv);
			rewriteTimes = 0;

			do {
				int temp = recvInputStream.read(body, alreadyRecv, packageLen
						- alreadyRecv);
				if (temp < 0 || rewriteTimes > SOCKET_REWRITE_TIMES) {
					WnsLog.e(TAG,
							"handleRead read package length = " + temp);
					reportTestIpInfo.setRetCmd(HSCode_ReadError);
					return false;
				}
				rewriteTimes++;
				alreadyRecv += temp;
			} while (alreadyRecv < packageLen);

			// Downstream is measured from the end of the write to the last body byte, so it
			// includes the header reads.
			reportTestIpInfo.getLatencyInfo().setDownstram(
					System.currentTimeMillis() - currentTime);
			reportTestIpInfo.setRetCmd(HSCode_TCP_SUCC);

			return true;
		} catch (UnknownHostException e) {
			reportTestIpInfo.setRetCmd(HSCode_UrlError);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} catch (SocketTimeoutException e) {
			handleError(reportTestIpInfo, testState);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} catch (SocketException e) {
			handleError(reportTestIpInfo, testState);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} catch (IOException e) {
			handleError(reportTestIpInfo, testState);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} catch (Exception e) {
			reportTestIpInfo.setRetCmd(HSCode_UNKNOWN);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} catch (OutOfMemoryError e) {
			reportTestIpInfo.setRetCmd(HSCode_ReadError);
			WnsLog.e(TAG, "IP:"
					+ Convert.IPv4ToStr(Convert
							.intToBytes(reportTestIpInfo.ip))
					+ " port = " + reportTestIpInfo.port, e);
			return false;
		} finally {
			// Runs on every return path, including the early isIpFormat and read-error returns, so
			// the socket is always closed.
			if (tcpSocket != null) {
				try {
					tcpSocket.close();
				} catch (IOException e) {
					WnsLog.e(TAG, "close socket fail", e);
				}
			}
		}
	}

	/**
	 * Echo size comes from the IPScoreEchoRequestSize setting, defaulting to 1000, and is sent
	 * with the uin captured in start.
	 */
	private byte[] buildEchoPackage() {
		int echoSize = (int)ConfigManager.getInstance().getSetting().getLong("IPScoreEchoRequestSize", 1000);
		EchoRequest echoRequest = new EchoRequest(mUin, echoSize);
		return echoRequest.executeRequest(0L, true);
	}

	public boolean isIpFormat(String ip) {
		String eL = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}"
				+ "(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
		return ip.matches(eL);
	}

	private boolean isWNSHead(byte[] data) {
		if (data == null)
			return false;
		// The marker is uppercased before comparison, so "wns" followed by a NUL byte is accepted
		// as well.
		String strHead = (new String(data)).substring(0, 4).toUpperCase();
		return data != null && strHead.charAt(0) == 'W'
				&& strHead.charAt(1) == 'N' && strHead.charAt(2) == 'S'
				&& strHead.charAt(3) == '\0';
	}

	/**
	 * Maps a socket failure to a code by phase. A failure before the connect phase, such as in
	 * address lookup, gives HSCode_UNKNOWN.
	 */
	private void handleError(WnsReportTestIpInfo reportTestIpInfo, SpeedTest.TestState testState) {
		switch (testState) {
		case CONNECT:
			reportTestIpInfo.setRetCmd(HSCode_ConnTimeout);
			break;
		case WRITE:
			reportTestIpInfo.setRetCmd(HSCode_WriteError);
			break;
		case READ:
			reportTestIpInfo.setRetCmd(HSCode_ReadError);
			break;
		default:
			reportTestIpInfo.setRetCmd(HSCode_UNKNOWN);
			break;
		}
	}
	
	/**
	 * Sends one record with the recent server, uin, a nonzero flag when the profile was saved, and
	 * the per-server result text. It then forces delivery and a flush instead of waiting for
	 * batching.
	 */
	private void statistic(boolean isSave,String msg) {
		int spec = (isSave ? 0x23b : 0);
		
		Statistic newStatistic = AccessCollector.getInstance().create();
		
		newStatistic.setValue(10, "wns.internal.iptest");
		newStatistic.setValue(15, mRecentlyIP);
		newStatistic.setValue(16, mRencentlyPort);
		newStatistic.setValue(9, mUin);
		newStatistic.setValue(11, spec);
		newStatistic.setValue(17, msg);

		AccessCollector.getInstance().collect(newStatistic);
		
		AccessCollector.getInstance().forceDeliver();
		AccessCollector.getInstance().flush();
	}
}
