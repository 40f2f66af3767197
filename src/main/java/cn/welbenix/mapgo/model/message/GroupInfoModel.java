/*
 * Holds one group's details as public fields and derives display strings from them. These are the
 * location with distance, the member count over 200, the picture with mood as fallback, a bottom
 * action label and a prefixed creation time.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

public class GroupInfoModel extends BaseModel{

    public long bubbleId;
    public String createTime;
    public String distance;
    public String groupId;
    public String groupName;
    public String groupPicture;
    public List<Member> groupUserList;
    public String groupUserNum;
    public String introduce;
    public int isBubbleGroup;
    public String location;
    public String mood;
    /**
     * The getters below rebuild these strings from the current fields instead of returning these
     * stored values.
     */
    public String groupLocation = location + "(" + distance + ")";
    public String groupNum = groupUserNum + "/200";
    public long groupLabel = 0L;

    public String getGroupLocation() {
        // distance must be non-null. Exactly "0m" returns location alone; otherwise location
        // "Park" with distance "1.2km" gives "Park(1.2km)".
        if (distance.equals("0m")) {
            return location;
        }
        return location + "(" + distance + ")";
    }

    public String getGroupNum() {
        return groupUserNum + "/200";
    }

    public String getAffirmGroupPic() {
        // groupPicture must be non-null; an empty string falls back to mood.
        if (groupPicture.length() != 0) {
            return groupPicture;
        }
        return mood;
    }

    public String getBottomInfo() {
        // Label 0 gives the dissolve-group text and 2 the leave-group text. Label 3 and every
        // other value give the apply-to-join text.
        if (groupLabel == 0L) {
            return "解散群组";
        }
        if (groupLabel == 2L) {
            return "退出群组";
        }
        if (groupLabel == 3L) {
            return "申请入群";
        }
        return "申请入群";
    }

    public String getCreateTime() {
        return "创建时间: "+createTime;
    }

    public static class Member {
        /**
         * id : 6
         * groupUserLabel : 普通
         * avatar : 用户头像
         */
        public String avatar;
        public String groupUserLabel;
        public String id;
        public int sex;
    }
}
