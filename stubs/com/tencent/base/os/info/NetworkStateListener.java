// Stand-in for the WNS SDK's base library (com.tencent.base.os.info), which no registry serves:
// told when the device's network changes.
package com.tencent.base.os.info;

public interface NetworkStateListener {

    void onNetworkStateChanged(NetworkState old, NetworkState now);
}
