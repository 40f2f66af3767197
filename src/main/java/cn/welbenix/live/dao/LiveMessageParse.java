/*
 * Builds share data for a live room: a ShareModel whose title and description are filled from the
 * room title, and a room message announcing that the current user shared.
 */
package cn.welbenix.live.dao;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.live.constants.Constants;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;

/**
 * des: 直播间消息解析
 */
public class LiveMessageParse {
    /** 分享 */
    public static ShareModel getShareModel(LiveRoomModel roomModel) {
        ShareModel model = new ShareModel();
        // With a room titled Room A, the title becomes the template with Room A in its %1$s slot,
        // and the description uses the same title.
        model.setTitle(String.format(Constants.LIVE_SHARE_TITLE_USER, roomModel.title));
        model.setDescription(String.format(Constants.LIVE_SHARE_DESC_USER, roomModel.title));
        model.setImageUrl(roomModel.actorPicture);
        model.setUrl(roomModel.shareUrl);
        return model;
    }

    /** 获取分享消息 */
    public static LiveMessageModel getShareMessage(LiveRoomModel liveRoomModel,long roomId){
        LiveMessageModel model = new LiveMessageModel();
        // The type is fixed at 4. The sender's nick and id come from BaseConfig, the grade fields
        // from the room model, and roomId from the argument.
        model.type = 4;
        model.data = new LiveCommentModel();
        model.data.nick = BaseConfig.getUserName();
        model.data.user_id = BaseConfig.getUserId();
        model.data.lv = liveRoomModel.userGrade;
        model.data.lv_name = liveRoomModel.gradeName;
        model.data.roomId = roomId;
        return model;
    }
}
