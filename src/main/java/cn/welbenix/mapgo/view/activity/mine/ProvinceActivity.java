/*
 * Declares a screen built from activity_province whose ProvinceVM receives this activity and cvb;
 * afterOnCreate adds no setup of its own.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityProvinceBinding;
import cn.welbenix.mapgo.vm.activity.mine.ProvinceVM;

public class ProvinceActivity extends ComBaseActivity<ActivityProvinceBinding,ProvinceVM> {
    @Override
    protected ProvinceVM createViewModel() {
        return new ProvinceVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_province;
    }

    @Override
    public String getStatName() {
        // Null is returned as the stat name, where the other screens here return a fixed label.
        return null;
    }
}
