/*
 * Hosts the tribe shop screen on the LCE toolbar base. After creation it titles the toolbar and
 * turns the base class's menu view into a visible packet icon button. Tapping the icon opens the
 * tribe backpack through NavigationUtils and reports the click to Sensors analytics.
 */
package cn.welbenix.live.view.activity.tribe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribeShopBinding;
import cn.welbenix.live.vm.tribe.TribeShopVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TribeShopActivity extends ComBaseLceToolbarActivity<ActivityTribeShopBinding,TribeShopVM> {

    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_shop);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_shop;
    }

    @Override
    protected TribeShopVM createViewModel() {
        return new TribeShopVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(getStatName());
        getTvMenu().setVisibility(View.VISIBLE);
        // The menu shows a drawable as its background instead of text, so it reads as an icon
        // button.
        getTvMenu().setBackgroundResource(R.drawable.ic_tribe_packet);
        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation comes first; the analytics report follows in the same click.
                NavigationUtils.showTribePackage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
