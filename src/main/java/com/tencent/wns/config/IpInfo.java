/*
 * Holds one server's ip, port and operator code in public mutable fields. toString prints them as
 * ip:port@operator, so port 80 and operator 1 end in ":80@1".
 */
package com.tencent.wns.config;

/**
 * An access server address and the operator it serves.
 */
public class IpInfo {

    public String ip;
    public int port;
    public byte operator;

    public IpInfo(String ip, int port, byte operator) {
        this.ip = ip;
        this.port = port;
        this.operator = operator;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return ip + ":" + port + "@" + operator;
    }
}
