package com.tencent.wns.data;

import java.io.Serializable;
import java.util.Map;

/**
 * The sign-in SDK's signatures of an account: A2, the skey and vkey, the ST signature and its key
 * (which encrypts requests), the open id and key, the web key and the per-domain pskeys.
 */
public class A2Ticket implements Serializable {

    private byte[] a2;
    private byte[] skey;
    private byte[] vkey;
    private byte[] openid;
    private byte[] openkey;
    private byte[] stSig;
    private byte[] stKey;
    private byte[] webKey;
    private Map<String, byte[]> pSkey;
    private int version;

    public byte[] getA2() {
        return a2;
    }

    public void setA2(byte[] a2) {
        this.a2 = a2;
    }

    public byte[] getSkey() {
        return skey;
    }

    public void setSkey(byte[] skey) {
        this.skey = skey;
    }

    public byte[] getVkey() {
        return vkey;
    }

    public void setVkey(byte[] vkey) {
        this.vkey = vkey;
    }

    public byte[] getOpenid() {
        return openid;
    }

    public void setOpenid(byte[] openid) {
        this.openid = openid;
    }

    public byte[] getOpenkey() {
        return openkey;
    }

    public void setOpenkey(byte[] openkey) {
        this.openkey = openkey;
    }

    public void setStSig(byte[] stSig) {
        this.stSig = stSig;
    }

    public byte[] getStKey() {
        return stKey;
    }

    public void setStKey(byte[] stKey) {
        this.stKey = stKey;
    }

    public void setWebKey(byte[] webKey) {
        this.webKey = webKey;
    }

    public void setpSkey(Map<String, byte[]> pSkey) {
        this.pSkey = pSkey;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
