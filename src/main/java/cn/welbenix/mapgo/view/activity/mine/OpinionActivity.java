/*
 * Runs the feedback screen, with OpinionVM doing the work and the activity forwarding platform
 * callbacks to it. Photo picks from the bottom dialog, activity results and main-thread
 * OpinionEvent posts all go to the view model. The activity itself sets the toolbar title and dark
 * back icon, and keeps an EventBus subscription from afterOnCreate until onDestroy.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOpinionBinding;
import cn.welbenix.mapgo.event.OpinionEvent;
import cn.welbenix.mapgo.vm.activity.mine.OpinionVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpinionActivity extends ComBaseActivity<ActivityOpinionBinding, OpinionVM> implements BottomPhotoPickDialog.OnBottomPhotoPickListener {
    @Override
    protected OpinionVM createViewModel() {
        return new OpinionVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolBar,getString(R.string.suggestion_feedback));
        cvb.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_drak));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's own cleanup runs after the base onDestroy and before the EventBus
        // subscription is dropped.
        viewModel.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPick(View v, int position) {
        // The picked view and its position in the dialog go straight to the view model.
        viewModel.pickAvatar(v, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_opinion;
    }

    @Override
    public String getStatName() {
        return "意见反馈";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the view model with its request code, result code and data
        // unchanged.
        viewModel.onActivityResult(requestCode, resultCode, data);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpinionEvent event) {
        // The null check skips events that arrive while viewModel is unset.
        if (null != viewModel) {
            viewModel.onEvent(event);
        }
    }
}
