/*
 * Carries four string credential values (key id, key secret, security token and expiration) on top
 * of whatever BaseModel holds, each with its own getter and setter.
 */
package cn.welbenix.base.model;

import cn.welbenix.base.app.BaseModel;

public class OSSModel extends BaseModel {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Kept as an unparsed string; nothing here converts or checks the time value.
     */
    private String Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}
