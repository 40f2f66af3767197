/*
 * Drives a paged live-room grid for one topic. setId stores the topic and starts a refresh, and
 * the refresh layout's listener turns pull-to-refresh and load-more into getLiveHouseData calls
 * for the current page. Each response becomes LiveListVM rows in the inherited items list. Rooms
 * and full-width banner rows share that list and are told apart by view type: 0 for a room, 1 for
 * the top banner, 2 for a mid banner. Page-1 responses set the banner lists and hasBanner flags,
 * which the span lookup and iItemDataBinding both read to find banner rows by adapter position.
 */
package cn.welbenix.live.vm;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.dao.ScaleSmallImageLoader;
import cn.welbenix.live.databinding.FragmentHomeLiveBinding;
import cn.welbenix.live.databinding.ItemLiveHomeBannerMidBinding;
import cn.welbenix.live.databinding.ItemLiveHomeBannerTopBinding;
import cn.welbenix.live.fragment.LiveHomeFragment;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveHouseModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.vm.listitem.LiveListVM;
import cn.welbenix.live.widgets.LiveBanner;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LiveHomeListVM extends BaseRvVM<LiveListVM>{
    public LiveHomeFragment fragment;
    public FragmentHomeLiveBinding binding;

    /**
     * True for a refresh, where page 1 replaces the list, and false for load-more, where rows are
     * appended; it also picks which refresh-layout indicator gets finished.
     */
    private boolean isRefresh;
    /**
     * Topic sent with every request; setId sets it and both listener callbacks reuse it.
     */
    private String topicId;
    /**
     * Given to setTabName on each room row as it is created, so a change only reaches rooms loaded
     * afterwards.
     */
    private String channal;
    /**
     * 1-based page number sent as currentPage; page 1 is also the only response whose banners are
     * used.
     */
    private int currentPage =1;
    /**
     * Starts as an empty list so the top-banner binder can call size() before any response; each
     * page-1 response replaces it.
     */
    List<LiveHouseModel.BannerListBean> bannerList;
    /**
     * Mid banner entries, null until the first page-1 response sets them.
     */
    List<LiveHouseModel.BannerListBean> bannerMid1List;
    List<LiveHouseModel.BannerListBean> bannerMid2List;
    /**
     * Set from each page-1 response and read at layout and bind time to tell which rows are
     * banners.
     */
    private boolean hasBannerTop;
    /**
     * Set when a refresh adds its sixth room, which is where the mid banner rows are inserted.
     */
    private boolean hasBannerMid1;
    private boolean hasBannerMid2;
    /**
     * Scratch flag for the load-more duplicate check; it only holds meaning during one room's
     * check.
     */
    private boolean isAdded;

    /**
     * The refresh listener is registered here, before any setId call starts a refresh; the grid
     * layout manager is only installed on a page-1 response.
     */
    public LiveHomeListVM(FragmentHomeLiveBinding binding, LiveHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;

        bannerList = new ArrayList<>();
        intiRefresh();
    }

    /**
     * Adapter index of a mid banner row. Rooms 0 to 5 come first, after the top banner if there is
     * one, and mid2 follows mid1 when both exist. Example: a top banner and both mid banners put
     * mid1 at 1+6=7 and mid2 at 8. With no top banner and no mid1, mid2 is at 6.
     */
    private int midBannerPosition(boolean second) {
        int pos = (hasBannerTop ? 1 : 0) + 6;
        return second && hasBannerMid1 ? pos + 1 : pos;
    }

    /**
     * Runs on every page-1 response, so each refresh installs a new manager; the lookup reads the
     * banner flags when layout asks rather than copying them.
     */
    private void initAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Banners span both columns. The top banner is item 0, and the mid banners are
                // inserted after the sixth room (i == 5), so their positions depend on which
                // banners are present. If the insert point changes, midBannerPosition must change too.
                if(position==0&&hasBannerTop) {
                    return 2;
                }else if(hasBannerMid1&&position==midBannerPosition(false)){
                    return 2;
                }else if(hasBannerMid2&&position==midBannerPosition(true)){
                    return 2;
                }else{
                    return 1;
                }
            }
        });
        binding.rvLiveHome.setLayoutManager(gridLayoutManager);

    }
    /**
     * Registers the header, the footer and the listener that turns both gestures into
     * getLiveHouseData calls for the stored topicId.
     */
    private void intiRefresh() {

        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        binding.refresh.setEnableAutoLoadMore(true);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments the page before the request and rolls it back on
                // failure, so a failed page is fetched again on the next attempt.
                isRefresh = false;
                currentPage++;
                getLiveHouseData(topicId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh always restarts from page 1; the response then clears items before
                // adding rows.
                isRefresh = true;
                currentPage = 1;
                getLiveHouseData(topicId);
            }
        });
    }

    /**
     * With no network the request is skipped and the indicator finishes at once. A load-more also
     * undoes its page increment, so currentPage stays on the last page that loaded.
     */
    private void getLiveHouseData(String topicId) {
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            if (isRefresh) {
                binding.refresh.finishRefresh();
            } else {
                currentPage--;
                binding.refresh.finishLoadMore();
            }
            return;
        }

        // Request body is the topic, the user id and the page. The response arrives on the main
        // thread, and bindToLifecycle ties the subscription to the fragment's lifecycle.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("topicId", topicId);
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(Liveapi.class)
                .getRoomListByTopic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<LiveHouseModel>() {
                    @Override
                    public void onNext2(LiveHouseModel model) {

                        // The old rows are cleared only once new data arrives, so they stay
                        // visible while the refresh loads.
                        if (isRefresh) {
                            items.clear();

                        }
                        //第一次加载显示banner
                        if (currentPage == 1) {
                            // Banner lists and flags come only from page 1; later pages leave them
                            // as they are.
                            bannerList = model.getBannerList();
                            bannerMid1List = model.getMidBannerList1();
                            bannerMid2List = model.getMidBannerList2();
                            if(bannerList!=null&&bannerList.size()!=0){
                                // The top banner row is always item 0, added before any room.
                                items.add(new LiveListVM(1));
                                hasBannerTop = true;
                            }else{
                                hasBannerTop = false;
                            }
                            initAdapter();

                            // An empty page 1 swaps the list for the empty text and the empty
                            // state; setVisible(true) undoes both.
                            if (model.getRoomInfoList() == null || model.getRoomInfoList().size()==0) {
                                if(currentPage==1){
                                    binding.refresh.setVisibility(View.GONE);
                                    binding.tvEmptyHomelive.setVisibility(View.VISIBLE);
                                    onEmpty();
                                }
                                // Calls the override below to finish the indicator, because this
                                // branch returns before any rows are added.
                                onComplete();
                                return;
                            }
                        }else{
                            // On later pages an empty result only shows a toast and adds nothing.
                            if (model.getRoomInfoList() == null || model.getRoomInfoList().size()==0) {
                                UIUtils.toastMessage("没有更多的主播啦");
                                return;
                            }
                        }

                        List<LiveHouseModel.RoomInfoListBean> roomInfoList = model.getRoomInfoList();
                        // Count of rows from earlier pages. The duplicate check compares only
                        // against these, so two rooms with the same userId on one page are both
                        // added.
                        int addIndex = items.size();
                        for (int i = 0; i < roomInfoList.size(); i++) {
                            LiveHouseModel.RoomInfoListBean bean = roomInfoList.get(i);

                            LiveListVM liveListVM = new LiveListVM(bean,0);
                            liveListVM.setTabName(channal);
                            // Load-more drops a room whose userId matches any row from earlier
                            // pages. Example: if page 1 showed userId 42, a page-2 entry for 42 is
                            // not added.
                            if(isRefresh){
                                items.add(liveListVM);
                            }else{
                                isAdded =false;
                                for (int j = 0; j < addIndex; j++){
                                    if(liveListVM.userId==items.get(j).userId){
                                        isAdded = true;//userId与已有的重复，不再添加
                                    }

                                }
                                if(!isAdded){
                                    items.add(liveListVM);
                                }
                            }
                            // Mid banners go right after the sixth room of a refreshed page, mid1
                            // before mid2. A page with fewer than six rooms gets no mid banner
                            // rows.
                            if(isRefresh){
                                if(i==5){
                                    if(bannerMid1List!=null&&bannerMid1List.size()!=0){
                                        items.add(new LiveListVM(2));
                                        hasBannerMid1 = true;
                                    }else{
                                        hasBannerMid1 = false;
                                    }
                                    if(bannerMid2List!=null&&bannerMid2List.size()!=0){
                                        items.add(new LiveListVM(2));
                                        hasBannerMid2 = true;
                                    }else{
                                        hasBannerMid2 = false;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        if (!isRefresh) {
                            currentPage--;
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (isRefresh) {
                            binding.refresh.finishRefresh();
                        } else {
                            binding.refresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Picks each row's layout by view type and binds every layout to the same viewModel variable;
     * a type other than 0, 1 or 2 sets no layout.
     */
    public final OnItemBind<LiveListVM> itemBinding = new OnItemBind<LiveListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveListVM item) {
            switch (item.getViewType()) {
                case 0://直播item
                    itemBinding.set(BR.viewModel, R.layout.item_live_home);
                    break;
                case 1:
                    itemBinding.set(BR.viewModel, R.layout.item_live_home_banner_top);
                    break;
                case 2:
                    itemBinding.set(BR.viewModel, R.layout.item_live_home_banner_mid);
                    break;
            }
        }
    };


    /**
     * Only making the list visible has an effect: it restores the list, hides the empty text (and
     * the empty state that onEmpty showed) and reloads. false does nothing.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            binding.refresh.setVisibility(View.VISIBLE);
            binding.tvEmptyHomelive.setVisibility(View.GONE);
            onContent();
            binding.refresh.autoRefresh();
        }
    }


    /**
     * Points the list at a new topic and starts over from page 1, with isRefresh set so the next
     * response replaces the list.
     */
    public void setId(String topicId,boolean isShowCache) {

        this.topicId = topicId;
        isRefresh = true;
        currentPage =1;
        binding.refresh.autoRefresh();
        Log.e("HttpClient", "HttpClient setId: "+ topicId);
    }

    /**
     * Never returns null; an unset channel reads as an empty string.
     */
    public String getChannal(){
        return channal==null? "" : channal;
    }
    public void setChannal(String channal){
        this.channal = channal;
    }

    /**
     * Called with each bound row's binding and adapter position. It fills banner rows and leaves
     * room rows untouched.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {

        @Override
        public void setItemDataBinding(ViewDataBinding viewBinding, int position) {
            if (viewBinding instanceof ItemLiveHomeBannerTopBinding) {
                LiveBanner banner = ((ItemLiveHomeBannerTopBinding) viewBinding).bannerLive;
                // With no entries the row is hidden and its carousel is never started.
                if (bannerList.size() == 0) {
                    viewBinding.getRoot().setVisibility(View.GONE);
                    return;
                }
                banner.setImageLoader(new ScaleSmallImageLoader());
                initBannerData(bannerList, banner);
            }
            else if (viewBinding instanceof ItemLiveHomeBannerMidBinding) {
                LiveBanner banner = ((ItemLiveHomeBannerMidBinding) viewBinding).bannerLive;
                // Mid banners draw rounded images (radius 4) over the bg_livehome placeholder.
                // path is cast to String because initBannerData supplies picture URLs.
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Drawable placeholder = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
                        cn.welbenix.base.image.ImageLoader.loadRoundImage(imageView,(String)path,placeholder,4);
                    }
                });
                // Which mid banner list to use is decided by the adapter position, and these
                // positions must match those in the span lookup (midBannerPosition). bannerMid1List and
                // bannerMid2List are only set after a page-1 response.
                if(hasBannerMid1&&position==midBannerPosition(false)) {
                    if (bannerMid1List.size() == 0) {
                        viewBinding.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    initBannerData(bannerMid1List, banner);
                }
                else if(hasBannerMid2&&position==midBannerPosition(true)){
                    if (bannerMid2List.size() == 0) {
                        viewBinding.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    initBannerData(bannerMid2List, banner);
                }

            }

        }
    };
    /**
     * Gives the carousel the picture URLs in list order, so a clicked position indexes straight
     * back into the same list. The parameter shadows the field, so the click listener reads the
     * list it was given.
     */
    private void initBannerData(List<LiveHouseModel.BannerListBean> bannerList, LiveBanner banner) {
        List<String> bannerStrings = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerStrings.add(bannerList.get(i).getPictureUrl());
        }
        banner.setImages(bannerStrings);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guests stop here, before the click is tracked or any screen opens.
                if (GuestJudgeUtils.checkGuest(ActivityUtils.peek()))
                    return;

                LiveHouseModel.BannerListBean bean = bannerList.get(position);
                // 0网页 3个人主页 4直播间
                int type = bean.getType();
                // Tracking runs before the hyperlink check, so entries without a link are still
                // counted.
                LiveSensorsManager.clickBannerInLive(bean.getId(),bean.getTitle());
                String detailUrl = bannerList.get(position).getHyperlink();
                if (TextUtils.isEmpty(detailUrl))
                    return;
                // Types 1, 2 and any unknown type do nothing. Type 4 parses the hyperlink with
                // Long.valueOf, which throws NumberFormatException on non-numeric text.
                switch (type) {
                    case 0:
                        NavigationUtils.startWeb(detailUrl, "");
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        NavigationUtils.startMineHome(detailUrl);
                        break;
                    case 4:
                        checkLiveStatus(Long.valueOf(detailUrl));
                        break;
                }

            }
        });
        banner.start();
    }

    /**
     * Checks whether the room is live before navigating. isStart 1 opens the player with the
     * room's chat group and host picture; any other value opens the finish screen for that room.
     * Errors only show a toast.
     */
    private void checkLiveStatus(long roomId){
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {

            @Override
            public void onNext2(LiveRoomModel model) {
                if(model.isStart==1){
                    NavigationUtils.showLivePlayer(roomId,model.oldChatGroupId,"","直播",model.actorPicture);
                }else{
                    NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false,roomId,model),true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());

            }
        });
    }

}
