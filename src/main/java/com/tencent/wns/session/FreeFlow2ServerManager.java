/*
 * Builds an ordered list of free-flow access endpoints for a customized server and hands them out
 * in batches to the session layer. reset rebuilds the list from scratch. It first adds the
 * configured access address on each port from the freeAccPort setting (8080 and 14000 by default).
 * It then adds at most one optimum and one backup address whose operator code matches the
 * customized server's operator. Each address adds two ServerProfile entries. reset returns the
 * first two entries, then getNext returns one entry per call from the shared cursor
 * mCurServerIndex, so reset must run before getNext; isSupport refuses on Wi-Fi.
 */
package com.tencent.wns.session;

import android.text.TextUtils;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.IpInfo;
import com.tencent.wns.config.IpInfoManager;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.debug.WnsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * 免流2版本管理
 */
public class FreeFlow2ServerManager extends IServerManager {
    private static final String TAG = "FreeFlow2ServerManager";
    // 每次获取N个IP，这里默认值是2
    private static final int SERVERSTEP = 2;

    /**
     * Rebuilt on every reset in a fixed order: access-address ports first, then the optimum
     * address, then the backup address, two entries per address.
     */
    private ArrayList<ServerProfile> mServer = new ArrayList<ServerProfile>();
    /**
     * Position of the next entry getNext will return; reset moves it past the entries it already
     * returned.
     */
    private int mCurServerIndex = 0;
    CustomizeServer mCustomizeServer = null;
    /**
     * Filled by initPort; after the first reset it is never null.
     */
    private int[] mPort = null;

    public FreeFlow2ServerManager(CustomizeServer customizeServer) {
        mCustomizeServer = customizeServer;
    }

    /**
     * 加入免流的IP
     */
    private void AddServer(String ip, int port, int apn) {
        // Each address produces two profiles differing only in the third constructor argument (1
        // then 2), so two ports give four entries.
        ServerProfile tcpSrv = new ServerProfile(ip, port, 1, 9);
        ServerProfile quicSrv = new ServerProfile(ip, port, 2, 9);
        if (mServer != null) {
            mServer.add(tcpSrv);
            mServer.add(quicSrv);
        }
    }

    private void initPort() {
        // Expected as a comma-separated list, e.g. "80,443" gives mPort {80, 443}.
        String strPort = (String) ConfigManager.getInstance().getSetting().getObject("freeAccPort", null);
        boolean parseSuc = true;
        if (strPort != null) {
            String[] strVec = null;
            // Starts as failed so that a split error falls through to the defaults below.
            parseSuc = false;
            try {
                strVec = strPort.split(",");
                parseSuc = true;
            } catch (PatternSyntaxException e) {
                strVec = null;
            }
            if (strVec != null) {
                this.mPort = new int[strVec.length];
                int index = 0;
                for (String p : strVec) {
                    try {
                        this.mPort[index] = Integer.parseInt(p);
                        index++;
                    } catch (NumberFormatException e) {
                        // One bad piece, e.g. "80,x", discards the whole list, because parseSuc
                        // false forces the defaults.
                        parseSuc = false;
                        break;
                    }
                }
            }
        }
        // When the setting is absent, a port array from an earlier reset is kept; only on the
        // first call does the null check choose the defaults.
        if (mPort == null || mPort.length <= 0 || !parseSuc) { // 如果获取失败，或者解析失败使用默认端口.
            mPort = new int[2];
            mPort[0] = 8080;
            mPort[1] = 14000;
        }
    }

    /**
     * 加入最优地区的IP
     */
    private void initOptimumServerList() {
        // Optimum entries are only added when the customized server has an access address.
        if (mCustomizeServer == null || TextUtils.isEmpty(mCustomizeServer.getAccAddress())) {
            WnsLog.e(TAG,
                    "initOptimumServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }

        List<IpInfo> optimumFreeServerList = getFreeServerList("OptimumFreeIP");
        if (optimumFreeServerList == null || optimumFreeServerList.isEmpty()) {
            WnsLog.e(TAG, "initOptimumServerList, getFreeServerList is empty.");
            return;
        }

        try {
            // Only the first IpInfo whose operator byte equals the customized server's operator
            // code is added. Any exception here, such as a null operator, is only logged so reset
            // can continue.
            byte oper = mCustomizeServer.getOperator().operatorCode();
            for (IpInfo ip : optimumFreeServerList) {
                if (oper == ip.operator) {
                    AddServer(ip.getIp(), ip.getPort(), oper);
                    break;
                }
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, "initOptimumServerList, errmsg = " + e.getMessage());
        }
    }

    /**
     * 加入备份机房的IP
     */
    private void initBackupServerList() {
        if (mCustomizeServer == null || TextUtils.isEmpty(mCustomizeServer.getAccAddress())) {
            WnsLog.e(TAG,
                    "initBackupServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }

        // Same rule as the optimum list: at most one backup address, the first with a matching
        // operator.
        List<IpInfo> badupFreeServerList = getFreeServerList("BackupFreeServer");
        if (badupFreeServerList == null || badupFreeServerList.isEmpty()) {
            WnsLog.e(TAG, "initBackupServerList, getFreeServerList is empty.");
            return;
        }

        try {
            byte oper = mCustomizeServer.getOperator().operatorCode();
            for (IpInfo ip : badupFreeServerList) {
                if (oper == ip.operator) {
                    AddServer(ip.getIp(), ip.getPort(), oper);
                    break;
                }
            }
        } catch (Throwable e) {
            WnsLog.e(TAG, "initBackupServerList, errmsg = " + e.getMessage());
        }
    }

    /**
     * 获取免流IP列表
     * 
     * @param configKey  配置项的key
     * @return IP列表，配置为空时返回null
     */
    private List<IpInfo> getFreeServerList(String configKey) {
        List<IpInfo> res = null;
        // The value is a JSON string handed to IpInfoManager.JsonStrToIpList; a missing or empty
        // value returns null, which callers treat like an empty list.
        String ips = (String) ConfigManager.getInstance().getSetting().getObject(configKey, null);
        if (TextUtils.isEmpty(ips)) {
            WnsLog.d(TAG, "configKey =" + configKey + ", value is empty.");
            return res;
        }

        res = IpInfoManager.JsonStrToIpList(ips);
        return res;
    }

    @Override
    public ServerProfile[] reset(boolean isKeepAliveFailed) {
        // Rebuilding from current settings on each call lets config changes take effect at the
        // next reset.
        mServer.clear();
        initPort();
        for (int i = 0; i < mPort.length; ++i) {
            // Unlike the init methods, this has no null checks, so reset expects mCustomizeServer
            // and its operator to be set.
            AddServer(mCustomizeServer.getAccAddress(), mPort[i], mCustomizeServer.getOperator().operatorCode());
        }
        initOptimumServerList();
        initBackupServerList();

        mCurServerIndex = 0;
        ServerProfile[] res = null;

        if (mServer != null) {
            // Returns min(remaining, SERVERSTEP) entries: with two ports there are four entries,
            // so entries 0 and 1 are returned and the cursor ends at 2.
            int len = mServer.size() - mCurServerIndex;
            if (len > SERVERSTEP) {
                len = SERVERSTEP;
            }
            res = new ServerProfile[len];
            for (int i = 0; i < len; ++i) {
                res[i] = mServer.get(mCurServerIndex);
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
            // Without network it returns null and leaves the cursor alone, so the same entry is
            // still offered on a later call.
            if (!NetworkDash.isAvailable()) {
                WnsLog.e(TAG, "getNext Network is not available!!!");
                return res;
            }

            // Once the cursor passes the end, null is returned on every call until the next reset.
            if (mServer != null && mCurServerIndex < mServer.size()) {
                res = new ServerProfile[1];
                res[0] = mServer.get(mCurServerIndex);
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
        // Off Wi-Fi, support depends on the list built by the last reset, so it is false before
        // any reset.
        if (NetworkDash.isWifi()) {
            // 免流不做wifi支持
            return false;
        }

        return mServer != null && mServer.size() > 0;
    }

    @Override
    public boolean isNeedReset() {
        // Never asks the caller for a reset.
        return false;
    }
}
