package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How the client connects: the kind of server chosen, the access network and whether the app is
 * in the background. Field i is written and read under tag i.
 */
public final class SdkConnMgrInfo extends JceStruct {

    public byte ipPrinciple = (byte) 0;
    public byte apnType = (byte) 0;
    public byte isBackground = (byte) 0;

    public SdkConnMgrInfo() {
    }

    public SdkConnMgrInfo(byte ipPrinciple, byte apnType, byte isBackground) {
        this.ipPrinciple = ipPrinciple;
        this.apnType = apnType;
        this.isBackground = isBackground;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ipPrinciple, 0);
        out.write(apnType, 1);
        out.write(isBackground, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        ipPrinciple = in.read(ipPrinciple, 0, false);
        apnType = in.read(apnType, 1, false);
        isBackground = in.read(isBackground, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(ipPrinciple, "ipPrinciple");
        displayer.display(apnType, "apnType");
        displayer.display(isBackground, "isBackground");
    }
}
