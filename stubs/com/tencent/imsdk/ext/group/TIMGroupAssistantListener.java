/*
 * Replaces com.tencent.imsdk.ext.group.TIMGroupAssistantListener of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

/** Stand-in for Tencent IM SDK's TIMGroupAssistantListener: changes of the logged-in user's groups. */
public interface TIMGroupAssistantListener {
    void onMemberJoin(String groupId, List<TIMGroupMemberInfo> members);

    void onMemberQuit(String groupId, List<String> members);

    void onMemberUpdate(String groupId, List<TIMGroupMemberInfo> members);

    void onGroupAdd(TIMGroupCacheInfo info);

    void onGroupDelete(String groupId);

    void onGroupUpdate(TIMGroupCacheInfo info);
}
