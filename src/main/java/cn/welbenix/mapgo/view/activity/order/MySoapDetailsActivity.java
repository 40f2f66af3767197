/*
 * Shows the details of one bill: it reads a bill id from the launching intent and passes it to
 * MySoapDetailsVM, which is built with the binding and this activity.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMySoapDetailsBinding;
import cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM;

public class MySoapDetailsActivity extends ComBaseActivity<ActivityMySoapDetailsBinding, MySoapDetailsVM> {

    @Override
    protected MySoapDetailsVM createViewModel() {
        return new MySoapDetailsVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra yields 0L, which is still passed to setBillId unchanged.
        long billId = getIntent().getLongExtra("extra_soap_details",0L);
        viewModel.setBillId(billId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_soap_details;
    }

    @Override
    public String getStatName() {
        return "单场肥皂详情";
    }
}
