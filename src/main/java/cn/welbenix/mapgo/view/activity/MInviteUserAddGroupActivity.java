package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMInviteUserAddGroupBinding;
import cn.welbenix.mapgo.event.InviteEvent;
import cn.welbenix.mapgo.vm.activity.MInviteUserAddGroupActivityVM;

/**
 * desc   : 邀请好友入群. The group id comes in the extra "groupId".
 */
public class MInviteUserAddGroupActivity extends ComBaseActivity<ActivityMInviteUserAddGroupBinding, MInviteUserAddGroupActivityVM> {

    private long groupId;

    @Override
    protected void getBundle() {
        groupId = getIntent().getLongExtra("groupId", 0);
    }

    @Override
    protected MInviteUserAddGroupActivityVM createViewModel() {
        return new MInviteUserAddGroupActivityVM(this, cvb, groupId);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /** A row ticked or unticked in a tab's list: that row and the count on the confirm button follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteEvent event) {
        viewModel.refresh(event.getType(), event.getIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the tab pages when the selection changes, so the toolbar shows the new count.
     */
    public void setRightTitle() {
        if (viewModel != null) {
            viewModel.refreshRightTitle();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_m_invite_user_add_group;
    }

    @Override
    public String getStatName() {
        return "邀请好友入群";
    }
}
