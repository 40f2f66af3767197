package com.tencent.wns.timer;

import java.io.Serializable;

/**
 * A timer of the app: its id, the span it is due in (ms since the epoch) and whether it is due on
 * Wi-Fi only.
 */
public class WnsTimer implements Serializable {

    public final String id;
    public final long start;
    public final long end;
    public final boolean wifiOnly;

    public WnsTimer(String id, long start, long end, boolean wifiOnly) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.wifiOnly = wifiOnly;
    }
}
