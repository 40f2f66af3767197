/*
 * Records one server test as a JCE struct. The setters fill the address, network, result and
 * latencies; writeTo sends the eight fields on tags 0 to 7, readFrom reads them back in that
 * order, and display prints them. latencyInfo is a nested struct on tag 6 with its own fields. The
 * only getters are for retCmd and latencyInfo.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The result of testing a server: its address, the access network and signal, the result code,
 * the latencies and the client ip the server saw. Field i is written and read under tag i.
 */
public final class WnsReportTestIpInfo extends JceStruct {

    /**
     * Template telling the read of tag 6 which struct type to decode; it is shared by every
     * instance.
     */
    private static final WnsSpeedLatencyInfo cache_latencyInfo = new WnsSpeedLatencyInfo();

    public int ip = 0;
    public String domain = "";
    public short port = (short) 0;
    public byte apn = (byte) 0;
    public String signal = "";
    public short retCmd = (short) 0;
    public WnsSpeedLatencyInfo latencyInfo = null;
    public int clientip = 0;

    public WnsReportTestIpInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ip, port, apn, retCmd and clientip always go out; domain, signal and latencyInfo are
        // written only when non-null, so their tags may be absent.
        out.write(ip, 0);
        if (domain != null) {
            out.write(domain, 1);
        }
        out.write(port, 2);
        out.write(apn, 3);
        if (signal != null) {
            out.write(signal, 4);
        }
        out.write(retCmd, 5);
        if (latencyInfo != null) {
            out.write(latencyInfo, 6);
        }
        out.write(clientip, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags are read as optional; a missing numeric tag keeps the value passed in, which is the
        // current field.
        ip = in.read(ip, 0, false);
        domain = in.read(domain, 1, false);
        port = in.read(port, 2, false);
        apn = in.read(apn, 3, false);
        signal = in.read(signal, 4, false);
        retCmd = in.read(retCmd, 5, false);
        latencyInfo = (WnsSpeedLatencyInfo) in.read(cache_latencyInfo, 6, false);
        clientip = in.read(clientip, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(ip, "ip");
        displayer.display(domain, "domain");
        displayer.display(port, "port");
        displayer.display(apn, "apn");
        displayer.display(signal, "signal");
        displayer.display(retCmd, "retCmd");
        displayer.display(latencyInfo, "latencyInfo");
        displayer.display(clientip, "clientip");
    }

    /**
     * The setters only store values; nothing is encoded until writeTo runs, so set every field
     * before writing.
     */
    public void setIp(int ip) {
        this.ip = ip;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public void setApn(byte apn) {
        this.apn = apn;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setRetCmd(short retCmd) {
        this.retCmd = retCmd;
    }

    public short getRetCmd() {
        return retCmd;
    }

    public void setLatencyInfo(WnsSpeedLatencyInfo latencyInfo) {
        this.latencyInfo = latencyInfo;
    }

    public WnsSpeedLatencyInfo getLatencyInfo() {
        return latencyInfo;
    }
}
