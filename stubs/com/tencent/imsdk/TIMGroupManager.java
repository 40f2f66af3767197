/*
 * Replaces com.tencent.imsdk.TIMGroupManager of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM SDK's TIMGroupManager: create, join, quit and delete groups of the
 * in-memory server kept by TIMManager, as the logged-in user.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private int nextGroup = 1;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        private final String type;
        private final String name;
        private String introduction;
        private String notification;
        private TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_AUTH;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public CreateGroupParam setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public CreateGroupParam setNotification(String notification) {
            this.notification = notification;
            return this;
        }

        /**
         * The join option is stored but never read: applyJoinGroup adds any logged-in user to any
         * existing group at once in this stub, unlike the IM server, which refuses or holds join
         * requests according to this option.
         */
        public CreateGroupParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }
    }

    /** Makes a group owned and joined by the logged-in user; the new group id is the value. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callback) {
        TIMManager m = TIMManager.getInstance();
        String me = m.getLoginUser();
        if (me == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id = "@TGS#" + (nextGroup++);
        TIMManager.Group group = new TIMManager.Group(id, param.type, param.name, me);
        group.members.add(me);
        m.groups.put(id, group);
        callback.onSuccess(id);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        TIMManager m = TIMManager.getInstance();
        String me = m.getLoginUser();
        TIMManager.Group group = m.groups.get(groupId);
        if (me == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            callback.onError(TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
        } else {
            boolean added = group.members.add(me);
            callback.onSuccess();
            if (added) {
                m.groupTips(group, TIMGroupTipsType.Join, me);
            }
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        TIMManager m = TIMManager.getInstance();
        String me = m.getLoginUser();
        TIMManager.Group group = m.groups.get(groupId);
        if (me == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            callback.onError(TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
        } else if (!group.members.contains(me)) {
            callback.onError(TIMManager.ERR_NOT_MEMBER, "not a group member");
        } else {
            m.groupTips(group, TIMGroupTipsType.Quit, me);
            group.members.remove(me);
            callback.onSuccess();
        }
    }

    /** Only the owner may delete a group. */
    public void deleteGroup(String groupId, TIMCallBack callback) {
        TIMManager m = TIMManager.getInstance();
        String me = m.getLoginUser();
        TIMManager.Group group = m.groups.get(groupId);
        if (me == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            callback.onError(TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
        } else if (!group.owner.equals(me)) {
            callback.onError(TIMManager.ERR_NOT_MEMBER, "only the owner may delete the group");
        } else {
            m.groups.remove(groupId);
            callback.onSuccess();
        }
    }
}
