package com.example.social.controller.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.SocialActivityDynamicDetailBinding;
import com.example.social.vm.activity.SocialDynamicDetailVM;

/**
 * 动态详情: a feed post with its comments; like, comment, delete and follow the author. The post
 * comes as "dynamic_id"; "dynamic_details_show_type" 2 opens the keyboard, 3 plays the video.
 * The view model sets the layout's toolbar as action bar, so the theme must have none; the toolbar's ⋯ opens
 * the post's menu (删除 on one's own post, 举报 on another's).
 */
public class SocialDynamicDetailActivity extends ComBaseActivity<SocialActivityDynamicDetailBinding, SocialDynamicDetailVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_dynamic_detail;
    }

    @Override
    protected SocialDynamicDetailVM createViewModel() {
        return new SocialDynamicDetailVM(this, cvb, getIntent().getStringExtra("dynamic_id"));
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        cvb.toolbar.findViewById(R.id.iv_more).setOnClickListener(v -> viewModel.showBottomDialog());
    }

    @Override
    public String getStatName() {
        return "动态详情";
    }
}
