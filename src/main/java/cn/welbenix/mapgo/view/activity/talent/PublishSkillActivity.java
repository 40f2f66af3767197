/*
 * Hosts the screen for publishing a skill or an order post, built from PublishSkillVM and its
 * binding. It keeps its own reference, vm, to the view model it creates. Activity results and
 * photo picks go to the view model when one exists, and PublishEvent posts from EventBus are
 * relayed to it. The back key's outcome depends on the view model's edit state.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPublishSkillBinding;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.vm.activity.talent.PublishSkillVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块：发布技能或是接单动态
 */
public class PublishSkillActivity extends ComBaseActivity<ActivityPublishSkillBinding, PublishSkillVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener{


    /**
     * Set in createViewModel to the instance that method returns; getVm() hands out that instance
     * unless setVm replaces it.
     */
    private PublishSkillVM vm;

    @Override
    protected PublishSkillVM createViewModel() {

        vm =  new PublishSkillVM(this, cvb);
        return vm;
    }

    public PublishSkillVM getVm() {

        return vm;
    }

    public void setVm(PublishSkillVM vm) {

        this.vm = vm;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

        // Pairs with the unregister in onDestroy, so PublishEvent posts arrive only between the
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected ToolbarStyle toolbarStyle() {

        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_publish_skill;
    }

    @Override
    public String getStatName() {

        return "发布动态";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A result is dropped if viewModel is unset when it arrives.
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPick(View view, int type) {

         if (viewModel != null) {
            viewModel.pickAvatar(view, type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        long cutTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // When isEdit() is true, the keyboard is hidden and the screen closes. Otherwise
            // checkIsEdit() on the view model decides what follows, and the activity stays open.
            if (viewModel.isEdit()){
                EditUtils.hideSoftInput( PublishSkillActivity.this );
                finish();
            }else {
                viewModel.checkIsEdit();
            }
            // Back is consumed in both branches, so the base handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {

        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Ends EventBus delivery to this instance after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
