/*
 * Carries a token as a two-tag JCE record: the type under tag 0, always written, and the key bytes
 * under tag 1, written only when non-null. readFrom reads both tags back in order, and getKey and
 * setKey expose the key array.
 */
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The token a request carries: its type and key. Field i is written and read under tag i.
 */
public final class QmfTokenInfo extends JceStruct {

    public int Type = 0;
    public byte[] Key = null;

    public QmfTokenInfo() {
    }

    public QmfTokenInfo(int Type, byte[] Key) {
        this.Type = Type;
        this.Key = Key;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(Type, 0);
        if (Key != null) {
            out.write(Key, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        Type = in.read(Type, 0, false);
        Key = in.read(Key, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Type, "Type");
        displayer.display(Key, "Key");
    }

    public byte[] getKey() {
        return Key;
    }

    /**
     * Stores the caller's array reference without copying, so later changes to that array show up
     * in what writeTo emits.
     */
    public void setKey(byte[] Key) {
        this.Key = Key;
    }
}
