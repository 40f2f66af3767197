/*
 * Hosts the square search page. The activity supplies the layout, the statistics name and a view
 * model built from itself and cvb, which reads the intent's source on its own.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchResultBinding;
import cn.welbenix.mapgo.vm.activity.SquareSearchResultVM;

/**
 * desc   : 广场搜索页. The view model reads the page source from "extra_from".
 */
public class SquareSearchResultActivity extends ComBaseActivity<ActivitySquareSearchResultBinding, SquareSearchResultVM> {

    @Override
    protected SquareSearchResultVM createViewModel() {
        return new SquareSearchResultVM(this, cvb);
    }

    /**
     * Empty: unlike the sibling search pages, this activity reads no extras itself.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square_search_result;
    }

    @Override
    public String getStatName() {
        return "广场搜索";
    }
}
