/*
 * Keeps the camera screen's activity and its generated view binding; no other behaviour is
 * defined.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Activity;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityCameraBinding;

public class CameraVM extends BaseVM {

    private ActivityCameraBinding cvb;
    private Activity activity;

    public CameraVM(Activity activity, ActivityCameraBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
    }

}
