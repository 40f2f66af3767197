/*
 * Hosts the family settings page and passes its behaviour to FamilySettingVM, which is built from
 * the binding and this activity. The activity forwards photo-row picks, back presses, resume,
 * activity results and granted permissions to the view model. It adds only one check of its own:
 * both required permissions must be granted before the pick dialog appears.
 */
package cn.welbenix.live.view.activity.family;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityFamilySettingBinding;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.vm.family.FamilySettingVM;

import java.util.Arrays;
import java.util.List;

/**
 * 家族设置: logo, notice and deputy chiefs; photo picking, results and permission grants go to
 * FamilySettingVM, which also decides whether back may leave with unsaved changes.
 */
public class FamilySettingActivity extends ComBaseActivity<ActivityFamilySettingBinding, FamilySettingVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_setting;
    }

    @Override
    protected FamilySettingVM createViewModel() {
        return new FamilySettingVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onPick(View v, int position) {
        // Forwards the tapped view and the chosen row index from the bottom photo dialog.
        viewModel.pickLogo(v, position);
    }

    @Override
    public void onBackPressedSupport() {
        // The base back handling is not called, so whether the page closes depends on the view
        // model.
        viewModel.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so the base class's resume work runs first.
        viewModel.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model receives every result, after the base class has seen it.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Request code 101 asks for the camera and storage before the logo is picked.
        if (requestCode == 101) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Both permissions must be in this grant list; if only one of them is granted, the
            // pick dialog is not shown.
            if (perms.containsAll(Arrays.asList(permissions))) {
                viewModel.showPickDialog();
            }
        }
    }

    @Override
    public String getStatName() {
        return "家族设置";
    }
}
