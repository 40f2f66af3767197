/*
 * Hosts MyBlackVM on activity_blacklist. The activity supplies only the view model, the layout and
 * the name returned by getStatName, and its afterOnCreate is empty.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBlacklistBinding;
import cn.welbenix.mapgo.vm.activity.MyBlackVM;

/**
 * desc   : 黑名单
 */
public class BlackListActivity extends ComBaseActivity<ActivityBlacklistBinding, MyBlackVM> {

    @Override
    protected MyBlackVM createViewModel() {
        // Unlike the other screens here, MyBlackVM takes cvb first and the activity second.
        return new MyBlackVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public String getStatName() {
        return "黑名单";
    }
}
