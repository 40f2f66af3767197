/*
 * Thin shell for the publish screen. It gives the base activity its layout and statistics name,
 * and builds a DynamicPublishActivityVM from cvb and this activity. Activity results and Back
 * presses are handed to that view model, which holds the screen's behaviour.
 */
package cn.welbenix.mapgo.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding;
import cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM;

public class DynamicPublishActivity extends ComBaseActivity<ActivityDynamicPublishBinding, DynamicPublishActivityVM> {

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_publish;
    }
    @Override
    public String getStatName() {
        return "发布动态";
    }
    @Override
    protected DynamicPublishActivityVM createViewModel() {
        return new DynamicPublishActivityVM(cvb, this);
    }

    /**
     * Gives outside callers the view model the base class stored.
     */
    public DynamicPublishActivityVM getVm() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the view model whatever its request code, so any filtering by code
        // happens there.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // A true return means the view model consumed Back and the activity stays as it is.
            // Otherwise the event falls through to the default handling.
            if (viewModel.onKeyDown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
