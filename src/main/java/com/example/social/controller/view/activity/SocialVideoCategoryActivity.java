/*
 * Gives the base activity its layout, a view model made from this activity and its binding, and a
 * stat name. afterOnCreate is empty, so picking a category is left to
 * SocialVideoCategoryActivityVM.
 */
package com.example.social.controller.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.SocialActivityVideoCategoryBinding;
import com.example.social.vm.activity.SocialVideoCategoryActivityVM;

/**
 * 选择分类: the short video category picker; the category chosen goes back with result 1000.
 */
public class SocialVideoCategoryActivity extends ComBaseActivity<SocialActivityVideoCategoryBinding, SocialVideoCategoryActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_video_category;
    }

    @Override
    protected SocialVideoCategoryActivityVM createViewModel() {
        // The view model gets this activity and the binding cvb inflated from getLayoutResId, so
        // it can reach both the views and the activity.
        return new SocialVideoCategoryActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "选择分类";
    }
}
