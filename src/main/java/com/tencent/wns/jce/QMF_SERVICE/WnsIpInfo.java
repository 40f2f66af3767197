package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An access server: IPv4 as an int and port. Field i is written and read under tag i.
 */
public final class WnsIpInfo extends JceStruct {

    public int ip = 0;
    public int port = 0;

    public WnsIpInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ip, 0);
        out.write(port, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        ip = in.read(ip, 0, false);
        port = in.read(port, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(ip, "ip");
        displayer.display(port, "port");
    }
}
