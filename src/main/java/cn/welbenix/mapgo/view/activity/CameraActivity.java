package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityCameraBinding;
import cn.welbenix.mapgo.vm.activity.CameraVM;

/**
 * desc   : 拍照 / 录像
 */
public class CameraActivity extends ComBaseActivity<ActivityCameraBinding, CameraVM> {

    @Override
    protected CameraVM createViewModel() {
        return new CameraVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    public String getStatName() {
        return "拍摄";
    }
}
