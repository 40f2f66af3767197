/*
 * Hosts the recommendations page of the square search. All behaviour sits in the view model, built
 * from this activity and cvb. The activity adds only the layout and the statistics name.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchCommendBinding;
import cn.welbenix.mapgo.vm.activity.SquareSearchCommendVM;

/**
 * desc   : 广场搜索 - 推荐
 */
public class SquareSearchCommendActivity extends ComBaseActivity<ActivitySquareSearchCommendBinding, SquareSearchCommendVM> {

    @Override
    protected SquareSearchCommendVM createViewModel() {
        return new SquareSearchCommendVM(this, cvb);
    }

    /**
     * Empty: nothing is read from the intent here and no setup follows creation.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square_search_commend;
    }

    @Override
    public String getStatName() {
        return "广场搜索推荐";
    }
}
