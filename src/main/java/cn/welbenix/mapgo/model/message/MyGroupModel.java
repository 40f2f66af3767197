/*
 * Lists the user's groups as nested Group entries alongside a create string. Group uses a boxed
 * Long groupId, so it can be null.
 */
package cn.welbenix.mapgo.model.message;

import java.util.List;

public class MyGroupModel {

    public String create;

    public List<Group> groupInfoVoList;

    public static class Group {
        public String distance;
        public Long groupId;
        public String groupName;
        public String groupPicture;
        public int isMine;
        public String mood;
        public String userNum;
    }
}
