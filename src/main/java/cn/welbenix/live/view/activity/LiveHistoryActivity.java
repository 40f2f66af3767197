/*
 * Hosts the activity_live_history layout with a LiveHistoryVM built from cvb and this activity.
 * Beyond that it only sets a fixed statistics label, leaving setup and the status bar to the base
 * class.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveHistoryBinding;
import cn.welbenix.live.vm.LiveHistoryVM;

public class LiveHistoryActivity extends ComBaseActivity<ActivityLiveHistoryBinding, LiveHistoryVM>{

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_history;
    }

    @Override
    protected LiveHistoryVM createViewModel() {
        return new LiveHistoryVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public String getStatName() {
        return "我看过的";
    }
}
