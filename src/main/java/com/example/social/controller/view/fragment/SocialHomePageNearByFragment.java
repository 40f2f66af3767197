/*
 * The feed page of dynamics near the user. A static factory stores the host callback, the view
 * model is created from this fragment and its binding, and EventBus delivers PraiseEvent between
 * view creation and view destruction. onLazyInitView starts the view model's work, and addDynamic
 * lets the host insert a new dynamic into the list.
 */
package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentHomePageNearByBinding;
import com.example.social.event.PraiseEvent;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.vm.fragment.SocialHomePageNearByFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-附近: the feed around the user's location, loaded the first time the tab is shown.
 */
public class SocialHomePageNearByFragment extends ComBaseFragment<SocialFragmentHomePageNearByBinding, SocialHomePageNearByFragmentVM> {

    /**
     * Set only by getInstance and not kept in the arguments, so a fragment that the system
     * recreates from saved state holds null here.
     */
    private IHomePageOtherBusiness mIHomePagePublishDynamicIsVisible;

    public static SocialHomePageNearByFragment getInstance(IHomePageOtherBusiness iHomePagePublishDynamicIsVisible) {
        SocialHomePageNearByFragment fragment = new SocialHomePageNearByFragment();
        fragment.mIHomePagePublishDynamicIsVisible = iHomePagePublishDynamicIsVisible;
        return fragment;
    }

    public IHomePageOtherBusiness getIHomePagePublishDynamicIsVisible() {
        return mIHomePagePublishDynamicIsVisible;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_home_page_near_by;
    }

    @Override
    protected SocialHomePageNearByFragmentVM createViewModel() {
        return new SocialHomePageNearByFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // viewModel is used here without a null check. This relies on the view model having been
        // created with the view before the page is first shown.
        viewModel.onSupportVisible();
    }

    public void addDynamic(HomePageItemAtNbRdModel model) {
        // Before the view model exists, the model passed in is dropped.
        if (viewModel != null) {
            viewModel.addDynamicModelRefresh(model);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent event) {
        if (viewModel != null) {
            viewModel.getEventRefreshAdapter(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in afterOnCreateView, so PraiseEvent no longer reaches a page
        // without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "首页-附近";
    }
}
