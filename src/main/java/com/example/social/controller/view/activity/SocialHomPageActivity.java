/*
 * Hosts the social home page. It inflates its layout, builds its view model from itself and the
 * binding, and puts a SocialHomePageFragment into fl_content.
 */
package com.example.social.controller.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.databinding.SocialActivityHomePageBinding;
import com.example.social.vm.activity.SocialHomPageActivityVM;

/**
 * The social module's own home screen: it shows {@link SocialHomePageFragment} in fl_content.
 */
public class SocialHomPageActivity extends ComBaseActivity<SocialActivityHomePageBinding, SocialHomPageActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_home_page;
    }

    @Override
    protected SocialHomPageActivityVM createViewModel() {
        return new SocialHomPageActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Only on first creation: after recreation the fragment manager brings back the fragment
        // it held, and replacing it again would throw that restored one away for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new SocialHomePageFragment())
                    .commit();
        }
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "首页";
    }
}
