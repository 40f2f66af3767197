/*
 * Search screen that reads the int extra "type" in getBundle and passes it to the view model's
 * constructor, so getBundle must run before createViewModel. A missing extra gives 0.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMSearchBinding;
import cn.welbenix.mapgo.vm.activity.MSearchActivityVM;

/**
 * desc   : 搜索用户 / 群组. The extra "type" says which entry opened the page.
 */
public class MSearchActivity extends ComBaseActivity<ActivityMSearchBinding, MSearchActivityVM> {

    /**
     * Read once from the intent; after that it only feeds the view model.
     */
    private int type;

    @Override
    protected void getBundle() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected MSearchActivityVM createViewModel() {
        return new MSearchActivityVM(this, cvb, type);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_m_search;
    }

    @Override
    public String getStatName() {
        return "搜索";
    }
}
