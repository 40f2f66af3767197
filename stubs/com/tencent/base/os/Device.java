// Stand-in for the WNS SDK's base library (com.tencent.base.os.Device), which no registry serves:
// facts about the device; Network gives the type of the current network.
package com.tencent.base.os;

import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.NetworkType;

public final class Device {

    private Device() {
    }

    public static final class Network {

        private Network() {
        }

        public static NetworkType getType() {
            return NetworkDash.getType();
        }
    }
}
