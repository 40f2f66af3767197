/*
 * Hosts the city screen by pairing the activity_city layout with a CityVM; afterOnCreate adds
 * nothing, so all behaviour lives in the view model.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityCityBinding;
import cn.welbenix.mapgo.vm.activity.mine.CityVM;

public class CityActivity extends ComBaseActivity<ActivityCityBinding, CityVM>{
    @Override
    protected CityVM createViewModel() {
        return new CityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city;
    }

    @Override
    public String getStatName() {
        // Returns null instead of a name, so any caller of getStatName gets no label for this
        // screen.
        return null;
    }
}
