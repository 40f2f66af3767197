/*
 * Carries one piece of an uploaded log through the JCE codec. Every numeric field is always
 * written; the text and byte fields are written only when non-null.
 */
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A piece of an uploaded log: time, account, hints, level, text, bytes and their offset in the
 * file. Field i is written and read under tag i.
 */
public final class LogInfo extends JceStruct {

    public int time = 0;
    /**
     * time and uin are int fields, so each goes on the wire as a JCE integer of at most 32 bits.
     */
    public int uin = 0;
    public int hint1 = 0;
    public int hint2 = 0;
    public int loglevel = 0;
    public String log_detail = "";
    /**
     * Null by default, so tag 6 is absent unless bytes are set, and a reader then keeps its own
     * value for this field.
     */
    public byte[] log_binary_detail = null;
    /**
     * Always written, even when log_binary_detail is null, so a piece without bytes still carries
     * an offset of 0.
     */
    public int offset = 0;

    public LogInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(time, 0);
        out.write(uin, 1);
        out.write(hint1, 2);
        out.write(hint2, 3);
        out.write(loglevel, 4);
        if (log_detail != null) {
            out.write(log_detail, 5);
        }
        if (log_binary_detail != null) {
            out.write(log_binary_detail, 6);
        }
        out.write(offset, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads go in tag order with required set to false. Each absent tag leaves its field at
        // the current value, which is 0, empty text or null on a fresh object.
        time = in.read(time, 0, false);
        uin = in.read(uin, 1, false);
        hint1 = in.read(hint1, 2, false);
        hint2 = in.read(hint2, 3, false);
        loglevel = in.read(loglevel, 4, false);
        log_detail = in.read(log_detail, 5, false);
        log_binary_detail = in.read(log_binary_detail, 6, false);
        offset = in.read(offset, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(time, "time");
        displayer.display(uin, "uin");
        displayer.display(hint1, "hint1");
        displayer.display(hint2, "hint2");
        displayer.display(loglevel, "loglevel");
        displayer.display(log_detail, "log_detail");
        displayer.display(log_binary_detail, "log_binary_detail");
        displayer.display(offset, "offset");
    }
}
