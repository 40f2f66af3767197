/*
 * Card view model for one skill video bubble. The constructor turns an AuthedTechModel into
 * avatar, cover, nick, skill name and age-tag fields. It picks sex-specific drawables and flags
 * whether the card belongs to the signed-in user. The click handlers open the video list, the
 * contact screen or the user's profile, using ids from the same model. The contact click also
 * sends an "order" tracking event.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.AuthedTechModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SkillBubbleListVM extends ListVM{

    public final ObservableField<String> userAvatarField = new ObservableField<>();
    public final ObservableField<String> videoCoverUrl = new ObservableField<>();
    public final ObservableField<String> userAgeField = new ObservableField<>();
    public final ObservableInt sexField = new ObservableInt(0);
    public final ObservableInt ageTagBgField = new ObservableInt(0);
    public final ObservableInt leftDrawable = new ObservableInt(0);
    public final ObservableField<String> nickNameField = new ObservableField<>();
    public final ObservableField<String> skillNameField = new ObservableField<>();
    public final ObservableBoolean isSkillNameVisible = new ObservableBoolean(true);
    public final ObservableBoolean isUserSelf = new ObservableBoolean(false);

    private AuthedTechModel model;

    public SkillBubbleListVM(AuthedTechModel model) {
        this.model = model;
        // An empty skill name hides the label and leaves skillNameField unset instead of showing
        // an empty string.
        if (StringUtils.isEmpty(model.getTechniqueName())) {
            isSkillNameVisible.set(false);
        } else {
            isSkillNameVisible.set(true);
            skillNameField.set(model.getTechniqueName());
        }
        nickNameField.set(model.getNick());
        int sex = model.getSex();
        userAgeField.set(model.getTagLabel());
        // Only sex 0 gets the blue boy icon and the default age background with sexField 0; every
        // other value, including unknown ones, gets the pink girl resources and sexField 1.
        if (sex == 0) {
            leftDrawable.set(R.drawable.icon_boy_blue_2_2);
            sexField.set(0);
            ageTagBgField.set(R.drawable.bg_dynamic_details_age);
        } else {
            sexField.set(1);
            ageTagBgField.set(R.drawable.bg_dynamic_details_age_girl);
            leftDrawable.set(R.drawable.icon_girl_pink_2_2);
        }
        userAvatarField.set(model.getAvatar());
        videoCoverUrl.set(model.getVideoCover());
        // Compares against the user model held by AppConfig, so that model must already be loaded
        // when the card is built.
        if (model.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()) {
            isUserSelf.set(true);
        } else {
            isUserSelf.set(false);
        }
    }

    public void itemClick() {
        // The user id is passed as a string, built by concatenation with an empty string.
        Navigation.startVideoList(model.getVideoId(), "" + model.getUserId());
    }

    public void clickContractPeople() {
        Navigation.startContractPeople(model.getUserId(), model.getTechniqueName());
        // org.json's put declares JSONException, so the tracking payload is built in a try block;
        // a failure only prints the stack trace, after navigation has already started.
        try {
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("source","技能动态详情页");
            jsonObject.put("isseckill",false);
            jsonObject.put("skillLabel",model.getTechniqueName());
            jsonObject.put("talentNickname",model.getNick());
            // talentID is sent as a string, while isseckill is the boolean false.
            jsonObject.put("talentID",model.getUserId()+"");
            SensorsDataUtils.track("order", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void clickAvatar() {
        Navigation.startOthersInfo(model.getUserId(), model.getNick(), 0, "其它");
    }
}
