/*
 * Lists two groups of candidate users, fans and followed users. Both use the nested User class of
 * public profile fields.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class InviteUsersModel extends BaseModel {
    public List<User> userFans;
    public List<User> userFocus;

    public static class User {
        public String distance;
        public String userAge;
        public String userAvatar;
        public long userId;
        public String userNickName;
        public int userSex;
    }
}
