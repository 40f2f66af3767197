/*
 * Hosts the square's game list. The activity gives only the layout, the statistics name and a view
 * model built from cvb and itself, which handles the list.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySquareGameBinding;
import cn.welbenix.mapgo.vm.activity.SquareGameVM;

/**
 * desc   : 广场 - 游戏列表; a game opens in the web page.
 */
public class SquareGameActivity extends ComBaseActivity<ActivitySquareGameBinding, SquareGameVM> {

    @Override
    protected SquareGameVM createViewModel() {
        return new SquareGameVM(cvb, this);
    }

    /**
     * Empty: the view model needs no call after creation here.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square_game;
    }

    @Override
    public String getStatName() {
        return "广场游戏";
    }
}
