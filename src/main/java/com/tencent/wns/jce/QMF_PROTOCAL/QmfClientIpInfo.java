/*
 * Describes the client's network address as a four-field JCE record, written under tags 0 to 3 and
 * read back in the same order. The address kind, port and IPv4 value are always written; the IPv6
 * bytes only when set.
 */
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The client's address as the request states it: ip kind, port, IPv4 and IPv6. Field i is written
 * and read under tag i.
 */
public final class QmfClientIpInfo extends JceStruct {

    public byte IpType = (byte) 0;
    public short ClientPort = (short) 0;
    public int ClientIpv4 = 0;
    /**
     * Null by default, so a record built without IPv6 carries no tag 3 at all.
     */
    public byte[] ClientIpv6 = null;

    public QmfClientIpInfo() {
    }

    /**
     * Stores the four values as given, keeping the caller's array reference without copying or
     * checking it; a null ClientIpv6 simply leaves tag 3 out when written.
     */
    public QmfClientIpInfo(byte IpType, short ClientPort, int ClientIpv4, byte[] ClientIpv6) {
        this.IpType = IpType;
        this.ClientPort = ClientPort;
        this.ClientIpv4 = ClientIpv4;
        this.ClientIpv6 = ClientIpv6;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(IpType, 0);
        out.write(ClientPort, 1);
        out.write(ClientIpv4, 2);
        if (ClientIpv6 != null) {
            out.write(ClientIpv6, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tags are read in rising order, the same order writeTo emits them.
        IpType = in.read(IpType, 0, false);
        ClientPort = in.read(ClientPort, 1, false);
        ClientIpv4 = in.read(ClientIpv4, 2, false);
        ClientIpv6 = in.read(ClientIpv6, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(IpType, "IpType");
        displayer.display(ClientPort, "ClientPort");
        displayer.display(ClientIpv4, "ClientIpv4");
        displayer.display(ClientIpv6, "ClientIpv6");
    }
}
