/*
 * The square's list page. The loading is done by its view model, and the fragment only ties that
 * view model to the lifecycle and to EventBus. When the page turns invisible, it tells the view
 * model the square was left. While the page's view exists, it forwards each Back2ThemeEvent. The
 * hosting activity reaches the view model through getViewModel to finish the square when back is
 * pressed.
 */
package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentHomePageThemeSquareBinding;
import com.example.social.event.Back2ThemeEvent;
import com.example.social.vm.fragment.SocialHomeThemeSquareFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主题广场: the feed of one theme, hosted by {@link
 * com.example.social.controller.view.activity.SocialHomePageThemeSquareActivity}, whose intent
 * gives the theme ("theme_id", "theme_source", "theme_from").
 */
public class SocialHomeThemeSquareFragment extends ComBaseFragment<SocialFragmentHomePageThemeSquareBinding, SocialHomeThemeSquareFragmentVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_home_page_theme_square;
    }

    @Override
    protected SocialHomeThemeSquareFragmentVM createViewModel() {
        return new SocialHomeThemeSquareFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if a subscriber registers twice, so registration is checked first.
            EventBus.getDefault().register(this);
        }
    }

    public SocialHomeThemeSquareFragmentVM getViewModel() {
        // Null until the view model has been created, which is why the host's back handler checks
        // for it.
        return viewModel;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Unlike the event handler, this has no null check. It relies on the view model existing
        // whenever the page turns invisible.
        viewModel.leaveThemeSquare();
    }

    /**
     * A page opened from this square went back to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Back2ThemeEvent event) {
        if (viewModel != null) {
            viewModel.getBackEvent(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in afterOnCreateView, so Back2ThemeEvent no longer reaches a
        // page without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "主题广场";
    }
}
