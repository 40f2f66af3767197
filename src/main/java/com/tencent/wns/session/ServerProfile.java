/*
 * Holds one server's address, port, optional proxy, protocol and kind as mutable fields with
 * getters and setters. Equality and hashing use only address, port and protocol, so profiles that
 * differ in proxy or kind count as the same server. Being Serializable lets RecentlyServerDataBase
 * write it to its file inside RecentlyServerData.
 */
package com.tencent.wns.session;

import java.io.Serializable;

/**
 * An access server to connect to: address, port, an optional proxy, protocol (1 TCP, 2 HTTP) and
 * the kind of server (1 optimal, 2 redirected, 3 last good, 4 domain, 5 backup, 6 CDN, 7 custom,
 * 8 chosen by the score test, 9 free-traffic). Two profiles are equal when address, port and
 * protocol are.
 */
public class ServerProfile implements Serializable {

    private String serverIP;
    private int serverPort;
    private String proxyIP;
    private int proxyPort;
    private int protocol;
    private int serverType;

    /**
     * No proxy is given: proxyIP is null and proxyPort is 0.
     */
    public ServerProfile(String serverIP, int serverPort, int protocol, int serverType) {
        this(serverIP, serverPort, null, 0, protocol, serverType);
    }

    public ServerProfile(String serverIP, int serverPort, String proxyIP, int proxyPort, int protocol, int serverType) {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
        this.proxyIP = proxyIP;
        this.proxyPort = proxyPort;
        this.protocol = protocol;
        this.serverType = serverType;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setmServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getProxyIP() {
        return proxyIP;
    }

    public void setProxyIP(String proxyIP) {
        this.proxyIP = proxyIP;
    }

    public int getPorxyPort() {
        return proxyPort;
    }

    public void setPorxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof fails on null.
        if (!(o instanceof ServerProfile)) {
            return false;
        }
        ServerProfile other = (ServerProfile) o;
        return serverPort == other.serverPort && protocol == other.protocol
                && (serverIP == null ? other.serverIP == null : serverIP.equals(other.serverIP));
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal profiles hash alike. With port 80
        // and protocol 1, the result is 961 times the address hash plus 2480 plus 1.
        return (serverIP == null ? 0 : serverIP.hashCode()) * 31 * 31 + serverPort * 31 + protocol;
    }

    @Override
    public String toString() {
        // The proxy part appears only when proxyIP is set.
        return "ServerProfile[" + serverIP + ":" + serverPort + (proxyIP == null ? "" : " via " + proxyIP + ":" + proxyPort)
                + ", protocol=" + protocol + ", type=" + serverType + "]";
    }
}
