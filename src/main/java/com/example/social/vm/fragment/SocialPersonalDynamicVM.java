/*
 * View model for one user's list of dynamics. The constructor only stores the binding and
 * fragment, and setUserId does the real setup and then loads the first page. Until setUserId runs,
 * mData and the adapter are null, so getDataBase, setEmpty and reFreshData depend on it having
 * been called first. Each request sends targetId and currentPage, plus the lastId cursor once a
 * previous page has set it. A refresh that returns nothing shows a single placeholder item of type
 * 30.
 */
package com.example.social.vm.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.base.ComBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.example.social.api.HomePageApi;
import com.example.social.base.fragment.vm.BaseSocialHomePageFragmentVM;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.view.fragment.SocialPersonalDynamicFragment;
import com.example.social.databinding.SocialFragmentPersonalDynamicBinding;
import com.example.social.impl.HomePageOtherBusinessImpl;
import com.example.social.model.HomePageItemAtNbRdModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:个人动态列表
 */
public class SocialPersonalDynamicVM extends BaseSocialHomePageFragmentVM {

    /**
     * Created in init rather than at declaration, so it stays null until setUserId is called.
     */
    private List<HomePageItemAtNbRdModel> mData;
    //传给接口的lastId，第一页传""，之后传上一页最后一条数据的actionId
    private String lastId = "";
    //fragment
    private ComBaseFragment fragment;
    //binding
    private SocialFragmentPersonalDynamicBinding binding;
    //用户id
    private String beUserId;

    public SocialPersonalDynamicVM(SocialFragmentPersonalDynamicBinding binding, ComBaseFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
        setPageType(1);
    }

    /**
     * 分页初始化
     */
    private void init() {
        // 设置基类所需的fragment和activity
        comBaseFragment = fragment;
        comBaseActivity = (ComBaseActivity) fragment.getActivity();
        //数据集
        mData = new ArrayList<>();
        //刷新模块初始化
        initRefreshLayout();
        //设置adapter
        setAdapter();
        //设置监听
        setHomePageAnrRecyclerAdapterListener();
        //首页UI上的监听
        setBtnListener();
    }

    /**
     * 设置用户id并获取网络数据
     */
    public void setUserId(String userId) {
        // Each call builds a new list and adapter and adds another scroll listener before loading
        // with the new id.
        init();
        this.beUserId = userId;
        getDataBase();
    }

    /**
     * 首页UI上的监听
     */
    private void setBtnListener() {

        if (fragment instanceof SocialPersonalDynamicFragment) {
            // 当前类型首页底部item
            if (((SocialPersonalDynamicFragment) fragment).getBtnView() == null) return;
            HomePageOtherBusinessImpl business = new HomePageOtherBusinessImpl(((SocialPersonalDynamicFragment) fragment).getBtnView());
            binding.rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        business.isPublishDynamicVisible(true);
                    } else {
                        business.isPublishDynamicVisible(false);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!recyclerView.canScrollVertically(-1)) {
                        business.isPublishDynamicVisible(true);
                    }
                }
            });
        }
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        mHomePageAnrRecyclerAdapter = new HomePageAnrRecyclerAdapter(mData);
        binding.rvDynamic.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.rvDynamic.setAdapter(mHomePageAnrRecyclerAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-to-refresh and auto load-more are switched off here, and isRefreshBase starts true
        // so the first response replaces the list.
        isRefreshBase = true;
        binding.refreshPersonalDynamic.setEnableRefresh(false);
        binding.refreshPersonalDynamic.setEnableAutoLoadMore(false);
        initBaseRefresh(fragment.getContext(), binding.refreshPersonalDynamic);
    }

    /**
     * 获取并展示网络数据
     */
    @Override
    protected void getDataBase() {

        JSONObject json = new JSONObject();
        json.put("targetId", beUserId);
        json.put("currentPage",currentPageBase);
        // lastId is reset on page 1 and left out of the JSON while it is empty.
        if (currentPageBase == 1) {
            lastId = "";
        }
        /**
         * lastId 当前页最后一条动态的id，第一页不用传
         */
        if (!TextUtils.isEmpty(lastId)) {
            json.put("lastId", lastId);
        }

        HttpClient.getApi(HomePageApi.class).getPersonalDynamic(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<HomePageItemAtNbRdModel>>() {
                    @Override
                    public void onNext2(List<HomePageItemAtNbRdModel> homePageItemAtNbRdModels) {

                        // Only a refresh that returns a null or empty list is replaced by a single
                        // placeholder item of type 30.
                        if (isRefreshBase && (homePageItemAtNbRdModels == null || homePageItemAtNbRdModels.size() == 0)) {
                            HomePageItemAtNbRdModel model = new HomePageItemAtNbRdModel();
                            model.setItemType(30);
                            mData.clear();
                            mData.add(model);
                        } else {
                            int size = homePageItemAtNbRdModels.size();
                            if (size > 0) {
                                // The last item's actionId becomes the cursor for the next page.
                                lastId = homePageItemAtNbRdModels.get(size - 1).getActionId();
                            }
                            changeFinalData(homePageItemAtNbRdModels, mData, isRefreshBase, 4);
                        }
                        mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // Routing the error through onComplete ends the refresh indicator just as
                        // a normal completion does.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishBaseRefresh(binding.refreshPersonalDynamic);
                    }
                });


    }

    /**
     * Appends a type-30 placeholder without clearing the items already in mData.
     */
    public void setEmpty() {
        HomePageItemAtNbRdModel model = new HomePageItemAtNbRdModel();
        model.setItemType(30);
        mData.add(model);
        mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
    }

    public void reFreshData() {
        // Delegates to the inherited refresh, which ends up calling getDataBase.
        onBaseRefresh(binding.refreshPersonalDynamic);
    }

}
