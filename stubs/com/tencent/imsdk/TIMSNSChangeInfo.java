/*
 * Replaces com.tencent.imsdk.TIMSNSChangeInfo of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK's TIMSNSChangeInfo: a friendship change about one user. */
public class TIMSNSChangeInfo {
    private final String identifier;

    public TIMSNSChangeInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
