/*
 * Holds a room's star-crown and lucky-star progress: stages, countdowns, progress values, and icon
 * and animation addresses. It is either filled directly or built from a LiveCommentModel.
 */
package cn.welbenix.live.model;

import java.util.List;

public class StarCrownModel  {

    public int starStage; //星皇榜UI阶段
    public int luckStage; //幸运星UI阶段
    public String gift_effect; //动画地址
    public int luckCountDown;//幸运星倒计时
    public int starCountDown; //星皇榜倒计时
    public int starMaxValue; //星皇进度最大值
    public long starProgress; //星王值

    public long jackpotProgress; //幸运值
    public List<String> startCrownUrl;//星皇榜统计地址
    public String starStageUrl;//星皇榜、幸运星阶段icon地址
    public String gift_background_url;//星皇榜点击实体
    public String gift_url;

    public StarCrownModel() {
    }

    /**
     * Copies every field except gift_background_url, which stays null. startCrownUrl points to the
     * same list object as the comment model's, not to a copy.
     */
    public StarCrownModel(LiveCommentModel commentModel) {
        this.starStage = commentModel.starStage;
        this.luckStage = commentModel.luckStage;
        this.starStageUrl = commentModel.starStageUrl;
        this.gift_effect = commentModel.gift_effect;
        this.starCountDown = commentModel.starCountDown;
        this.luckCountDown = commentModel.luckCountDown;
        this.starMaxValue = commentModel.starMaxValue;
        this.starProgress = commentModel.starProgress;
        this.jackpotProgress = commentModel.jackpotProgress;
        this.startCrownUrl=commentModel.startCrownUrl;
        this.gift_url=commentModel.gift_url;
    }
    
}
