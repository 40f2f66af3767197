package com.tencent.wns.oauth;

import android.util.Base64;

/**
 * A third-party token and when it expires (ms since the epoch), counted from when it was given.
 * toString() gives "token,given,expires" with the token encoded, which the text constructor reads
 * back; toSimpleString() leaves the token out.
 */
public class OAuthToken {

    private String token;
    private long createTime;
    public long expireTime;

    public OAuthToken(String token, long lifetimeMs) {
        this.token = token;
        this.createTime = System.currentTimeMillis();
        this.expireTime = createTime + lifetimeMs;
    }

    public OAuthToken(String saved) {
        String[] parts = saved == null ? new String[0] : saved.split(",");
        if (parts.length == 3) {
            try {
                token = parts[0].length() == 0 ? null
                        : new String(Base64.decode(parts[0], Base64.NO_WRAP | Base64.URL_SAFE), "UTF-8");
                createTime = Long.parseLong(parts[1]);
                expireTime = Long.parseLong(parts[2]);
            } catch (Exception e) {
                token = null;
            }
        }
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    /** Whether the token is older than the lifetime the server allows. */
    public boolean isExpired(long lifetimeMs) {
        return System.currentTimeMillis() > createTime + lifetimeMs;
    }

    @Override
    public String toString() {
        String encoded = token == null ? ""
                : Base64.encodeToString(token.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        return encoded + "," + createTime + "," + expireTime;
    }

    public String toSimpleString() {
        return (token == null ? "" : "***") + "," + createTime + "," + expireTime;
    }
}
