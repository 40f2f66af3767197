package com.tencent.wns.data;

import java.io.Serializable;

/**
 * One push for the main process: its body, when the server added it, when it arrived here, where
 * it came from and its flags.
 */
public class PushData implements Serializable {

    private byte[] data;
    private long addTime;
    private long time;
    private byte src;
    private int flag;

    /** A push stamped with the current time. */
    public static PushData create() {
        PushData p = new PushData();
        p.time = System.currentTimeMillis();
        return p;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte getSrc() {
        return src;
    }

    public void setSrc(byte src) {
        this.src = src;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
