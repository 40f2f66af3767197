/*
 * Gives the base activity its layout, a view model made from this activity and its binding, and a
 * stat name. afterOnCreate adds nothing, so the work of the picker is left to
 * SocialHomePageThemeListActivityVM.
 */
package com.example.social.controller.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.SocialActivityHomePageThemeListBinding;
import com.example.social.vm.activity.SocialHomePageThemeListActivityVM;

/**
 * 选择主题: the theme picker; the theme chosen goes back to the caller with result 1000.
 */
public class SocialHomePageThemeListActivity extends ComBaseActivity<SocialActivityHomePageThemeListBinding, SocialHomePageThemeListActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_home_page_theme_list;
    }

    @Override
    protected SocialHomePageThemeListActivityVM createViewModel() {
        // cvb is the binding inflated from getLayoutResId. The view model gets both the binding
        // and this activity, so it can reach the views and the activity itself.
        return new SocialHomePageThemeListActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "选择主题";
    }
}
