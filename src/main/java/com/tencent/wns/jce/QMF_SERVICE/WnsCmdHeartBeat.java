/*
 * Holds one heartbeat as a JCE struct of six fields on tags 0 to 5. writeTo and readFrom walk the
 * tags in the same order, and display prints every field under its name. The array, struct and
 * string fields are written only when non-null; the numbers are always written.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The heartbeat: device uid, time of the last push, how the client connects, the uid as text,
 * whether it is a sham heartbeat, and its scene. Field i is written and read under tag i.
 */
public final class WnsCmdHeartBeat extends JceStruct {

    /**
     * Template telling the read of tag 2 which struct type to decode; one instance serves every
     * heartbeat read.
     */
    private static final SdkConnMgrInfo cache_connInfo = new SdkConnMgrInfo();

    public byte[] UID = null;
    public int lastPushTime = 0;
    public SdkConnMgrInfo connInfo = null;
    public String sUID = "";
    public byte isSham = (byte) 0;
    public byte scene = (byte) 0;

    public WnsCmdHeartBeat() {
    }

    public WnsCmdHeartBeat(byte[] UID, int lastPushTime, SdkConnMgrInfo connInfo, String sUID, byte isSham, byte scene) {
        this.UID = UID;
        this.lastPushTime = lastPushTime;
        this.connInfo = connInfo;
        this.sUID = sUID;
        this.isSham = isSham;
        this.scene = scene;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null UID, connInfo and sUID are skipped, so their tags are absent on the wire.
        if (UID != null) {
            out.write(UID, 0);
        }
        out.write(lastPushTime, 1);
        if (connInfo != null) {
            out.write(connInfo, 2);
        }
        if (sUID != null) {
            out.write(sUID, 3);
        }
        out.write(isSham, 4);
        out.write(scene, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read is optional, so a missing tag does not fail the decode; for lastPushTime,
        // isSham and scene the value passed in (the current field) comes back, so a new object
        // keeps 0.
        UID = in.read(UID, 0, false);
        lastPushTime = in.read(lastPushTime, 1, false);
        connInfo = (SdkConnMgrInfo) in.read(cache_connInfo, 2, false);
        sUID = in.read(sUID, 3, false);
        isSham = in.read(isSham, 4, false);
        scene = in.read(scene, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(UID, "UID");
        displayer.display(lastPushTime, "lastPushTime");
        displayer.display(connInfo, "connInfo");
        displayer.display(sUID, "sUID");
        displayer.display(isSham, "isSham");
        displayer.display(scene, "scene");
    }
}
