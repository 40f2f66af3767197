/*
 * Builds the heartbeat request and handles its reply. The constructor picks the command from the
 * uin and fixes the device UID, scene and connection settings. getBusiData encodes those settings
 * into a WnsCmdHeartBeat body, while buildExtraData attaches a config request whose cookies depend
 * on the scene. On success the reply is checked in order for a business push, an attached config
 * response and a reconnect flag; statistics are then recorded and the callback is told of success.
 * Failures are logged, recorded and forwarded to the callback.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.data.Convert;
import com.tencent.base.util.Utils;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.data.push.BusinessPush;
import com.tencent.wns.data.push.PushFilter;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHeartBeat;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.ICompression;

public class HeartBeatReqeust extends Request {
	
	private static final String TAG = "HeartBeatReqeust";
	
	byte[] UID = null;
	/**
	 * These defaults never survive, because the only constructor overwrites every one of them.
	 */
	private byte ipPrinciple = 4;
	private byte apnType = (byte)Operator.Unknown.operatorCode();
	private byte isBackground = 0;
	private boolean isShamHeartBeat  = false;
	//wns心跳定制
	private byte mScene;
	
	private static final int NEEDRECONNECT = 1;

	public HeartBeatReqeust(long uin, byte ipPrinciple, byte apnType, byte isBackground, boolean isShamHeartBeat, byte scene){
		super(uin);
		// uin 999 selects the wns.anony.heartbeat command; every other uin uses wns.heartbeat.
		setCommand((uin == 999) ? "wns.anony.heartbeat":"wns.heartbeat");
		this.UID = TicketDB.getDeviceUID(uin);
		
		this.ipPrinciple = ipPrinciple;
		this.apnType = apnType;
		this.isBackground = isBackground;
		this.isShamHeartBeat = isShamHeartBeat;
		this.mScene = scene;
	}
	
	@Override
	void requestSuccess(QmfDownstream rsp) {
		if(rsp == null){
			return;
		}
		
		// A non-empty BusiBuff is handed to BusinessPush only when a callback is set; without one
		// the push is dropped.
		if(rsp.BusiBuff != null && rsp.BusiBuff.length > 0) {
			if(mCallback != null){
				WnsLog.i(TAG, "heartbeat rsp has push");
				BusinessPush.Instance().handlePush(rsp);
			}
		}
		
		if(rsp.Extra != null && rsp.Extra.length > 0) {
			UniAttribute attrs = new UniAttribute();
			attrs.decode(rsp.Extra);
			
			// 解析Conf-Info推送
			mobile_get_config_rsp configPacket = null;
			// conf_info_rsp_len decides the decoding: 0 means the bytes are plain WUP, and any
			// other value means they are ZIP-decompressed first. Without that key the attribute is
			// read as an already decoded object. If no ZIP compression is available, configPacket
			// stays null.
			if (attrs.containsKey("conf_info_rsp_len")) {
				int length = (Integer) attrs.get("conf_info_rsp_len");
				byte[] bytes = (byte[])attrs.get("conf_info_rsp");
				if (length == 0) {
					configPacket = 	(mobile_get_config_rsp)WupTool.decodeWup(mobile_get_config_rsp.class, bytes);				
				}else {
					ICompression compression = CompressionFactory.createCompression(CompressionFactory.METHOD.ZIP);
					if (compression != null) {
						configPacket = (mobile_get_config_rsp)WupTool.decodeWup(mobile_get_config_rsp.class, compression.decompress(bytes));
					}
				}
			}
			else {
				configPacket  = (mobile_get_config_rsp)attrs.get("conf_info_rsp");
			}
			if (configPacket != null && mCallback != null) {
				// Config packets reach the callback under code 548, separately from the final
				// success call below, so one reply can produce two onDataSendSuccess calls.
				mCallback.onDataSendSuccess(getResponseUin(), 548, configPacket, false);	
			}
			
			// 查看是否有reconnect_flag标记
			int reconnect_flag = 0;
			if ( attrs.containsKey("reconnect") ) {
				reconnect_flag = (Integer) attrs.get("reconnect"); 
			}
			
			WnsLog.w(TAG, "get extra reconnect_flag = " + reconnect_flag);
			
			// Only a reconnect value of exactly 1 asks SessionManager to reconnect; a missing key
			// leaves the flag at 0.
			if (NEEDRECONNECT == reconnect_flag) {
				SessionManager.Instance().heartbeatReconnect(getUIN());
			}
		}
		statistic("wns.internal.heartbeat", rsp, "protocol = " + getProtocol());
		
		if(mCallback != null){
			mCallback.onDataSendSuccess(getResponseUin(), 0, null, false);
		}
	}

	@Override
	void requestFailed(int retCode, String message) {
		WnsLog.e(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) + "HeartBeatReqeust Failed errCode = " + retCode);
		// Code 526 records WupTool's last error instead of the protocol, and makes AccessCollector
		// deliver and flush at once.
		if (retCode == 526) {
			statistic("wns.internal.heartbeat", retCode, WupTool.getLastError());
			
			AccessCollector.getInstance().forceDeliver();
			AccessCollector.getInstance().flush();
		}
		else {
			statistic("wns.internal.heartbeat", retCode, "protocol = " + getProtocol());
		}
		if(mCallback != null){
			mCallback.onDataSendFailed(getResponseUin(), retCode, message);
		}
	}

	@Override
	byte[] getBusiData() {
		WnsLog.i(TAG, String.format("[Session No:%d] ", mSessionNO) + String.format("[S:%d] ", getSeqNo()) +"getBusiData UID = "+Convert.bytesToASCIIString(UID) + ",anonyId=" + anonymousId);
		// The push time is a long but is narrowed to int when placed in WnsCmdHeartBeat, so values
		// beyond int range are truncated.
		long lainfo = PushFilter.getInstance().getPushTime(getUIN() + BusinessPush.WNS_SHARE);
		WnsCmdHeartBeat heart = new WnsCmdHeartBeat(UID, (int)lainfo,new SdkConnMgrInfo(ipPrinciple, apnType,isBackground),Convert.bytesToASCIIString(UID), isShamHeartBeat ? (byte)1: (byte)0 ,  mScene);
	 	byte[] body = WupTool.encodeWup(heart);
		
		return body;
	}
	
	@Override
	protected void buildExtraData(UniAttribute attrs) {
		int scene = ConfigManager.getInstance().getConfigCookiesSceneFlag();
		String cookies = null;
		// 每个场景对应标记中的一位, 置位时不带cookies
		switch (mScene) {
		
		case 1:
			if (!Utils.Bit.has(scene, 1)) {
				cookies = ConfigManager.getInstance().getConfigCookies();
			}
			break;

		case 2:
			if (!Utils.Bit.has(scene, 2)) {
				cookies = ConfigManager.getInstance().getConfigCookies();
			}
			break;
			
		case 3:
			if (!Utils.Bit.has(scene, 4)) {
				cookies = ConfigManager.getInstance().getConfigCookies();
			}
			break;
			
		case 4:
			if (!Utils.Bit.has(scene, 8)) {
				cookies = ConfigManager.getInstance().getConfigCookies();
			}
			break;

		case 5:
			if (!Utils.Bit.has(scene, 16)) {
				cookies = ConfigManager.getInstance().getConfigCookies();
			}
			break;
			
		default:
			// 如果没有找到匹配场景, 走原来逻辑.
			cookies = ConfigManager.getInstance().getConfigCookies();
		}
		
		// cookies is still null here whenever the scene's mask check above held.
		mobile_get_config_req confRequest = new mobile_get_config_req(
				Request.getAppID(),
				mScene,
				cookies
				);
		
		attrs.put("conf_info_req", confRequest);
	}
	
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(" seqNO = "+getSeqNo());
		buffer.append(" command = "+getCommand());
		buffer.append(" isShamHeartBeat = "+isShamHeartBeat);
		buffer.append(" anonyId="+anonymousId);
		
		return buffer.toString();
	}
}
