/*
 * Runs the recommend feed: each request first applies the cached first page, then loads a page
 * from the server and merges it into mData, the list the adapter draws from. A successful refresh
 * writes the page to "recommend.txt", which the next first visit reads back. The success, empty
 * and error paths each end the refresh animation and call firstLoadSuccess and finishRefresh on
 * the host fragment. Unlike the nearby feed, no location or permission is involved.
 */
package com.example.social.vm.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.alibaba.fastjson.JSON;
import com.example.social.R;
import com.example.social.base.fragment.vm.BaseSocialHomePageFragmentVM;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.view.fragment.SocialHomePageRecommendFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialFragmentHomePageRecommendBinding;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SocialHomePageRecommendFragmentVM extends BaseSocialHomePageFragmentVM {

    private SocialFragmentHomePageRecommendBinding binding;
    private SocialHomePageRecommendFragment mSocialHomePageRecommendFragment;
    /**
     * Built once in the constructor; its page number is overwritten before every request.
     */
    HomePageCMD.HomePageTransmissionBean mHomePageRecommendListBean;//网络请求传输bean封装类
    //列表数据集
    List<HomePageItemAtNbRdModel> mData=new ArrayList<>();

    public SocialHomePageRecommendFragmentVM(SocialHomePageRecommendFragment socialHomePageRecommendFragment,SocialFragmentHomePageRecommendBinding binding) {
        this.binding = binding;
        mSocialHomePageRecommendFragment = socialHomePageRecommendFragment;
        comBaseActivity = (ComBaseActivity) socialHomePageRecommendFragment.getActivity();
        comBaseFragment =  socialHomePageRecommendFragment;
        isUnReadChangeRead = true;
        mRecyclerView = binding.rvRecommend;
        setPageType(0);
        setAdapter();
        initRefreshLayout();
        setHomePageAnrRecyclerAdapterListener();
        setUnReadChangeReadRvListener(binding.rvRecommend);
        initHomePageTransmissionBean();
        setRecyclerViewListener();
    }

    private void initHomePageTransmissionBean() {
        mHomePageRecommendListBean = new HomePageCMD.HomePageTransmissionBean.Build().setType(2).setPage(currentPageBase).build();
    }

    public void initRecommendListNetData() {
        // The network request starts only from this callback, so loadData never runs before the
        // unread handling passes control back.
        unReadChangReadReQuest(isRefreshBase, (ArrayList) mData, 1, new BaseSocialHomePageFragmentVM.IUnReadChangReadReQuest() {
            @Override
            public void callBack() {
                loadData();
            }
        });
    }

    private void loadData() {
        // handleCache runs before every request, but it reads the file only on the first page-1
        // load; on later calls it only adds or removes the no-network row.
        handleCache();
        mHomePageRecommendListBean.setPage(currentPageBase);
        HomePageCMD.loadHomePageList(mHomePageRecommendListBean, new BaseObserver<List<HomePageItemAtNbRdModel>>() {

            @Override
            public void onNext2(List<HomePageItemAtNbRdModel> data) {
                loadSuccess(data);
            }

            @Override
            public void onError2(Throwable e) {
                loadError();
            }
        });
    }

    private void handleCache() {
        String cache = null;
        if (currentPageBase == 1&&isFirstLoad) {
            isFirstLoad = false;
            cache = FileUtils.readHomePageData(mSocialHomePageRecommendFragment.getContext(),"recommend.txt");
        }
        if(!TextUtils.isEmpty(cache)){
            List<HomePageItemAtNbRdModel> homePageList = JSON.parseArray(cache).toJavaList(HomePageItemAtNbRdModel.class);
            // Cached rows go through the same merge as network rows with type value 2, so a
            // following successful page-1 response is merged in the same way.
            changeFinalData(homePageList,mData,isRefreshBase, 2);
            finishBaseRefresh(binding.sRlRecommend);
            mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
        }else{
            if(isShowNoNetError()){
                addNoNetModel(mData);
            }else{
                removeNoNetModel(mData);
            }
        }
    }

    private void loadSuccess(List<HomePageItemAtNbRdModel> data) {
        // Example: page 1 returns [] → the no-network row is removed, rows already on screen such
        // as cached ones stay, and nothing is written to the cache.
        if(data==null || (currentPageBase == 1 && data.size() == 0)){
            removeNoNetModel(mData);
            finishBaseRefresh(binding.sRlRecommend);
            mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
            mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().firstLoadSuccess();
            mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
            return;
        }
        removeNoNetModel(mData);
        // This is cleared only after a non-empty result, so an empty or null reply leaves the
        // previous error state unchanged.
        isNetError = false;
        // Only a non-empty first page is cached, so a later page or an empty reply never replaces
        // a good cached page.
        if (isRefreshBase) {
            saveRequestData(data);
        }
        changeFinalData(data,mData,isRefreshBase, 2);
        finishBaseRefresh(binding.sRlRecommend);
        mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
        mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().firstLoadSuccess();
        mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
    }

    private void loadError(){
        isNetError = true;
        showNetError();
        // The no-network row is added whatever the list already holds, unlike the nearby feed,
        // which adds it only to an empty list.
        addNoNetModel(mData);
        finishBaseRefresh(binding.sRlRecommend);
        mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().firstLoadSuccess();
        mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
    }

    private void saveRequestData(List<HomePageItemAtNbRdModel> data) {
        // The page is stored as a fastjson array, the format handleCache reads back with
        // parseArray.
        String json = JSON.toJSONString(data);
        FileUtils.saveHomePageData(mSocialHomePageRecommendFragment.getActivity(),"recommend.txt",json);
    }

    private void setAdapter() {
        mHomePageAnrRecyclerAdapter = new HomePageAnrRecyclerAdapter(mData);
        mHomePageAnrRecyclerAdapter.setSource(comBaseFragment.getResources().getString(R.string.social_home_page_recommend));
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(mSocialHomePageRecommendFragment.getContext()));
        binding.rvRecommend.setAdapter(mHomePageAnrRecyclerAdapter);
    }

    private void initRefreshLayout() {
        // Starting in refresh mode means the first request asks for page 1, and a successful first
        // page is saved to the cache.
        isRefreshBase = true;
        binding.sRlRecommend.setEnableRefresh(true);
        binding.sRlRecommend.setEnableAutoLoadMore(true);
        initBaseRefresh(mSocialHomePageRecommendFragment.getContext(), binding.sRlRecommend);
    }

    @Override
    public List<HomePageItemAtNbRdModel> getData() {
        return mData;
    }

    public void setRecyclerViewListener(){
        if(mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible()!=null) {
            setRecyclerViewListener(binding.rvRecommend, mSocialHomePageRecommendFragment.getIHomePagePublishDynamicIsVisible());
        }
    }

    public void onSupportVisible() {
        // Each time the page becomes visible, the full load sequence runs again, including the
        // cache check in handleCache.
        getDataBase();
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
        addStateIdleArray(binding.rvRecommend);
        initRecommendListNetData();
    }
}
