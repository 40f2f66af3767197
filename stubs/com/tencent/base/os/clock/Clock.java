// Stand-in for the WNS SDK's base library (com.tencent.base.os.clock), which no registry serves:
// a repeating clock (interval in ms) that tells its listener when it goes off.
package com.tencent.base.os.clock;

public abstract class Clock {

    private volatile long interval;
    private final OnClockListener listener;

    protected Clock(long interval, OnClockListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public abstract void cancel();

    /** Tells the listener; false when the clock is to stop. */
    boolean arrive() {
        return listener != null && listener.onClockArrived(this);
    }
}
