/*
 * Replaces com.tencent.imsdk.ext.group.TIMGroupCacheInfo of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.group;

/** Stand-in for Tencent IM SDK's TIMGroupCacheInfo: a group the logged-in user is in. */
public class TIMGroupCacheInfo {
    private final String groupId;
    private final String groupName;

    public TIMGroupCacheInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
