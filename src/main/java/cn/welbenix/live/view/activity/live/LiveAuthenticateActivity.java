/*
 * Hosts the identity verification prompt shown before going live. It supplies the layout and a
 * LiveAuthenticateVM built from the binding and this activity, and has no page behaviour of its
 * own beyond that.
 */
package cn.welbenix.live.view.activity.live;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveAuthenticateBinding;
import cn.welbenix.live.vm.LiveAuthenticateVM;

/**
 * Shown before going live to a user who has not passed identity verification; leads to it.
 */
public class LiveAuthenticateActivity extends ComBaseActivity<ActivityLiveAuthenticateBinding, LiveAuthenticateVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_authenticate;
    }

    @Override
    protected LiveAuthenticateVM createViewModel() {
        return new LiveAuthenticateVM(cvb, this);
    }

    /**
     * No extra setup after creation; everything the page does comes from the layout and its view
     * model.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "直播认证";
    }
}
