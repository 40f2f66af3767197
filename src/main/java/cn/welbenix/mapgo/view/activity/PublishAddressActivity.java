package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPublishaddressBinding;
import cn.welbenix.mapgo.vm.activity.PublishAddressActivityVM;

/**
 * desc   : 选择发布位置. The current address and coordinates come in "intent_address",
 * "extra_intent_lng" and "extra_intent_lat"; the picked name goes back as "itemName".
 */
public class PublishAddressActivity extends ComBaseActivity<ActivityPublishaddressBinding, PublishAddressActivityVM> {

    @Override
    protected PublishAddressActivityVM createViewModel() {
        return new PublishAddressActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publishaddress;
    }

    @Override
    public String getStatName() {
        return "选择位置";
    }
}
