/*
 * Parses a JSON server list from the business config into two pools, one for Wi-Fi and one for the
 * Unicom, CMCC and CMCT operators. The constructor expects {"ips":[{"ip":..,"port":..,"apn":..}]},
 * and each item becomes two ServerProfile entries in the pool chosen by apn. reset picks the pool
 * for the current network into mCurServer and returns up to two entries. getNext then continues
 * from mCurServerIndex one entry at a time. isSupport checks the pool for the current network and
 * does not depend on reset.
 */
package com.tencent.wns.session;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.config.Operator;
import com.tencent.wns.debug.WnsLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 
 * @description: 移动免流版本管理
 *
 */
public class FreeFlowServerManager extends IServerManager {
    private static final String TAG = "FreeFlowServerManager";
    // 每次获取N个IP，这里默认值是2
    private static final int SERVERSTEP = 2;
    // 保存套餐不感知的IP信息
    private ArrayList<ServerProfile> mWifiServer = new ArrayList<ServerProfile>();
    /**
     * Receives entries whose apn equals the Unicom, CMCC or CMCT operator code.
     */
    private ArrayList<ServerProfile> mMobileServer = new ArrayList<ServerProfile>();
    /**
     * Pool chosen at the last reset; getNext keeps reading it even if the network type changes
     * before the next reset.
     */
    private ArrayList<ServerProfile> mCurServer = null;
    private int mCurServerIndex = 0;

    /**
     * IP来源于业务的配置文件
     * @param ips
     */
    public FreeFlowServerManager(String ips) {
        // With null input both pools stay empty, so isSupport returns false.
        if (ips == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(ips);
            JSONArray ipArray = jsonObject.getJSONArray("ips");
            for (int i = 0; i < ipArray.length(); ++i) {
                JSONObject ipInfo = ipArray.getJSONObject(i);
                String ip = ipInfo.getString("ip");
                int port = ipInfo.getInt("port");
                int apn = ipInfo.getInt("apn");
                AddServer(ip, port, apn);
            }
        } catch (JSONException e) {
            // A JSON error nulls both pools and drops items already added. After that, reset
            // returns an empty array and isSupport returns false.
            mWifiServer = null;
            mMobileServer = null;
            WnsLog.e(TAG, "free flow IP Format Error : ", e);
        } catch (Exception e) {
            // Any other exception keeps the items added before it.
            WnsLog.e(TAG, "free flow IP Format Error : ", e);
        }
    }

    /**
     * 加入免流的IP
     * @param ip
     * @param port
     * @param apn
     */
    private void AddServer(String ip, int port, int apn) {
        ArrayList<ServerProfile> list = null;
        if (apn == Operator.Unicom.operatorCode() || apn == Operator.CMCC.operatorCode()
                || apn == Operator.CMCT.operatorCode()) {
            // 免流中的移动通信网络
            list = mMobileServer;
        } else if (apn == Operator.WIFI.operatorCode()) {
            // 免流中的wifi网络
            list = mWifiServer;
        } else {
            // An unknown apn is only logged; its entries are dropped because list stays null.
            WnsLog.e(TAG, "error ip info : ip:" + ip + ", port:" + port + ", apn:" + apn);
        }
        ServerProfile tcpSrv = new ServerProfile(ip, port, 1, 9);
        ServerProfile quicSrv = new ServerProfile(ip, port, 2, 9);
        if (list != null) {
            list.add(tcpSrv);
            list.add(quicSrv);
        }
    }

    @Override
    public ServerProfile[] reset(boolean isKeepAliveFailed) {
        mCurServerIndex = 0;
        ServerProfile[] res = null;
        mCurServer = null;

        // 判断之前联网方式
        if (NetworkDash.isWifi()) {
            // Network type is read only here, so a later switch does not change mCurServer until
            // the next reset.
            mCurServer = mWifiServer;
        } else {
            mCurServer = mMobileServer;
        }

        if (mCurServer != null) {
            // For example, one mobile IP gives two entries; both are returned here, leaving
            // getNext nothing to return.
            int len = mCurServer.size() - mCurServerIndex;
            if (len > SERVERSTEP) {
                len = SERVERSTEP;
            }
            res = new ServerProfile[len];
            for (int i = 0; i < len; ++i) {
                res[i] = mCurServer.get(mCurServerIndex);
                ++mCurServerIndex;
            }
        } else {
            res = new ServerProfile[0];
        }

        return res;
    }

    @Override
    public ServerProfile[] getNext(ServerProfile currentProfile, int resultCode) {
        ServerProfile[] res = null;
        if (currentProfile == null) {
            WnsLog.e(TAG, "getNext serverProfile == null!!!");
        } else {
            WnsLog.i(TAG, "getNext failserver info:" + currentProfile + ",failReason = " + resultCode);
            // Returns null without moving the cursor, so the entry is still available on a later
            // call.
            if (!NetworkDash.isAvailable()) {
                WnsLog.e(TAG, "getNext Network is not available!!!");
                return res;
            }
            if (mCurServer != null && mCurServerIndex < mCurServer.size()) {
                res = new ServerProfile[1];
                res[0] = mCurServer.get(mCurServerIndex);
                ++mCurServerIndex;
            } else {
                WnsLog.e(TAG, "all server has been return.");
            }
        }

        return res;
    }

    @Override
    public boolean save(ServerProfile serverProfile) {
        WnsLog.d(TAG, "save");
        // Nothing is persisted, and the result is always false.
        return false;
    }

    @Override
    public boolean isSupport() {
        ArrayList<ServerProfile> conStepList = null;

        // 判断之前联网方式
        if (NetworkDash.isWifi()) {
            conStepList = mWifiServer;
        } else {
            conStepList = mMobileServer;
        }

        return conStepList != null && conStepList.size() > 0;
    }

    @Override
    public boolean isNeedReset() {
        // Never asks the caller for a reset.
        return false;
    }
}
