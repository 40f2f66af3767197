/*
 * The feed page of recommended dynamics. A static factory stores the host callback, and the view
 * model is created from this fragment and its binding. onLazyInitView starts the view model's
 * work. While the view exists, EventBus delivers PraiseEvent. The host adds new dynamics through
 * addDynamic and sets the tab-switch reporting flag through
 * setIsTriggerRecommendScrollTabClickSensors; both only forward to the view model.
 */
package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentHomePageRecommendBinding;
import com.example.social.event.PraiseEvent;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.vm.fragment.SocialHomePageRecommendFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-推荐: the recommended feed, loaded the first time the tab is shown.
 */
public class SocialHomePageRecommendFragment extends ComBaseFragment<SocialFragmentHomePageRecommendBinding, SocialHomePageRecommendFragmentVM> {

    /**
     * Set only by getInstance and not kept in the arguments, so a fragment that the system
     * recreates from saved state holds null here.
     */
    private IHomePageOtherBusiness mIHomePagePublishDynamicIsVisible;

    public static SocialHomePageRecommendFragment getInstance(IHomePageOtherBusiness iHomePagePublishDynamicIsVisible) {
        SocialHomePageRecommendFragment fragment = new SocialHomePageRecommendFragment();
        fragment.mIHomePagePublishDynamicIsVisible = iHomePagePublishDynamicIsVisible;
        return fragment;
    }

    public IHomePageOtherBusiness getIHomePagePublishDynamicIsVisible() {
        return mIHomePagePublishDynamicIsVisible;
    }

    /**
     * Returns null until the view model has been created with the view, so callers must check.
     */
    public SocialHomePageRecommendFragmentVM getViewModel() {
        return viewModel;
    }

    /**
     * Set on each tab switch, so that the next scroll of this list is not reported as a browse.
     */
    public void setIsTriggerRecommendScrollTabClickSensors(boolean isTrigger) {
        // Does nothing until the view model exists, so a tab switch that happens before the page's
        // view is created sets no flag.
        if (viewModel != null) {
            viewModel.setTriggerRecommendScrollTabClickSensors(isTrigger);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_home_page_recommend;
    }

    @Override
    protected SocialHomePageRecommendFragmentVM createViewModel() {
        return new SocialHomePageRecommendFragmentVM(this, cvb);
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
        // viewModel is used without a null check. This relies on the view model having been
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
        // Ends the registration made in afterOnCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "首页-推荐";
    }
}
