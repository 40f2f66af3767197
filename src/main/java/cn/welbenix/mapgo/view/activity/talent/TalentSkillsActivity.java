/*
 * Shows a user's talent skills list. It passes the user id from the extra_talentskill_userid
 * intent extra to TalentSkillVM, or 0 when the extra is absent; the view model does the rest.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTalentSkillsBinding;
import cn.welbenix.mapgo.vm.activity.talent.TalentSkillVM;

public class TalentSkillsActivity extends ComBaseActivity<ActivityTalentSkillsBinding, TalentSkillVM> {
    @Override
    protected TalentSkillVM createViewModel() {
        return new TalentSkillVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        long userId = getIntent().getLongExtra("extra_talentskill_userid", 0);
        viewModel.setUserId(userId);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talent_skills;
    }

    @Override
    public String getStatName() {
        return "达人技能列表";
    }
}
