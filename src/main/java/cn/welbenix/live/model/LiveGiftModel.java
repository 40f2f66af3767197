/*
 * Describes one gift in two roles: a catalogue entry with id, name, price, icon, sort and type,
 * and a received-gift display item built from a chat message, carrying sender, prompt text and
 * combo data.
 */
package cn.welbenix.live.model;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.R;

public class LiveGiftModel {

    public long userId;
    public int presentId;
    public String presentName;
    public String link999;
    public long presentMoney;
    public String presentIcon;
    public int gsort;
    public int type;
    //是否是周星礼物
    public int isWeeklyStar;
    public long removeTime;
    public String version;
    /**
     * 礼物信息
     */
    //头像
    public String avatar = "https://static.example/user/default.png";
    //名字
    public String name;
    public int presentNum;

    //礼物礼物数量
    public int giftNum = 36;
    //礼物提示
    public String giftPrompt;
    //连击
    public int doubleHit;
    //随机码
    public String randomCode;
    //是否选中
    public boolean isChecked;
    public String effect;//动画地址
    public String effectZip;//动画地址
    public int isHandPainted;
    public LiveGiftModel() {
    }

    /**
     * Copies sender and gift fields from a message; avatar and giftNum replace their defaults even
     * when the message holds null or 0. The prompt fills the live_gift_show_format string resource
     * with gift_name, read through whatever activity ActivityUtils.peek() returns.
     */
    public LiveGiftModel(LiveCommentModel liveCommentModel) {
        this.userId = liveCommentModel.user_id;
        this.avatar = liveCommentModel.sender_photo_url;
        this.name = liveCommentModel.nick;
        this.presentIcon = liveCommentModel.gift_url;
        this.giftPrompt = String.format(ActivityUtils.peek().getString(R.string.live_gift_show_format), liveCommentModel.gift_name);
        this.giftNum = liveCommentModel.gift_num;
        this.doubleHit = liveCommentModel.doubleHit;
        this.randomCode = liveCommentModel.randomCode;
    }
}
