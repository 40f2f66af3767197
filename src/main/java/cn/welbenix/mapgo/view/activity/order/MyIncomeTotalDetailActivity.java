/*
 * Shows the income summary screen: it inflates activity_my_income_total_detail and passes the
 * binding to a MyIncomeTotalDetailVM, and it reads no intent extras.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeTotalDetailBinding;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeTotalDetailVM;

/**
 * 类描述: 我的收入汇总
 **/
public class MyIncomeTotalDetailActivity extends ComBaseActivity<ActivityMyIncomeTotalDetailBinding, MyIncomeTotalDetailVM> {

    @Override
    protected MyIncomeTotalDetailVM createViewModel() {
        // The view model gets the binding and this activity; afterOnCreate is empty, so no other
        // setup happens in this class.
        return new MyIncomeTotalDetailVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_income_total_detail;
    }

    @Override
    public String getStatName() {
        return "账单详情 汇总";
    }
}
