/*
 * Fills the finish screen an anchor sees after a radio broadcast ends, using a
 * RadioExitReturnModel. The activity creates the VM with its binding, then calls setData once the
 * exit result is known. setData writes the observable fields the layout reads and toggles views on
 * the binding directly, and finish closes the owning activity.
 */
package cn.welbenix.mapgo.vm.activity.radio;

import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityRadioAnchorFinishBinding;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.view.activity.radio.RadioAnchorFinishActivity;

public class RadioAnchorFinishVM extends BaseVM {

    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> rewardProfit = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> look = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>();
    public ObservableField<String> fans = new ObservableField<>();
    private String roomId;
    public ActivityRadioAnchorFinishBinding binding;
    public RadioAnchorFinishActivity activity;

    public RadioAnchorFinishVM(ActivityRadioAnchorFinishBinding binding, RadioAnchorFinishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void finish(){
        this.activity.finish();
    }

    /**
     * Call only after the binding and activity are set, since it touches both the views and the
     * image loader.
     */
    public void setData(String roomId, RadioExitReturnModel radioExitReturnModel) {
        // Formatted once and reused for both duration and time, so the two fields always show the
        // same text.
        String liveTime = FormatUtils.HaosecToHMS(radioExitReturnModel.liveTime);
        this.duration.set(liveTime);
        this.roomId = roomId;
        title.set(radioExitReturnModel.nick);
        look.set(radioExitReturnModel.seeNum);
        money.set(radioExitReturnModel.doRewardNum);
        fans.set(radioExitReturnModel.newFans);
        time.set(liveTime);
        // rewardProfit goes through String.valueOf because every field here holds strings, while
        // the other model values are set as they are.
        rewardProfit.set(String.valueOf(radioExitReturnModel.rewardProfit));
        // Only the value 1 selects the banned panel; 0 or any other value shows the normal
        // statistics panel, so exactly one of the two is visible.
        if (radioExitReturnModel.isBanned==1){
            binding.clNormol.setVisibility(View.GONE);
            binding.clBanned.setVisibility(View.VISIBLE);
        }else{
            binding.clNormol.setVisibility(View.VISIBLE);
            binding.clBanned.setVisibility(View.GONE);
        }
        ImageLoader.loadCircleImage(activity, binding.avatar, radioExitReturnModel.avatarPath);
    }
}
