/*
 * Builds the push registration request as a JCE struct of thirteen fields on tags 0 to 12. The
 * full constructor fills all of them, writeTo emits them in tag order, readFrom reads them back in
 * that order as optional tags, and display prints each field under its name. The two byte arrays
 * and the five strings are sent only when non-null. The two flags, the quiet-hour shorts, pushFlag
 * and scene are always written.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The push registration: device uid and token, push on or off, sound, quiet hours (start, end),
 * uid as text, push flags, device info, scene, the device's push token and the Xiaomi and Huawei
 * push ids. Field i is written and read under tag i.
 */
public final class WnsCmdPushRegisterReq extends JceStruct {

    public byte[] UID = null;
    public byte[] Token = null;
    public boolean onoff = false;
    public boolean sound = false;
    /**
     * start and end are shorts written on tags 4 and 5 whatever their value, so 0 is sent as 0
     * rather than left out.
     */
    public short start = (short) 0;
    public short end = (short) 0;
    public String sUID = "";
    public int pushFlag = 0;
    public String deviceInfo = "";
    public short scene = (short) 0;
    public String deviceToken = "";
    public String xiaomiId = "";
    public String huaweiId = "";

    public WnsCmdPushRegisterReq() {
    }

    public WnsCmdPushRegisterReq(byte[] UID, byte[] Token, boolean onoff, boolean sound, short start, short end, String sUID, int pushFlag, String deviceInfo, short scene, String deviceToken, String xiaomiId, String huaweiId) {
        this.UID = UID;
        this.Token = Token;
        this.onoff = onoff;
        this.sound = sound;
        this.start = start;
        this.end = end;
        this.sUID = sUID;
        this.pushFlag = pushFlag;
        this.deviceInfo = deviceInfo;
        this.scene = scene;
        this.deviceToken = deviceToken;
        this.xiaomiId = xiaomiId;
        this.huaweiId = huaweiId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null arrays and strings are skipped, so a reader sees no tag for them; a null string
        // therefore differs on the wire from any non-null one.
        if (UID != null) {
            out.write(UID, 0);
        }
        if (Token != null) {
            out.write(Token, 1);
        }
        out.write(onoff, 2);
        out.write(sound, 3);
        out.write(start, 4);
        out.write(end, 5);
        if (sUID != null) {
            out.write(sUID, 6);
        }
        // pushFlag and scene go out even when they are 0, unlike the strings around them.
        out.write(pushFlag, 7);
        if (deviceInfo != null) {
            out.write(deviceInfo, 8);
        }
        out.write(scene, 9);
        if (deviceToken != null) {
            out.write(deviceToken, 10);
        }
        if (xiaomiId != null) {
            out.write(xiaomiId, 11);
        }
        if (huaweiId != null) {
            out.write(huaweiId, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The reads are optional, so a stream holding only tags 0 to 9 still decodes; for a
        // missing boolean or number tag, the value passed in (the current field) is kept.
        UID = in.read(UID, 0, false);
        Token = in.read(Token, 1, false);
        onoff = in.read(onoff, 2, false);
        sound = in.read(sound, 3, false);
        start = in.read(start, 4, false);
        end = in.read(end, 5, false);
        sUID = in.read(sUID, 6, false);
        pushFlag = in.read(pushFlag, 7, false);
        deviceInfo = in.read(deviceInfo, 8, false);
        scene = in.read(scene, 9, false);
        deviceToken = in.read(deviceToken, 10, false);
        xiaomiId = in.read(xiaomiId, 11, false);
        huaweiId = in.read(huaweiId, 12, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(UID, "UID");
        displayer.display(Token, "Token");
        displayer.display(onoff, "onoff");
        displayer.display(sound, "sound");
        displayer.display(start, "start");
        displayer.display(end, "end");
        displayer.display(sUID, "sUID");
        displayer.display(pushFlag, "pushFlag");
        displayer.display(deviceInfo, "deviceInfo");
        displayer.display(scene, "scene");
        displayer.display(deviceToken, "deviceToken");
        displayer.display(xiaomiId, "xiaomiId");
        displayer.display(huaweiId, "huaweiId");
    }
}
