/*
 * Holds the home-page activity and its data binding for the view model; the constructor only
 * stores them and starts no work.
 */
package com.example.social.vm.activity;

import cn.welbenix.base.vm.BaseVM;

import com.example.social.controller.view.activity.SocialHomPageActivity;
import com.example.social.databinding.SocialActivityHomePageBinding;

public class SocialHomPageActivityVM extends BaseVM {

    private SocialHomPageActivity mSocialHomPageActivity;
    private SocialActivityHomePageBinding binding;

    public SocialHomPageActivityVM(SocialHomPageActivity socialHomPageActivity, SocialActivityHomePageBinding binding) {
        mSocialHomPageActivity = socialHomPageActivity;
        this.binding = binding;
    }
}
