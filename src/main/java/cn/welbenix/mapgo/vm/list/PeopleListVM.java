/*
 * Copies one PeopleModel into bindable fields for a people list row and keeps the model so a tap
 * can open that person's profile. Both the age label and the target field show the model's tag
 * label.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.main.PeopleModel;

public class PeopleListVM extends ListVM {
    public final ObservableField<String> userIdField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> userNameField = new ObservableField<>();
    public final ObservableField<String> userAgeField = new ObservableField<>();
    public final ObservableField<String> personalizedSignatureField = new ObservableField<>();
    public final ObservableField<String> distanceField = new ObservableField<>();
    public final ObservableField<String> onlineTimeField = new ObservableField<>();
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();
    public final ObservableField<Integer> ageLabelBgResIdField = new ObservableField<>();
    public final ObservableField<String> targetField = new ObservableField<>();
    public final ObservableField<Integer> sexFields = new ObservableField<>();
    private PeopleModel peopleModel;

    /**
     * A null model returns early, leaving every field unset and peopleModel null.
     */
    public PeopleListVM(PeopleModel model) {
        if (model == null) {
            return;
        }
        userIdField.set(model.getUserId());
        avatarUrlField.set(model.getAvatar());
        userAgeField.set(model.getTagLabel());
        userNameField.set(model.getNick());
        personalizedSignatureField.set(model.getAutograph());
        distanceField.set(model.getDistance());
        onlineTimeField.set(model.getUserTime());
        targetField.set(model.getTagLabel());
        // Sex 0 selects the blue boy corner and age-label backgrounds and any other value the pink
        // girl ones.
        connerBgResIdField.set(model.getSex() == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
        ageLabelBgResIdField.set(model.getSex() == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(model.getSex());
        peopleModel=model;
    }


    /**
     * The user id is held as a string, so it is parsed with Long.parseLong. A non-numeric id
     * throws NumberFormatException.
     */
    public void clickToOther(){
        Navigation.startOthersInfo(Long.parseLong(peopleModel.getUserId()), peopleModel.getNick(), 0, "其它");
    }
}
