/*
 * A deprecated activity that shows the activity_home_live layout. When camera, audio-recording,
 * phone-state and external-storage-write permissions are all granted under request code 102, it
 * opens the live preparation screen through NavigationUtils.showLivePrepare. It also passes
 * onResume on to its view model.
 */
package cn.welbenix.live.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityHomeLiveBinding;
import cn.welbenix.live.vm.LiveMainVM;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class LiveHomeActivity extends ComBaseActivity<ActivityHomeLiveBinding, LiveMainVM>{

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_live;
    }

    @Override
    public ComBaseActivityDelegate createActivityDelegate() {
        return super.createActivityDelegate();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected LiveMainVM createViewModel() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base class resumes first, then the view model is told.
        viewModel.onResume();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 102){
            List<String> permissions = Arrays.asList(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Checks each required permission in turn and stops at the first one missing. For
            // example, granting only CAMERA and RECORD_AUDIO leaves isAllGranted false, and
            // nothing is opened.
            boolean isAllGranted = true;
            for (String per : permissions){
                if (!perms.contains(per)){
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                NavigationUtils.showLivePrepare();
            }
        }
    }


    @Override
    public String getStatName() {
        return null;
    }
}
