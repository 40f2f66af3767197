// Stand-in for the WNS SDK's base library (com.tencent.base.os.clock.AlarmClock), which no
// registry serves: a clock kept by the system's AlarmManager (see AlarmClockService), which wakes
// the device; it goes off as a broadcast whose action is getNamePrefix().
package com.tencent.base.os.clock;

public class AlarmClock extends Clock {

    private final String name;

    public AlarmClock(String name, long interval, OnClockListener listener) {
        super(interval, listener);
        this.name = name;
    }

    public String getNamePrefix() {
        return "com.tencent.base.os.clock.alarm." + name;
    }

    @Override
    public void setInterval(long interval) {
        super.setInterval(interval);
        if (AlarmClockService.isSet(this)) {
            AlarmClockService.set(this);
        }
    }

    @Override
    public void cancel() {
        AlarmClockService.cancel(this);
    }
}
