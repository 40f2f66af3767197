package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchSecondBinding;
import cn.welbenix.mapgo.vm.activity.SquareSearchSecondVM;

/**
 * desc   : 广场搜索结果. The search key comes in "extra_for_search"; "extra_from" holds either the
 * int FROM_RADIO (a recommended label was tapped) or the source string of a typed search.
 */
public class SquareSearchSecondActivity extends ComBaseActivity<ActivitySquareSearchSecondBinding, SquareSearchSecondVM> {

    private String key;
    /**
     * 0 for a typed search, 1 when a recommended label was tapped.
     */
    private int fromType;
    private String resource;

    @Override
    protected void getBundle() {
        key = getIntent().getStringExtra("extra_for_search");
        fromType = getIntent().getIntExtra("extra_from", 0);
        resource = getIntent().getStringExtra("extra_from");
    }

    @Override
    protected SquareSearchSecondVM createViewModel() {
        return new SquareSearchSecondVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    public String getKey() {
        return key;
    }

    public int getFromType() {
        return fromType;
    }

    public String getResource() {
        return resource;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square_search_second;
    }

    @Override
    public String getStatName() {
        return "广场搜索结果";
    }
}
