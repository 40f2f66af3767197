/*
 * Sets up the toolbar and scan button of a friend-adding screen. Back navigation hides the
 * keyboard and then pops the activity. The scan icon checks the camera permission at click time
 * and either opens the QR scanner or requests the permission with request code 101. Each handler
 * also reports the click to Sensors analytics. The view model, built from this activity and cvb,
 * carries the remaining screen logic.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAddHailFellowBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM;

import com.google.zxing.activity.CaptureActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AddHailFellowActivity extends ComBaseActivity<ActivityAddHailFellowBinding, AddHailFellowActivityVM> {

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolBar, getString(R.string.add_hail_fellow));
        cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        cvb.toolBar.setNavigationOnClickListener(v -> {
            // The keyboard is hidden before the pop so the soft input is not left open once this
            // screen closes.
            EditUtils.hideSoftInput(this);
            ActivityUtils.pop(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cvb.ivScan.setOnClickListener(v -> {
            String[] permission = {
                    Manifest.permission.CAMERA
            };
            if (PermissionChecker.hasPermissions(this, permission)) {
                startQrCode();
            } else {
                PermissionChecker.requestPermissions(this,
                        getString(R.string.rational_camera), 101, permission);
            }
            // Placed after the branch, so the click is recorded whether or not the permission was
            // already granted.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * An explicit Intent to CaptureActivity with the SCAN action and a SCAN_FORMATS extra limits
     * decoding to QR codes. startActivity is used, so no scan result returns here through
     * onActivityResult.
     */
    private void startQrCode() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", "QR_CODE");
        startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_hail_fellow;
    }
    @Override
    public String getStatName() {
        return "添加好友";
    }
    @Override
    protected AddHailFellowActivityVM createViewModel() {
        return new AddHailFellowActivityVM(this, cvb);
    }


}
