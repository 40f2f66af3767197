package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The request to turn a third-party login (type, code or open id) into a WNS account, with the
 * business body. Field i is written and read under tag i.
 */
public final class WnsCmdGetUidByBusiIdReq extends JceStruct {

    public int type = 0;
    public String code = "";
    public byte[] extra = null;

    public WnsCmdGetUidByBusiIdReq() {
    }

    public WnsCmdGetUidByBusiIdReq(int type, String code, byte[] extra) {
        this.type = type;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(type, 0);
        if (code != null) {
            out.write(code, 1);
        }
        if (extra != null) {
            out.write(extra, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        type = in.read(type, 0, false);
        code = in.read(code, 1, false);
        extra = in.read(extra, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(type, "type");
        displayer.display(code, "code");
        displayer.display(extra, "extra");
    }
}
