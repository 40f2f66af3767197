/*
 * Backs one row of a gift contribution ranking, built from a PresentRankModel. It marks the row as
 * the current user's own when the ids match, and formats the gift value for display. A tap opens
 * that user's home page, but guests are stopped first.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.databinding.ItemContributionBinding;
import cn.welbenix.live.model.PresentRankModel;

public class ContributionItemVM extends ListVM<ItemContributionBinding> {
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> level = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> present = new ObservableField<>();
    public ObservableField<Boolean> isMe = new ObservableField<>(false);
    public ObservableField<Integer> position = new ObservableField<>();
    public ObservableField<String> levelName = new ObservableField<>();
    public int userId;

    public ContributionItemVM(PresentRankModel model){
        userId = model.getUserId();
        // isMe is true only when the logged-in id from BaseConfig equals the ranked user's id.
        isMe.set(BaseConfig.getUserId()==model.getUserId());
        avatar.set(model.getPicUrl());
        level.set(model.getLv());
        nickname.set(model.getNick());
        // The numeric value becomes a String first, because FormatUtils.getPresentCountFormat
        // takes text.
        String presentCount = FormatUtils.getPresentCountFormat(String.valueOf(model.getValue()));
        present.set(presentCount);
        Log.e("TAG",  "ContributionItemVM: " + model.getNick()+model.getValue()+model.getPicUrl());
    }

    public void startHomepage(){
        // checkGuest is asked with the top activity, and if it reports a guest the tap does
        // nothing.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;
        NavigationUtils.startMineHome(String.valueOf(userId));
    }

}
