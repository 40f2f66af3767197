/*
 * Forwards the lifecycle to ShortVideoHomepageActivityVM: resume, pause (through its pause
 * method), stop, activity results and destroy. Each of these runs after the matching super call,
 * except destroy, where the view model goes first. The category pages are built by the view model,
 * so this activity keeps no reference to them.
 */
package com.example.social.controller.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.ShortVideoHomePageActivityBinding;
import com.example.social.vm.activity.video.ShortVideoHomepageActivityVM;

/**
 * 短视频首页: one {@link com.example.social.controller.view.fragment.video.ShortVideoListPageFragment}
 * per category, built by ShortVideoHomepageActivityVM. Results go to the page shown.
 */
public class ShortVideoHomepageActivity extends ComBaseActivity<ShortVideoHomePageActivityBinding, ShortVideoHomepageActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.short_video_home_page_activity;
    }

    @Override
    protected ShortVideoHomepageActivityVM createViewModel() {
        return new ShortVideoHomepageActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super still runs, so a request started by a fragment itself is delivered to that
        // fragment through FragmentActivity. The view model is then given every result as well.
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Torn down before super.onDestroy. The null check covers an activity whose view model was
        // never created.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "短视频首页";
    }
}
