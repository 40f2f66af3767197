/*
 * Carries the handshake request as a JCE struct. writeTo puts needRedirect under tag 0 and
 * connInfo under tag 1, readFrom reads the same tags back as optional, and display prints both
 * fields for logs.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The handshake request: whether a redirect is wanted and how the client connects. Field i is
 * written and read under tag i.
 */
public final class WnsCmdHandShakeReq extends JceStruct {

    /**
     * Template that tells the read of tag 1 which struct type to decode.
     */
    private static final SdkConnMgrInfo cache_connInfo = new SdkConnMgrInfo();

    public int needRedirect = 0;
    public SdkConnMgrInfo connInfo = null;

    public WnsCmdHandShakeReq() {
    }

    public WnsCmdHandShakeReq(int needRedirect, SdkConnMgrInfo connInfo) {
        this.needRedirect = needRedirect;
        this.connInfo = connInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(needRedirect, 0);
        // A null connInfo is left out, so a reader finds no tag 1.
        if (connInfo != null) {
            out.write(connInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        needRedirect = in.read(needRedirect, 0, false);
        connInfo = (SdkConnMgrInfo) in.read(cache_connInfo, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(needRedirect, "needRedirect");
        displayer.display(connInfo, "connInfo");
    }
}
