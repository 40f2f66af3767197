/*
 * Hosts the attestation center screen and keeps its AttestationCenterActivityVM in a field so that
 * onResume can be forwarded to it.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAttestationcenterBinding;
import cn.welbenix.mapgo.vm.activity.mine.AttestationCenterActivityVM;

public class AttestationCenterActivity extends ComBaseActivity<ActivityAttestationcenterBinding, AttestationCenterActivityVM> {

    /**
     * Assigned only inside createViewModel; onResume depends on it being set before the activity
     * first resumes.
     */
    private AttestationCenterActivityVM vm;
    @Override
    protected AttestationCenterActivityVM createViewModel() {
        vm = new AttestationCenterActivityVM(this, cvb);
        return vm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the view model refreshes each time the screen comes back
        // to the foreground.
        vm.onResume();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attestationcenter;
    }

    @Override
    public String getStatName() {
        return "认证中心";
    }
}
