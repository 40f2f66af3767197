package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The answer to a log upload order: time in seconds and status. Field i is written and read under
 * tag i.
 */
public final class WnsCmdLogUploadRsp extends JceStruct {

    public int time = 0;
    public int status = 0;

    public WnsCmdLogUploadRsp() {
    }

    public WnsCmdLogUploadRsp(int time, int status) {
        this.time = time;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(time, 0);
        out.write(status, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        time = in.read(time, 0, false);
        status = in.read(status, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(time, "time");
        displayer.display(status, "status");
    }
}
