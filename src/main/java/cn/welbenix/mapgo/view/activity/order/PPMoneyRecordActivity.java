/*
 * Lists the balance record entries on a refreshable screen. List loading is left to
 * RefreshActivity and the view model built with this activity. A dedicated layout is shown when
 * the list is empty.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.order.PPMoneyRecordVM;

/**
 * 泡泡币明细
 */
public class PPMoneyRecordActivity extends RefreshActivity<PPMoneyRecordVM> {

    @Override
    protected PPMoneyRecordVM createViewModel() {
        return new PPMoneyRecordVM(this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The base class's setup must run first, before the toolbar and empty view are configured.
        super.afterOnCreate(savedInstanceState);
        setupToolbar("泡泡币明细");
        // The empty view is inflated with no parent, so the base class decides where it is
        // attached.
        setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_ppmoney_record,null));

    }

    @Override
    public String getStatName() {
        return "泡泡币明细";
    }
}
