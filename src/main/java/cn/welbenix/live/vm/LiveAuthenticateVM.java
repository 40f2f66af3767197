/*
 * Backs the live authentication screen: it keeps the binding and activity passed in by the caller,
 * and goVerify hands navigation to the attestation flow through NavigationUtils.startAttestation.
 */
package cn.welbenix.live.vm;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.databinding.ActivityLiveAuthenticateBinding;
import cn.welbenix.live.view.activity.live.LiveAuthenticateActivity;

public class LiveAuthenticateVM extends BaseVM {

    private ActivityLiveAuthenticateBinding binding;
    private LiveAuthenticateActivity activity;

    public LiveAuthenticateVM(ActivityLiveAuthenticateBinding binding, LiveAuthenticateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    //去认证
    public void goVerify() {
        NavigationUtils.startAttestation();
    }
}
