package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

/**
 * Search results are split into groups and users, and either list may be null.
 */
public class SearchModel extends BaseModel {

    public List<QueryGroup> groups;
    public List<QueryUserVo> users;

    public static class QueryGroup {
        /**
         * groupAvatarUrl :
         * groupId : 10003
         * groupName : Group3
         * groupText :
         * groupUserNum : 10
         * state : 0
         */
        public String groupAvatarUrl;
        public long groupId;
        public String groupName;
        public String groupText;
        /**
         * The group user count and the state come as strings, for example "10" and "0".
         */
        public String groupUserNum;
        public String state;
    }

    public static class QueryUserVo {
        /**
         * distance : 1km
         * remark : string
         * sex : string
         * state : string
         * userAge : string
         * userAvatar : string
         * userId : 1
         * userNickName : string
         * userText : string
         */
        public String distance;
        public String remark;
        /**
         * sex is a string here, while other user models use an int.
         */
        public String sex;
        public String state;
        public String userAge;
        public String userAvatar;
        public long userId;
        public String userNickName;
        public String userText;

    }
}
