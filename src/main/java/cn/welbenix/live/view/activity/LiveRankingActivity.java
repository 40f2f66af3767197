/*
 * Hosts the ranking pager and delegates everything to LiveRankingVM, built from the binding and
 * this activity.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveRankingBinding;
import cn.welbenix.live.vm.LiveRankingVM;

/**
 * 排行榜: anchor, rich and gift ranks in one pager; all logic is in LiveRankingVM.
 */
public class LiveRankingActivity extends ComBaseActivity<ActivityLiveRankingBinding, LiveRankingVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_ranking;
    }

    @Override
    protected LiveRankingVM createViewModel() {
        // The view model gets the content binding cvb and this activity, which it uses for the
        // pager and its fragments.
        return new LiveRankingVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected boolean hasFragment() {
        // Returning true reports to the base class that this page holds fragments, as the ranking
        // pager does.
        return true;
    }

    @Override
    public String getStatName() {
        return "排行榜";
    }
}
