/*
 * Balance page. The base activity inflates activity_balance and builds BalanceVM from this
 * activity and the binding. afterOnCreate wires the back icon to the normal back behaviour.
 * onDestroy closes the base class's popupWindow if it is still showing.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBalanceBinding;
import cn.welbenix.mapgo.vm.activity.order.BalanceVM;

/**
 * desc   : 余额. The bill popup registers here so it closes with the page and its bill pages find their container.
 */
public class BalanceActivity extends ComBaseActivity<ActivityBalanceBinding, BalanceVM> {

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so it is closed while its activity window
        // still exists; if nothing was ever shown, popupWindow is null and the step is skipped.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected BalanceVM createViewModel() {
        return new BalanceVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        cvb.iconBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    public String getStatName() {
        return "余额";
    }
}
