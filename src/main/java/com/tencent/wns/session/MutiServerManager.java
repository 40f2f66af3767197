/*
 * Chooses which access servers to try, in what order, over TCP and HTTP, and remembers the last
 * server that worked on each network. reset rebuilds one candidate list per protocol from the
 * configured ports and hosts, and returns the first servers to try. getNext is then called with
 * each failed profile and hands out further entries by advancing a per-list index. save keeps a
 * working server in memory and in RecentlyServerDataBase under a key for the current network.
 * reset must run before getNext, since it fills the lists and zeroes the indexes; isNeedReset
 * tells the caller when the saved servers are old enough to rebuild.
 */
package com.tencent.wns.session;

import com.tencent.base.os.Http;
import com.tencent.base.os.info.AccessPoint;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.base.os.info.WifiDash;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.IpInfo;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.network.DomainManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class MutiServerManager extends IServerManager {
    /**
     * Reads the parallel connection counts from settings, replacing the field defaults of 2. It
     * takes the optimal and backup IPs from the IP info manager and falls back to the default
     * domain host when either is missing. Both candidate lists stay empty until reset fills them.
     */
    private MutiServerManager() {
        // 初始化port表
        initPort();
        mTcpSessionNum =
                (int) ConfigManager.getInstance().getSetting().getLong("TcpParallelConnCount");
        mHttpSessionNum =
                (int) ConfigManager.getInstance().getSetting().getLong("HttpParallelConnCount");
        mTcpServerList = new ArrayList<ServerProfile>();
        mHttpServerList = new ArrayList<ServerProfile>();
        mTcpServerListIndex = 0;
        mHttpServerListIndex = 0;

        mDomainIP = "primary-host.example";

        IpInfo optiInfo = ConfigManager.getInstance().getIpInfoManager().getDefaultIPInfo();
        mOptiIP = optiInfo == null ? "primary-host.example" : optiInfo.getIp();
        IpInfo backupInfo = ConfigManager.getInstance().getIpInfoManager().getBackupServerIP();
        mBackupIP = backupInfo == null ? "primary-host.example" : backupInfo.getIp();

        mCdnIP = "cdn-host.example";

        mRecentlyTcpServerProfile = null;
        mRecentlyHttpServerProfile = null;

        mIsInBackGroud = false;
    }

    /**
     * Creates the single instance on first use; synchronized so that concurrent first calls build
     * only one.
     */
    public static synchronized IServerManager Instance() {
        if (sServerMgr == null)
            sServerMgr = new MutiServerManager();
        return sServerMgr;
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public ServerProfile[] reset(boolean isBackGroud) {
        // The saved servers and the optimal and backup IPs are reloaded only when the network
        // changes: a different network name, or, with the same name on Wi-Fi, a new BSSID. mApn
        // starts as the NONE access point name, so the first reset on a named network takes this
        // first branch.
        String curApn = NetworkDash.getApnNameOrWifiOrEthernet();
        if (!mApn.equalsIgnoreCase(curApn)) {
            mApn = curApn;
            updateRecentlyServerProfile();

            // 更新优化ip
            IpInfo optiInfo = ConfigManager.getInstance().getIpInfoManager().getDefaultIPInfo();
            mOptiIP = optiInfo == null ? "primary-host.example" : optiInfo.getIp();
            IpInfo backupInfo = ConfigManager.getInstance().getIpInfoManager().getBackupServerIP();
            mBackupIP = backupInfo == null ? "primary-host.example" : backupInfo.getIp();
        } else if (NetworkDash.isWifi()) {
            String bssid = WifiDash.getBSSID();
            // A null BSSID leaves the saved state untouched.
            if (bssid != null && !bssid.equals(mWifiBSSID)) {
                mWifiBSSID = WifiDash.getBSSID();
                updateRecentlyServerProfile();

                // 更新优化ip
                IpInfo optiInfo = ConfigManager.getInstance().getIpInfoManager().getDefaultIPInfo();
                mOptiIP = optiInfo == null ? "primary-host.example" : optiInfo.getIp();
                IpInfo backupInfo = ConfigManager.getInstance().getIpInfoManager().getBackupServerIP();
                mBackupIP = backupInfo == null ? "primary-host.example" : backupInfo.getIp();
            }
        }

        // 更新端口
        initPort();
        initTcpServerList();
        initHttpServerList();

        mIsInBackGroud = isBackGroud;

        // In the foreground a saved server is tried alone, TCP before HTTP, after being removed
        // from the candidate lists so that getNext does not offer it again. In the background that
        // removal is skipped and the full batch below is returned.
        if (!mIsInBackGroud) {
            removeRecentlyServer();
            if (mRecentlyTcpServerProfile != null) {
                ServerProfile[] tryServers = new ServerProfile[1];
                tryServers[0] = mRecentlyTcpServerProfile;
                WnsLog.i(TAG, "reset isBackGroud = " + isBackGroud + ",has recently tcp server"
                        + mRecentlyTcpServerProfile);
                return tryServers;
            } else if (mRecentlyHttpServerProfile != null) {
                ServerProfile[] tryServers = new ServerProfile[1];
                tryServers[0] = mRecentlyHttpServerProfile;
                WnsLog.i(TAG, "reset isBackGroud = " + isBackGroud
                        + ",has recently http server" + mRecentlyHttpServerProfile);
                return tryServers;
            }
        }

        // isBackGroud || (!isBackGroud && mRecentlyTcpServerProfile == null &&
        // mRecentlyHttpServerProfile == null)
        ServerProfile[] tryServers = new ServerProfile[mTcpSessionNum + mHttpSessionNum];
        // Reached in background, or when nothing is saved. Sends mTcpSessionNum TCP then
        // mHttpSessionNum HTTP entries and advances both indexes, so getNext continues after them.
        // With 2+2 the array holds 4 and both indexes end at 2. Entries are null once a list
        // runs out.
        for (int i = 0; i < mTcpSessionNum; i++) {
            tryServers[i] = getNextTcpProfile();
        }
        for (int i = 0; i < mHttpSessionNum; i++) {
            tryServers[mTcpSessionNum + i] = getNextHttpProfile();
        }
        WnsLog.i(TAG, "reset isBackGroud = " + isBackGroud
                + ",has no recently server, so try " + mTcpSessionNum + "+"
                + mHttpSessionNum + "," + "{" + Arrays.toString(tryServers) + "}");
        return tryServers;
    }

    @Override
    public boolean isNeedReset() {
        if (mRecentlyTcpServerProfile == null && mRecentlyHttpServerProfile == null) {
            return false;
        }

        long timeInterval = System.currentTimeMillis() - mTimeStamp;
        // With only an HTTP server saved, a reset is due after NoneTcpRetryInterval to look for
        // TCP again. Otherwise it is due after UpdateOptimumIpInterval. Both are measured from the
        // timestamp of the last load or save of the saved servers.
        if (mRecentlyTcpServerProfile == null) {
            // Example: with NoneTcpRetryInterval set to 600000 and the last save 700000 ms ago,
            // 700000 >= 600000 and a reset is due.
            long retryInterval =
                    ConfigManager.getInstance().getSetting().getLong("NoneTcpRetryInterval");
            return timeInterval >= retryInterval;
        } else {
            long updateOptimumIpInterval =
                    ConfigManager.getInstance().getSetting().getLong("UpdateOptimumIpInterval");
            return timeInterval >= updateOptimumIpInterval;
        }
    }

    @Override
    public ServerProfile[] getNext(ServerProfile failServerProfile, int error) {
        if (failServerProfile == null) {
            WnsLog.e(TAG, "getNext serverProfile == null!!!");
            return null;
        }

        if (!NetworkDash.isAvailable()) {
            WnsLog.e(TAG, "getNext Network is not available!!!");
            return null;
        }

        WnsLog.i(TAG, "getNext failserver info:" + failServerProfile + ",failReason = " + error);
        // protocol 1 = tcp, 2 = http
        if (failServerProfile.getProtocol() == 1) {
            // server type 3 marks a saved recently-used server
            if (failServerProfile.getServerType() == 3
                    || failServerProfile.getServerType() == 8) {
                // A saved TCP server failed. When an HTTP server is also saved, it is added after
                // the next mTcpSessionNum TCP entries in place of fresh HTTP entries. After a
                // foreground reset the TCP index is still 0, so with mTcpSessionNum 2 this returns
                // TCP entries 0 and 1 plus the saved HTTP server, and the index moves to 2.
                if (mRecentlyHttpServerProfile != null) {
                    ServerProfile[] tryServers = new ServerProfile[mTcpSessionNum + 1];
                    for (int i = 0; i < mTcpSessionNum; i++) {
                        tryServers[i] = getNextTcpProfile();
                    }
                    tryServers[mTcpSessionNum] = mRecentlyHttpServerProfile;
                    for (int i = 0; i < tryServers.length; i++) {
                        WnsLog.i(TAG, "getNext recently tcp failed,and has rencently http server,"
                                + "so try " + mTcpSessionNum
                                + "+1, server No."
                                + i + ":" + tryServers[i]);
                    }
                    return tryServers;
                } else {
                    ServerProfile[] tryServers = new ServerProfile[mTcpSessionNum + mHttpSessionNum];
                    for (int i = 0; i < mTcpSessionNum; i++) {
                        tryServers[i] = getNextTcpProfile();
                    }
                    for (int i = 0; i < mHttpSessionNum; i++) {
                        tryServers[mTcpSessionNum + i] = getNextHttpProfile();
                    }
                    for (int i = 0; i < tryServers.length; i++) {
                        WnsLog.i(TAG, "getNext recently tcp failed,and has no rencently http server,"
                                + "so try " + mTcpSessionNum
                                + "+" + mHttpSessionNum + ","
                                + " server No."
                                + i
                                + ":" + tryServers[i]);
                    }
                    return tryServers;
                }
            }

            // An ordinary TCP failure gets one replacement at a time. Once the TCP list is used up
            // it returns null and does not switch to HTTP entries.
            if (mTcpServerListIndex == mTcpServerList.size()) {
                WnsLog.i(TAG, "getNext no tcp server to try");
                return null;
            }
            ServerProfile[] tryServers = new ServerProfile[1];
            tryServers[0] = getNextTcpProfile();
            WnsLog.i(TAG, "getNext get tcp server," + tryServers[0]);
            return tryServers;
        } else if (failServerProfile.getProtocol() == 2) {
            if (failServerProfile.getServerType() == 3
                    || failServerProfile.getServerType() == 8) {
                // A saved HTTP server failed: returns the next mHttpSessionNum HTTP entries, with
                // nulls where the list runs short.
                ServerProfile[] tryServers = new ServerProfile[mHttpSessionNum];
                for (int i = 0; i < mHttpSessionNum; i++) {
                    tryServers[i] = getNextHttpProfile();
                }
                for (int i = 0; i < tryServers.length; i++) {
                    WnsLog.i(TAG, "getNext recently http failed,so try " + mHttpSessionNum
                            + " http server, server No."
                            + i
                            + ":" + tryServers[i]);
                }
                return tryServers;
            }
            // On a WAP network, an HTTP server that failed without a proxy is retried through the
            // platform default HTTP proxy. The passed profile itself is changed, so once it
            // carries a proxy IP a further failure of it moves on to the list.
            if (NetworkDash.isWap() && failServerProfile.getProxyIP() == null) {
                ServerProfile[] tryServers = new ServerProfile[1];
                failServerProfile.setProxyIP(Http.HttpProxy.Default.getHost());
                failServerProfile.setPorxyPort(Http.HttpProxy.Default.getPort());
                tryServers[0] = failServerProfile;
                WnsLog.i(TAG, "getNext http server failed,and is wap network,so try  :"
                        + failServerProfile);
                return tryServers;
            }
            if (mHttpServerListIndex == mHttpServerList.size()) {
                WnsLog.i(TAG, "getNext no http server to try");
                return null;
            }
            ServerProfile[] tryServers = new ServerProfile[1];
            tryServers[0] = getNextHttpProfile();
            WnsLog.i(TAG, "getNext get http server," + tryServers[0]);
            return tryServers;
        } else {
            return null;
        }
    }

    @Override
    public boolean save(ServerProfile succServerProfile) {
        if (succServerProfile == null
                || succServerProfile.getServerType() == 7
                || succServerProfile.getServerType() == 9) {
            return false;
        }

        // 域名替换为对应ip
        String domainIP = DomainManager.Instance().queryDomainIP(succServerProfile.getServerIP());
        // This changes the caller's profile in place, so the equality checks below compare the
        // resolved address.
        succServerProfile.setServerIP(domainIP);

        if (succServerProfile.getProtocol() == 1) {
            // In the foreground an unchanged server is not rewritten, so neither the database nor
            // mTimeStamp is touched and isNeedReset keeps counting from the earlier save. In the
            // background every success overwrites and persists. The stored copy gets server type
            // 3, which getNext treats as a saved server.
            if (mIsInBackGroud
                    || (!mIsInBackGroud && (mRecentlyTcpServerProfile == null || !mRecentlyTcpServerProfile
                    .equals(succServerProfile)))) {
                mRecentlyTcpServerProfile = new ServerProfile(succServerProfile.getServerIP(),
                        succServerProfile.getServerPort(), succServerProfile.getProxyIP(),
                        succServerProfile.getPorxyPort(), succServerProfile.getProtocol(),
                        3);
            } else {
                return true;
            }
        } else if (succServerProfile.getProtocol() == 2) {
            if (mIsInBackGroud
                    || (!mIsInBackGroud && (mRecentlyHttpServerProfile == null || !mRecentlyHttpServerProfile
                    .equals(succServerProfile)))) {
                mRecentlyHttpServerProfile = new ServerProfile(succServerProfile.getServerIP(),
                        succServerProfile.getServerPort(), succServerProfile.getProxyIP(),
                        succServerProfile.getPorxyPort(), succServerProfile.getProtocol(),
                        3);
            } else {
                return true;
            }
        } else {
            return false;
        }

        // The in-memory saved server has already been replaced here, so a null key, such as Wi-Fi
        // without a BSSID, keeps it for this session but does not persist it.
        String key = getKey();
        if (key == null) {
            WnsLog.e(TAG, "save key == null!!!");
            return false;
        }
        WnsLog.i(TAG, "save key = " + key + ", server profile = " + succServerProfile);

        RecentlyServerDataBase database = RecentlyServerDataBase.getInstance();
        // An existing record for the key is reused so that both protocols are written together.
        // The timestamp set here is what isNeedReset measures from.
        RecentlyServerData data = database.getData(key);
        if (data == null) {
            data = new RecentlyServerData();
        }

        data.setRecentlyTcpServerProfile(mRecentlyTcpServerProfile);
        data.setRecentlyHttpServerProfile(mRecentlyHttpServerProfile);
        mTimeStamp = System.currentTimeMillis();
        data.setTimeStamp(mTimeStamp);
        database.setData(key, data);

        return true;
    }

    /**
     * Drops the first list entry equal to each saved server, as judged by ServerProfile.equals. It
     * runs right after the lists are rebuilt, while both indexes are 0, so removing an entry
     * cannot make getNext skip another.
     */
    private void removeRecentlyServer() {
        if (mRecentlyTcpServerProfile != null
                && mRecentlyTcpServerProfile.getProtocol() == 1) {
            for (int i = 0; i < mTcpServerList.size(); i++) {
                if (mRecentlyTcpServerProfile.equals(mTcpServerList.get(i))) {
                    mTcpServerList.remove(i);
                    break;
                }
            }
        }
        if (mRecentlyHttpServerProfile != null
                && mRecentlyHttpServerProfile.getProtocol() == 2) {
            for (int i = 0; i < mHttpServerList.size(); i++) {
                if (mRecentlyHttpServerProfile.equals(mHttpServerList.get(i))) {
                    mHttpServerList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Clears both saved servers, then loads them and their timestamp from the database under the
     * current network key. With a null key or no record both stay null, so reset returns the full
     * batch and isNeedReset returns false. mTimeStamp keeps its old value when no record exists.
     */
    private void updateRecentlyServerProfile() {
        mRecentlyTcpServerProfile = null;
        mRecentlyHttpServerProfile = null;

        String key = getKey();
        if (key == null) {
            WnsLog.e(TAG, "updateRecentlyServerProfile key == null!!!");
            return;
        }
        WnsLog.i(TAG, "updateRecentlyServerProfile key = " + key);

        RecentlyServerDataBase database = RecentlyServerDataBase.getInstance();
        RecentlyServerData data = database.getData(key);
        if (data != null) {
            mRecentlyTcpServerProfile = data.getRecentlyTcpServerProfile();
            mRecentlyHttpServerProfile = data.getRecentlyHttpServerProfile();
            mTimeStamp = data.getTimeStamp();
        }
    }

    /**
     * Builds the TCP candidates in try order: optimal entries, then the default domain host on
     * every port, then the backup IP on every port unless it matches the optimal IP. On the three
     * listed carriers the optimal IP gets every port; otherwise, on Wi-Fi, a single configured
     * Wi-Fi optimal server is added if present. With the four default ports on a carrier network
     * and a distinct backup IP this gives 4 + 4 + 4 = 12 entries, or 8 when the backup equals the
     * optimal IP.
     */
    private void initTcpServerList() {
        mTcpServerList.clear();
        mTcpServerListIndex = 0;

        if (NetworkDash.getProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()
                || NetworkDash.getProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()
                || NetworkDash.getProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()) {
            for (int i = 0; i < mPort.length; i++) {
                ServerProfile optimalServer = new ServerProfile(mOptiIP, mPort[i],
                        1, 1);
                mTcpServerList.add(optimalServer);
            }
        } else if (NetworkDash.isWifi()) {
            IpInfo wifiServer = ConfigManager.getInstance().getIpInfoManager().getWifiOptimalServer();
            if (wifiServer != null) {
                ServerProfile wifiServerProfile = new ServerProfile(wifiServer.ip, wifiServer.port,
                        1, 1);
                mTcpServerList.add(wifiServerProfile);
            }
        }

        for (int i = 0; i < mPort.length; i++) {
            ServerProfile domainServer = new ServerProfile(mDomainIP, mPort[i],
                    1, 4);
            mTcpServerList.add(domainServer);
        }

        if (mBackupIP != null && !mBackupIP.equals(mOptiIP)) {
            for (int i = 0; i < mPort.length; i++) {
                ServerProfile backupServer = new ServerProfile(mBackupIP, mPort[i],
                        1, 5);
                mTcpServerList.add(backupServer);
            }
        }
    }

    /**
     * Uses the same order as initTcpServerList with protocol 2, plus one CDN entry on mCdnPort
     * appended last. A carrier list with a distinct backup IP therefore holds 13 entries, and the
     * CDN host is the final HTTP candidate.
     */
    private void initHttpServerList() {
        mHttpServerList.clear();
        mHttpServerListIndex = 0;

        if (NetworkDash.getProvider().getName() == ServiceProvider.CHINA_MOBILE.getName()
                || NetworkDash.getProvider().getName() == ServiceProvider.CHINA_UNICOM.getName()
                || NetworkDash.getProvider().getName() == ServiceProvider.CHINA_TELECOM.getName()) {
            for (int i = 0; i < mPort.length; i++) {
                ServerProfile httpOptServer =
                        new ServerProfile(mOptiIP, mPort[i], 2,
                                1);
                mHttpServerList.add(httpOptServer);
            }
        } else if (NetworkDash.isWifi()) {
            IpInfo wifiServer = ConfigManager.getInstance().getIpInfoManager().getWifiOptimalServer();
            if (wifiServer != null) {
                ServerProfile wifiServerProfile = new ServerProfile(wifiServer.ip, wifiServer.port,
                        2, 1);
                mHttpServerList.add(wifiServerProfile);
            }
        }

        for (int i = 0; i < mPort.length; i++) {
            ServerProfile httpDomainServer =
                    new ServerProfile(mDomainIP, mPort[i], 2,
                            4);
            mHttpServerList.add(httpDomainServer);
        }

        if (mBackupIP != null && !mBackupIP.equals(mOptiIP)) {
            for (int i = 0; i < mPort.length; i++) {
                ServerProfile backupServer =
                        new ServerProfile(mBackupIP, mPort[i], 2,
                                5);
                mHttpServerList.add(backupServer);
            }
        }

        ServerProfile cdnServerProfile = new ServerProfile(mCdnIP, mCdnPort,
                2, 6);
        mHttpServerList.add(cdnServerProfile);
    }

    /**
     * Names the current network for the database: the APN name on mobile, the BSSID on Wi-Fi, or a
     * fixed word for Ethernet and anything else. A null key, which only the mobile or Wi-Fi lookup
     * could give, makes save and updateRecentlyServerProfile stop early.
     */
    private String getKey() {
        String key;
        if (NetworkDash.isMobile()) {
            key = NetworkDash.getApnName();
        } else if (NetworkDash.isWifi()) {
            key = WifiDash.getBSSID();
        } else if (NetworkDash.isEthernet()) {
            key = "ethernet";
        } else {
            key = "other";
        }
        return key;
    }

    /**
     * Returns the entry at the TCP index and advances it, or null once the index equals the list
     * size, so calls past the end keep returning null.
     */
    private ServerProfile getNextTcpProfile() {
        if (mTcpServerListIndex == mTcpServerList.size()) {
            return null;
        }
        return mTcpServerList.get(mTcpServerListIndex++);
    }

    private ServerProfile getNextHttpProfile() {
        if (mHttpServerListIndex == mHttpServerList.size()) {
            return null;
        }
        return mHttpServerList.get(mHttpServerListIndex++);
    }

    /**
     * Parses the comma-separated accPort setting into mPort. If any element is not an integer, the
     * partly filled array is dropped for the defaults 80, 443, 8080 and 14000. The defaults are
     * also used when the setting is absent and no ports were set before. For example "80,443"
     * gives two ports, while "80,x" falls back to all four defaults.
     */
    private void initPort() {
        boolean isOk = true;
        String strPort = (String) ConfigManager.getInstance().getSetting()
                .getObject("accPort", null);
        if (strPort != null) {
            String[] strArray = null;
            int[] port = null;
            try {
                strArray = strPort.split(",");
            } catch (PatternSyntaxException e) {
                isOk = false;
            }

            if (strArray != null) {
                port = new int[strArray.length];
                int count = 0;
                for (String content : strArray) {
                    try {
                        port[count] = Integer.parseInt(content);
                        count++;
                    } catch (NumberFormatException e) {
                        isOk = false;
                        break;
                    }
                }
                mPort = port;
            }
        }
        if (mPort == null || mPort.length <= 0 || !isOk) {
            mPort = new int[4];
            mPort[0] = 80;
            mPort[1] = 443;
            mPort[2] = 8080;
            mPort[3] = 14000;
        }

        // CdnPort is reread on every call and replaces the field default of 80.
        mCdnPort = (int) ConfigManager.getInstance().getSetting().getLong("CdnPort");
    }

    private static final String TAG = "MutiServerManager";

    private static MutiServerManager sServerMgr = null;

    /**
     * Null until initPort runs, which the constructor does first.
     */
    private int[] mPort = null;

    /**
     * Last BSSID seen by reset; compared only when the network name is unchanged.
     */
    private String mWifiBSSID = null;

    private int mCdnPort = 80;

    /**
     * Saved servers for the current network key, with server type 3, or null when none. They are
     * set by save and loaded or cleared when reset sees a network change.
     */
    private ServerProfile mRecentlyTcpServerProfile = null;

    private ServerProfile mRecentlyHttpServerProfile = null;

    /**
     * Time of the last persisting save or of the loaded record; isNeedReset measures from it.
     */
    private long mTimeStamp = 0;

    /**
     * Last network name seen by reset; a change reloads the saved servers.
     */
    private String mApn = AccessPoint.NONE.getName();

    /**
     * Number of TCP entries in a batch; replaced from settings in the constructor, as is
     * mHttpSessionNum.
     */
    private int mTcpSessionNum = 2;

    private int mHttpSessionNum = 2;

    /**
     * Default domain host, fixed at construction; also used when the optimal or backup IP is
     * missing.
     */
    private String mDomainIP = null;

    private String mOptiIP = null;

    private String mBackupIP = null;

    private String mCdnIP = null;

    /**
     * Candidate lists in try order, rebuilt by each reset; the indexes below point at the next
     * entry getNext will hand out.
     */
    private List<ServerProfile> mTcpServerList = null;

    private List<ServerProfile> mHttpServerList = null;

    private int mTcpServerListIndex = 0;

    private int mHttpServerListIndex = 0;

    /**
     * Set by each reset. In the background, reset skips the saved server and save rewrites even an
     * unchanged one.
     */
    private boolean mIsInBackGroud = false;
}
