/*
 * Edits a single profile item. The base activity inflates activity_modify_edit, and ModifyEditVM
 * takes the activity first and the binding second, the reverse order of several sibling screens.
 * Nothing extra is set up here, so reading the intent and saving the edit happen in the view
 * model.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyEditBinding;
import cn.welbenix.mapgo.vm.activity.mine.ModifyEditVM;

/**
 * desc   : 编辑一项资料 (nickname, signature...). "edit_type", "edit_content" and "edit_title" say which.
 */
public class ModifyEditActivity extends ComBaseActivity<ActivityModifyEditBinding, ModifyEditVM> {

    @Override
    protected ModifyEditVM createViewModel() {
        return new ModifyEditVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_edit;
    }

    @Override
    public String getStatName() {
        return "编辑资料";
    }
}
