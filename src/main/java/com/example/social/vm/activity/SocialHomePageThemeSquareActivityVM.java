/*
 * Declares the theme square's list view model, which adds nothing to BaseRvVM.
 */
package com.example.social.vm.activity;

import cn.welbenix.base.vm.BaseRvVM;

public class SocialHomePageThemeSquareActivityVM extends BaseRvVM {
}
