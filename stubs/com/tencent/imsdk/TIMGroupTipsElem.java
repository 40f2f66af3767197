/*
 * Replaces com.tencent.imsdk.TIMGroupTipsElem of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM SDK's TIMGroupTipsElem: users who joined or left a group. */
public class TIMGroupTipsElem extends TIMElem {
    private final String groupId;
    private final TIMGroupTipsType tipsType;
    private final List<String> userList;

    public TIMGroupTipsElem(String groupId, TIMGroupTipsType tipsType, List<String> userList) {
        this.groupId = groupId;
        this.tipsType = tipsType;
        this.userList = new ArrayList<>(userList);
    }

    public String getGroupId() {
        return groupId;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public List<String> getUserList() {
        return userList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
