package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMInviteUserAddGroupBinding;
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
