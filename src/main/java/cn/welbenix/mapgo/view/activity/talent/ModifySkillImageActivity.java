/*
 * Hosts the full-screen form for changing the skill video, built from ModifySkillImageVM and its
 * binding. Photo picks, the camera-and-storage grant for request 101 and activity results go to
 * the view model, which opens the pick dialog and handles the returned data. The activity
 * registers with EventBus in afterOnCreate and unregisters in onDestroy. Its ServerAreaEvent
 * subscriber logs the event's poi and address and passes nothing to the view model.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySkillImageBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifySkillImageActivity extends ComBaseActivity<ActivitySkillImageBinding, ModifySkillImageVM>
        implements WheelDatePicker.OnDateSelectedListener , BottomPhotoPickDialog.OnBottomPhotoPickListener{

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected ModifySkillImageVM createViewModel() {
        // Passes this activity and the binding cvb into the view model that receives the picks and
        // results below.
        return new ModifySkillImageVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; the ServerAreaEvent subscriber is called only
        // between the two.
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolBar, "修改技能视频");
    }

    @Override
    protected ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_skill_image;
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
        // Passes the tapped view and the chosen pick type to the view model.
        viewModel.pickAvatar(view,type);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        // Request 101 opens the pick dialog only when both CAMERA and READ_EXTERNAL_STORAGE are
        // among the granted permissions; any other code or a partial grant does nothing here.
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
        // The base class handles the result first, then the view model gets the same three values.
        viewModel.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        // Reads event.getModel(), so the posted event must carry a model or this line throws.
        Log.i("talent_debug","do this ---><><>"+event.getModel().getPoi()+" address:"+event.getModel().getAddress());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends EventBus delivery to this instance after the base teardown.
        EventBus.getDefault().unregister(this);
    }

}
