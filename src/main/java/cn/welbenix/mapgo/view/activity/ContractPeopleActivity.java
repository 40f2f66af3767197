/*
 * Hosts ContractPeopleActivityVM and listens on EventBus for the coupon chosen on another screen.
 * It registers in afterOnCreate and unregisters in onDestroy, so events arrive for the screen's
 * whole life, even while it is in the background.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding;
import cn.welbenix.mapgo.event.CouponItemEvent;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM;

/**
 * desc   : 约TA (book a talent). The talent comes in "extra_other_userid", the skill in "extra_contract_skillname".
 */
public class ContractPeopleActivity extends ComBaseActivity<ActivityContractpeopleBinding, ContractPeopleActivityVM> {

    @Override
    protected ContractPeopleActivityVM createViewModel() {
        return new ContractPeopleActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /** The coupon picked on the coupon page comes off the price. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponItemEvent event) {
        // The event's object is cast without a check, so senders must post a CouponListModel; any
        // other type throws ClassCastException.
        viewModel.changeStatus((CouponListModel) event.getObject());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in afterOnCreate; without it the bus would keep holding this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contractpeople;
    }

    @Override
    public String getStatName() {
        return "约TA";
    }
}
