package cn.welbenix.mapgo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityCompleteInfoBinding;
import cn.welbenix.mapgo.vm.activity.CompleteInfoVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * desc   : 完善资料 (nickname, sex, birthday, avatar) after the first third-party login. The
 * birthday dialog and the photo pick dialog answer to this activity.
 */
public class CompleteInfoActivity extends ComBaseActivity<ActivityCompleteInfoBinding, CompleteInfoVM>
        implements WheelDatePicker.OnDateSelectedListener, BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected CompleteInfoVM createViewModel() {
        return new CompleteInfoVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public String getStatName() {
        return "完善资料";
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        viewModel.birthdayField.set(FormatUtils.toDateStr(date));
        viewModel.isBirthdayChosen.set(true);
        // The form check that the nick's edits run also decides 提交 once the birthday is picked.
        try {
            viewModel.nickNameChangedCommand.execute(cvb.editNick.getText().toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPick(View view, int position) {
        viewModel.pickAvatar(view, position);
    }

    /**
     * Request 101 (camera and storage for the avatar) opens the pick dialog once both are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 101 && perms != null
                && perms.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            viewModel.showPickDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestory();
        }
    }
}
