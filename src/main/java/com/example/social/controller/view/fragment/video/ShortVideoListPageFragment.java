/*
 * One category page of the short video pager. getInstance stores the category and the page index
 * on fields, createViewModel gives the view model that index as its tab, and onLazyInitView passes
 * the category on to it. The pager's host drives the page through chengeCategroy, setPosition,
 * setNetWorkState and onResult, and each of these does nothing before the view model exists.
 * ScrollTopEvent goes to every registered page, but only the page whose index matches acts on it.
 * Resume, stop and destroy are forwarded to the view model.
 */
package com.example.social.controller.view.fragment.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;

import com.example.social.R;
import com.example.social.databinding.ShortVideoFragmentListBinding;
import com.example.social.event.ScrollTopEvent;
import com.example.social.model.VideoCategoryModel;
import com.example.social.vm.fragment.ShortVideoFragmentListVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The short videos of one category, page {@link #index} of the short video home pager. The
 * videos load the first time the page is shown.
 */
public class ShortVideoListPageFragment extends ComBaseFragment<ShortVideoFragmentListBinding, ShortVideoFragmentListVM> {

    /**
     * Set only by getInstance and not kept in the arguments, so a page that the system recreates
     * has a null category and an index of 0.
     */
    private VideoCategoryModel category;
    /**
     * This page's place in the pager. It is compared with ScrollTopEvent's tab and is sent along
     * with every page change.
     */
    private int index;

    public static ShortVideoListPageFragment getInstance(VideoCategoryModel category, int index) {
        ShortVideoListPageFragment fragment = new ShortVideoListPageFragment();
        fragment.category = category;
        fragment.index = index;
        return fragment;
    }

    public ShortVideoFragmentListVM getShortVideoFragmentListVM() {
        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.short_video_fragment_list;
    }

    @Override
    protected ShortVideoFragmentListVM createViewModel() {
        ShortVideoFragmentListVM vm = new ShortVideoFragmentListVM(this, cvb, cvb.getRoot());
        // The tab is set before the view model is handed back, so the index is already in place
        // when the view model is first used.
        vm.setCurrentTab(index);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // viewModel is used without a null check, so this relies on it existing by the time the
        // page is first shown. The category passed here is null on a recreated page.
        viewModel.onSupportVisible(category);
    }

    /**
     * The pager selected page {@code position}; this page is the one shown.
     */
    public void chengeCategroy(int position) {
        if (viewModel != null) {
            // Sends the position the pager selected together with this page's own index. For
            // example, a page with index 1 calls chengeCategroy(2, 1) when position 2 is selected.
            viewModel.chengeCategroy(position, index);
        }
    }

    public void setPosition(int position) {
        if (viewModel != null) {
            viewModel.setPosition(position);
        }
    }

    public void setNetWorkState(int netState) {
        if (viewModel != null) {
            viewModel.setNetWorkState(netState);
        }
    }

    /**
     * A result that came back to the short video home while this page was shown.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (viewModel != null) {
            viewModel.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * A double tap on the title bar scrolls the page shown back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollTopEvent event) {
        // For example, a ScrollTopEvent with tab 1 scrolls only the page built with index 1, and
        // every other registered page ignores it.
        if (viewModel != null && event.getTab() == index) {
            viewModel.scrollTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Runs after super.onResume. The null check covers a resume before the view model is
            // created.
            viewModel.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in afterOnCreateView, so ScrollTopEvent no longer reaches a
        // page without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            // Torn down before super.onDestroy. The null check covers a page whose view was never
            // created.
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "短视频列表";
    }
}
