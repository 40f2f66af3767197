/*
 * Encodes the B2 login request as a JCE struct on tags 0 to 3; readFrom reads it back in the same
 * tag order, and display prints each field for logs.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The B2 login request: device uid, A2 ticket, login type and the uid as text. Field i is written
 * and read under tag i.
 */
public final class WnsCmdLoginReq extends JceStruct {

    public byte[] UID = null;
    public byte[] A2 = null;
    public int LoginType = 0;
    public String sUID = "";

    public WnsCmdLoginReq() {
    }

    public WnsCmdLoginReq(byte[] UID, byte[] A2, int LoginType, String sUID) {
        this.UID = UID;
        this.A2 = A2;
        this.LoginType = LoginType;
        this.sUID = sUID;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The two byte arrays and sUID are written only when non-null; LoginType always goes out,
        // so tag 2 is present even when it is 0.
        if (UID != null) {
            out.write(UID, 0);
        }
        if (A2 != null) {
            out.write(A2, 1);
        }
        out.write(LoginType, 2);
        if (sUID != null) {
            out.write(sUID, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is optional, so a stream lacking one still decodes; LoginType then keeps the
        // value it had, which is 0 on a new object.
        UID = in.read(UID, 0, false);
        A2 = in.read(A2, 1, false);
        LoginType = in.read(LoginType, 2, false);
        sUID = in.read(sUID, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(UID, "UID");
        displayer.display(A2, "A2");
        displayer.display(LoginType, "LoginType");
        displayer.display(sUID, "sUID");
    }
}
