package com.tencent.wns.oauth;

import com.tencent.wns.data.UserId;

import java.util.HashMap;
import java.util.Map;

/**
 * A third-party login as the server answered it, with the extra values of that answer (the B2
 * ticket, the business body and result code).
 */
public class ConcreteOAuthClient extends OAuthClient {

    private final transient Map<String, Object> extras = new HashMap<String, Object>();

    public ConcreteOAuthClient() {
    }

    public ConcreteOAuthClient(String openId, UserId userId, OAuthToken accToken, OAuthToken refToken,
                               boolean isRegister) {
        super(userId, accToken, refToken, openId, null, isRegister);
    }

    public void addExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
