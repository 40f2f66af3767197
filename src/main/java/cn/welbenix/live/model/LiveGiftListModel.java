/*
 * Groups the gift catalogue into lucky, senior, limited, luxury and the user's own lists. It also
 * holds the bubble-coin balance and anchor identity, and maps a tab index to one list.
 */
package cn.welbenix.live.model;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftListModel {

    public List<LiveGiftModel> list;
    /**
     * 幸运礼物
     */
    public List<LiveGiftModel> luckyPresentList;
    /**
     * 高级礼物（普通礼物）
     */
    public List<LiveGiftModel> seniorPresentList;
    /**
     * 限定礼物
     */
    public List<LiveGiftModel> limitedPresentList;
    /**
     * 豪华礼物
     */
    public List<LiveGiftModel> luxuryPresentList;
    //泡泡币
    public long BubbleCoin;
    //房间号
    public long roomId;
    //主播id
    public long anchorUserId;
    //头像
    public String anchorAvatar;
    //主播名字
    public String anchorName;
    //我的礼物列表
    public List<LiveGiftModel> mineGiftList;
    //礼物列表数量
    public int giftListNum = 4;

    /**
     * Only mineGiftList is created here; the other lists stay null until assigned, so get can
     * return null for types 0 to 2.
     */
    public LiveGiftListModel() {
        this.mineGiftList = new ArrayList<>();
    }

    /**
     * 0 gives lucky, 1 senior and 2 luxury; any other value, including a negative one, gives
     * mineGiftList. limitedPresentList and list are never returned.
     */
    public List<LiveGiftModel> get(int type) {
        if (type == 0) {
            return luckyPresentList;
        } else if (type == 1) {
            return seniorPresentList;
        } else if (type == 2) {
            return luxuryPresentList;
        } else {
            return mineGiftList;
        }
    }

    /**
     * Maps 0 to lucky, both 1 and 2 to luxury, and anything else to mineGiftList;
     * seniorPresentList is not reachable through this method.
     */
    public List<LiveGiftModel> getMaopao(int type) {
        if (type == 0) {
            return luckyPresentList;
        } else if (type == 1) {
            return luxuryPresentList;
        } else if (type == 2) {
            return luxuryPresentList;
        } else {
            return mineGiftList;
        }
    }
}
