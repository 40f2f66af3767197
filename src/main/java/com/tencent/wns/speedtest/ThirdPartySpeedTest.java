/*
 * Runs a throttled batch of HTTP GET probes against URLs listed in the WNS settings and passes the
 * timings to session statistics. start() is the gated entry: it returns early while a run is in
 * progress or when isAllowTest() refuses. isAllowTest() needs the configured expiry still ahead
 * and more than the configured interval (never under one day) since the last run. speedTest()
 * collects the URLs, marks the run as begun and saves its time through TestBegin, then probes each
 * URL on the WNS thread pool. TestEnd clears the busy state and reports the results; the
 * constructor reloads the saved time, so throttling persists across process restarts.
 */
package com.tencent.wns.speedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.Global;
import com.tencent.base.os.Http;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Settings;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.session.SessionStatstic;

import java.util.ArrayList;

/**
 * 第三方海量测速，上报接口地址质量
 *
 */

public class ThirdPartySpeedTest {

    String TAG = ThirdPartySpeedTest.class.getName();

    String speedTest = "third_party_speed_test";
    String speedTestDate = "speed_test_date";

    enum ThirdPartyTestState {
        Done,
        InProgress,
    }

    private static ThirdPartySpeedTest sTest = null;
    /**
     * Written by TestEnd on the pool thread without the instance lock, so it is volatile and
     * start() sees the reset to Done.
     */
    private volatile ThirdPartyTestState mState = ThirdPartyTestState.Done;
    private long ONE_DAY = 1000 * 3600 * 24L;

    /**
     * Lazy creation under the class lock; the first call reads the saved last test time through
     * the constructor.
     */
    public static synchronized ThirdPartySpeedTest getInstance() {
        if (sTest == null) {
            sTest = new ThirdPartySpeedTest();
        }
        return sTest;
    }

    public ThirdPartySpeedTest() {
        SharedPreferences sp =  Global.getContext().getSharedPreferences(speedTest, Context.MODE_PRIVATE);
        // A stored 0 means no run yet; the interval check then compares now against 0 and passes.
        theLastTestTime = sp.getLong(speedTestDate, 0l);
    }

    public synchronized void start() {
        if (mState == ThirdPartyTestState.InProgress) {
            WnsLog.i(TAG, "third party speed testing..");
            return;
        }

        if (!isAllowTest()) {
            // A refused run also forces the state back to Done.
            mState = ThirdPartyTestState.Done;
            WnsLog.i(TAG, "ignore third party speed test.");
            return;
        }

        speedTest();
    }

    public synchronized void speedTest()
    {
        final ArrayList<String> urlList = new ArrayList<String>();

        Settings settings = ConfigManager.getInstance().getSetting();
        if (settings != null) {
            // The count selects keys ThirdPartySpeedTestUrlUrl0 to N-1; for example 3 reads Url0,
            // Url1 and Url2, and empty entries are logged and skipped rather than ending the loop.
            Long ThirdPartySpeedTestUrlNum = settings.getLong("ThirdPartySpeedTestUrlNum", 0l);
            for (int i = 0; i < ThirdPartySpeedTestUrlNum; i++) {
                String configName = "ThirdPartySpeedTestUrlUrl" + i;
                String url = (String)settings.getObject(configName, null);
                if (!TextUtils.isEmpty(url)) {
                    urlList.add(url);
                } else {
                    WnsLog.e(TAG, String.format("get settings key[%s] is empty", configName));
                }
            }
        }

        // With no URLs the last test time is left unchanged, so the next start() tries again.
        if (urlList.isEmpty()) {
            WnsLog.e(TAG, "urls is empty.");
            mState = ThirdPartyTestState.Done;
            return;
        }

        // Runs on the calling thread before the task is queued, so a second start() already sees
        // InProgress and the saved time before any probe runs.
        TestBegin();

        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "third party speed test begin size = " + urlList.size());
                ArrayList<SpeedTestResult> result = new ArrayList<SpeedTestResult>();
                for (String list : urlList) {
                    // Each URL has its own try block, so a failing probe drops only its own entry
                    // and the loop continues.
                    try {
                        if (TextUtils.isEmpty(list)) {
                            continue;
                        }
                        // The cost is wall-clock milliseconds around the whole Http.doRequest
                        // call, proxy setup included.
                        long startTime = System.currentTimeMillis();
                        int testResult = testServer(list);
                        long endTime = System.currentTimeMillis();

                        SpeedTestResult testResultEntity = new SpeedTestResult();
                        testResultEntity.setUrl(list);
                        // The cmd field is the URL without its query string, as produced by
                        // analysisCMD.
                        testResultEntity.setCmd(analysisCMD(list));
                        testResultEntity.setResult(testResult);
                        testResultEntity.setTimeCost(endTime - startTime);

                        WnsLog.i(TAG, testResultEntity.toString());

                        result.add(testResultEntity);
                    } catch (Exception ex) {
                        WnsLog.d(TAG, "speed test one service fail");
                    }
                }

                // Reached after the loop even if every probe failed, in which case an empty list
                // is reported and the state still returns to Done.
                TestEnd(result);
                urlList.clear();
            }
        });
    }

    private void TestBegin() {
        mState = ThirdPartyTestState.InProgress;
        SharedPreferences sp = Global.getContext().getSharedPreferences(speedTest,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        theLastTestTime = System.currentTimeMillis();
        editor.putLong(speedTestDate, theLastTestTime);
        editor.commit();
    }

    private void TestEnd(ArrayList<SpeedTestResult> result) {
        mState = ThirdPartyTestState.Done;

        SessionStatstic.Instance().ThridPartySpeedStatisic(result);
    }

    private Http.HttpProxy getProxyInfo() {
        // On a WAP network the default proxy is used; otherwise no proxy is passed.
        if (NetworkDash.isWap()) {
            return Http.HttpProxy.Default;
        }
        return null;
    }

    private int testServer(String iurl) {
        WnsLog.d(TAG, "start test url=" + iurl);

        // A GET with an empty body; the int returned by Http.doRequest is stored as the entry's
        // result.
        int ret = Http.doRequest(iurl, "GET", "", false, getProxyInfo());
        return ret;
    }

    /**
     * 允许测速
     * 1. 配置的过期时间未到
     * 2. 距上次测速超过配置的间隔（至少一天）
     */
    private long theLastTestTime = 0;
    /**
     * Example: a configured interval of one hour is raised to one day; with the last run two days
     * ago, diff is 172800000, above 86400000, so the test is allowed. A gap of exactly one day is
     * refused because the comparison is strict.
     */
    private boolean isAllowTest() {
        long interval = ONE_DAY;
        long expire = 0;

        Settings settings = ConfigManager.getInstance().getSetting();
        if (settings != null) {
            interval  = settings.getLong("ThirdPartySpeedTestInterval", ONE_DAY);
            if (interval < ONE_DAY) {
                interval = ONE_DAY;
            }
            expire = settings.getLong("ThirdPartySpeedTestExpire", 0);
        }

        WnsLog.i(TAG, "Expire = " + expire + ",InterVal = " + interval + ", theLastTestTime = " + theLastTestTime);

        long now = System.currentTimeMillis();
        // The expiry is an absolute time in epoch milliseconds; with no settings it stays 0, so no
        // test runs.
        if (now >= expire) {
            return false;
        }

        // Math.abs makes a stored time in the future, after the clock was set back, count by its
        // distance too.
        long diff = Math.abs(now - theLastTestTime);
        return diff > interval ? true : false;
    }

    private String analysisCMD(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        int pos = url.indexOf("?", 1);
        if (pos > 1) {
            return url.substring(0, pos);
        }
        return url;
    }

    /**
     * An inner class, so each result holds a reference to its speed tester; its constructor is
     * package-private, so only code in this package creates results.
     */
    public class SpeedTestResult {
        private int result = 0;
        private long timeCost = 0;
        private String cmd;
        private String url;

        SpeedTestResult() {
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public long getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(long timeCost) {
            this.timeCost = timeCost;
        }

        @Override
        public String toString() {
            // Used for the per-URL log line written after each probe.
            return String.format("result = %d, timecost = %d, cmd = %s, url = %s", this.getResult(), this.getTimeCost(), this.getCmd(), this.getUrl());
        }
    }
}
