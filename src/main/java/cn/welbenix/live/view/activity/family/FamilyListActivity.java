/*
 * Hosts the family list and delegates to FamilyListVM. Besides creating the view model, it
 * forwards onPause and onDestroy, so the view model can stop its work when the page is hidden or
 * closed.
 */
package cn.welbenix.live.view.activity.family;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityFamilyListBinding;
import cn.welbenix.live.vm.family.FamilyListVM;

/**
 * 家族列表: browse and search families, apply to join; all logic is in FamilyListVM.
 */
public class FamilyListActivity extends ComBaseActivity<ActivityFamilyListBinding, FamilyListVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_list;
    }

    @Override
    protected FamilyListVM createViewModel() {
        return new FamilyListVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // super runs first, and then the view model is paused.
        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a view model that was never created. Its teardown runs before
        // super.onDestroy.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "家族列表";
    }
}
