/*
 * Hosts a full-screen form for editing the talent profile, built from ModifyAllVM and its binding.
 * Photo picks, camera and storage permission grants, activity results and ServerAreaEvent posts
 * all go to the view model. The view model's isCanUp flag decides how the screen is left. Both the
 * toolbar's up button and the back key open the same exit dialog when the flag is true and close
 * at once when it is false. EventBus registration in afterOnCreate is undone in onDestroy.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyAllBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyAllActivity extends ComBaseActivity<ActivityModifyAllBinding, ModifyAllVM>
        implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener{

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected ModifyAllVM createViewModel() {
        return new ModifyAllVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; until this runs, ServerAreaEvent posts do not
        // reach this screen.
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolBar, "成为游戏达人");

        // Called after setupToolbar, so the view model works on a toolbar that is already set up.
        viewModel.setToolTitle();
        // Routes the toolbar's up button through the same isCanUp check that onKeyDown applies to
        // the back key.
        cvb.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanUp is an observable boolean on the view model, read with get(); true asks
                // before leaving, false closes directly.
                if ( viewModel.isCanUp.get()) {
                    showFinish();
                    return;
                }

                finish();
            }
        });
    }



    @Override
    protected ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_all;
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

    /**
     * Back with isCanUp set asks for confirmation; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ( keyCode == KeyEvent.KEYCODE_BACK && viewModel.isCanUp.get() ) {
            showFinish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPick(View view, int type) {
        // Passes the tapped view and the source type chosen in BottomPhotoPickDialog to the view
        // model.
        viewModel.pickAvatar(view,type);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        // Only request code 101 is handled here. The pick dialog opens only when both CAMERA and
        // READ_EXTERNAL_STORAGE are in the granted list, so a grant of just one of them does
        // nothing.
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
        // The base class sees the result first, then the view model handles it with the same
        // request code, result code and data.
        viewModel.onActivityResult(requestCode,resultCode,data);
    }

    private void showFinish() {
        TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("确定要退出吗？");
        // Position 0 only dismisses the dialog and keeps the form open; position 1 finishes the
        // activity and then dismisses. Any other position does nothing.
        tantanDialog.setClickListener(position -> {
            switch (position) {
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    ModifyAllActivity.this.finish();
                    tantanDialog.dismiss();
                    break;
            }
        });
        tantanDialog.show(getSupportFragmentManager(), "TantanDialog");
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        // Reads event.getModel() before the null check, so the posted event must carry a model or
        // this line throws.
        Log.i("talent_debug","do this ---><><>"+event.getModel().getPoi()+" address:"+event.getModel().getAddress());
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends EventBus delivery to this instance after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
