/*
 * Lets the user create a group. The activity stays thin. It sets the toolbar and then relays three
 * things to its view model: the photo pick dialog's choice, the granting of the camera and storage
 * permissions, and every activity result. The view model does the picking and the saving.
 */
package cn.welbenix.mapgo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySetUpGroupBinding;
import cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

/**
 * desc   : 创建群组 (name, intro, avatar, location). The photo pick dialog answers to this
 * activity.
 */
public class SetupGroupActivity extends ComBaseActivity<ActivitySetUpGroupBinding, SetupGroupActivityVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected SetupGroupActivityVM createViewModel() {
        return new SetupGroupActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // cvb.toolBar is the layout's own toolbar, given the fixed title here.
        setupToolbar(cvb.toolBar, "创建群组");
    }

    @Override
    public void onPick(View view, int position) {
        // The dialog calls back here, so the tapped view and its position are handed on unchanged
        // for the view model to act on.
        viewModel.pickAvatar(view, position);
    }

    /**
     * Request 101 (camera and storage for the avatar) opens the pick dialog once both are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Both permissions must be in the granted list. If only CAMERA comes back, containsAll
        // fails and no dialog opens. A null list is skipped the same way.
        if (requestCode == 101 && perms != null
                && perms.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            viewModel.showPickDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded without filtering on request code, so the view model has to tell
        // its own requests apart.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_up_group;
    }

    @Override
    public String getStatName() {
        return "创建群组";
    }
}
