/*
 * Hosts the activity_camgirl_accreditation layout and hands its work to AnchorVM. Photo-pick
 * choices from BottomPhotoPickDialog and activity results are passed straight on to the view
 * model. Once both camera and external-storage-read permissions are granted under request code
 * 101, the view model is asked to show the pick dialog. Permission denials are left entirely to
 * the base class.
 */
package cn.welbenix.live.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityCamgirlAccreditationBinding;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.vm.AnchorVM;

import java.util.Arrays;
import java.util.List;

public class AnchorActivity extends ComBaseActivity<ActivityCamgirlAccreditationBinding, AnchorVM> implements BottomPhotoPickDialog.OnBottomPhotoPickListener {
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_camgirl_accreditation;
    }

    @Override
    protected AnchorVM createViewModel() {
        return new AnchorVM(cvb, this);
    }

    @Override
    protected void setStatusBar() {
        // Sets a white status bar from the base module's colour resource, replacing the base
        // class's status-bar setup, since super is not called.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(cn.welbenix.base.R.color.color_white), true);
    }

    @Override
    public void onPick(View v, int type) {
        // type is passed through unchanged to pickAvatar.
        viewModel.pickAvatar(v, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the view model receives the same request
        // code, result code and data without any filtering.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only request code 101 is handled here. The dialog opens only when both CAMERA and
        // READ_EXTERNAL_STORAGE are in the granted list, so a partial grant such as camera alone
        // does nothing.
        if (requestCode == 101){
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if(perms.containsAll(Arrays.asList(permissions)))
                viewModel.showPickDialog();
        }
    }

    @Override
    public String getStatName() {
        return "主播认证";
    }
}
