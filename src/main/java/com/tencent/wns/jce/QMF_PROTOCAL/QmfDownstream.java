/*
 * Holds one reply from the access server as a JCE record with tags 0 to 8: sequence number,
 * account, two result codes and a message, command, business body, extra bytes and uid. writeTo
 * always writes Seq, Uin, WnsCode and BizCode and skips any null string or byte array. readFrom
 * reads the tags back in the same rising order, and display prints them by name.
 */
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A reply of the access server: sequence number, account, WNS result code and message, business
 * result code, command, business body, extra attributes and uid. Field i is written and read
 * under tag i.
 */
public final class QmfDownstream extends JceStruct {

    /**
     * Stays 0 if tag 0 is missing from the input, because the reader returns the passed-in value
     * for an absent primitive tag.
     */
    public int Seq = 0;
    public long Uin = 0L;
    public int WnsCode = 0;
    public String WnsErrorMsg = "";
    public int BizCode = 0;
    public String ServiceCmd = "";
    /**
     * Business body, null by default; writeTo omits tag 6 while it is null.
     */
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public String uid = "";

    public QmfDownstream() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(Seq, 0);
        out.write(Uin, 1);
        out.write(WnsCode, 2);
        if (WnsErrorMsg != null) {
            out.write(WnsErrorMsg, 3);
        }
        // BizCode is separate from WnsCode, so a reply can carry a result code from each layer.
        out.write(BizCode, 4);
        if (ServiceCmd != null) {
            out.write(ServiceCmd, 5);
        }
        if (BusiBuff != null) {
            out.write(BusiBuff, 6);
        }
        if (Extra != null) {
            out.write(Extra, 7);
        }
        if (uid != null) {
            out.write(uid, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        Seq = in.read(Seq, 0, false);
        Uin = in.read(Uin, 1, false);
        WnsCode = in.read(WnsCode, 2, false);
        WnsErrorMsg = in.read(WnsErrorMsg, 3, false);
        BizCode = in.read(BizCode, 4, false);
        ServiceCmd = in.read(ServiceCmd, 5, false);
        BusiBuff = in.read(BusiBuff, 6, false);
        Extra = in.read(Extra, 7, false);
        uid = in.read(uid, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Seq, "Seq");
        displayer.display(Uin, "Uin");
        displayer.display(WnsCode, "WnsCode");
        displayer.display(WnsErrorMsg, "WnsErrorMsg");
        displayer.display(BizCode, "BizCode");
        displayer.display(ServiceCmd, "ServiceCmd");
        displayer.display(BusiBuff, "BusiBuff");
        displayer.display(Extra, "Extra");
        displayer.display(uid, "uid");
    }

    /**
     * Plain accessor for Uin; the public field can equally be read directly.
     */
    public long getUin() {
        return Uin;
    }
}
