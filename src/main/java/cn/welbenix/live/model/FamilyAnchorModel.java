/*
 * Holds one family anchor entry: ids, display text, cover, heat value and the activity status code
 * listed on its last field.
 */
package cn.welbenix.live.model;

public class FamilyAnchorModel {

    public long actorId;
    public String oldChatGroupId;
    public String nick;
    public String picture;
    public String title;
    public String active;
    public long roomId;//该字段用于去直播间。
    public String pictureUrl;//主播封面图
    public double hot;//主播热度
    public int activeStatus;//首页大活动状态0：没有活动，1：大活动预告期，2：大活动进行中，3：大活动中主播退出，4：大活动中主播返回，5：大活动碎片玩法结束
}
