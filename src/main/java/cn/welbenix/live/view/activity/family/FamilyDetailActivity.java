package cn.welbenix.live.view.activity.family;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityFamilyDetailBinding;
import cn.welbenix.live.vm.family.FamilyDetailVM;

/**
 * 家族详情: anchors, members and leaderboards of my family; all logic is in FamilyDetailVM, which
 * reloads on resume after a page it opened may have changed the family.
 */
public class FamilyDetailActivity extends ComBaseActivity<ActivityFamilyDetailBinding, FamilyDetailVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_detail;
    }

    @Override
    protected FamilyDetailVM createViewModel() {
        return new FamilyDetailVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "家族详情";
    }
}
