package com.tencent.wns.data;

import java.io.Serializable;

/**
 * An account's two ids: the uid given by the server and its numeric uin.
 */
public class UserId implements Serializable {

    public String uid;
    public long uin;

    public UserId() {
    }

    public UserId(String uid, long uin) {
        this.uid = uid;
        this.uin = uin;
    }

    @Override
    public String toString() {
        return "UserId[uid=" + uid + ", uin=" + uin + "]";
    }
}
