/*
 * Carries the account that matches a third-party login as a ten-tag JCE record, nesting login
 * tickets as WnsCmdLoginRsp under tag 7 and a profile as UserInfo under tag 8. writeTo always
 * emits expire_time, isRegister and accesstoken_expire, skips every null string, struct or byte
 * array, and keeps tags in rising order; readFrom reads them back in that order. The getters
 * return the fields directly and add no checks.
 */
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The account for a third-party login: uid, open id, whether it is registered, the access and
 * refresh tokens with their lifetimes in seconds, the login tickets, the profile and the business
 * body. Field i is written and read under tag i.
 */
public final class WnsCmdGetUidByBusiIdRsp extends JceStruct {

    /**
     * Templates for tags 7 and 8, created once and shared, that tell the reader which struct types
     * to decode.
     */
    private static final WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();
    private static final UserInfo cache_stUserInfo = new UserInfo();

    public String uid = "";
    public String openid = "";
    /**
     * Primitive like isRegister and accesstoken_expire, so it is always written, zero included,
     * and stays at its current value when tag 2 is missing.
     */
    public long expire_time = 0L;
    public int isRegister = 0;
    public String accesstoken = "";
    public long accesstoken_expire = 0L;
    public String refreshtoken = "";
    /**
     * Nested structs default to null and are omitted from the stream until set.
     */
    public WnsCmdLoginRsp secret_key = null;
    public UserInfo stUserInfo = null;
    public byte[] extra = null;

    public WnsCmdGetUidByBusiIdRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (uid != null) {
            out.write(uid, 0);
        }
        if (openid != null) {
            out.write(openid, 1);
        }
        out.write(expire_time, 2);
        out.write(isRegister, 3);
        if (accesstoken != null) {
            out.write(accesstoken, 4);
        }
        out.write(accesstoken_expire, 5);
        if (refreshtoken != null) {
            out.write(refreshtoken, 6);
        }
        if (secret_key != null) {
            out.write(secret_key, 7);
        }
        if (stUserInfo != null) {
            out.write(stUserInfo, 8);
        }
        if (extra != null) {
            out.write(extra, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        uid = in.read(uid, 0, false);
        openid = in.read(openid, 1, false);
        expire_time = in.read(expire_time, 2, false);
        isRegister = in.read(isRegister, 3, false);
        accesstoken = in.read(accesstoken, 4, false);
        accesstoken_expire = in.read(accesstoken_expire, 5, false);
        refreshtoken = in.read(refreshtoken, 6, false);
        // secret_key and stUserInfo are replaced by whatever the reader returns for tags 7 and 8;
        // unlike the list fields in other messages, no empty fallback object is put in their
        // place.
        secret_key = (WnsCmdLoginRsp) in.read(cache_secret_key, 7, false);
        stUserInfo = (UserInfo) in.read(cache_stUserInfo, 8, false);
        extra = in.read(extra, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(uid, "uid");
        displayer.display(openid, "openid");
        displayer.display(expire_time, "expire_time");
        displayer.display(isRegister, "isRegister");
        displayer.display(accesstoken, "accesstoken");
        displayer.display(accesstoken_expire, "accesstoken_expire");
        displayer.display(refreshtoken, "refreshtoken");
        displayer.display(secret_key, "secret_key");
        displayer.display(stUserInfo, "stUserInfo");
        displayer.display(extra, "extra");
    }

    /**
     * The getters are plain reads of the public fields; getSecret_key and getStUserInfo can return
     * null, the default of those fields.
     */
    public String getUid() {
        return uid;
    }

    public String getOpenid() {
        return openid;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public long getAccesstoken_expire() {
        return accesstoken_expire;
    }

    public String getRefreshtoken() {
        return refreshtoken;
    }

    public WnsCmdLoginRsp getSecret_key() {
        return secret_key;
    }

    public UserInfo getStUserInfo() {
        return stUserInfo;
    }
}
