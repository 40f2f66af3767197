/*
 * Holds the header fields shared by protocol streams: sequence number, version, crypt byte, flag,
 * uin, ticket, body and command, each with a plain getter and setter. The app id and QUA string
 * are static, so setting either changes it for every stream in the process.
 */
package com.tencent.wns.data.protocol;

/**
 * 协议数据流基类
 */
public class Stream {

    private static String TAG = "Stream";

    public static final byte[] WNS = new byte[] {
            0x77, 0x6E, 0x73, 0x00
    };

    /**
     * Key in a reply's Extra attributes under which ResponseManager looks up the compression
     * control.
     */
    public static final String BUSI_COMP_CONTROL = "busiCompCtl";

    // 序列号
    protected int seqNo = 0;

    // 保留字段
    protected char version = 0;

    // 加密
    protected byte cryptor = 2;

    // 标志
    protected int flag = 0;

    // AppID
    public static int AppID = 0x00010002;

    // 根据某一个产品的某一个版本能得到一个固定的字符串
    protected static String QUA = "V1_AND_QZ_3.5.3_610_YYB_D";

    // OC版本
    public static final byte OcAgentVersion = (byte) 0x88;

    // QQ号码
    protected long uin = 0;

    // 票据
    protected byte[] ticket = null;

    // 数据流
    protected byte[] stream = null;

    // 简单的标记根据后台协议要求标记为上传日志,登录等请求
    protected String command = "";

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public char getVersion() {
        return version;
    }

    public void setVersion(char version) {
        this.version = version;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static int getAppID() {
        return AppID;
    }

    /**
     * Static, so the new value applies to every stream at once.
     */
    public static void setAppID(int appID) {
        AppID = appID;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public static String getQUA() {
        return QUA;
    }

    /**
     * Static, so this also changes the session id that RequestManager derives from getQUA.
     */
    public static void setQUA(String qUA) {
        QUA = qUA;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public byte[] getStream() {
        return stream;
    }

    public void setStream(byte[] stream) {
        this.stream = stream;
    }

    public byte[] getTicket() {
        return ticket;
    }

    public void setTicket(byte[] ticket) {
        this.ticket = ticket;
    }

    public byte getCryptor() {
        return cryptor;
    }

    public void setCryptor(byte cryptor) {
        this.cryptor = cryptor;
    }

}
