/*
 * Runs the older moment-publishing screen. It registers on the default EventBus in afterOnCreate
 * and unregisters in onDestroy. In between, each PublishEvent is delivered on the main thread and
 * handed to the view model. When request 101 is granted with both camera and storage, a
 * PublishEvent with operation 11 is built and fed straight to the view model. The back key is
 * captured so checkIsEdit decides what happens. Activity results and photo-pick callbacks are
 * forwarded to the view model as well.
 */
package cn.welbenix.mapgo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPublishBinding;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.vm.activity.PublishVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 发布动态 (older flow). The picked media come in "extra_media_info", the square tag in
 * "tag_from_square". Grid actions arrive as {@link PublishEvent}s; the photo pick dialog answers
 * to this activity.
 */
public class PublishActivity extends ComBaseActivity<ActivityPublishBinding, PublishVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected PublishVM createViewModel() {
        return new PublishVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // This registration must be paired with the unregister in onDestroy; otherwise the bus
        // keeps a reference to the finished activity and keeps calling onEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        // The null check skips events that arrive while no view model exists.
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }

    @Override
    public void onPick(View view, int position) {
        viewModel.pickAvatar(view, position);
    }

    /**
     * Request 101 (camera and storage) retries the add action once both are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // containsAll needs both camera and storage in this grant; if only one of them was
        // granted, or perms is null, nothing is retried.
        if (requestCode == 101 && perms != null
                && perms.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            // The event is built locally and passed directly to the view model instead of being
            // posted on the bus, so other subscribers never see it.
            PublishEvent event = new PublishEvent();
            event.setOperation(11);
            viewModel.onEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks before dropping what was entered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.checkIsEdit();
            // Returning true consumes the key, so the default back handling does not run and the
            // activity stays open unless the view model closes it.
            return true;
        }
        // Any key other than back keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish;
    }

    @Override
    public String getStatName() {
        return "发布动态";
    }
}
