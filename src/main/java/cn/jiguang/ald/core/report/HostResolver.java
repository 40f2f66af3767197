package cn.jiguang.ald.core.report;

import java.net.InetAddress;

/**
 * Resolves a host name on its own thread, so that the caller can wait for it with a time limit.
 */
final class HostResolver extends Thread {

    private final String host;
    private volatile InetAddress address;

    HostResolver(String host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            address = null;
        }
    }

    final InetAddress getAddress() {
        return address;
    }
}
