/*
 * Carries the answer to an anonymous id request as a three-tag JCE record: a nested WnsCmdLoginRsp
 * under tag 0, extra bytes under tag 1 and the anonymous id string under tag 2. Each is written
 * only when non-null and read back in tag order.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The anonymous id answer: the login tickets, the business body and the anonymous id. Field i is
 * written and read under tag i.
 */
public final class WnsCmdGetAnonymousUidBusiRsp extends JceStruct {

    /**
     * Template that tells the reader to decode tag 0 as a WnsCmdLoginRsp; it is shared by every
     * instance.
     */
    private static final WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();

    public WnsCmdLoginRsp secret_key = null;
    public byte[] extra = null;
    public String anonymousId = "";

    public WnsCmdGetAnonymousUidBusiRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (secret_key != null) {
            out.write(secret_key, 0);
        }
        if (extra != null) {
            out.write(extra, 1);
        }
        if (anonymousId != null) {
            out.write(anonymousId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The cast narrows the reader's general JceStruct result to the type of the template.
        secret_key = (WnsCmdLoginRsp) in.read(cache_secret_key, 0, false);
        extra = in.read(extra, 1, false);
        anonymousId = in.read(anonymousId, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(secret_key, "secret_key");
        displayer.display(extra, "extra");
        displayer.display(anonymousId, "anonymousId");
    }
}
