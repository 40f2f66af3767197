/*
 * Base screen with pull-to-refresh and load-more that fixes one shared layout, exposes its refresh
 * widget and hands post-create setup to the view model.
 */
package cn.welbenix.mapgo.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRefreshBinding;
import cn.welbenix.mapgo.vm.base.RefreshVM;

/**
 * <p>
 * desc   : 带有下拉刷新和加载更多的界面基类
 * </p>
 */
public abstract class RefreshActivity<VM extends RefreshVM> extends ComBaseLceToolbarActivity<ActivityRefreshBinding, VM> {


    public RefreshLayout refreshLayout;

    /**
     * Final, so every subclass uses this layout, whose binding must contain smartRefreshLayout.
     */
    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

        // This is set before the view model's afterOnCreate, so it is already available when that
        // runs.
        refreshLayout = cvb.smartRefreshLayout;

        viewModel.afterOnCreate(savedInstanceState);

    }

}
