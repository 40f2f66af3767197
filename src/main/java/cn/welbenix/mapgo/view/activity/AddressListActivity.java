/*
 * Hosts the contacts page. The layout comes from getLayoutResId, and the page's work is done by
 * the view model created here, which is given this activity and cvb.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAddressListBinding;
import cn.welbenix.mapgo.vm.activity.AddressListActivityVM;

/**
 * desc   : 通讯录好友 (phone contacts who use the app, by letter)
 */
public class AddressListActivity extends ComBaseActivity<ActivityAddressListBinding, AddressListActivityVM> {

    @Override
    protected AddressListActivityVM createViewModel() {
        return new AddressListActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    /**
     * The label under which this page is named in statistics.
     */
    @Override
    public String getStatName() {
        return "通讯录";
    }
}
