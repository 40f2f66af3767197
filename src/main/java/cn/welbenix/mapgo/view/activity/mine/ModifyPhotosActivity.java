/*
 * Hosts the photo editor backed by ModifyPhotosVM. After creation it registers on the default
 * EventBus, sets the toolbar title and dark back icon, and sends both the toolbar back arrow and
 * the hardware back key through one leave check: finish when the view model's isEdit is true,
 * otherwise call checkIsEdit. Picker choices, permission grants, activity results and
 * ModifyMyPhotoEvent posts are all passed to the view model.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyPhotosBinding;
import cn.welbenix.mapgo.event.ModifyMyPhotoEvent;
import cn.welbenix.mapgo.vm.activity.mine.ModifyPhotosVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改，照片
 *
 */

public class ModifyPhotosActivity extends ComBaseActivity<ActivityModifyPhotosBinding, ModifyPhotosVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected ModifyPhotosVM createViewModel() {
        return new ModifyPhotosVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before the null check, so the bus is joined even when the toolbar is
        // absent, matching the unconditional unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (cvb == null || cvb.toolBar == null) {
            return;
        }
        setupToolbar(cvb.toolBar, getString(R.string.modify_user));
        cvb.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_drak));
        cvb.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit rule as onKeyDown: the screen closes only when isEdit returns true,
                // and otherwise checkIsEdit decides what happens next.
                if (viewModel.isEdit()) {
                    finish();
                } else {
                    viewModel.checkIsEdit();
                }

            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        // Same rule as the other editors: code 101, and both camera and storage in the granted
        // list.
        if (requestCode == 101) {
            if (perms != null && perms.containsAll(Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}))) {
                viewModel.showPickDialog("needPerms");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, so the view model sees the result only after the base class has
        // handled it.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long bTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (viewModel.isEdit()) {
                finish();
            } else {
                viewModel.checkIsEdit();
            }

            // Returning true marks the back key as consumed, so default back handling never closes
            // the screen; only the finish call above does.
            return true;
        } else {
            // Keys other than back take the default path.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyMyPhotoEvent event) {
        if (null != viewModel) {
            // Posts that arrive before the view model exists are ignored.
            viewModel.onEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the registration made in afterOnCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPick(View v, int item) {
        // Hands the tapped view and item index to the view model's avatar handling unchanged.
        viewModel.pickAvatar(v, item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_photos;
    }

    @Override
    public String getStatName() {
        return "修改资料";
    }
}
