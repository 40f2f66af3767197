/*
 * Hosts the report screen. getBundle stores the type, which createViewModel passes to the view
 * model's constructor, so the view model gets 0 unless getBundle has already run. afterOnCreate
 * then sets up the toolbar, hands the view model the report id and map report type, and last asks
 * it to build its list.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityReportBinding;
import cn.welbenix.mapgo.vm.activity.ReportActivityVM;

/**
 * desc   : 举报. "type" picks what is reported (and the endpoint), "reportId" the target and
 * "mapReportType" the kind of map topic for types 3 and 4.
 */
public class ReportActivity extends ComBaseActivity<ActivityReportBinding, ReportActivityVM> {

    private int type;

    @Override
    protected void getBundle() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected ReportActivityVM createViewModel() {
        return new ReportActivityVM(this, cvb, type);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolBar, "举报");
        // getStringExtra gives null when reportId is absent, and setReportId receives that null as
        // is.
        viewModel.setReportId(getIntent().getStringExtra("reportId"));
        viewModel.setMapReportType(getIntent().getIntExtra("mapReportType", 0));
        // initList is called only after both setters, so it runs with the id and map type already
        // in place.
        viewModel.initList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    public String getStatName() {
        return "举报";
    }
}
