/*
 * Backs one anchor row in a live ranking, built from a PresentRankModel. It flags the row as the
 * current user's own when the ids match. A tap opens the anchor's home page unless the viewer is a
 * guest.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.model.PresentRankModel;

public class LiveRankListAnchorItemVM extends ListVM {
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public String level;
    public ObservableField<String> levelName = new ObservableField<>();
    public ObservableField<Boolean> isMe = new ObservableField<>(false);
    public long userId;

    public LiveRankListAnchorItemVM(PresentRankModel model){
        avatar.set(model.getPicUrl());
        nickname.set(model.getNick());
        level = model.getLv();
        userId = model.getUserId();
        // The comparison uses the stored userId, so it must come after that field is assigned.
        isMe.set(BaseConfig.getUserId()==userId);
    }

    public void itemClick(){
        // A guest tap stops here, and checkGuest on the top activity handles the guest case.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;
        NavigationUtils.startMineHome(String.valueOf(userId));
    }
}
