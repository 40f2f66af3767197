// Stand-in for the WNS SDK's base library (com.tencent.base.os.info.DnsDash), which no registry
// serves: the DNS servers of the current network (from the ConnectivityManager), as text.
package com.tencent.base.os.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import com.tencent.base.Global;

import java.net.InetAddress;

public final class DnsDash {

    private DnsDash() {
    }

    public static String updateLocalDns() {
        Context context = Global.getContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (InetAddress address : properties.getDnsServers()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(address.getHostAddress());
        }
        return sb.toString();
    }
}
