/*
 * Shows the account settings screen on the LCE toolbar base, with SetAccountVM built from this
 * activity and cvb. It asks for the light toolbar style, sets a fixed title after creation and
 * passes activity results on to the view model.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySetAccountBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.mine.SetAccountVM;

public class SetAccountActivityLce extends BaseLceToolbarActivity<ActivitySetAccountBinding,SetAccountVM> {
    @Override
    protected SetAccountVM createViewModel() {
        return new SetAccountVM(this,cvb);
    }


    @Override
    protected ComBaseActivity.ToolbarStyle toolbarStyle() {
        // LIGHT is returned here, the same style the phone binding screen picks.
        return ComBaseActivity.ToolbarStyle.LIGHT;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {
        setupToolbar("设置账号");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_account;
    }

    @Override
    public String getStatName() {
        return "设置账号";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped while viewModel is null; otherwise the request code, result code and
        // data pass through unchanged.
        if (null != viewModel) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
