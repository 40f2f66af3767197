package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The handshake answer: servers to redirect to, the client's address and operator as the server
 * sees them ("ip/operator"), whether that crosses operators, and the kind of server used. Field i
 * is written and read under tag i.
 */
public final class WnsCmdHandShakeRsp extends JceStruct {

    private static final java.util.ArrayList<WnsIpInfo> cache_redirect = new java.util.ArrayList<WnsIpInfo>();

    static {
        cache_redirect.add(new WnsIpInfo());
    }

    public java.util.ArrayList<WnsIpInfo> redirect = new java.util.ArrayList<WnsIpInfo>();
    public String clientinfo = "";
    public byte cross_opr = (byte) 0;
    public byte uprinciple = (byte) 0;

    public WnsCmdHandShakeRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (redirect != null) {
            out.write(redirect, 0);
        }
        if (clientinfo != null) {
            out.write(clientinfo, 1);
        }
        out.write(cross_opr, 2);
        out.write(uprinciple, 3);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        java.util.ArrayList<WnsIpInfo> read_redirect = (java.util.ArrayList<WnsIpInfo>) in.read(cache_redirect, 0, false);
        redirect = read_redirect == null ? new java.util.ArrayList<WnsIpInfo>() : read_redirect;
        clientinfo = in.read(clientinfo, 1, false);
        cross_opr = in.read(cross_opr, 2, false);
        uprinciple = in.read(uprinciple, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(redirect, "redirect");
        displayer.display(clientinfo, "clientinfo");
        displayer.display(cross_opr, "cross_opr");
        displayer.display(uprinciple, "uprinciple");
    }
}
