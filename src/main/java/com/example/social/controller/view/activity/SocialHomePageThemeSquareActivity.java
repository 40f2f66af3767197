/*
 * Hosts the theme square fragment and sends back presses through it. afterOnCreate creates the
 * fragment and puts it into fl_content. onBackPressedSupport then asks that fragment's view model
 * to finish. It falls back to the default back only while the fragment or its view model is still
 * null.
 */
package com.example.social.controller.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.controller.view.fragment.SocialHomeThemeSquareFragment;
import com.example.social.vm.activity.SocialHomePageThemeSquareActivityVM;

/**
 * 主题广场: hosts {@link SocialHomeThemeSquareFragment} in fl_content. Started for a result
 * (1007 on leaving, with the video play state).
 */
public class SocialHomePageThemeSquareActivity extends ComBaseActivity<ViewDataBinding, SocialHomePageThemeSquareActivityVM> {

    /**
     * Kept so that back presses can reach the fragment's view model. It is null until
     * afterOnCreate runs.
     */
    private SocialHomeThemeSquareFragment fragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_home_page_theme_square;
    }

    @Override
    protected SocialHomePageThemeSquareActivityVM createViewModel() {
        return new SocialHomePageThemeSquareActivityVM();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        fragment = new SocialHomeThemeSquareFragment();
        // replace leaves this one fragment in fl_content. commit is asynchronous, so for a moment
        // after this the fragment's view model may not exist yet, and the back handler checks for
        // that.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    /**
     * Back leaves through the square, which hands the play state back to the caller.
     */
    @Override
    public void onBackPressedSupport() {
        // The null checks cover a back press that comes before the fragment's view model exists.
        // In that case the activity takes the default back path instead of going through the
        // square.
        if (fragment != null && fragment.getViewModel() != null) {
            fragment.getViewModel().finish();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "主题广场";
    }
}
