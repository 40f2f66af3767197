/*
 * Describes one token as a three-tag JCE record: its type, its bytes and its lifetime in seconds.
 * The type and lifetime are always written, the token bytes only when non-null, and readFrom reads
 * the three tags back in the same order. WnsCmdGetTokenRsp decodes a list of these.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A token: its type, value and lifetime in seconds. Field i is written and read under tag i.
 */
public final class TokenInfo extends JceStruct {

    public int type = 0;
    public byte[] token = null;
    /**
     * Stays 0 when tag 2 is missing from the input, since the reader returns the passed-in value
     * for an absent primitive.
     */
    public long expire_in = 0L;

    public TokenInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(type, 0);
        if (token != null) {
            out.write(token, 1);
        }
        out.write(expire_in, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        type = in.read(type, 0, false);
        token = in.read(token, 1, false);
        expire_in = in.read(expire_in, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(type, "type");
        displayer.display(token, "token");
        displayer.display(expire_in, "expire_in");
    }
}
