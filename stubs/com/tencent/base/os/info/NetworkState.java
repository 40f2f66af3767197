// Stand-in for the WNS SDK's base library (com.tencent.base.os.info), which no registry serves:
// the network the device is on (type, whether connected, access point).
package com.tencent.base.os.info;

public final class NetworkState {

    static final NetworkState NONE = new NetworkState(NetworkType.NONE, false, AccessPoint.NONE);

    private final NetworkType type;
    private final boolean connected;
    private final AccessPoint accessPoint;

    NetworkState(NetworkType type, boolean connected, AccessPoint accessPoint) {
        this.type = type;
        this.connected = connected;
        this.accessPoint = accessPoint;
    }

    public NetworkType getType() {
        return type;
    }

    public boolean isConnected() {
        return connected;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return type == other.type && connected == other.connected && accessPoint.getName().equals(other.accessPoint.getName());
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + accessPoint.getName().hashCode() + (connected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NetworkState[" + type + (connected ? ",connected," : ",disconnected,") + accessPoint.getName() + "]";
    }
}
