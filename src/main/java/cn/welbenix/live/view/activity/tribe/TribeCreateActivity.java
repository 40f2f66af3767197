/*
 * Hosts the tribe-creation screen, with the view model doing the work. The activity builds a
 * TribeCreateVM from the binding and itself, and sets the toolbar title. It then forwards three
 * events to the view model: avatar picks from the bottom photo dialog, activity results and
 * camera/storage permission grants. For the dialog to reopen after a grant, the view model is
 * expected to request those permissions under code 101, the only code this class acts on.
 */
package cn.welbenix.live.view.activity.tribe;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribeCreateBinding;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.vm.tribe.TribeCreateVM;

import java.util.Arrays;
import java.util.List;

public class TribeCreateActivity extends ComBaseActivity<ActivityTribeCreateBinding,TribeCreateVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {
    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_create);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_create;
    }

    @Override
    protected TribeCreateVM createViewModel() {
        return new TribeCreateVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(cvb.toolbar,getStatName());
    }

    @Override
    public void onPick(View v, int index) {
        // Passes the clicked view and the chosen option index straight to the view model.
        viewModel.pickAvatar(v,index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so base-class result handling happens first, then the view model sees
        // every result regardless of request code.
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
            // The pick dialog opens only if both CAMERA and READ_EXTERNAL_STORAGE are in the
            // granted list. A partial grant, or a null list, does nothing.
            if (perms != null && perms.containsAll(Arrays.asList(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}))) {
                viewModel.showPickDialog();
            }
        }
    }
}
