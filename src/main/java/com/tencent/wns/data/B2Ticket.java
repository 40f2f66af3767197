package com.tencent.wns.data;

import java.io.Serializable;

/**
 * The WNS login ticket of an account: B2, its GT key that encrypts the account's requests, the
 * device uid, and the hash of the A2 ticket it was made from.
 */
public class B2Ticket implements Serializable {

    private long uin;
    private byte[] b2;
    private byte[] b2Gt;
    private byte[] uid;
    private int a2Hash;
    private int version;

    public B2Ticket() {
    }

    public B2Ticket(long uin, byte[] b2, byte[] b2Gt, byte[] uid) {
        this.uin = uin;
        this.b2 = b2;
        this.b2Gt = b2Gt;
        this.uid = uid;
    }

    public byte[] getB2() {
        return b2;
    }

    public void setB2(byte[] b2) {
        this.b2 = b2;
    }

    public byte[] getB2Gt() {
        return b2Gt;
    }

    public void setB2Gt(byte[] b2Gt) {
        this.b2Gt = b2Gt;
    }

    public byte[] getUid() {
        return uid;
    }

    public void setUid(byte[] uid) {
        this.uid = uid;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public int getA2Hash() {
        return a2Hash;
    }

    public void setA2Hash(int a2Hash) {
        this.a2Hash = a2Hash;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "B2Ticket[uin=" + uin + ", b2=" + (b2 != null) + ", gt=" + (b2Gt != null) + ", v=" + version + "]";
    }
}
