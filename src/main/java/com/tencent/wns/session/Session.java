/*
 * Manages one client connection to a server: openSession picks a TCP (protocol 1) or HTTP
 * (protocol 2) connection, starts it and posts a connect message, and the connection delivers
 * every posted message back to OnMsgProc. Once the socket connects, a handshake request is sent;
 * its listener marks the session available or failed and tells SessionManager, possibly with a
 * redirect profile. Requests enter through handleRequest, wait in RequestManager's pending list,
 * and are packed and sent when their message is handled. Received bytes are fed to WupBuffer,
 * whose sink passes complete packets to RequestManager. Consecutive read timeouts past a
 * configured threshold force a reconnect, and connect results are recorded as statistics.
 */
package com.tencent.wns.session;

import com.tencent.base.Global;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.base.os.info.WifiDash;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.IpInfo;
import com.tencent.wns.config.IpInfoManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.data.protocol.HandShakeRequest;
import com.tencent.wns.data.protocol.OnDataSendListener;
import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.data.protocol.RequestManager;
import com.tencent.wns.data.protocol.RequestManagerSink;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.network.DomainManager;
import com.tencent.wns.network.HttpConnection;
import com.tencent.wns.network.IConnection;
import com.tencent.wns.network.IConnectionCallback;
import com.tencent.wns.network.TcpConnection;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.util.TextUtil;
import com.tencent.wns.util.WupTool;

import java.util.regex.PatternSyntaxException;

/**
 * Implements both the connection callbacks and the message processor, so the same connection
 * object reports socket events and also hands back the messages this class posts.
 */
public class Session implements IConnectionCallback, MsgProc {

	private static final String TAG = "Session";
	
	/**
	 * Message codes sent through postMessage and dispatched by OnMsgProc.
	 */
	private static final int MSG_CONNECT = 1;
	private static final int MSG_HANDLE_REQUEST = 2;
	private static final int MSG_CHECK_TIMEOUT = 3;
	private static final int MSG_DISCONNECT = 4;
	
	/**
	 * Handshake states: openSession sets INITING, a handshake success sets INITED, and connect
	 * failures, handshake failures and errors on an open session return to NO_INIT.
	 */
	private static final int HANDSHAKE_NO_INIT_STATE = 0;
	private static final int HANDSHAKE_INITING_STATE = 1;
	private static final int HANDSHAKE_INITED_STATE = 2;

	private IConnection mConn = null;//链接具体实现对象
	private ServerProfile mServerProfile = null;//链接的服务器描述信息，IP，端口等信息
	/**
	 * Set only when the handshake reply names a different IP; SessionManager can read it through
	 * getRedictServerProfile.
	 */
	private ServerProfile mRedictServerProfile = null;
	/**
	 * Passed into every handshake request; openSession forces it false for server types 7, 8 and
	 * 9.
	 */
	private boolean misAllowRedict = true;
	private RequestManager mReqMgr = null;//消费队列、Handling队列、空中队列的管理
	private WupBuffer mWupBuffer = null;
	private long mUin = 0;
	/**
	 * Reset to 0 by openSession, by every downstream packet (see mWBSink) and after a forced
	 * reconnect, so only timeouts without data in between accumulate.
	 */
	private int mReadTimeoutCount = 0;//记录读超时的次数
    /**
     * Taken just after DNS resolution, so connect cost and open-session cost exclude DNS time.
     */
    private long mConnectStartTime = 0;
	private int mCurState = HANDSHAKE_NO_INIT_STATE;
	/**
	 * Stamped on each request in handleRequest and exposed to RequestManager through mRMSink.
	 */
	private int mSessionNO = 0;
	private long mOpenSessionDoneTime = 0;
	
	//检查DNS耗时
	private long mDnsWaitTime = 0;
	
	/**
	 * True when the last handshake reply had cross_opr equal to 1.
	 */
	private boolean mCrossOpr = false;

	/**
	 * mRMSink and mWBSink are declared further down, but Java runs all field initializers before
	 * the constructor body, so both sinks are already non-null when passed here.
	 */
	public Session() {
		super();
		mConn = null;
		mServerProfile = null;
		mReadTimeoutCount = 0;
		mSessionNO = SessionConst.generateSessionNO();
		mReqMgr = new RequestManager(mRMSink);
		mWupBuffer = new WupBuffer(mWBSink, 65536);
		
		mCurState = HANDSHAKE_NO_INIT_STATE;
	}

	/**
	 * Returns false with nothing changed when the profile is null or has protocol 0; otherwise it
	 * always returns true, even when the connection fails to start, and the result arrives later
	 * through OnConnect or SessionManager.
	 */
	public boolean openSession(long uin, ServerProfile s,boolean bAllowRedict) {
		
		if (null==s||0==s.getProtocol()){
			return false;
		}
		
		mUin = uin;
		misAllowRedict = bAllowRedict;
		
		mReadTimeoutCount = 0;
		// With the same protocol as before, the running connection is kept as is and only the
		// profile is replaced at the assignment below.
		if(mServerProfile!=null)
		{
			if(mServerProfile.getProtocol()!=s.getProtocol())
			{
				//若协议类型发生变化，则需重新建立connection对象
				if (null!=mConn){
					mConn.stop();
				}
				// A protocol other than 1 or 2 leaves the previous connection object in place.
				if(s.getProtocol()==1)
				{
					mConn = new TcpConnection(this);
				}
				else if(s.getProtocol() == 2)
				{
					mConn = new HttpConnection(this);
				}
				mServerProfile = s;
				try
				{
					if (null != mConn)
						mConn.start();		
				} catch (Throwable tn) {
					WnsLog.e(TAG, "connection start failed", tn);
				}
			}
		}
		else
		{
			//mServerProfile为空，说明不存在之前的openSession，则直接建链
			boolean bChooseTcp = false;
			if(s.getProtocol()==1)
			{
				mConn = new TcpConnection(this);
				
			}
			else if(s.getProtocol() == 2)
			{
				mConn = new HttpConnection(this);
			}
			mServerProfile = s;
			try
			{
				bChooseTcp = mConn.start();		
			} catch (Throwable tn) {
				WnsLog.e(TAG, "connection start failed", tn);
			}
			if (!bChooseTcp)
			{				
				SessionManager.Instance().onSessionError(this, 562);
			}	
		}

		// Assigned on every path so that a reopen with the same protocol uses the new IP and port
		// in MSG_CONNECT.
		mServerProfile = s;
		
		// 这几类服务器不允许重定向
		if (mServerProfile.getServerType()==7
				|| mServerProfile.getServerType()==8
				|| mServerProfile.getServerType()==9)
		{
			misAllowRedict = false;
		}
		
		// Set before the connect message is posted so isIdle and isWaiting report the session busy
		// while it connects.
		mCurState = HANDSHAKE_INITING_STATE;
		postMessage(MSG_CONNECT, null, 0);
		return true;
	}
	
	/**
	 * Fails the handshake and every queued request with code 515 but leaves the connection
	 * running, unlike close.
	 */
	public void forceAllTImeout() {
		if(null != mReqMgr) {
			mReqMgr.removeHandshakeRequest();
			mReqMgr.forceAllTimeout(515, "forceAllTImeout");
		}
	}

	/**
	 * After close mConn is null, so postMessage returns false and later handleRequest calls fail
	 * with 520.
	 */
	public void close() {
		if (null != mReqMgr) {
			mReqMgr.removeHandshakeRequest();
			mReqMgr.forceAllTimeout(515, "close session");
		}
		
		if (null != mConn) {
			mConn.stop();
			mConn = null;
		}
	}

	/**
	 * Same as close() but fails pending requests with the caller's code.
	 */
	public void close(int errorCode) {
		if (null != mReqMgr) {
			mReqMgr.removeHandshakeRequest();
			mReqMgr.forceAllTimeout(errorCode, "close session");
		}

		if (null != mConn) {
			mConn.stop();
			mConn = null;
		}
	}

	/**
	 * Posted rather than called directly, so the disconnect runs after messages already queued on
	 * the connection.
	 */
	public void disConnect() {
		postMessage(MSG_DISCONNECT, null, 0);
	}

	/**
	 * Returns true without posting when RequestManager holds nothing; otherwise returns whether
	 * the check message could be posted.
	 */
	public boolean checkRequestsTimeout() {
		if(mReqMgr.isEmpty()) {
			return true;
		}
		return postMessage(MSG_CHECK_TIMEOUT, null, 0);
	}

	/**
	 * The timeout comes from the "HandshakeTimeout" setting cast to int; the operator byte is the
	 * mobile provider's code, the WIFI code on wifi, or Unknown otherwise.
	 */
	private boolean sendHandShake() {
		WnsLog.d(TAG, getLogSessionNO() + "sendHandShake");

		ConfigManager cfg_mgr = ConfigManager.getInstance();
		long opt = cfg_mgr.getSetting().getLong("HandshakeTimeout");
		int timeout = (int)opt;
		
		byte bOperator = Operator.Unknown.operatorCode();
		if(NetworkDash.isMobile()) {
			ServiceProvider isp = NetworkDash.getAccessPoint().getProvider();
			bOperator = Operator.getProviderCode(isp.getName());
		} else if(NetworkDash.isWifi()) {
			bOperator = Operator.WIFI.operatorCode();
		}

		HandShakeRequest request = new HandShakeRequest(mUin, misAllowRedict,
				new HandShakeListener(), (byte) mServerProfile.getServerType(),
				bOperator, (byte) 0);
		request.setReqeustTimeOut(timeout);
		request.setPriority((byte) 1);

		//在发送握手包前，重置Session ID
		if (mReqMgr != null) {
			mReqMgr.setSessionId(0);
		}
		return handleRequest(request);
	}

	/**
	 * Also used by mRMSink.reSend, so resent requests go through the same pending list and message
	 * queue as new ones.
	 */
	public boolean handleRequest(Request request) {
		if (request == null) {
			WnsLog.e(TAG, getLogSessionNO() + "handleRequest request == null");
			return false;
		}

		WnsLog.d(TAG, getLogSessionNO() + getLogSignatureAndSequence(request)
				+ "handleRequest");

		mLastReqTime = System.currentTimeMillis();
		
		// Added to the pending list before posting; OnMsgProc sends only requests it can still
		// remove from this list, so one dropped in between is skipped.
		mReqMgr.addPendingRequest(request);

		request.setSessionNo(mSessionNO); // 记录当前Request通过的Session编号

		boolean bRet = postMessage(MSG_HANDLE_REQUEST, request, 0);
		
		// A post that fails, because there is no connection or the queue refuses it, reports error
		// 520 to the request itself.
		if(!bRet) {
			request.notifyError(520, "wns not ready");
		}
		
		// The connection is woken whether or not the post succeeded.
		if(null != mConn) {
			mConn.wakeUp();
		}
		
		return bRet;
	}

	public boolean isNoRequest() {
		return mReqMgr.isEmpty();
	}
	
	public int getWeight() {
		return mReqMgr.getWeight();
	}

	/**
	 * NO_INIT counts as idle, INITING as busy, and INITED as idle only while RequestManager's
	 * weight is 0; an unknown state counts as idle.
	 */
	public boolean isIdle() {
		switch(mCurState) {
		case HANDSHAKE_NO_INIT_STATE:
			return true;
		case HANDSHAKE_INITING_STATE:
			return false;
		case HANDSHAKE_INITED_STATE:
		{
			boolean bRet = false;
			int weight = mReqMgr.getWeight();
			if(weight == 0) {
				bRet = true;
			}
			
			return bRet;
		}
		}
		
		return true;
	}

	/**
	 * In INITED, waiting means every queued request has finished sending; onSendEnd uses this to
	 * tell SessionManager the session is idle.
	 */
	public boolean isWaiting() {
		switch(mCurState) {
		case HANDSHAKE_NO_INIT_STATE:
			return true;
		case HANDSHAKE_INITING_STATE:
			return false;
		case HANDSHAKE_INITED_STATE:
			if(mReqMgr.isAllSendDone()) {
				return true;
			}
			return false;
		}
		
		return true;
	}

	public boolean isAvailable() {
		if(mCurState == HANDSHAKE_INITED_STATE) {
			return true;
		}
		return false;
	}

	public boolean isCrossOpr() {
		return mCrossOpr;
	}
	
	/**
	 * Both times are set only after a connect and a handshake result; for example a connect
	 * started at 1000 ms and a handshake done at 1350 ms gives 350 ms.
	 */
	public long getOpenSessionTimecost() {
		return (mOpenSessionDoneTime - mConnectStartTime);
	}
	

	/**
	 * The type is passed straight to SessionManager: the handshake listener uses 0 for a plain
	 * success and 1 when a redirect profile was stored.
	 */
	public void onOpenSessionSuccess(int type) {
		mOpenSessionDoneTime = System.currentTimeMillis();
		
		mCurState = HANDSHAKE_INITED_STATE;
		SessionManager.Instance().onOpenSessionSuccess(this, type);
	}

	/**
	 * Failure types used in this class: 1 for missing profile, DNS or connect failure, 2 for
	 * handshake or decode failure, 3 for error 526 during handshake.
	 */
	public void onOpenSessionFail(int type) {
		mOpenSessionDoneTime = System.currentTimeMillis();
		
		mCurState = HANDSHAKE_NO_INIT_STATE;
		SessionManager.Instance().onOpenSessionFail(this, type);
	}
	
	public long getDnsWaitTime() {
		return mDnsWaitTime;
	}

	// ////////////////IConnectionCallback接口函数/////////////////////////
	@Override
	public boolean onStart() {
		
		if((mServerProfile != null) && mServerProfile.getProtocol() == 1) {
			Thread.currentThread().setName("TcpSession");
		} else if((mServerProfile != null) && mServerProfile.getProtocol() == 2) {
			Thread.currentThread().setName("HttpSession");
		}
		
		return true;
   }
	
	@Override
	public boolean OnConnect(boolean bConnected, int errCode) {
		if (bConnected) {			
			connectStatistic(errCode);
			
			sendHandShake();
		} else {
			connectStatistic(errCode);
			
			onOpenSessionFail(1);
		}
		
		return true;
	}

	@Override
	public boolean OnDisconnect() {
		WnsLog.i(TAG, getLogSessionNO() + "OnDisconnect");
		mWupBuffer.reset(); // 清空WupBuffer
		if(null != mReqMgr) {
			mReqMgr.removeHandshakeRequest();
			mReqMgr.remainRequest();
		}
		
		return true;
	}

	@Override
	public boolean onError(int socketStatus) {
		WnsLog.e(TAG, getLogSessionNO() + "onError socketStatus "
				+ socketStatus);

		switch (mCurState) {
		case HANDSHAKE_INITING_STATE:
		{
			mReqMgr.removeHandshakeRequest();
			//发送握手包之后，被关闭。。。
			
			if(socketStatus == 526) {
				onOpenSessionFail(3);
			} else {
				onOpenSessionFail(2);
			}
		}
			break;
		case HANDSHAKE_INITED_STATE:
			{
				mCurState = HANDSHAKE_NO_INIT_STATE;
				
				//在这里返回失败的协议
				mReqMgr.remainRequest();
				SessionManager.Instance().onSessionError(this,socketStatus);
			}
			break;
		default:
			WnsLog.e(TAG, getLogSessionNO() + "onError wrong state = "
					+ mCurState);
			break;
		}
		return true;
	}
	
	@Override
	public boolean OnTimeOut(int uSeqNo, int errorCode){
		WnsLog.d(TAG, getLogSessionNO() + "OnTimeOut seqNo = " + uSeqNo+",reason = "+errorCode);
		
		if (errorCode == 514) {
			mCurState = HANDSHAKE_NO_INIT_STATE;
			
			disConnect();
			SessionManager.Instance().onSessionError(this, 514); //连接超时
		} else if(errorCode == 527 || errorCode == 515)
		{
			mReqMgr.notifyReadTimeout(uSeqNo);
			
			mReadTimeoutCount++; //毋须锁
			
			checkIsReadTimeOutTooMany();
		}
		else if (errorCode == 530) // Http查询数据时，超时了
		{
			mReqMgr.addReadTimeout(uSeqNo); // 超时数据查询
		}
			
		return true;
	}
	
	@Override
	public boolean OnRecv(final byte[] byRecvBuf) {
		if(mWupBuffer == null) {
			return true;
		}

		// WupBuffer处理数据接收
		int token = -1;
		try {			
			//如果是在后台，持锁处理回包
			if(!WnsGlobal.isForeground()) {
				token = WakeLockManager.getInstance().acquire(Global.getContext(), ConfigManager.getInstance().getSetting().getLong("WakeLockOnRecvLife", 1000L));
			}
					
			mWupBuffer.append(byRecvBuf);
		}
		catch (WnsSocketExecption wnsexe) {	
			// A socket exception posts a disconnect and then runs the error path with the
			// exception's code; other exceptions are only logged.
			WnsLog.e(TAG, getLogSessionNO() + "OnRecv", wnsexe);
			this.disConnect();
			onError(wnsexe.errCode);
			return false;
	    }
		catch (Exception e) {
			WnsLog.e(TAG, getLogSessionNO() + "OnRecv", e);
			return false;
		} finally {
			// 释放WakeLock
			WakeLockManager.getInstance().release(token);
		}

		return true;
	}
	
	@Override
	public boolean onSendBegin(int seqNo) {
		return mReqMgr.onSendBegin(seqNo);
	}
	
	@Override
	public boolean onSendEnd(int seqNo) {
		boolean bRet = mReqMgr.onSendEnd(seqNo);
		if(isWaiting()) {
			SessionManager.Instance().onIdle();
		}
		
		return bRet;
	}
	
	/**
	 * dispatch所有消息的入口
	 * @param uMsg
	 *            消息号
	 * @param data
	 *            消息所带数据
	 * @param param
	 *            辅助参数
	 */
	@Override
	public void OnMsgProc(int uMsg, Object data, int param) {
		long time = 0;
		
		switch (uMsg) {
		// A host name that is not an IP is resolved through DomainManager, and a null result fails
		// the open with type 1; mDnsWaitTime is the time spent here, for example 5000 ms to 5120
		// ms gives 120 ms, and about 0 for a literal IP.
		case MSG_CONNECT: // 连接服务器
			ServerProfile sp = mServerProfile;
			if(sp == null) {
				WnsLog.e(TAG, getLogSessionNO() + "OnMsgProc mServerProfile == null!!!");
				this.onOpenSessionFail(1);
			} else {
				String ip;
				time = System.currentTimeMillis();
				
				if (!TextUtil.isIpFormat(sp.getServerIP())) {
					ip = DomainManager.Instance().getDomainIP(sp.getServerIP());
					if (null == ip) {
						onOpenSessionFail(1);
						break;
					}
				} else {
					ip = sp.getServerIP();
				}
				
				WnsLog.i(TAG, getLogSessionNO() + "connect " + sp);
				// 连接
				mConnectStartTime = System.currentTimeMillis();
                //检查DNS耗时
				mDnsWaitTime = (mConnectStartTime - time);
				
				ConfigManager configManager = ConfigManager.getInstance();
				// The "ConnectTimeout" setting is cast to int before being passed to connect.
				long timeout = configManager.getSetting().getLong("ConnectTimeout");
				int timeoutIntValue = (int)timeout;
				if(null != mConn) {
					mConn.connect(ip, sp.getServerPort(), 
							sp.getProxyIP(), sp.getPorxyPort(), 
							timeoutIntValue, 0);
				}
			}
			break;		
		case MSG_HANDLE_REQUEST:
		{
			Request request = (Request)data;
			if(request == null) {
				break;
			}
			
			// A request no longer in the pending list has been removed elsewhere since it was
			// posted, so it is not sent.
			if(null != mReqMgr && mReqMgr.removePendingRequest(request) == null) {
				break;
			}
			
			// HTTP connections turn off session id support before the request is packed.
			if(mServerProfile != null && mServerProfile.getProtocol() == 2) {
				mReqMgr.setSessionIdSupported(false);
			}

			byte[] buf = mReqMgr.handleRequest(request);
			// When packing fails, a non-handshake request gets error 526; a handshake is rebuilt
			// from current settings and packed once more, and only if that also fails does the
			// original get 526.
			if (buf == null) {				
				String command = request.getCommand();
				
				//if请求为握手包
				if (!"wns.handshake".equals(command)){
					request.notifyError(526, "wns package error"); // 打包未成功
					break;						
				} else {
					ConfigManager configManager = ConfigManager.getInstance();
					
					long opt = configManager.getSetting().getLong("HandshakeTimeout");
					int timeout = (int)opt;
					byte bOperator = Operator.Unknown.operatorCode();
					if(NetworkDash.isMobile()) {
						ServiceProvider isp = NetworkDash.getAccessPoint().getProvider();
						bOperator = Operator.getProviderCode(isp.getName());
					} else if(NetworkDash.isWifi()) {
						bOperator = Operator.WIFI.operatorCode();
					}
					
					HandShakeRequest requestNew = new HandShakeRequest(mUin,misAllowRedict,
							new HandShakeListener(), (byte) mServerProfile.getServerType(),
							bOperator, (byte) 0);
					requestNew.setReqeustTimeOut(timeout);
					
					//在发送握手包前，重置Session ID
					if (mReqMgr != null) {
						mReqMgr.setSessionId(0);
					}
					buf = mReqMgr.handleRequest(requestNew);
					if (buf == null) {
						request.notifyError(526, "wns package error"); // 打包未成功
						break;
					}
				}
			}
			
			// The request is stamped with the connection's address, type and queue time just
			// before the packed bytes are handed to the connection with its send and receive
			// timeouts.
			request.setServerIP(mConn.getServerIP());
			request.setServerPort(mConn.getServerPort());
			request.setPushQueueTime(System.currentTimeMillis());
			request.setProtocol(mConn.getConnectionType());

			mConn.SendData(buf, request.getSeqNo(), request.getSendTimeout(), request.getRecvTimeout());
		}
			break;
		case MSG_CHECK_TIMEOUT:
			//检查超时包
			mReadTimeoutCount += mReqMgr.checkRequestsTimeout();
			
			checkIsReadTimeOutTooMany();

			break;
		case MSG_DISCONNECT:
			if(null != mConn) {
				mConn.disconnect();
			}
			break;
		default:
			WnsLog.e(TAG, getLogSessionNO() + "OnMsgProc unknow uMsgID = " + uMsg);
			break;
		}
	}
	
	/**
	 * Returns false when there is no connection, when PostMessage throws a NullPointerException,
	 * or when PostMessage refuses the message.
	 */
	private boolean postMessage(int uMsg, Object data, int arg){
		if(null == mConn) {
			WnsLog.e(TAG, getLogSessionNO() + "postMessage " + uMsg + " mConn == null!!!!");
			return false;
		}
		
		boolean bRet = false;
		try
		{
		   bRet = mConn.PostMessage(uMsg, data, arg, this);
		}
		catch (NullPointerException ne)
		{
			return false;
		}
		if (!bRet)
		{
			WnsLog.e(TAG, getLogSessionNO() + "mMessage must be full!!!!uMsg = "+uMsg);
		}
		return bRet;
	}	
	
	public int getSessionNO() {
		return mSessionNO;
	}

	public void setSessionNO(int sessionNO) {
		this.mSessionNO = sessionNO;
	}
	
	/**
	 * For example, with "TimeoutRetryThreshold" at 3, a third timeout with no data between them
	 * brings the count to 3, so a disconnect is posted, remaining requests are kept, the count
	 * returns to 0 and SessionManager gets error 515.
	 */
	private void checkIsReadTimeOutTooMany() {
		if (mReadTimeoutCount >= ConfigManager.getInstance().getSetting().getLong("TimeoutRetryThreshold")) {
			WnsLog.e(TAG, getLogSessionNO()
					+ "checkIsReadTimeOutTooMany mReadTimeoutCount = "
					+ mReadTimeoutCount + ",force reconnect");
			// 读超时次数达到阈值，进行重链
			disConnect();
			mReqMgr.remainRequest(); // 关键点
			mReadTimeoutCount = 0;

			SessionManager.Instance().onSessionError(this,	515);
		}
	}
	
	// /////////////////////流程中比较重要的回调/////////////////////////////
	private class HandShakeListener implements OnDataSendListener
	{

		@Override
		public void onDataSendSuccess(long id, int seqno, Object rsp, boolean customFlow)
		{
			if (rsp == null) {
				return;
			}

			QmfDownstream handshake_rsp = (QmfDownstream) rsp;
			
			if(handshake_rsp.BusiBuff==null||handshake_rsp.BusiBuff.length==0){
				//如果BusiBuff为空，则认为session打开成功
				onOpenSessionSuccess(0);
				return;
			}
				
			WnsCmdHandShakeRsp wns_cmd_rsp = WupTool.decodeWup(WnsCmdHandShakeRsp.class, handshake_rsp.BusiBuff);
			
			if(wns_cmd_rsp==null){
				//协议解包错误，认为连接会话失败
				onOpenSessionFail(2);
				return;
			}
			
			if(wns_cmd_rsp.clientinfo!=null&&wns_cmd_rsp.clientinfo.length()>=1)
			{
				setWifiOperator(wns_cmd_rsp.clientinfo);
			}
			
			mCrossOpr = (wns_cmd_rsp.cross_opr==1);
			
			WnsLog.i(TAG, getLogSessionNO() + getLogSequence(handshake_rsp.Seq) + "HandShake success [clientinfo = " + wns_cmd_rsp.clientinfo+",uprinciple = "+wns_cmd_rsp.uprinciple+",cross_opr = "+wns_cmd_rsp.cross_opr+"]");
			
			// Only the first redirect entry is used, and only its IP is compared, so a redirect to
			// the same IP on another port counts as a plain success.
			if (wns_cmd_rsp.redirect.size() > 0) {
				IpInfo ipInfo = IpInfoManager.toIpInfo(
						wns_cmd_rsp.redirect.get(0),
						0);

				wns_cmd_rsp.redirect.clear();// 现在只需要一个服务器
				// 跳转到当前相同的ip，无需重定向
				if (mServerProfile.getServerIP().equals(ipInfo.ip)) {
					onOpenSessionSuccess(0);
					return;
				}

				WnsLog.w(TAG, "HandShake need redirect ip = " + ipInfo.ip
						+ ", port = " + ipInfo.port);
				// The redirect profile keeps the current proxy and protocol and uses server type
				// 2.
				ServerProfile serProFile = new ServerProfile(ipInfo.ip,
						ipInfo.port, mServerProfile.getProxyIP(),
						mServerProfile.getPorxyPort(),
						mServerProfile.getProtocol(),
						2);

				mRedictServerProfile = serProFile;
				onOpenSessionSuccess(1);				
			} else {
			
				onOpenSessionSuccess(0);				
			}		

		}

		@Override
		public void onDataSendFailed(long id, int code, String detail) {

			onOpenSessionFail(2);
		}

		@Override
		public void onDataSendProgress(long id, boolean customFlow, byte[] rspData) {
		}

	}
	
	// //////////////////协议包内容更新////////////////////////
	private void setWifiOperator(String clientinfo){
		IpInfoManager ipInfoManager = ConfigManager.getInstance().getIpInfoManager();
		if (ipInfoManager==null){
			return;
		}
		String [] pams = null;
		try
		{
			pams = clientinfo.split("/");
		}catch(PatternSyntaxException pse)
		{
			return;
		}

		if (null != pams && pams.length >= 1)
		{
			AccessCollector.getInstance().setClientIP(pams[0]);
		}
		String scmcc_type = "";
		if (pams != null && pams.length >= 1) {
			scmcc_type = pams[pams.length - 1];
		} else {
			return;
		}

		int ucmcc_type = 0;
		
		
		try
		{
			ucmcc_type = Integer.parseInt(scmcc_type);
		}catch(NumberFormatException nfe)
		{
			return;
		}
		
		ipInfoManager.setOperator(ucmcc_type);
		
		// 网络匹配信息统计
		doNetMatchStatistic(ucmcc_type);
	}
	
	/**
	 * Skipped on wifi; server codes 8, 5 and 3 map to operator codes, and any other code leaves 0.
	 */
	private void doNetMatchStatistic(int keyOptByWup) {		
		if(NetworkDash.isWifi()) {
			return;
		}
		
		int keyOpt = 0;
		if (keyOptByWup == 8) {
			keyOpt = Operator.CMCC.operatorCode();
		} else if (keyOptByWup == 5) {
			keyOpt = Operator.Unicom.operatorCode();
		} else if (keyOptByWup == 3) {
			keyOpt = Operator.CMCT.operatorCode();
		}
		
		ServiceProvider ispByAPN = NetworkDash.getProvider();
		int keyOptByAPN = convertToIsp(ispByAPN);
		
		ServiceProvider ispByHttp = NetworkDash.getProvider(true);
		int keyOptByHttp = convertToIsp(ispByHttp);
		
		// Bit 2 is set when the server value differs from the APN one, bit 1 when it differs from
		// the HTTP one, bit 0 when APN and HTTP differ; all three differing gives 7.
		int flag = 0;
		flag |= ((keyOpt != keyOptByAPN ? 1 : 0) << 2);
		flag |= ((keyOpt != keyOptByHttp ? 1 : 0) << 1);
		flag |= (keyOptByAPN != keyOptByHttp ? 1 : 0);
		
		String info = "";
		info += keyOpt;
		info +="|";
		info += NetworkDash.getApnName();
		info +="|";
		info += NetworkDash.getIMSI();
		
		Statistic stat = AccessCollector.getInstance().create();
		stat.setValue(10, "wns.internal.netmatchinfo");
		stat.setValue(11, flag);
		stat.setValue(9, mUin);
		stat.setValue(17, info);
		AccessCollector.getInstance().collect(stat);
	}
	
	/**
	 * Returns 1, 2 or 3 for the three named providers, and 0 for null or any other provider.
	 */
	private int convertToIsp(ServiceProvider isp) {
		if(isp == null) {
			return 0;
		}
		
		if(isp == ServiceProvider.CHINA_MOBILE) {
			return 1;
		} else if(isp == ServiceProvider.CHINA_UNICOM) {
			return 2;
		} else if(isp == ServiceProvider.CHINA_TELECOM) {
			return 3;
		}
		
		return 0;
	}
	
	//////////////////////////实现WupBuffer回调///////////////////////
	private WupBufferSink mWBSink = new WupBufferSink() {
		@Override
		public boolean OnRecvDownStream(byte[] data) {
			mReadTimeoutCount = 0;
			return mReqMgr.OnRecv(data);
		}
		
		@Override
		public boolean OnRecvTlv(boolean isMsg, boolean isHttp, int cmdId, byte[] data) {
			mReadTimeoutCount = 0;
			return mReqMgr.onTlvRecv(isMsg, isHttp, cmdId, data);
		}
		
		@Override
		public boolean OnAddTimeOut(int seqno) {
			return Session.this.OnTimeOut(seqno, 530); 
		}
	};
	
	/**
	 * Lets RequestManager ask whether a sequence finished sending (false without a connection),
	 * resend through handleRequest, read the session number and raise errors through onError.
	 */
	private RequestManagerSink mRMSink = new RequestManagerSink() {

		@Override
		public boolean isSendDone(int seqno) {
			if(null != mConn) {
				return mConn.isSendDone(seqno);
			}
			return false;
		}

		@Override
		public boolean reSend(Request request) {
			return handleRequest(request);
		}

		@Override
		public int getSessionNo() {
			return mSessionNO;
		}

		@Override
		public void onSessionError(int errCode) {
			Session.this.onError(errCode);
		}
		
	};
	
	/**
	 * Updated by every handleRequest call, including ones whose post fails.
	 */
	private long mLastReqTime;
	private boolean firstHBBack;

	public boolean isFirstHBBack() {
		return firstHBBack;
	}

	public void setFirstHBBack(boolean firstHBBack) {
		this.firstHBBack = firstHBBack;
	}

	public ServerProfile getServerProfile() {
		return mServerProfile;
	}

	public ServerProfile getRedictServerProfile() {
		return mRedictServerProfile;
	}

	public long getLastReqTime() {
		return mLastReqTime;
	}
	
	/**
	 * Produces a "[Session No:n] " prefix for log lines.
	 */
	private String getLogSessionNO() {
		String s = "";
		s += "[Session No:" + mSessionNO + "]" + " ";
		return s;
	}
	
	private String getLogSequence(int seqno) {
		String s = "";
		s += "[S:" + seqno + "]" + " ";
		return s;
	}
	
	private String getLogSignatureAndSequence(Request request) {
		String s = "";
		s += "[S:" + request.getSeqNo() + "]" + " ";
		s += "[C:" + request.getCommand() + "]" + " ";
		return s;
	}
	
	private void connectStatistic(int errCode) {
		// Nothing is recorded without network, and HTTP connect failures are skipped.
		if(!NetworkDash.isAvailable()) {
			return;
		}
		
		// HTTP连接失败不统计
		if(mServerProfile != null && mServerProfile.getProtocol() == 2 && errCode != 0) {
			return;
		}

		String signalStrength = "";
		if(NetworkDash.isMobile()) {
			int level = NetworkDash.getCellLevel();
			signalStrength += "signalStrength = " + level; 
		} else {
			int level = WifiDash.getSignalLevel();
			signalStrength += "signalStrength = " + level; 
		}
		
		String logInfo = "";
		logInfo += "connect result:[";
		logInfo += mServerProfile + ", ";
		logInfo += signalStrength;
		long timecost = System.currentTimeMillis() - mConnectStartTime;
		// On success the code becomes 541 to 546 for server types 1 to 6, 572 for type 8, and 0
		// for others; on failure it becomes 564, 565 or 566 by runtime state, otherwise the
		// original code is kept.
		if(errCode == 0) {
			switch(mServerProfile.getServerType()) {
			case 1:
			{
				errCode = 541;
			}
				break;
			case 2:
			{
				errCode = 542;
			}
				break;
			case 3:
			{
				errCode = 543;
			}
				break;	
			case 4:
			{
				errCode = 544;
			}
				break;	
			case 5:
			{
				errCode = 545;
			}
				break;
			case 6:
			{
				errCode = 546;
			}
				break;
			case 8:
			{
				errCode = 572;
			}
				break;
			default:
			{
				errCode = 0;
			}
				break;
			}
			
			WnsLog.i(TAG, getLogSessionNO() + logInfo + ",timecost = " + timecost
					+ "ms,errorCode = " + errCode + "]");
		} else {	
			WnsGlobal.RuntimeState state = WnsGlobal.getRuntimeState();
			if(state == WnsGlobal.RuntimeState.Foreground) {
				errCode = 564;
			} else if (state == WnsGlobal.RuntimeState.Background) {
				errCode = 565;
			} else if (state == WnsGlobal.RuntimeState.PowerSaving) {
				errCode = 566;
			}
			
			WnsLog.w(TAG, getLogSessionNO() + logInfo + ",timecost = " + timecost
					+ "ms,errorCode = " + errCode + "]");
		}
		
		
		
		// 统计
		String ip = "";
		int port = 0;
		if (mConn != null) {
			ip = mConn.getServerIP();
		}
		if (mConn != null) {
			port = mConn.getServerPort();
		}
		
		// 连接测速
		Statistic stat = AccessCollector.getInstance().create();
		stat.setValue(10, "wns.internal.connect");
		stat.setValue(15, ip);
		stat.setValue(16, port);
		stat.setValue(9, mUin);
		stat.setValue(12, timecost);
		stat.setValue(11, errCode);
		stat.setValue(17, logInfo);
		AccessCollector.getInstance().collect(stat);
		
		// 新APN下连网时的连接时延
		if(SessionConst.isNewApn()) {
			stat = AccessCollector.getInstance().create();
			stat.setValue(10, "wns.internal.connect.first");
			stat.setValue(15, ip);
			stat.setValue(16, port);
			stat.setValue(9, mUin);
			stat.setValue(12, timecost);
			stat.setValue(11, errCode);
			stat.setValue(17, logInfo);
			AccessCollector.getInstance().collect(stat);
		}

	}
	

}
