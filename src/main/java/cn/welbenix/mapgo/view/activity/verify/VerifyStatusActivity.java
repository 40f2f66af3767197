package cn.welbenix.mapgo.view.activity.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding;
import cn.welbenix.mapgo.vm.activity.talent.VerifyStatusVM;

/**
 * desc   : 实名认证结果; the liveness result comes as the intent's extras.
 */
public class VerifyStatusActivity extends ComBaseActivity<ActivityVerifyStatusBinding, VerifyStatusVM> {

    /**
     * The name and ID number of the ID card, kept by the first step for the liveness check.
     */
    public static String IdName;
    public static String idNumber;

    /**
     * Opens the result page with the liveness check's result bundle as extras.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, VerifyStatusActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected VerifyStatusVM createViewModel() {
        return new VerifyStatusVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify_status;
    }

    @Override
    public String getStatName() {
        return "认证结果";
    }
}
