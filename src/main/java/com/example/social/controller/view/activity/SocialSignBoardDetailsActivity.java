/*
 * Registers with EventBus once created, so that a FreshSignBoardHeadInfoEvent reloads the head
 * info through the view model. onDestroy unregisters and destroys the view model. Back runs the
 * default back first and then replaces the pending transition with the platform fade animations.
 */
package com.example.social.controller.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.databinding.SocialActivitySignBoardDetailsBinding;
import com.example.social.event.FreshSignBoardHeadInfoEvent;
import com.example.social.vm.activity.SocialSignBoardDetailsActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到墙详情: check-in head info, today's mood and the weekly moods. When opened with
 * "extra_sign_board_details_is_show_alpha_anim" it fades in, and leaves with a fade too.
 */
public class SocialSignBoardDetailsActivity extends ComBaseActivity<SocialActivitySignBoardDetailsBinding, SocialSignBoardDetailsActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_activity_sign_board_details;
    }

    @Override
    protected SocialSignBoardDetailsActivityVM createViewModel() {
        return new SocialSignBoardDetailsActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    public SocialSignBoardDetailsActivityVM getVm() {
        return viewModel;
    }

    /**
     * After a make-up check-in the head info loads again, without the know dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshSignBoardHeadInfoEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, so the reload may update views directly.
        viewModel.getSignBoardDetailsHeadInfo(1);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // super.onBackPressedSupport may finish the activity. The transition is set straight after
        // so that Android applies the fades to that exit instead of the default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before the view model's teardown and before super. This way no event
        // reaches a screen whose view model is already destroyed, and the null check covers a view
        // model that was never created.
        EventBus.getDefault().unregister(this);
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "签到墙详情";
    }
}
