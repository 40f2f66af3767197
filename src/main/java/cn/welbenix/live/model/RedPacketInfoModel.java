/*
 * Describes a red packet offered in the room, either filled field by field or copied from a
 * LiveCommentModel.
 */
package cn.welbenix.live.model;

public class RedPacketInfoModel {
    public long redPacketId;
    public long userId;
    public String nick;
    public String pictureUrl;
    public int penddingTime;
    public int activeTime;  //相对于服务器时间
    public int count;
    public int status;

    public RedPacketInfoModel() {
    }

    /**
     * Copies the ids, timing, sender profile and count, but sets status to 0 instead of copying
     * it.
     */
    public RedPacketInfoModel(LiveCommentModel commentModel) {
        this.redPacketId = commentModel.redPacketId;
        this.userId = commentModel.userId;
        this.penddingTime = commentModel.penddingTime;
        this.activeTime = commentModel.activeTime;
        this.pictureUrl = commentModel.pictureUrl;
        this.nick = commentModel.nick;
        this.count = commentModel.count;
        this.status = 0;
    }
}
