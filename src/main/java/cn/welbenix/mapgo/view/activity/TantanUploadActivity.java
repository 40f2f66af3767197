/*
 * Lets the user pick and upload a card photo. The pick dialog's choice, the granting of camera and
 * storage permissions, and each activity result go to the view model. The view model calls back
 * into the two changeBg methods to show either the chosen photo or the placeholder in the upload
 * frame.
 */
package cn.welbenix.mapgo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTantanUploadBinding;
import cn.welbenix.mapgo.vm.activity.TantanUploadActivityVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

/**
 * desc   : 上传卡片照片. "extra_tantan_from" says where it was opened. The photo pick dialog answers to this activity.
 */
public class TantanUploadActivity extends ComBaseActivity<ActivityTantanUploadBinding, TantanUploadActivityVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    /**
     * Shows the picked photo in the upload frame.
     */
    public void changeBg(String path) {
        // The path is handed to ImageLoader, which loads it into the avatar view.
        ImageLoader.loadImage(cvb.ivAvatar, path);
    }

    /**
     * Shows the upload frame's placeholder again.
     */
    public void changeBg() {
        // Called with no path, this variant resets the frame to the fixed upload drawable.
        cvb.ivAvatar.setImageResource(R.drawable.ic_avatar_upload);
    }

    @Override
    public void onPick(View view, int position) {
        // The dialog reports the tapped view and position here, and the view model chooses the
        // photo source from them.
        viewModel.pickAvatar(view, position);
    }

    /**
     * Request 101 (camera and storage) opens the pick dialog once both are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The dialog opens only when both CAMERA and READ_EXTERNAL_STORAGE are in the granted
        // list. Partial grants or a null list leave it closed.
        if (requestCode == 101 && perms != null
                && perms.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            viewModel.showPickDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request code, so the view model must filter for
        // its own.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected TantanUploadActivityVM createViewModel() {
        return new TantanUploadActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The title is fixed and matches the statistics name.
        setupToolbar(cvb.toolbar, "上传卡片照片");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tantan_upload;
    }

    @Override
    public String getStatName() {
        return "上传卡片照片";
    }
}
