/*
 * Carries one pushed message through the JCE codec. AddTime and Flag are always written; Data and
 * MsgTag are written only when non-null.
 */
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A pushed message: body, time the server added it, tag of an internal message and flags (1: skip
 * de-duplication, 2: broadcast). Field i is written and read under tag i.
 */
public final class STMsg extends JceStruct {

    public byte[] Data = null;
    public long AddTime = 0L;
    /**
     * Starts as an empty string rather than null, so a fresh message writes tag 2 with empty text.
     */
    public String MsgTag = "";
    public int Flag = 0;

    public STMsg() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null Data is left out of the stream. The reader then keeps whatever Data it already
        // had, which is null on a fresh object.
        if (Data != null) {
            out.write(Data, 0);
        }
        out.write(AddTime, 1);
        if (MsgTag != null) {
            out.write(MsgTag, 2);
        }
        out.write(Flag, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // With required set to false, a missing tag returns the value passed in. A reused object
        // therefore keeps its old field when the stream lacks that tag.
        Data = in.read(Data, 0, false);
        AddTime = in.read(AddTime, 1, false);
        MsgTag = in.read(MsgTag, 2, false);
        Flag = in.read(Flag, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Data, "Data");
        displayer.display(AddTime, "AddTime");
        displayer.display(MsgTag, "MsgTag");
        displayer.display(Flag, "Flag");
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] Data) {
        this.Data = Data;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long AddTime) {
        this.AddTime = AddTime;
    }

    public int getFlag() {
        return Flag;
    }
}
