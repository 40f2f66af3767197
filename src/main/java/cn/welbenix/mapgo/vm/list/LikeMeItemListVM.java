/*
 * Builds one row of the list of users who liked the current user from a OnedayUserModel: it sets
 * the avatar, nickname and tag label, and picks the corner and age-label drawables from the sex
 * value. A tap opens that user's profile.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.oneday.OnedayUserModel;
import cn.welbenix.mapgo.view.activity.LikeMeActivity;

public class LikeMeItemListVM extends ListVM {
    private LikeMeActivity activity;

    public ObservableField<String> avatarUrlField = new ObservableField<>();
    public ObservableField<String> nickField = new ObservableField<>();
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();
    public final ObservableField<String> ageFileds = new ObservableField<>();
    public final ObservableField<Integer> sexFields = new ObservableField<>();

    private OnedayUserModel model;


    public LikeMeItemListVM(OnedayUserModel model, LikeMeActivity activity) {
        this.model = model;
        this.activity = activity;
        avatarUrlField.set(model.getAvatar());
        nickField.set(model.getNick());
        // The age text field is filled from the model's tag label, not from a separate age value.
        ageFileds.set(model.getTagLabel());
        // A sex of 0 selects the boy drawables and any other value selects the girl ones; both
        // drawables below use this same test.
        connerBgResIdField.set(
                Integer.valueOf(model.getSex()) == 0
                        ? R.drawable.icon_boy_blue_2_2
                        : R.drawable.icon_girl_pink_2_2);
        sexLabelFields.set(
                Integer.valueOf(model.getSex()) == 0
                        ? R.drawable.bg_dynamic_details_age
                        : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(model.getSex());
    }

    public void clickToOther() {
        // Opens the profile with the model's nickname as well as its id, unlike rows that pass an
        // empty nickname.
        Navigation.startOthersInfo(model.getUserId(), model.getNick(), 0, "其它");
    }

    public void clickToChat() {

    }
}
