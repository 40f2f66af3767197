/*
 * Replaces cn.jpush.im.android.api.model.GroupInfo of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for JMessage's GroupInfo: a group and its members. */
public class GroupInfo {
    private final long groupID;
    private String groupName;
    private final List<UserInfo> members = new ArrayList<>();

    public GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<UserInfo> getGroupMembers() {
        return new ArrayList<>(members);
    }

    public UserInfo getGroupMemberInfo(String username, String appKey) {
        for (UserInfo u : members) {
            if (u.getUserName().equals(username) && (appKey == null || appKey.equals(u.getAppKey()))) {
                return u;
            }
        }
        return null;
    }

    public void addMember(UserInfo user) {
        if (getGroupMemberInfo(user.getUserName(), null) == null) {
            members.add(user);
        }
    }
}
