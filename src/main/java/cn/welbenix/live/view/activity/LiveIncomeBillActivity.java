/*
 * Hosts the activity_live_income_bill layout by extending the raw ComBaseActivity type, with no
 * binding type given. Its LiveIncomeBillVM is built with no arguments, so the view model gets
 * neither a binding nor this activity.
 */
package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveIncomeBillVM;

public class LiveIncomeBillActivity extends ComBaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_income_bill;
    }

    @Override
    protected BaseVM createViewModel() {
        // Unlike the other screens, cvb and this are not passed here, so the view model cannot
        // reach the views through this call.
        return new LiveIncomeBillVM();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getStatName() {
        return null;
    }
}
