package cn.welbenix.live.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityMyPropBinding;
import cn.welbenix.live.vm.MyPropVM;

/**
 * 我的道具: pretty numbers, cars and barrage skins, each can be enabled; all logic is in MyPropVM.
 */
public class MyPropActivity extends ComBaseActivity<ActivityMyPropBinding, MyPropVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_prop;
    }

    @Override
    protected MyPropVM createViewModel() {
        return new MyPropVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "我的道具";
    }
}
