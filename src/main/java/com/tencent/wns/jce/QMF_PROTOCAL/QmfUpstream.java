/*
 * Builds one request to the access server as a JCE record with tags 0 to 15, nesting a token, a
 * client address, retry info and a business control block as sub-structs. writeTo emits the tags
 * in rising order, always including the sequence, app id, account, flag and session id, and leaves
 * out any reference field that is null. readFrom reads them back in the same order and display
 * lists them by name. Nested structs are decoded through static template objects, one per nested
 * type.
 */
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A request to the access server: sequence number, app, account, client version (QUA), command,
 * device info, token, client address, business body, extra attributes, flags, session id, retry
 * info, body compression and the conversion and source marks. Field i is written and read under
 * tag i.
 */
public final class QmfUpstream extends JceStruct {

    /**
     * Templates handed to the reader for tags 6, 7, 12 and 13 so it knows which struct type to
     * decode; they are created once and shared by all instances.
     */
    private static final QmfTokenInfo cache_Token = new QmfTokenInfo();
    private static final QmfClientIpInfo cache_IpInfo = new QmfClientIpInfo();
    private static final RetryInfo cache_retryInfo = new RetryInfo();
    private static final QMF_PROTOCAL.QmfBusiControl cache_busiControl = new QMF_PROTOCAL.QmfBusiControl();

    public int Seq = 0;
    public int Appid = 0;
    public long Uin = 0L;
    public String Qua = "";
    public String ServiceCmd = "";
    public String DeviceInfo = "";
    /**
     * Nested structs start as null, so a default request carries no tags 6, 7, 12 or 13 until they
     * are set.
     */
    public QmfTokenInfo Token = null;
    public QmfClientIpInfo IpInfo = null;
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public int Flag = 0;
    public long sessionID = 0L;
    public RetryInfo retryInfo = null;
    public QMF_PROTOCAL.QmfBusiControl busiControl = null;
    public String ConversionInfo = "";
    public String from = "";

    public QmfUpstream() {
    }

    /**
     * Assigns all sixteen fields as given, without copying arrays or nested structs and without
     * replacing nulls; a null reference argument drops its tag when the request is written.
     */
    public QmfUpstream(int Seq, int Appid, long Uin, String Qua, String ServiceCmd, String DeviceInfo, QmfTokenInfo Token, QmfClientIpInfo IpInfo, byte[] BusiBuff, byte[] Extra, int Flag, long sessionID, RetryInfo retryInfo, QMF_PROTOCAL.QmfBusiControl busiControl, String ConversionInfo, String from) {
        this.Seq = Seq;
        this.Appid = Appid;
        this.Uin = Uin;
        this.Qua = Qua;
        this.ServiceCmd = ServiceCmd;
        this.DeviceInfo = DeviceInfo;
        this.Token = Token;
        this.IpInfo = IpInfo;
        this.BusiBuff = BusiBuff;
        this.Extra = Extra;
        this.Flag = Flag;
        this.sessionID = sessionID;
        this.retryInfo = retryInfo;
        this.busiControl = busiControl;
        this.ConversionInfo = ConversionInfo;
        this.from = from;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags go out in rising order, the same order readFrom consumes them; the primitives at
        // tags 0, 1, 2, 10 and 11 are written with no condition.
        out.write(Seq, 0);
        out.write(Appid, 1);
        out.write(Uin, 2);
        if (Qua != null) {
            out.write(Qua, 3);
        }
        if (ServiceCmd != null) {
            out.write(ServiceCmd, 4);
        }
        if (DeviceInfo != null) {
            out.write(DeviceInfo, 5);
        }
        if (Token != null) {
            out.write(Token, 6);
        }
        if (IpInfo != null) {
            out.write(IpInfo, 7);
        }
        if (BusiBuff != null) {
            out.write(BusiBuff, 8);
        }
        if (Extra != null) {
            out.write(Extra, 9);
        }
        out.write(Flag, 10);
        out.write(sessionID, 11);
        if (retryInfo != null) {
            out.write(retryInfo, 12);
        }
        if (busiControl != null) {
            out.write(busiControl, 13);
        }
        if (ConversionInfo != null) {
            out.write(ConversionInfo, 14);
        }
        if (from != null) {
            out.write(from, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        Seq = in.read(Seq, 0, false);
        Appid = in.read(Appid, 1, false);
        Uin = in.read(Uin, 2, false);
        Qua = in.read(Qua, 3, false);
        ServiceCmd = in.read(ServiceCmd, 4, false);
        DeviceInfo = in.read(DeviceInfo, 5, false);
        // The result replaces Token outright; the cast narrows the reader's general JceStruct
        // return to the type of the cache_Token template.
        Token = (QmfTokenInfo) in.read(cache_Token, 6, false);
        IpInfo = (QmfClientIpInfo) in.read(cache_IpInfo, 7, false);
        BusiBuff = in.read(BusiBuff, 8, false);
        Extra = in.read(Extra, 9, false);
        // Flag and sessionID keep their current values when their tags are missing, as with the
        // other primitive fields.
        Flag = in.read(Flag, 10, false);
        sessionID = in.read(sessionID, 11, false);
        retryInfo = (RetryInfo) in.read(cache_retryInfo, 12, false);
        busiControl = (QMF_PROTOCAL.QmfBusiControl) in.read(cache_busiControl, 13, false);
        ConversionInfo = in.read(ConversionInfo, 14, false);
        from = in.read(from, 15, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are listed in tag order, so the debug text follows the wire layout.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(Seq, "Seq");
        displayer.display(Appid, "Appid");
        displayer.display(Uin, "Uin");
        displayer.display(Qua, "Qua");
        displayer.display(ServiceCmd, "ServiceCmd");
        displayer.display(DeviceInfo, "DeviceInfo");
        displayer.display(Token, "Token");
        displayer.display(IpInfo, "IpInfo");
        displayer.display(BusiBuff, "BusiBuff");
        displayer.display(Extra, "Extra");
        displayer.display(Flag, "Flag");
        displayer.display(sessionID, "sessionID");
        displayer.display(retryInfo, "retryInfo");
        displayer.display(busiControl, "busiControl");
        displayer.display(ConversionInfo, "ConversionInfo");
        displayer.display(from, "from");
    }
}
