package com.tencent.wns.data.push;

import com.tencent.wns.data.Option;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Keeps pushes from being handed on twice: the time of the last push taken, kept by key across
 * runs, and the pushes of this run by account and time added.
 */
public class PushFilter {

    private static final int MAX_RECENT = 500;
    private static final PushFilter instance = new PushFilter();

    private final LinkedHashSet<String> recent = new LinkedHashSet<String>();

    public static PushFilter getInstance() {
        return instance;
    }

    public long getPushTime(String key) {
        return Option.getLong("push_time_" + key, 0L);
    }

    public void setPushTime(String key, long time) {
        Option.putLong("push_time_" + key, time).commit();
    }

    public synchronized boolean pushExist(long uin, long addTime) {
        return recent.contains(uin + ":" + addTime);
    }

    public synchronized void addPush(long uin, long addTime) {
        recent.add(uin + ":" + addTime);
        if (recent.size() > MAX_RECENT) {
            Iterator<String> it = recent.iterator();
            it.next();
            it.remove();
        }
    }
}
