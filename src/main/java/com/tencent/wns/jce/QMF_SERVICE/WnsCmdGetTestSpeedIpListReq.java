package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The request for the servers to test, for an operator. Field i is written and read under tag i.
 */
public final class WnsCmdGetTestSpeedIpListReq extends JceStruct {

    public byte operator = (byte) 0;

    public WnsCmdGetTestSpeedIpListReq() {
    }

    public WnsCmdGetTestSpeedIpListReq(byte operator) {
        this.operator = operator;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(operator, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        operator = in.read(operator, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(operator, "operator");
    }
}
