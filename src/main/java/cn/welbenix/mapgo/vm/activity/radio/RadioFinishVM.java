/*
 * Drives the finish screen a listener sees when a radio room closes, with a follow button for the
 * anchor. setData fills the title, duration and avatar from the exit result and records the anchor
 * id. foucus then follows that id and hides the button on success. The follow button is shown only
 * while the listener is not already following.
 */
package cn.welbenix.mapgo.vm.activity.radio;

import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.UserCMD;
import cn.welbenix.mapgo.databinding.ActivityRadioFinishBinding;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.view.activity.radio.RadioFinishActivity;

public class RadioFinishVM extends BaseVM {

    public ObservableField<Boolean> isNormalUser = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> actorPic = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    private String roomId;
    public ActivityRadioFinishBinding binding;
    public RadioFinishActivity activity;
    private long beUserId;

    public RadioFinishVM(ActivityRadioFinishBinding binding, RadioFinishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Depends on setData having run first; before that, beUserId is still 0. On failure the button
     * stays visible so the user can try again, and the error's message is toasted.
     */
    public void foucus(){
        UserCMD.focus(false, beUserId, new OnRequestListener() {
            @Override
            public void onSuccess() {
                UIUtils.toastMessage("关注成功");
                binding.tvFinishFocus.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }

    public void finish(){
        this.activity.finish();
    }

    public void setData(String roomId, RadioExitReturnModel radioExitReturnModel) {
        String liveTime = FormatUtils.HaosecToHMS(radioExitReturnModel.liveTime);
        this.duration.set(liveTime);
        this.roomId = roomId;
        title.set(radioExitReturnModel.nick);
        // An isFocus of 1 means already following, so the button is hidden; any other value shows
        // it.
        if (radioExitReturnModel.isFocus==1){
            binding.tvFinishFocus.setVisibility(View.GONE);
        }else{
            binding.tvFinishFocus.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadCircleImage(activity, binding.avatar, radioExitReturnModel.avatarPath);
        // Kept for foucus, which sends this id when the button is tapped.
        beUserId = radioExitReturnModel.anchorId;
    }
}
