package com.example.social.controller.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.VideoActivityImmersionPlayListBinding;
import com.example.social.vm.activity.video.VideoImmersionPlayListVM;

/**
 * 沉浸式播放: swipe through short videos one screen at a time. The view model reads the list to
 * play from the intent ("VIDEO_LIST_IMMERSION_FROM", "..._POSITION", "..._USERID", "..._PAGENUM",
 * "..._MODEL") once it is created, and leaving goes through it so the player is handed back.
 */
public class VideoImmersionPlayListActivity extends ComBaseActivity<VideoActivityImmersionPlayListBinding, VideoImmersionPlayListVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.video_activity_immersion_play_list;
    }

    @Override
    protected VideoImmersionPlayListVM createViewModel() {
        return new VideoImmersionPlayListVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressedSupport() {
        viewModel.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getStatName() {
        return "沉浸式播放";
    }
}
