/*
 * Hosts GameCenterActivityVM on activity_gamecenter. Apart from choosing the view model, the
 * layout and the name returned by getStatName, the activity adds nothing, and afterOnCreate is
 * empty.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityGamecenterBinding;
import cn.welbenix.mapgo.vm.activity.GameCenterActivityVM;

/**
 * desc   : 游戏中心
 */
public class GameCenterActivity extends ComBaseActivity<ActivityGamecenterBinding, GameCenterActivityVM> {

    @Override
    protected GameCenterActivityVM createViewModel() {
        return new GameCenterActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gamecenter;
    }

    @Override
    public String getStatName() {
        return "游戏中心";
    }
}
