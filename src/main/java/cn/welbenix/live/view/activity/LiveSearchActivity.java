/*
 * Hosts the live search page and delegates everything to LiveSearchVM. The page only chooses its
 * layout and a dark toolbar style.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLiveSearchBinding;
import cn.welbenix.live.vm.LiveSearchVM;

/**
 * 直播搜索: hot searches, search history and results; all logic is in LiveSearchVM.
 */
public class LiveSearchActivity extends ComBaseActivity<ActivityLiveSearchBinding, LiveSearchVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_search;
    }

    @Override
    protected LiveSearchVM createViewModel() {
        // The view model is built from the content binding cvb and this activity.
        return new LiveSearchVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected ToolbarStyle toolbarStyle() {
        // DARK is chosen from the base class's toolbar styles for this page.
        return ToolbarStyle.DARK;
    }

    @Override
    public String getStatName() {
        return "直播搜索";
    }
}
