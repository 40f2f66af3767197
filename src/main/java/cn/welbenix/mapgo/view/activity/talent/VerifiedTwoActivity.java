package cn.welbenix.mapgo.view.activity.talent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityVerifyTwoBinding;
import cn.welbenix.mapgo.vm.activity.talent.VerifiedTwoVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Date;

/**
 * desc   : 实名认证 (ID card scan, then the liveness check). The date and photo pick dialogs answer
 * to this activity.
 */
public class VerifiedTwoActivity extends ComBaseActivity<ActivityVerifyTwoBinding, VerifiedTwoVM>
        implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected VerifiedTwoVM createViewModel() {
        return new VerifiedTwoVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The picked date is not used on this page.
     */
    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }

    @Override
    public void onPick(View view, int position) {
        viewModel.pickAvatar(view, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify_two;
    }

    @Override
    public String getStatName() {
        return "实名认证";
    }
}
