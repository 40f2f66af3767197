/*
 * Hosts the screen for confirming a captured photo or video. All of its work is handed to
 * MediaConfirmVM, which receives this activity and the binding. The overridden hooks only supply
 * the view model, the layout resource and a fixed page label, and afterOnCreate adds nothing.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMediaConfirmBinding;
import cn.welbenix.mapgo.vm.activity.MediaConfirmVM;

/**
 * desc   : 拍摄结果确认. The photo or video comes in "extra_media_info".
 */
public class MediaConfirmActivity extends ComBaseActivity<ActivityMediaConfirmBinding, MediaConfirmVM> {

    @Override
    protected MediaConfirmVM createViewModel() {
        return new MediaConfirmVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_confirm;
    }

    @Override
    public String getStatName() {
        return "拍摄确认";
    }
}
