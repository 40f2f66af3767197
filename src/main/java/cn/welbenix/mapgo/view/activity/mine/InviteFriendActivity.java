/*
 * Shows the invite-friends screen with a view model built over the binding, and sends activity
 * results to the UMShare helper so share flows started here can complete.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityInviteFriendBinding;
import cn.welbenix.mapgo.vm.activity.mine.InviteFriendVM;

public class InviteFriendActivity extends ComBaseActivity<ActivityInviteFriendBinding, InviteFriendVM> {

    @Override
    protected InviteFriendVM createViewModel() {
        return new InviteFriendVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Uses the custom toolbar declared in this screen's layout rather than a default toolbar.
        setupToolbar(cvb.inviteCustomToolbar, "邀请好友得奖励");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to UMShareHelper; super.onActivityResult is not called, so the base
        // class never receives them.
        UMShareHelper.newInstance(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public String getStatName() {
        return "邀请好友得奖励";
    }
}
