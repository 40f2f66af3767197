/*
 * Hosts the activity_live_income layout with a LiveIncomeVM built from cvb and this activity. The
 * only thing it adds is a transparent status bar and a fixed statistics label.
 */
package cn.welbenix.live.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveIncomeBinding;
import cn.welbenix.live.vm.LiveIncomeVM;

public class LiveIncomeActivity extends ComBaseActivity<ActivityLiveIncomeBinding, LiveIncomeVM>{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_income;
    }

    @Override
    protected LiveIncomeVM createViewModel() {
        return new LiveIncomeVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status-bar setup, so the transparent colour replaces whatever colour
        // the base class applied.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public String getStatName() {
        return "直播收益";
    }
}
