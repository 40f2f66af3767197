/*
 * Hosts the activity_live_mission layout with a LiveMissionVM built from cvb and this activity.
 * Beyond that it only gives a fixed statistics label.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveMissionBinding;
import cn.welbenix.live.vm.LiveMissionVM;

public class LiveMissionActivity extends ComBaseActivity<ActivityLiveMissionBinding, LiveMissionVM>{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_mission;
    }

    @Override
    protected LiveMissionVM createViewModel() {
        // The view model receives cvb and this activity, so all screen behaviour lives there.
        return new LiveMissionVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "每日任务";
    }
}
