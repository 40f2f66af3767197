/*
 * Serializes a push packet with the JCE tag codec. readFrom rebuilds each field from its tag,
 * using a template list to learn the element type of the messages.
 */
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A push packet: its time, the messages and the mark to return in the ack. Field i is written and
 * read under tag i.
 */
public final class Push extends JceStruct {

    /**
     * The JCE reader needs a sample list whose first element gives the element type, which is why
     * a single empty STMsg is added below.
     */
    private static final java.util.ArrayList<STMsg> cache_vecMsg = new java.util.ArrayList<STMsg>();

    static {
        cache_vecMsg.add(new STMsg());
    }

    public long ptime = 0L;
    public java.util.ArrayList<STMsg> vecMsg = new java.util.ArrayList<STMsg>();
    public byte[] Mark = null;

    public Push() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ptime, 0);
        if (vecMsg != null) {
            out.write(vecMsg, 1);
        }
        if (Mark != null) {
            out.write(Mark, 2);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream in) {
        ptime = in.read(ptime, 0, false);
        java.util.ArrayList<STMsg> read_vecMsg = (java.util.ArrayList<STMsg>) in.read(cache_vecMsg, 1, false);
        // A missing tag 1 comes back as null. Putting an empty list in its place keeps vecMsg
        // non-null for callers after every read.
        vecMsg = read_vecMsg == null ? new java.util.ArrayList<STMsg>() : read_vecMsg;
        Mark = in.read(Mark, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(ptime, "ptime");
        displayer.display(vecMsg, "vecMsg");
        displayer.display(Mark, "Mark");
    }
}
