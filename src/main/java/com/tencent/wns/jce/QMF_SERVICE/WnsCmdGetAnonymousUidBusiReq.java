package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The request for an anonymous id: the client's public key, the business body and whether the key
 * exchange failed (1), in which case the answer comes unencrypted. Field i is written and read
 * under tag i.
 */
public final class WnsCmdGetAnonymousUidBusiReq extends JceStruct {

    public byte[] public_clientkey = null;
    public byte[] extra = null;
    public byte ecdh_fail = (byte) 0;

    public WnsCmdGetAnonymousUidBusiReq() {
    }

    public WnsCmdGetAnonymousUidBusiReq(byte[] public_clientkey, byte[] extra, byte ecdh_fail) {
        this.public_clientkey = public_clientkey;
        this.extra = extra;
        this.ecdh_fail = ecdh_fail;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (public_clientkey != null) {
            out.write(public_clientkey, 0);
        }
        if (extra != null) {
            out.write(extra, 1);
        }
        out.write(ecdh_fail, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        public_clientkey = in.read(public_clientkey, 0, false);
        extra = in.read(extra, 1, false);
        ecdh_fail = in.read(ecdh_fail, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(public_clientkey, "public_clientkey");
        displayer.display(extra, "extra");
        displayer.display(ecdh_fail, "ecdh_fail");
    }
}
