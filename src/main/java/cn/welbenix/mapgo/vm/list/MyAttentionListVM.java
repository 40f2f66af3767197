/*
 * Wraps one AttentionModel as a bound list row. The constructor copies the model's values into
 * observable fields that a layout reads, and derives the name text, sex-dependent drawable ids and
 * visibility flags from them. It keeps the model for later clicks and for diffing. DIFF_CALLBACK
 * lets a DiffObservableList match rows by user id string and treat a row as unchanged only when
 * the models are equal. Both click handlers open the other user's info page with the parsed user
 * id and the nickname.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class MyAttentionListVM extends ListVM {

    public final ObservableField<Long> userIdField = new ObservableField<>();//用于启动别人个人信息页
    public final ObservableField<String> avatarUrlField = new ObservableField<>();//头像
    public final ObservableField<String> onlineStateField = new ObservableField<>();//状态
    public final ObservableField<String> userAgeField = new ObservableField<>();//用户年龄
    public final ObservableField<String> userNameField = new ObservableField<>();//用户昵称
    public final ObservableField<String> personalizedSignatureField = new ObservableField<>();//个性签名
    public final ObservableField<String> distanceField = new ObservableField<>();//距离
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();//右下角的圆角背景

    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();//性别标签背景
    public final ObservableField<Integer> sexFields = new ObservableField<>();//性别
    public final ObservableField<String> hometownFields = new ObservableField<>();//家乡
    public final ObservableField<String> emotionFields = new ObservableField<>();//情感状态
    public final ObservableField<String> reMarkFields = new ObservableField<>();//备注

    public final ObservableBoolean isShowHometown = new ObservableBoolean(false);
    public final ObservableBoolean isShowEmotion = new ObservableBoolean(false);
    public final ObservableBoolean isShowRemark = new ObservableBoolean(false);

    /**
     * Read by DIFF_CALLBACK and both click handlers; it is assigned last in the constructor, after
     * every field has been set.
     */
    private AttentionModel attentionModel;

    public static final DiffObservableList.Callback<MyAttentionListVM> DIFF_CALLBACK =
            new DiffObservableList.Callback<MyAttentionListVM>() {
                @Override
                public boolean areItemsTheSame(MyAttentionListVM oldItem, MyAttentionListVM newItem) {
                    // Compares user ids as strings with equals, so a null id on the old item
                    // throws a NullPointerException.
                    return oldItem.attentionModel.getUserId().equals(newItem.attentionModel.getUserId());
                }

                @Override
                public boolean areContentsTheSame(MyAttentionListVM oldItem, MyAttentionListVM newItem) {
                    // Relies on AttentionModel.equals: a row with the same id but an unequal model
                    // is rebound in place rather than moved.
                    return oldItem.attentionModel.equals(newItem.attentionModel);
                }
            };

    public MyAttentionListVM(AttentionModel attentionModel) {

        avatarUrlField.set(attentionModel.getAvatar());
        userAgeField.set(attentionModel.getTagLabel());
        // The nickname-based assignment further down replaces this value, so the remark name is
        // not what the name field ends up holding.
        userNameField.set(TextUtils.isEmpty(attentionModel.getRemarkName()) ?
                attentionModel.getNick() : (attentionModel.getRemarkName()));//如果备注名是空就显示昵称
        // The id string is parsed to a long; a non-numeric id throws NumberFormatException and the
        // row is not built.
        userIdField.set(Long.parseLong(attentionModel.getUserId()));
        personalizedSignatureField.set(attentionModel.getAutograph());
        distanceField.set(attentionModel.getDistance());
        onlineStateField.set(attentionModel.getUserTime());
        // A sex value of 0 selects the first drawable and any other value the second; the same
        // test picks the label background just below.
        connerBgResIdField.set(Integer.valueOf(attentionModel.getSex()) == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);

        sexLabelFields.set(Integer.valueOf(attentionModel.getSex()) == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(Integer.valueOf(attentionModel.getSex()));
        reMarkFields.set(attentionModel.getRemarkName());
        hometownFields.set(attentionModel.getHometown());
        emotionFields.set(attentionModel.getEmotionalState());
        // With a remark set, the nickname gets a leading "(" and the view after it the closing
        // one, e.g. nick "Tom" shows as "(Tom)".
        userNameField.set(TextUtils.isEmpty(reMarkFields.get()) ?
                attentionModel.getNick() : ("(" + attentionModel.getNick()));
        // Each flag is true only when its text is non-empty, so both empty strings and nulls hide
        // the matching view.
        isShowHometown.set(!TextUtils.isEmpty(attentionModel.getHometown()));
        isShowEmotion.set(!TextUtils.isEmpty(attentionModel.getEmotionalState()));
        isShowRemark.set(!TextUtils.isEmpty(reMarkFields.get()));
        this.attentionModel = attentionModel;
    }

    @Override
    public int getViewType() {
        // Every attention row reports view type 1.
        return 1;
    }

    /**
     * Opens the same page as clickToOtherInfo, passing 0 and the label "其它" as the extra
     * arguments.
     */
    public void itemClick(View view) {
        Navigation.startOthersInfo(Long.parseLong(attentionModel.getUserId()), attentionModel.getNick(), 0, "其它");
    }

    public void clickToOtherInfo() {
        Navigation.startOthersInfo(Long.parseLong(attentionModel.getUserId()), attentionModel.getNick(), 0, "其它");
    }
}
