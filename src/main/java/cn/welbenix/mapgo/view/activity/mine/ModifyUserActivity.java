/*
 * Hosts the profile editor backed by ModifyUserVM. After creation it sets a transparent status bar
 * and registers on the default EventBus. When the toolbar exists, it adds a dark back arrow that
 * shares the back key's exit rule: finish when isEdit is true, otherwise call checkIsEdit. A date
 * chosen on the wheel picker is written to the view model's birthday field as formatted text, and
 * RefreshEditEvent and ModifyPhotosEvent posts reach the view model on the main thread.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyUserBinding;
import cn.welbenix.mapgo.event.ModifyPhotosEvent;
import cn.welbenix.mapgo.event.RefreshEditEvent;
import cn.welbenix.mapgo.vm.activity.mine.ModifyUserVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改资料
 *
 */

public class ModifyUserActivity extends ComBaseActivity<ActivityModifyUserBinding, ModifyUserVM>
        implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected ModifyUserVM createViewModel() {
        return new ModifyUserVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Set before the toolbar check, so the transparent status bar applies even when setup
        // returns early.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        // Registered before the possible early return, matching the unconditional unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        if (cvb == null || cvb.toolBar == null) {
            return;
        }
        setupToolbar(cvb.toolBar, getString(R.string.modify_user));
        cvb.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_drak));
        cvb.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same leave check as the back key: finish only when isEdit is true, otherwise let
                // checkIsEdit respond.
                if (viewModel.isEdit()) {
                    finish();
                } else {
                    viewModel.checkIsEdit();
                }

            }
        });
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        // FormatUtils.toDateStr turns the picked Date into a string before it is stored, so
        // birthdayField holds text rather than a Date.
        viewModel.birthdayField.set(FormatUtils.toDateStr(date));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        if (requestCode == 101) {
            // Reopens the picker only for request code 101 when both camera and storage are
            // granted.
            if (perms != null && perms.containsAll(Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}))) {
                viewModel.showPickDialog("needPerms");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPick(View v, int item) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long bTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key always ends in one of two outcomes: the screen finishes, or checkIsEdit
            // takes over.
            if (viewModel.isEdit()) {
                finish();
            } else {
                viewModel.checkIsEdit();
            }

            // Returning true stops the framework's default back handling, so the screen never
            // closes without going through the check above.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Two overloads let EventBus route each event type to its own handler. Both ignore events that
     * arrive before viewModel is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEditEvent event) {
        if (null != viewModel) {
            viewModel.onEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyPhotosEvent event) {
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
        return R.layout.activity_modify_user;
    }

    @Override
    public String getStatName() {
        return "修改资料";
    }
}
