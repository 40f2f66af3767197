package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentHomePageBinding;
import com.example.social.event.AddDynamicEvent;
import com.example.social.event.MainHomeTabClickEvent;
import com.example.social.vm.fragment.SocialHomePageFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the top live strip and the Follow / Recommend / Nearby tabs, built by its view model.
 */
public class SocialHomePageFragment extends ComBaseFragment<SocialFragmentHomePageBinding, SocialHomePageFragmentVM> {

    /**
     * True until the user first switches tabs or the default tab has been reported.
     */
    private boolean isFirstCreate = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_home_page;
    }

    @Override
    protected SocialHomePageFragmentVM createViewModel() {
        return new SocialHomePageFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public SocialHomePageFragmentVM getSocialHomePageFragmentVM() {
        return viewModel;
    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setFirstCreate(boolean firstCreate) {
        isFirstCreate = firstCreate;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (viewModel != null) {
            viewModel.onVisible();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (viewModel != null) {
            viewModel.onInVisible();
        }
    }

    /**
     * A dynamic just published goes into the list of the tab shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddDynamicEvent event) {
        if (viewModel != null) {
            viewModel.addDynamic(event);
        }
    }

    /**
     * Posted when the user leaves the home tab: the tab being left is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainHomeTabClickEvent event) {
        if (viewModel != null) {
            viewModel.leaveExitTab();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "首页";
    }
}
