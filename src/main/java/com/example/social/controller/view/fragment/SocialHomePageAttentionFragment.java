/*
 * The feed page of followed users. A static factory stores a host callback, and the view model is
 * created from this fragment, its binding and its root view. EventBus registration starts in
 * afterOnCreateView and ends in onDestroyView, so PraiseEvent and login events reach the page only
 * while its view exists. The host pushes newly published dynamics in through addDynamic.
 */
package com.example.social.controller.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.SocialFragmentHomePageAttentionBinding;
import com.example.social.event.LoginRefreshHomePageAttentionEvent;
import com.example.social.event.PraiseEvent;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.vm.fragment.SocialHomePageAttentionFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-关注: the feed of the users followed; its view model loads it when created.
 */
public class SocialHomePageAttentionFragment extends ComBaseFragment<SocialFragmentHomePageAttentionBinding, SocialHomePageAttentionFragmentVM> {

    /**
     * Host callback set by getInstance. It is held on a plain field rather than in the arguments,
     * so a fragment that the system recreates from saved state holds null here.
     */
    private IHomePageOtherBusiness mIHomePagePublishDynamicIsVisible;

    public static SocialHomePageAttentionFragment getInstance(IHomePageOtherBusiness iHomePagePublishDynamicIsVisible) {
        SocialHomePageAttentionFragment fragment = new SocialHomePageAttentionFragment();
        fragment.mIHomePagePublishDynamicIsVisible = iHomePagePublishDynamicIsVisible;
        return fragment;
    }

    public IHomePageOtherBusiness getIHomePagePublishDynamicIsVisible() {
        return mIHomePagePublishDynamicIsVisible;
    }

    public SocialHomePageAttentionFragmentVM getSocialHomePageAttentionFragmentVM() {
        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.social_fragment_home_page_attention;
    }

    @Override
    protected SocialHomePageAttentionFragmentVM createViewModel() {
        return new SocialHomePageAttentionFragmentVM(this, cvb, cvb.getRoot());
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void addDynamic(HomePageItemAtNbRdModel model) {
        // addDynamic may be called before the view, and with it the view model, exists. In that
        // case the dynamic is dropped.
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

    /**
     * After a login the followed feed belongs to another user: it loads again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginRefreshHomePageAttentionEvent event) {
        if (viewModel != null) {
            // The refresh state is set first, so the load that follows runs as a refresh.
            viewModel.setRefreshBaseState(true);
            viewModel.initAttentionListNetData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in afterOnCreateView. A view that is created again registers
        // anew.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "首页-关注";
    }
}
