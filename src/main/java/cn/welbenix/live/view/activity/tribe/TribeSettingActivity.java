/*
 * Hosts the tribe settings screen. It has the same wiring as the create screen but builds a
 * TribeSettingVM. The activity forwards three things to the view model: avatar picks from the
 * bottom photo dialog, activity results, and camera/storage permission grants. It reopens the pick
 * dialog only for request code 101, and only when both permissions were granted.
 */
package cn.welbenix.live.view.activity.tribe;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribeSettingBinding;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.vm.tribe.TribeSettingVM;

import java.util.Arrays;
import java.util.List;

/**
 * desc:部落设置
 */
public class TribeSettingActivity extends ComBaseActivity<ActivityTribeSettingBinding,TribeSettingVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    /**
     * Public key name TRIBE_USER_TYPE, defined on this class for other code to use.
     */
    public static final String TRIBE_USER_TYPE = "TRIBE_USER_TYPE";

    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_setting);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_setting;
    }

    @Override
    protected TribeSettingVM createViewModel() {
        return new TribeSettingVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(cvb.toolbar,getStatName());
    }

    @Override
    public void onPick(View v, int index) {
        // The view model receives the view and the index of the option picked in the photo dialog.
        viewModel.pickAvatar(v,index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super's handling. Every result reaches the view model, which must filter by
        // request code itself.
        viewModel.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 101) {
            // Both CAMERA and READ_EXTERNAL_STORAGE must appear in the granted list. Any subset,
            // or a null list, leaves the dialog closed.
            if (perms != null && perms.containsAll(Arrays.asList(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}))) {
                viewModel.showPickDialog();
            }
        }
    }
}
