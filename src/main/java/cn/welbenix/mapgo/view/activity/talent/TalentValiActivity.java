/*
 * Hosts the full-screen form for becoming a game talent, while TalentValiVM holds the logic and
 * this activity routes platform callbacks to it. Toolbar navigation and the back key both call
 * clickFinish and then checkIsEdit instead of closing directly. Photo picks, permission grants and
 * activity results go to the view model. ServerAreaEvent posts, such as the area chosen in
 * TalentLocalActivity, are handed to viewModel.onEvent on the main thread.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTalentValiBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.vm.activity.talent.TalentValiVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentValiActivity extends ComBaseActivity<ActivityTalentValiBinding, TalentValiVM> implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // Runs in beforeOnCreate, so the fullscreen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talent_vali;
    }

    @Override
    protected TalentValiVM createViewModel() {
        return new TalentValiVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolBar,"成为游戏达人");
        viewModel.setToolTitle();
        cvb.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the same order as the back key, so both exits behave alike.
                viewModel.clickFinish();
                viewModel.checkIsEdit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected ToolbarStyle toolbarStyle() {
        return ToolbarStyle.DARK;
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
    }

    /**
     * Returns false only for exactly "tag_modify"; null and any other tag give true.
     */
    public boolean isChoose(String tag) {
        if ("tag_modify".equals(tag)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the default finish never runs here; other keys go to the
        // superclass.
        if( keyCode == KeyEvent.KEYCODE_BACK){
            viewModel.clickFinish();
            viewModel.checkIsEdit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPick(View v,int type) {
        viewModel.pickAvatar(v,type);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Opens the pick dialog only for request 101, and only when this grant includes both
        // camera and storage; a partial grant does nothing.
        if (requestCode == 101) {
            String[] permissions = new String[] {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
            if (perms.containsAll(Arrays.asList(permissions))) {
                viewModel.showPickDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getStatName() {
        return "成为游戏达人";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        // Events that arrive before the view model exists are ignored.
        if (viewModel == null) {
            return;
        }
        viewModel.onEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
