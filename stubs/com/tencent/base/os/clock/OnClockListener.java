// Stand-in for the WNS SDK's base library (com.tencent.base.os.clock), which no registry serves:
// called when a clock goes off; answering true keeps it going, false stops it.
package com.tencent.base.os.clock;

public interface OnClockListener {

    boolean onClockArrived(Clock clock);
}
