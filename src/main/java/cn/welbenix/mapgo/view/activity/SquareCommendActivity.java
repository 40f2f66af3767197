/*
 * Shows the second-level list of experts for one skill. getBundle reads the skill id and name from
 * the intent, and the view model, built with this activity, can read them back through getType and
 * getTypeName.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySquareCommendBinding;
import cn.welbenix.mapgo.vm.activity.SquareDoyenVM;

/**
 * desc   : 广场 - 二级技能达人列表. The skill id comes in "extra_do_yen", its name in
 * "extra_do_yen_name".
 */
public class SquareCommendActivity extends ComBaseActivity<ActivitySquareCommendBinding, SquareDoyenVM> {

    private int type;
    private String typeName;

    @Override
    protected void getBundle() {
        // If the extra is absent, type stays 0.
        type = getIntent().getIntExtra("extra_do_yen", 0);
        // If the extra is absent, typeName is null, so readers must allow for null.
        typeName = getIntent().getStringExtra("extra_do_yen_name");
    }

    @Override
    protected SquareDoyenVM createViewModel() {
        return new SquareDoyenVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns the value read in getBundle, which is 0 when the extra was missing.
     */
    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square_commend;
    }

    @Override
    public String getStatName() {
        return "达人列表";
    }
}
