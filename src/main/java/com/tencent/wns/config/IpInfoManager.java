package com.tencent.wns.config;

import com.tencent.base.data.Convert;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The access server lists of the server's configuration (section WNSServerList: OptimumIP and
 * BackupIP; section WifiOptimalSer: IpList), each a JSON list of {ip, port, apn}, and the operator
 * the handshake reported for this client.
 */
public class IpInfoManager {

    private static final String TAG = "IpInfoManager";

    private volatile List<IpInfo> optimum = Collections.emptyList();
    private volatile List<IpInfo> backup = Collections.emptyList();
    private volatile List<IpInfo> wifi = Collections.emptyList();
    private volatile int operator = Operator.Unknown.operatorCode();

    public void onConfigUpdate(Map<String, Map<String, Object>> config) {
        Map<String, Object> servers = config.get("WNSServerList");
        if (servers != null) {
            optimum = JsonStrToIpList(text(servers.get("OptimumIP")));
            backup = JsonStrToIpList(text(servers.get("BackupIP")));
        }
        Map<String, Object> wifiServers = config.get("WifiOptimalSer");
        if (wifiServers != null) {
            wifi = JsonStrToIpList(text(wifiServers.get("IpList")));
        }
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    /** A JSON list of servers, alone or under "ips"; empty when it cannot be read. */
    public static List<IpInfo> JsonStrToIpList(String json) {
        List<IpInfo> list = new ArrayList<IpInfo>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        try {
            String text = json.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("ips");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new IpInfo(item.getString("ip"), item.getInt("port"), (byte) item.optInt("apn", 0)));
            }
        } catch (JSONException e) {
            WnsLog.e(TAG, "bad ip list " + json, e);
        }
        return list;
    }

    /** A server the protocol names by its IPv4 as an int. */
    public static IpInfo toIpInfo(WnsIpInfo info, int operator) {
        return new IpInfo(Convert.IPv4ToStr(Convert.intToBytes(info.ip)), info.port, (byte) operator);
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public List<IpInfo> getOptimumIPList() {
        return optimum;
    }

    /** The optimum server of this client's operator, else the first one; null when there is none. */
    public IpInfo getDefaultIPInfo() {
        return pick(optimum);
    }

    public IpInfo getBackupServerIP() {
        return pick(backup);
    }

    public IpInfo getWifiOptimalServer() {
        List<IpInfo> list = wifi;
        return list.isEmpty() ? null : list.get(0);
    }

    private IpInfo pick(List<IpInfo> list) {
        for (IpInfo info : list) {
            if (info.operator == operator) {
                return info;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }
}
