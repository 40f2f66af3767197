package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How a request may be retried: flag, count and the id of the package it retries. Field i is
 * written and read under tag i.
 */
public final class RetryInfo extends JceStruct {

    public short Flag = (short) 0;
    public short RetryCount = (short) 0;
    public long PkgId = 0L;

    public RetryInfo() {
    }

    public RetryInfo(short Flag, short RetryCount, long PkgId) {
        this.Flag = Flag;
        this.RetryCount = RetryCount;
        this.PkgId = PkgId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(Flag, 0);
        out.write(RetryCount, 1);
        out.write(PkgId, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        Flag = in.read(Flag, 0, false);
        RetryCount = in.read(RetryCount, 1, false);
        PkgId = in.read(PkgId, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Flag, "Flag");
        displayer.display(RetryCount, "RetryCount");
        displayer.display(PkgId, "PkgId");
    }
}
