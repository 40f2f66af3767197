package com.example.social.controller.view.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.ShortvideoActivityDetailsBinding;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.vm.activity.video.ShortVideoDetailsActivityVM;

/**
 * 短视频详情: the video with its comments and likes. The video comes as "extra_short_video" with
 * its dynamic as "extra_dynamic" (or a plain dynamic as "dynamic_id"). Leaving hands the play
 * state back to the caller with result 1007. The view model sets the layout's toolbar as action
 * bar, so the theme must have none; the toolbar's ⋯ opens the share menu (with 删除 on
 * one's own video, 举报 on another's).
 */
public class ShortVideoDetailsActivity extends ComBaseActivity<ShortvideoActivityDetailsBinding, ShortVideoDetailsActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.shortvideo_activity_details;
    }

    @Override
    protected ShortVideoDetailsActivityVM createViewModel() {
        return new ShortVideoDetailsActivityVM(this, cvb, getIntent().getStringExtra("dynamic_id"));
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        cvb.toolbar.findViewById(R.id.iv_more).setOnClickListener(v -> viewModel.showBottomDialog());
    }

    @Override
    public void onBackPressedSupport() {
        viewModel.releaseVideo();
        super.onBackPressedSupport();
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

    public int getFromType() {
        return viewModel.getFromType();
    }

    public ShortVideoModel getVideoModel() {
        return viewModel.getVideoModel();
    }

    public void setHasIntent(boolean hasIntent) {
        viewModel.setHasIntent(hasIntent);
    }

    @Override
    public String getStatName() {
        return "短视频详情";
    }
}
