/*
 * Hosts the page showing the user's one-day cards with their tags. The view model receives this
 * activity and the binding and does all the loading and display, while this class only supplies
 * the layout, a fixed page label and an empty afterOnCreate.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOnedayMycardBinding;
import cn.welbenix.mapgo.vm.activity.OnedayMyCardActivityVM;

/**
 * desc   : 我的一日卡片 (tags)
 */
public class OnedayMyCardActivity extends ComBaseActivity<ActivityOnedayMycardBinding, OnedayMyCardActivityVM> {

    @Override
    protected OnedayMyCardActivityVM createViewModel() {
        return new OnedayMyCardActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oneday_mycard;
    }

    @Override
    public String getStatName() {
        return "我的卡片";
    }
}
