/*
 * Gathers the parts of one emotion page: an open class, top banner image strings, a list of daily
 * emotion entries and a bottom banner. The two list getters return a new empty list when the field
 * is null, while the two single-object getters can return null.
 */
package cn.welbenix.mapgo.model.emotion;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.ContractBannerModel;

import java.util.ArrayList;
import java.util.List;

public class EmotionPageModel extends BaseModel {

    //公开课
    private ClassModel openClass;
    //顶部图片
    private List<String> emotionTopBanner;
    //每日情感
    private List<EmotionClassModel> dailyEmotion;
    //底部banner
    private ContractBannerModel bottomBanner;

    public ClassModel getOpenClass() {
        return openClass;
    }

    public void setOpenClass(ClassModel openClass) {
        this.openClass = openClass;
    }

    public List<String> getEmotionTopBanner() {
        // The empty list is built on each call and never kept, so additions to it are lost;
        // setEmotionTopBanner is the only way to attach data.
        if (emotionTopBanner == null) {
            return new ArrayList<>();
        }
        return emotionTopBanner;
    }

    public void setEmotionTopBanner(List<String> emotionTopBanner) {
        this.emotionTopBanner = emotionTopBanner;
    }

    public List<EmotionClassModel> getDailyEmotion() {
        // Same null fallback as getEmotionTopBanner; when a list is present, the stored instance
        // itself is returned, so changes to it affect this model.
        if (dailyEmotion == null) {
            return new ArrayList<>();
        }
        return dailyEmotion;
    }

    public void setDailyEmotion(List<EmotionClassModel> dailyEmotion) {
        this.dailyEmotion = dailyEmotion;
    }

    public ContractBannerModel getBottomBanner() {
        return bottomBanner;
    }

    public void setBottomBanner(ContractBannerModel bottomBanner) {
        this.bottomBanner = bottomBanner;
    }
}
