/*
 * Drives the community "follow" feed. The constructor fills the base-class fields, creates the
 * adapter over mData and the refresh layout, and then loads the first page. Each request sends the
 * current page number and lastId, the action id of the last non-advert item received. Page 1
 * resets that cursor and clears mData after a successful response. If page 1 comes back empty, a
 * placeholder item of type 32 is appended, with this VM as its IRequestInterestedPeopleData
 * source; the placeholder's page number drives the interested-people request, whose results refill
 * mInterestedPeopleData in place. Failures set isNetError and add a no-network marker to mData.
 */
package com.example.social.vm.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.base.fragment.vm.BaseSocialHomePageFragmentVM;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.adapter.HomePageInterestedPeopleListAdapter;
import com.example.social.controller.view.fragment.SocialHomePageAttentionFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialFragmentHomePageAttentionBinding;
import com.example.social.interfaces.IRequestInterestedPeopleData;
import com.example.social.model.HomePageAttentionInterestedPeopleRootModel;
import com.example.social.model.HomePageItemAtNbRdModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区-关注
 */
public class SocialHomePageAttentionFragmentVM extends BaseSocialHomePageFragmentVM implements IRequestInterestedPeopleData {

    /**
     * Non-null only while the feed is showing the empty-follow placeholder; getDataBase checks its
     * presence to decide whether to request.
     */
    private HomePageItemAtNbRdModel mEmptyAttentionHomePageItemAtNbRdModel;
    private SocialHomePageAttentionFragment mSocialHomePageAttentionFragment;
    private SocialFragmentHomePageAttentionBinding binding;
    private View rootView;

    /**
     * Paging cursor: empty on page 1, otherwise the action id of the last non-advert item
     * received.
     */
    private String lastId = "";
    private boolean isNetError = false;

    HomePageCMD.HomePageTransmissionBean mHomePageAttentionListBean;
    HomePageCMD.HomePageTransmissionBean mHomePageAttentionInterestedPeopleListBean;
    HomePageInterestedPeopleListAdapter mHomePageInterestedPeopleListAdapter;
    /**
     * The same list object is returned by requestData() and refilled in place by
     * initAttentionInterestedPeoPleList.
     */
    List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> mInterestedPeopleData = new ArrayList<>();
    /**
     * This list is passed to the adapter in setAdapter, so changing it and then calling
     * notifyDataSetChanged updates the feed.
     */
    public List<HomePageItemAtNbRdModel> mData = new ArrayList<>();

    public HomePageItemAtNbRdModel getEmptyAttentionHomePageItemAtNbRdModel() {
        return mEmptyAttentionHomePageItemAtNbRdModel;
    }

    @Override
    public boolean isNetError() {
        return isNetError;
    }

    @Override
    public void setNetError(boolean netError) {
        isNetError = netError;
    }

    public void setEmptyAttentionHomePageItemAtNbRdModel(HomePageItemAtNbRdModel emptyAttentionHomePageItemAtNbRdModel) {
        this.mEmptyAttentionHomePageItemAtNbRdModel = emptyAttentionHomePageItemAtNbRdModel;
    }

    public SocialHomePageAttentionFragmentVM(SocialHomePageAttentionFragment socialHomePageAttentionFragment,
                                             SocialFragmentHomePageAttentionBinding binding, View rootView) {
        this.mSocialHomePageAttentionFragment = socialHomePageAttentionFragment;
        this.binding = binding;
        this.rootView = rootView;
        comBaseActivity = (ComBaseActivity) mSocialHomePageAttentionFragment.getActivity();
        comBaseFragment = socialHomePageAttentionFragment;
        mRecyclerView = binding.rvAttention;
        setPageType(0);
        // setAdapter creates mHomePageAnrRecyclerAdapter, which the later calls and the load
        // callbacks notify. initHomePageTransmissionBean must also run before getDataBase, because
        // initAttentionListNetData writes into mHomePageAttentionListBean.
        setAdapter();
        setHomePageAnrRecyclerAdapterListener();
        initHomePageTransmissionBean();
        initRefreshLayout();
        setRecyclerViewListener();
        getDataBase();
    }

    private void initHomePageTransmissionBean() {
        // The page and lastId set here are overwritten before each request in
        // initAttentionListNetData.
        mHomePageAttentionListBean = new HomePageCMD.HomePageTransmissionBean.Build().setType(1)
                .setPage(currentPageBase).build();
        mHomePageAttentionInterestedPeopleListBean = new HomePageCMD.HomePageTransmissionBean();
        // This page value is replaced by the placeholder's page before every interested-people
        // request.
        mHomePageAttentionInterestedPeopleListBean.setPage(1);
    }

    /**
     * 加载内容列表
     */
    public void initAttentionListNetData() {
        // When offline, the marker is added and the refresh ended, but the request below is still
        // sent.
        if (isShowNoNetError()) {
            addNoNetModel(mData);
            finishBaseRefresh(binding.sRlAttention);
        } else {
            removeNoNetModel(mData);
        }
        if (currentPageBase == 1)
            lastId = "";
        mHomePageAttentionListBean.setPage(currentPageBase);
        mHomePageAttentionListBean.setLastId(lastId);
        HomePageCMD.loadHomePageList(mHomePageAttentionListBean, new BaseObserver<List<HomePageItemAtNbRdModel>>() {
            @Override
            public void onNext2(List<HomePageItemAtNbRdModel> homePageModels) {
                isNetError = false;
                // A null response still clears the error flag and leaves the list as it is, but
                // ends the refresh spinner and the publish-button callback.
                if (homePageModels == null) {
                    finishBaseRefresh(binding.sRlAttention);
                    mSocialHomePageAttentionFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
                    return;
                }

                removeNoNetModel(mData);
                int size = homePageModels.size();
                // The scan runs backwards: for items [post A, post B, advert], lastId becomes B's
                // action id. If every item is an advert, lastId keeps its previous value.
                if (size > 0) {
                    //记录最后一个非广告的id
                    for (int i = size - 1; i >= 0; i--) {
                        if (homePageModels.get(i).getIsAdvert() != 1) {
                            lastId = homePageModels.get(i).getActionId();
                            break;
                        }
                    }
                }
                // mData is cleared only on a successful page-1 response; on failure the old items
                // stay.
                if (currentPageBase == 1)
                    mData.clear();

                // Only an empty first page shows the placeholder. An empty later page takes the
                // else branch and removes any placeholder.
                if (currentPageBase == 1 && homePageModels.size() == 0) {
                    setInterestedPeopleStubView(rootView);
                } else {
                    //有关注内容时，移除感兴趣的人占位项
                    if (mEmptyAttentionHomePageItemAtNbRdModel != null) {
                        mData.remove(mEmptyAttentionHomePageItemAtNbRdModel);
                        mEmptyAttentionHomePageItemAtNbRdModel = null;
                    }
                    binding.sRlAttention.setVisibility(View.VISIBLE);
                    changeFinalData(homePageModels, mData, isRefreshBase, 1);
                    mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
                }
                finishBaseRefresh(binding.sRlAttention);
                mSocialHomePageAttentionFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
            }

            @Override
            public void onError2(Throwable e) {
                // The existing items are kept; only the no-network marker is added.
                isNetError = true;
                addNoNetModel(mData);
                showNetError();
                finishBaseRefresh(binding.sRlAttention);
                mSocialHomePageAttentionFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
            }
        });
    }


    /**
     * 获取关注感兴趣的人
     */
    private void initAttentionInterestedPeoPleList(HomePageInterestedPeopleListAdapter mHomePageInterestedPeopleListAdapter) {
        // The page number is read from the placeholder, so this requires
        // mEmptyAttentionHomePageItemAtNbRdModel to be non-null.
        mHomePageAttentionInterestedPeopleListBean.setPage(mEmptyAttentionHomePageItemAtNbRdModel.getmCurrentInterestedPeoplePage());
        HomePageCMD.getAttentionInterestedPeoPleList(mHomePageAttentionInterestedPeopleListBean, new BaseObserver<List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel>>() {
            @Override
            public void onNext2(List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> homePageAttentionInterestedPeopleListModels) {
                if (homePageAttentionInterestedPeopleListModels == null) {
                    return;
                }
                // Replaced in place because requestData() hands out this same list object.
                mInterestedPeopleData.clear();
                mInterestedPeopleData.addAll(homePageAttentionInterestedPeopleListModels);
                mHomePageInterestedPeopleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable e) {
            }
        });
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        mHomePageAnrRecyclerAdapter = new HomePageAnrRecyclerAdapter(mData);
        mHomePageAnrRecyclerAdapter.setSource(comBaseFragment.getResources().getString(R.string.social_home_page_attention));
        binding.rvAttention.setLayoutManager(new LinearLayoutManager(mSocialHomePageAttentionFragment.getContext()));
        binding.rvAttention.setAdapter(mHomePageAnrRecyclerAdapter);
    }

    /**
     * 初始化Layout刷新
     */
    private void initRefreshLayout() {
        // Starting with isRefreshBase true makes the constructor's getDataBase call take the
        // request path.
        isRefreshBase = true;
        binding.sRlAttention.setEnableRefresh(true);
        binding.sRlAttention.setEnableAutoLoadMore(true);
        initBaseRefresh(mSocialHomePageAttentionFragment.getContext(), binding.sRlAttention);
    }

    /**
     * 关注为空，加载感兴趣的人
     */
    public void setInterestedPeopleStubView(View rootView) {
        // Both branches build the same placeholder; the else branch first removes the old one, so
        // mData never holds two.
        if (mEmptyAttentionHomePageItemAtNbRdModel == null) {
            mEmptyAttentionHomePageItemAtNbRdModel = new HomePageItemAtNbRdModel();
            mEmptyAttentionHomePageItemAtNbRdModel.setRequestInterestedPeopleDataImpl(this);
            mEmptyAttentionHomePageItemAtNbRdModel.setItemType(32);
            mEmptyAttentionHomePageItemAtNbRdModel.setOriginType(4);
        } else {
            mData.remove(mEmptyAttentionHomePageItemAtNbRdModel);
            mEmptyAttentionHomePageItemAtNbRdModel = new HomePageItemAtNbRdModel();
            mEmptyAttentionHomePageItemAtNbRdModel.setRequestInterestedPeopleDataImpl(this);
            mEmptyAttentionHomePageItemAtNbRdModel.setItemType(32);
            mEmptyAttentionHomePageItemAtNbRdModel.setOriginType(4);
        }
        // On the page-1 path mData was cleared just before, so after removeNoNetModel the
        // placeholder is the only item.
        mData.add(mEmptyAttentionHomePageItemAtNbRdModel);
        mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 设置RecyclerView监听
     */
    public void setRecyclerViewListener() {
        // The scroll listener is attached only if the fragment provides the publish-visibility
        // callback.
        if (mSocialHomePageAttentionFragment.getIHomePagePublishDynamicIsVisible() != null)
            setRecyclerViewListener(binding.rvAttention, mSocialHomePageAttentionFragment.getIHomePagePublishDynamicIsVisible());
    }

    /**
     * 关注为空且不是刷新时，只结束刷新，不重新请求列表
     */
    @Override
    protected void getDataBase() {
        super.getDataBase();
        // While the placeholder is shown and this is not a refresh, no request is sent; the page
        // resets to 1 so the next load starts from the first page.
        if (mEmptyAttentionHomePageItemAtNbRdModel != null && !isRefreshBase) {
            currentPageBase = 1;
            finishBaseRefresh(binding.sRlAttention);
        } else {
            initAttentionListNetData();
        }
    }

    @Override
    public List<HomePageItemAtNbRdModel> getData() {
        return mData;
    }

    @Override
    public List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> requestData() {
        // Returns the shared list that the interested-people request refills.
        return mInterestedPeopleData;
    }

    @Override
    public void requestData(HomePageInterestedPeopleListAdapter mHomePageInterestedPeopleListAdapter) {
        // Delegates to the interested-people fetch; the adapter passed in is the one notified when
        // the data arrives.
        initAttentionInterestedPeoPleList(mHomePageInterestedPeopleListAdapter);
    }
}
