/*
 * Replaces cn.jpush.im.android.api.model.UserInfo of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageStore;

/**
 * Stand-in for JMessage's UserInfo: an IM account's public profile. getBlacklist() is seen from
 * the logged-in account (1 when this user is on its blacklist).
 */
public class UserInfo {
    private final long userID;
    private final String userName;
    private String nickname;
    private String avatarPath;

    public UserInfo(long userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    /** Every account of the stand-in belongs to the app's own key. */
    public String getAppKey() {
        return JCoreInterface.getAppKey();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    public File getAvatarFile() {
        if (avatarPath == null) {
            return null;
        }
        File f = new File(avatarPath);
        return f.isFile() ? f : null;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getBlacklist() {
        return JMessageStore.get().isBlockedByMe(userName) ? 1 : 0;
    }
}
