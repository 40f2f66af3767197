/*
 * Drives the fragment that shows another user's short videos as a three-column grid. setBeUserId
 * is the entry point: it wires the refresh footer, grid adapter, scroll listener and item clicks,
 * stores the user id, then requests the current page. Each non-empty page returned by
 * ShortVideoCMD is appended to listOfData, the same list the adapter renders and the click handler
 * serializes. The observable flags switch between the grid and the empty state. Scrolling hides a
 * publish control supplied by the fragment, and shows it again when scrolling stops or the list is
 * back at the top.
 */
package com.example.social.vm.fragment.video;

import android.databinding.ObservableBoolean;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;

import com.example.social.app.Navigation;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.video.ShortVideoOtherInfoAdapter;
import com.example.social.controller.view.fragment.video.ShortVideoOtherInfoFragment;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.databinding.ShortvideoFragmentOtherinfoBinding;
import com.example.social.impl.HomePageOtherBusinessImpl;
import com.example.social.model.video.ShortVideoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoOtherInfoFragmentVM extends LceVM {
     private ShortVideoOtherInfoFragment fragment;
     private ShortvideoFragmentOtherinfoBinding binding;

    /**
     * Bound visibility flags: the empty view, grid and divider are toggled from the load results,
     * while isMe is not set anywhere in this class.
     */
    public final ObservableBoolean isShowEmpty = new ObservableBoolean(false);
    public final ObservableBoolean isShowRcv = new ObservableBoolean(true);
    public final ObservableBoolean isShowDivide = new ObservableBoolean(false);
    public final ObservableBoolean isMe = new ObservableBoolean(false);

    private ShortVideoOtherInfoAdapter adapter;
    private long beUserId;
    /**
     * Page-size threshold: a non-empty page with fewer than this many items also turns on the
     * empty and divider flags, so 5 items show both and 12 hide them.
     */
    private final int MAX_PAGE_NUM = 12;
    /**
     * Single backing list shared with the adapter and the click handler, so appending here and
     * notifying the adapter is what makes new items appear.
     */
    private List<ShortVideoModel> listOfData = new ArrayList<>();


    public ShortVideoOtherInfoFragmentVM(ShortVideoOtherInfoFragment fragment, ShortvideoFragmentOtherinfoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

    }

    /**
     * Must run before the first load, because getDataBase and updata use the refresh layout and
     * the adapter set up here.
     */
    private void init() {
        initRefresh();
        setAdapter();
        setBtnListener();
        setAdapterClick();
    }



    /**
     * Only the load-more footer is used: pull-down refresh and automatic load-more are turned off,
     * and load-more is switched on once a non-empty page arrives.
     */
    private void initRefresh() {
        isRefreshBase = true;
        initBaseRefresh(fragment.getActivity(), binding.smartRefreshLayout);
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(BaseConfig.getContext()));
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableAutoLoadMore(false);
    }

    private void setAdapter() {
        adapter = new ShortVideoOtherInfoAdapter(listOfData);
        binding.rcvList.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(3, 3,false);
        binding.rcvList.addItemDecoration(decoration);
        binding.rcvList.setAdapter(adapter);
    }

    /**
     * Without a button view from the fragment, no scroll listener is added. Otherwise the control
     * is hidden while dragging or settling and shown when scrolling goes idle. It is also shown on
     * any scroll that leaves the list unable to scroll further up, that is, at the top.
     */
    private void setBtnListener() {
        if(fragment instanceof ShortVideoOtherInfoFragment){
            if(fragment.getBtnView() == null){
                return ;
            }
            final HomePageOtherBusinessImpl business = new HomePageOtherBusinessImpl(fragment.getBtnView());
            binding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    private void setAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  //跳转播放页
                String listStr = new Gson().toJson(listOfData);
                // The player receives the whole loaded list as JSON, the tapped position, the user
                // id and currentPageBase + 1; type 2 matches the type passed when fetching.
                Navigation.enterVideoImmersionPlayList(2, position, beUserId, listStr, currentPageBase + 1);
            }
        });
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
        // Fetches page currentPageBase of beUserId's videos; the refresh animation is finished
        // first on success and last on error. A null result changes no flags, and an empty page
        // shows the empty state only when it is page 1, so an empty later page leaves the loaded
        // grid visible.
        ShortVideoCMD.getVideoPlayList(currentPageBase, beUserId, 0L, 2, new BaseObserver<List<ShortVideoModel>>() {
            @Override
            public void onNext2(List<ShortVideoModel> otherInfoItemVMS) {
                finishBaseRefresh(binding.smartRefreshLayout);
                if (otherInfoItemVMS == null)return;
                int size = otherInfoItemVMS.size();
                if (size == 0 ){
                    if (currentPageBase == 1){
                        isShowRcv.set(false);
                        isShowDivide.set(true);
                        isShowEmpty.set(true);
                    }
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(true);
                    isShowEmpty.set(otherInfoItemVMS.size() < MAX_PAGE_NUM);
                    isShowDivide.set(otherInfoItemVMS.size() < MAX_PAGE_NUM);
                    isShowRcv.set(true);
                    updata(otherInfoItemVMS);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On failure the empty view and divider are shown and the message is toasted,
                // while the grid's visibility is left as it was.
                isShowEmpty.set(true);
                isShowDivide.set(true);
                UIUtils.toastMessage(e.getMessage());
                finishBaseRefresh(binding.smartRefreshLayout);
            }
        });
    }

    /**
     * Appends in arrival order and forces item type 0 on each model. There is no duplicate check,
     * and the whole grid is redrawn.
     */
    private void updata(List<ShortVideoModel> otherInfoItemVMS) {
        for (ShortVideoModel model : otherInfoItemVMS) {
            model.setItemType(0);
            listOfData.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    public long getBeUserId() {
        return beUserId;
    }

    public void setBeUserId(long beUserId) {
        // Order matters: views are initialised first, then the id is stored, and only then is data
        // requested, because getDataBase reads beUserId.
        init();
        this.beUserId = beUserId;
        getDataBase();

    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // Delegates entirely to LceVM; no extra work is done here.
        super.onBaseLoadMore(refreshLayout);
    }

    public void getEventRefreshAdapter() {
       
    }
}
