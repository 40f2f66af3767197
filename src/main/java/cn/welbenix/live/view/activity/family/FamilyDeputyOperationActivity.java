/*
 * Hosts the deputy chief settings page. LiveSongEditVM is not involved; FamilyDeputyOperationVM
 * does all the work and reads its own intent extras, so this activity passes only itself and the
 * binding.
 */
package cn.welbenix.live.view.activity.family;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityFamilyDeputyOperationBinding;
import cn.welbenix.live.vm.family.FamilyDeputyOperationVM;

/**
 * 副族长设置: add or remove deputy chiefs; the view model reads "familyDeputyType" and
 * "familyDeputyNumber" from the intent.
 */
public class FamilyDeputyOperationActivity extends ComBaseActivity<ActivityFamilyDeputyOperationBinding, FamilyDeputyOperationVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_deputy_operation;
    }

    @Override
    protected FamilyDeputyOperationVM createViewModel() {
        // The argument order here is activity first, then binding, the reverse of the other pages'
        // view models.
        return new FamilyDeputyOperationVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        // The label is the page name reported through getStatName.
        return "副族长设置";
    }
}
