package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The push registration answer: the device uid. Field i is written and read under tag i.
 */
public final class WnsCmdPushRegisterRsp extends JceStruct {

    public byte[] UID = null;

    public WnsCmdPushRegisterRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (UID != null) {
            out.write(UID, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        UID = in.read(UID, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(UID, "UID");
    }
}
