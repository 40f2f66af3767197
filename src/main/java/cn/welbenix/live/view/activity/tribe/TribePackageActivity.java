/*
 * Hosts the tribe backpack screen on the LCE toolbar base. After creation it titles the toolbar
 * and turns the base class's text menu into a visible grey record link. Tapping that link opens
 * the package detail screen through NavigationUtils. Activity results are passed on to the
 * TribePackageVM.
 */
package cn.welbenix.live.view.activity.tribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribePackageBinding;
import cn.welbenix.live.vm.tribe.TribePackageVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc:部落背包
 */
public class TribePackageActivity extends ComBaseLceToolbarActivity<ActivityTribePackageBinding,TribePackageVM> {

    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_package);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_package;
    }

    @Override
    protected TribePackageVM createViewModel() {
        return new TribePackageVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        // This base class owns its toolbar, so only the title is passed, unlike the
        // binding-toolbar overload used elsewhere.
        setupToolbar(getStatName());
        // The menu view comes from the base class. It is made visible and styled here because this
        // screen needs it.
        getTvMenu().setVisibility(View.VISIBLE);
        getTvMenu().setText(R.string.tribe_title_package_record);
        getTvMenu().setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NavigationUtils.startPackageDetail();
                // The click is reported to Sensors analytics after navigation, matching the
                // instrumented click pattern used across these screens.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the view model sees every result whatever its request code.
        viewModel.onActivityResult(requestCode,resultCode,data);
    }
}
