/*
 * Copies one MomentModel's fields into observable fields that a data-bound moment header reads.
 * Counts are turned into text, and the praise flag becomes a selected state.
 */
package cn.welbenix.mapgo.vm.include;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.model.main.MomentModel;

/**
 * 描述:动态内容
 */
public class IncludeDynamicContentVM extends BaseVM {

    /**
     * 头像
     */
    public final ObservableField<String> avatarUrlField = new ObservableField<>();

    /**
     * Set to true whenever a model is given; with a null model it stays null.
     */
    public final ObservableField<Boolean> isShowConnerField = new ObservableField<>();


    /**
     * 昵称
     */
    public final ObservableField<String> nickNameField = new ObservableField<>();
    /**
     * 最后发布时间
     */
    public final ObservableField<String> lastTimeField = new ObservableField<>();
    /**
     * 来自距离
     */
    public final ObservableField<String> distanceField = new ObservableField<>();
    /**
     * 留言数量
     */
    public final ObservableField<String> messageCountField = new ObservableField<>();
    /**
     * 点赞数
     */
    public final ObservableField<String> thumbUpCountField = new ObservableField<>();
    /**
     * 是否选中
     */
    public final ObservableBoolean isThumbSelected = new ObservableBoolean(false);

    private MomentModel momentModel;


    public IncludeDynamicContentVM(MomentModel model) {
        // With a null model every field stays empty and isThumbSelected keeps its false default.
        if (model == null) {
            return;
        }
        momentModel = model;

        String avatarUrl = model.getAvatar();//头像
        String nickName = model.getNick();//昵称
        String time = model.getDynamicTime();
        String distance = model.getDistance();
        int praise = model.getPraiseNum();//赞数量
        int comment = model.getCommentNum();//留言数量
        model.getSex();
        int isPraise = model.getIsPrais();//是否点赞（0：默认值未赞过，大于0：赞过）

        avatarUrlField.set(avatarUrl);
        isShowConnerField.set(true);
        nickNameField.set(nickName);
        lastTimeField.set(time);
        distanceField.set(distance);
        // Counts are shown as plain text, so a comment count of 12 becomes "12".
        messageCountField.set(comment + "");
        thumbUpCountField.set(praise + "");
        // Any praise value above 0 shows the thumb as selected; 0 leaves it unselected.
        isThumbSelected.set(isPraise > 0);
    }
}
