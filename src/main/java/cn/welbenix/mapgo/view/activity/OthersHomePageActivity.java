package cn.welbenix.mapgo.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 个人主页 (own or another user's). The user comes in "extra_other_userid" and
 * "extra_other_type", the page it was opened from in "extra_from" and "extra_other_source". A new
 * remark name set on the note page arrives as a {@link NoteRemarkNameEvent}; the background photo
 * pick dialog answers to this activity.
 */
public class OthersHomePageActivity extends ComBaseActivity<ActivityOthersHomePageBinding, OthersHomePageVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected OthersHomePageVM createViewModel() {
        return new OthersHomePageVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        String source = getIntent().getStringExtra("extra_other_source");
        if (!TextUtils.isEmpty(source)) {
            viewModel.setSource(source);
        }
        viewModel.setUserId(getIntent().getLongExtra("extra_other_userid", 0),
                getIntent().getIntExtra("extra_other_type", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteRemarkNameEvent event) {
        if (viewModel != null) {
            viewModel.refreshRemark(event);
        }
    }

    @Override
    public void onPick(View view, int position) {
        viewModel.pickAvatar(view, position);
    }

    /**
     * Request 101 (camera and storage) opens the background pick dialog; request 201 (recording)
     * starts the greeting chat.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (perms == null) {
            return;
        }
        if (requestCode == 101
                && perms.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            viewModel.showPickDialog("background");
        } else if (requestCode == 201 && perms.contains(Manifest.permission.RECORD_AUDIO)) {
            viewModel.sayHello();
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_others_home_page;
    }

    @Override
    public String getStatName() {
        return "个人主页";
    }
}
