/*
 * Turns third-party speed test results into access statistics: one record per result, each handed
 * to the shared AccessCollector, which is then made to deliver and flush at once.
 */
package com.tencent.wns.session;

import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.speedtest.ThirdPartySpeedTest;

import java.util.List;

/**
 * Records measurements of the sessions.
 */
public class SessionStatstic {

    /**
     * Created eagerly when the class loads, so Instance() always returns this same object.
     */
    private static final SessionStatstic instance = new SessionStatstic();

    public static SessionStatstic Instance() {
        return instance;
    }

    /** The tests of third-party addresses: command, address, result and time of each. */
    public void ThridPartySpeedStatisic(List<ThirdPartySpeedTest.SpeedTestResult> results) {
        if (results == null) {
            return;
        }
        for (ThirdPartySpeedTest.SpeedTestResult result : results) {
            // Each result gets its own record; keys 10, 11, 12 and 17 hold its command, result,
            // time cost and address.
            Statistic stat = AccessCollector.getInstance().create();
            stat.setValue(10, result.getCmd());
            stat.setValue(11, result.getResult());
            stat.setValue(12, result.getTimeCost());
            stat.setValue(17, result.getUrl());
            AccessCollector.getInstance().collect(stat);
        }
        // Delivery is forced only after the loop: a null list returns before this, while an empty
        // list still calls both.
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();
    }
}
