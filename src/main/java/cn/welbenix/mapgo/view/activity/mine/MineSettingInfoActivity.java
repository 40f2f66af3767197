/*
 * Hosts the personal-info editor and hands nearly all work to MineSettingInfoVM. It registers on
 * the default EventBus after creation and unregisters on destroy, and in between it passes
 * PublishEvent posts to the view model on the main thread. As the bottom photo picker's listener,
 * it also forwards picks, permission grants and activity results to the view model so the avatar
 * flow can carry on.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMineSettingInfoBinding;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.vm.activity.mine.MineSettingInfoVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改页面
 *
 */

public class MineSettingInfoActivity extends ComBaseActivity<ActivityMineSettingInfoBinding, MineSettingInfoVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected MineSettingInfoVM createViewModel() {
        return new MineSettingInfoVM(this, cvb);
    }

    @Override
    public void onPick(View view, int item) {
        // Passes the tapped view and the chosen item index to the view model unchanged.
        viewModel.pickAvatar(view, item);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        // 101 is the only request code checked for the photo permissions; grants for other codes
        // go only to the base class.
        if (requestCode == 101) {
            // Reopens the picker only when both camera and storage are among the granted
            // permissions.
            if (perms != null && perms.containsAll(Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}))) {
                viewModel.showPickDialog("needPerms");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first; the view model then gets the same request code,
        // result code and data.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        // Events that arrive while viewModel is still unset are dropped.
        if (null != viewModel) {
            viewModel.onEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_setting_info;
    }

    @Override
    public String getStatName() {
        return "修改个人资料";
    }
}
