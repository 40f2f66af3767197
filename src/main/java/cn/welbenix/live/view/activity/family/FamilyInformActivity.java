/*
 * Hosts the family notifications page. After creation it hands FamilyInformVM the family id taken
 * from the intent.
 */
package cn.welbenix.live.view.activity.family;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityFamilyInformBinding;
import cn.welbenix.live.vm.family.FamilyInformVM;

/**
 * 家族通知: join applications of the family given as "familyId"; all logic is in FamilyInformVM.
 */
public class FamilyInformActivity extends ComBaseActivity<ActivityFamilyInformBinding, FamilyInformVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_inform;
    }

    @Override
    protected FamilyInformVM createViewModel() {
        return new FamilyInformVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // A missing "familyId" reads as 0. The id is set after the view model exists, so the view
        // model cannot use it in its constructor.
        viewModel.setFamilyId(getIntent().getLongExtra("familyId", 0));
    }

    @Override
    public String getStatName() {
        return "家族通知";
    }
}
