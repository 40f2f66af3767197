/*
 * Decodes the B2 login answer from a JCE stream. readFrom fills B2, GTKEY_B2 and UID from tags 0
 * to 2, writeTo emits the same tags, and the getters return the fields as stored.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The B2 login answer: the B2 ticket, its GT key and the device uid. Field i is written and read
 * under tag i.
 */
public final class WnsCmdLoginRsp extends JceStruct {

    public byte[] B2 = null;
    public byte[] GTKEY_B2 = null;
    public byte[] UID = null;

    public WnsCmdLoginRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // All three fields are byte arrays, so each is written only when non-null, and an empty
        // struct writes nothing.
        if (B2 != null) {
            out.write(B2, 0);
        }
        if (GTKEY_B2 != null) {
            out.write(GTKEY_B2, 1);
        }
        if (UID != null) {
            out.write(UID, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The reads are optional, so a missing tag does not make the decode fail.
        B2 = in.read(B2, 0, false);
        GTKEY_B2 = in.read(GTKEY_B2, 1, false);
        UID = in.read(UID, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(B2, "B2");
        displayer.display(GTKEY_B2, "GTKEY_B2");
        displayer.display(UID, "UID");
    }

    public byte[] getB2() {
        return B2;
    }

    public byte[] getGTKEY_B2() {
        return GTKEY_B2;
    }

    public byte[] getUID() {
        return UID;
    }
}
