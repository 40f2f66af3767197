/*
 * Carries four test times as longs in a JCE struct on tags 0 to 3. writeTo always emits all four,
 * readFrom reads them back as optional tags, and the getters and setters let a caller fill or read
 * them. accepy has a setter but no getter in this class.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The times of a server test in ms: connect, upstream, accept and downstream. Field i is written
 * and read under tag i.
 */
public final class WnsSpeedLatencyInfo extends JceStruct {

    /**
     * Each time defaults to 0, which readFrom keeps on a new object when that time's tag is
     * missing.
     */
    public long conect = 0L;
    public long upstream = 0L;
    public long accepy = 0L;
    public long downstram = 0L;

    public WnsSpeedLatencyInfo() {
    }

    public WnsSpeedLatencyInfo(long conect, long upstream, long accepy, long downstram) {
        this.conect = conect;
        this.upstream = upstream;
        this.accepy = accepy;
        this.downstram = downstram;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // No field is optional on the way out: longs cannot be null, so every encoded struct
        // carries tags 0 to 3.
        out.write(conect, 0);
        out.write(upstream, 1);
        out.write(accepy, 2);
        out.write(downstram, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        conect = in.read(conect, 0, false);
        upstream = in.read(upstream, 1, false);
        accepy = in.read(accepy, 2, false);
        downstram = in.read(downstram, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(conect, "conect");
        displayer.display(upstream, "upstream");
        displayer.display(accepy, "accepy");
        displayer.display(downstram, "downstram");
    }

    public long getConect() {
        return conect;
    }

    public void setConect(long conect) {
        this.conect = conect;
    }

    public long getUpstream() {
        return upstream;
    }

    public void setUpstream(long upstream) {
        this.upstream = upstream;
    }

    public void setAccepy(long accepy) {
        this.accepy = accepy;
    }

    public long getDownstram() {
        return downstram;
    }

    public void setDownstram(long downstram) {
        this.downstram = downstram;
    }
}
