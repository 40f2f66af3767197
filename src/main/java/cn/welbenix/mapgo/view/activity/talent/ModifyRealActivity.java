/*
 * Hosts the full-screen real-name verification form, built from ModifyRealVM and its binding. It
 * sets up the toolbar with a white back icon. Photo picks, the camera-and-storage grant for
 * request 101 and activity results go to the view model, which does the work. Unlike the other
 * talent screens here, it does not register with EventBus.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyRealBinding;
import cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ModifyRealActivity extends ComBaseActivity<ActivityModifyRealBinding, ModifyRealVM>
        implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener{

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected ModifyRealVM createViewModel() {
        // Passes this activity and the binding cvb into the view model that handles picks,
        // permission grants and results below.
        return new ModifyRealVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

        setupToolbar(cvb.toolBar, "实名认证");
        // Runs after setupToolbar, so this white back arrow replaces whatever navigation icon that
        // call set.
        cvb.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_white));
    }


    @Override
    protected ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_real;
    }

    @Override
    public String getStatName() {
        return "成为游戏达人";
    }

    /**
     * True for any value except "tag_modify", null included, since equals is called on the
     * literal.
     */
    public boolean isChoose(String type){
        if ( !"tag_modify".equals(type)) {
            return true;
        }
        return false;
    }


    @Override
    public void onPick(View view, int type) {
        // Passes the tapped view and the chosen pick type straight to the view model.
        viewModel.pickAvatar(view,type);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        // Only request 101 is handled. The dialog opens only when both CAMERA and
        // READ_EXTERNAL_STORAGE are in the granted list; a partial grant opens nothing.
        if ( requestCode == 101 ) {
            List<String> list = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            if ( permissions != null && permissions.containsAll(list)) {
                viewModel.showPickDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model receives every result after the base class has processed it.
        viewModel.onActivityResult(requestCode,resultCode,data);
    }


    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }
}
