package cn.welbenix.mapgo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOthersInfoBinding;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.vm.activity.OthersInfoVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

/**
 * desc   : TA的资料 (older profile page with its tabs). The user comes in "extra_other_userid" and
 * "extra_other_type"; the tab pages read {@link #refUserId} and the loaded profile
 * ({@link #getData()}). The background photo pick dialog answers to this activity.
 */
public class OthersInfoActivity extends ComBaseActivity<ActivityOthersInfoBinding, OthersInfoVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    public long refUserId;
    public int refUserType;

    @Override
    protected void getBundle() {
        refUserId = getIntent().getLongExtra("extra_other_userid", 0);
        refUserType = getIntent().getIntExtra("extra_other_type", 0);
    }

    @Override
    protected OthersInfoVM createViewModel() {
        return new OthersInfoVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * @return the profile loaded by the page, or null before it has loaded
     */
    public MineDataModel getData() {
        return viewModel == null ? null : viewModel.mineDataModels;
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
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_others_info;
    }

    @Override
    public String getStatName() {
        return "TA的资料";
    }
}
