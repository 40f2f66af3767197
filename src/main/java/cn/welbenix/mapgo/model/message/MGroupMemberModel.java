/*
 * Holds a list of group members, each a nested Member of public fields.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class MGroupMemberModel extends BaseModel {

    public static class Member {
        public String activeTime;
        /**
         * distance and userNickName start with fixed strings that stay in place until overwritten.
         */
        public String distance = "200m";
        public int sex;
        public String userAge;
        public String userAvatar;
        public long userId;
        public String userNickName = "路飞";
        public int userState;

    }

    public List<Member> getGroupUserInfoVos;

}
