/*
 * Purchase record list built on RefreshActivity, which supplies the list screen; this class adds
 * only its toolbar title and the empty-list text.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.order.BuyRecordVM;

/**
 * desc   : 购买记录
 */
public class BuyRecordActivity extends RefreshActivity<BuyRecordVM> {

    @Override
    protected BuyRecordVM createViewModel() {
        return new BuyRecordVM(this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // super must run first so the base list screen exists before the toolbar and empty text
        // are applied to it.
        super.afterOnCreate(savedInstanceState);
        setupToolbar("购买记录");
        setEmptyDesc("暂无购买记录~");
    }

    @Override
    public String getStatName() {
        return "购买记录";
    }
}
