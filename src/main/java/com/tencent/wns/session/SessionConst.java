package com.tencent.wns.session;

import com.tencent.base.os.info.NetworkDash;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the sessions and tells the first connection on a network.
 */
public class SessionConst {

    private static final AtomicInteger SESSION_NO = new AtomicInteger(0);
    private static final Set<String> seenNetworks = new HashSet<String>();

    public static int generateSessionNO() {
        return SESSION_NO.incrementAndGet();
    }

    /** True once for each network (APN, Wi-Fi or Ethernet) this process connects on. */
    public static synchronized boolean isNewApn() {
        return seenNetworks.add(String.valueOf(NetworkDash.getApnNameOrWifiOrEthernet()));
    }
}
