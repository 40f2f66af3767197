/*
 * Drives the live home screen. It fills a tabbed ViewPager with one LiveHomeFragment per room
 * topic fetched from the server, and it routes the start-live, ranking and search actions. The
 * constructor wires the views in init() and then requests topics. The success callback refills
 * titleList and idList, and setVp builds the matching pages and opens the tab titled 热门.
 * titleList, idList and fragmentList stay index-aligned, so position i in the pager, the tabs and
 * the ids all refer to the same topic. onResume refreshes anchorModel, which startLive reads to
 * decide where to send the user.
 */
package cn.welbenix.live.vm;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.HomePageTabAnimHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.base.widget.tabLayout.TabLayout;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.LiveFragmentLiveMainBinding;
import cn.welbenix.live.fragment.LiveHomeFragment;
import cn.welbenix.live.fragment.LiveMainFragment;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.LiveTypeModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveMainVM extends BaseVM{

    public LiveFragmentLiveMainBinding binding;
    public LiveMainFragment fragment;
    /**
     * These three lists are index-aligned: titleList[i] and idList[i] come from the same
     * LiveTypeModel, and fragmentList[i] is the page built for them.
     */
    private List<String> titleList;
    private List<Integer> idList;
    private List<Fragment> fragmentList;
    public LiveHomePagerAdapter adapter;
    /**
     * Holds the title of the page last selected in the pager. onPageSelected sets it, and setVp
     * passes it to each page it builds.
     */
    private String channel;
    /**
     * Holds the result of the last successful isAnchor request. It is null until one succeeds, and
     * startLive does nothing while it is null.
     */
    private AnchorModel anchorModel;


    public LiveMainVM(LiveFragmentLiveMainBinding binding, LiveMainFragment fragment) {
        this.binding = binding;
        this.fragment=fragment;
        // init must run before the request, because the request callbacks write into the lists,
        // adapter and views that init creates.
        init();
        getRoomTopicsData();
    }

    /**
     * Runs on every resume, so anchor status is read again before the user can tap start live. A
     * user signature is requested only when none is stored.
     */
    public void onResume() {
        isAnchor();

        if(TextUtils.isEmpty(BaseConfig.getUserSign())){
            LiveCMD.getUserSig();
        }
    }

    /**
     * 初始化
     */
    private void init(){

        // On notched screens the content is pushed down by the notch height plus 15dp.
        if (UIUtils.hasNotchInScreen(fragment.getContext())) {
            binding.rootView.setPadding(0,  UIUtils.getNotchHeight(fragment.getContext()) + UIUtils.dip2px(15.0f), 0, 0);
        }
        titleList=new ArrayList<>();
        idList=new ArrayList<>();
        fragmentList=new ArrayList<>();
        // The adapter is built on these same list objects. Later loads refill them and call
        // notifyDataSetChanged instead of creating a new adapter.
        adapter=new LiveHomePagerAdapter(fragment.getChildFragmentManager(),titleList,fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stores channel and refreshes the newly shown page on every page change. The cast
                // relies on fragmentList holding only LiveHomeFragment pages.
                channel= titleList.get(position);
                LiveHomeFragment fragment=(LiveHomeFragment)fragmentList.get(position);
                if(fragment!=null){
                    fragment.doRefresh();
                }
            }
        });

        // Tabs are generated from the adapter's titles, so they follow each refill of titleList.
        binding. tab.setupWithViewPager(binding.viewPager);

        binding.state.setErrorDesc(fragment.getString(R.string.live_warning_net_busy));
        // The retry button on the error state repeats the whole topic request.
        binding.state.setOnRetryClickListener(new StateLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getRoomTopicsData();
            }
        });

        // The selected tab's text is animated larger and the previously selected tab's text
        // smaller. Reselecting the current tab changes nothing.
        binding.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animBigFont(tab.mView.mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animSmallFont(tab.mView.mTextView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setTabLayoutCusLayout();
    }

    /**
     * 自定义tab布局
     */
    private void setTabLayoutCusLayout() {
        // Tabs use a custom item layout. updateAllTabs rebuilds tabs that already exist so that
        // they use it too.
        binding.tab.setDesignLayoutTabTextLayoutImpl(new TabLayout.IDesignLayoutTabTextLayout() {

            @Override
            public int getDesignLayoutTabTextLayout() {
                return R.layout.tab_layout_item_home_page_tab;
            }
        });
        binding.tab.updateAllTabs();
        // The selection indicator is 4dp high and 32dp wide.
        binding.tab.setSelectedTabIndicatorHeight(UIUtils.dip2px(4f));
        binding. tab.setSelectedTabIndicatorColor(BaseConfig.getContext().getResources().getColor(R.color.live_message_default));
        binding.tab.setSelectedTabIndicatorWidth(UIUtils.dip2px(32f));
    }

    /**
     * 数据
     */
    private void getRoomTopicsData(){

        // Without a network the request is never sent. The error state with its retry button is
        // shown, and a toast gives the reason.
        if(!BaseConfig.isNet()){
            binding.state.showError();
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            return;
        }

        // An empty JSON object is sent as the request body.
        JSONObject jsonObject=new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getRoomTopics(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveTypeModel>>() {
                    @Override
                    public void onNext2(List<LiveTypeModel> data) {

                        // The lists are cleared before refilling so repeated loads do not
                        // duplicate titles, ids or pages.
                        titleList.clear();
                        idList.clear();
                        fragmentList.clear();
                        binding.state.showContent();
                        // An empty topic list still reaches setVp, which then builds no pages and
                        // selects index 0.
                        for(int i=0;i<data.size();i++){
                            titleList.add(data.get(i).getTopicName());
                            idList.add(data.get(i).getTopicId());
                        }
                        setVp();
                    }
                    @Override
                    public void onError2( Throwable e) {
                        // On failure the error message is toasted and the error state offers a
                        // retry. The previous pages are left as they were.
                        UIUtils.toastMessage(e.getMessage());
                        binding.state.showError();
                    }
                });
    }

    /**
     * 是否是主播
     */
    private void isAnchor(){
        JSONObject jsonObject=new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .isAnchor(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnchorModel>() {
                    @Override
                    public void onNext2(AnchorModel data) {
                        anchorModel=data;
                    }
                    // A failed check keeps the earlier anchorModel, which may still be null.
                    @Override
                    public void onError2( Throwable e) {
                    }
                });
    }

    private void setVp(){

        // Finds the page to open first. The last title equal to 热门 wins, and index stays 0 if no
        // title matches.
        int index=0;
        for(int i=0;i<titleList.size();i++){

            if("热门".equals(titleList.get(i))){
                index=i;
            }
        }

        for (int i=0;i<titleList.size();i++) {
            // Pages at or after the start index get true and pages before it get false. For
            // example, titles [A, 热门, B] give index 1 and the flags false, true, true.
            boolean isc=i >= index ? true : false;
            LiveHomeFragment frag=LiveHomeFragment.newInstance(String.valueOf(idList.get(i)),channel,isc);
            fragmentList.add(frag);
        }
        // The pager is notified of the refilled lists before switching to index, so the item
        // exists when it is selected.
        adapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(index);
        // The starting tab's text is enlarged directly here. getTabAt can return null when there
        // are no topics.
        TabLayout.Tab selectedTab=binding.tab.getTabAt(index);
        if(selectedTab!=null){
            HomePageTabAnimHelper.animBigFont(selectedTab.mView.mTextView);
        }
    }

    /**
     * 开始直播
     */
    public void startLive(){

        // Returns early when checkGuest reports a guest, passing it the top activity.
        if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())){
            return;
        }

        // Starting again is refused for 10 seconds (10*1000 ms) after the last push was destroyed.
        // For example, a tap 4000 ms later only shows the warning toast.
        if(System.currentTimeMillis() - LivePushManger.get().getDestroyPushTime()<10*1000){
            UIUtils.toastMessage(R.string.live_start_warning);
            return;
        }
        if(anchorModel!=null){

            // Type 90001 goes to live preparation, 90002 opens the anchor screen with the model,
            // and any other value opens verification.
            if (anchorModel.type == 90001) {
                showLivePrepare();

            } else if (anchorModel.type == 90002) {
                NavigationUtils.showAnchor(anchorModel);
            } else{
                NavigationUtils.showVerify();
            }
        }

    }

    public void startRanking(){
        NavigationUtils.showRanking();
        // Each navigation also records a click event with a fixed index and label.
        LiveSensorsManager.clickInlive("0", "排行榜");
    }

    public void startSearch(){
        NavigationUtils.showSearch();
        LiveSensorsManager.clickInlive("1", "搜索");
    }

    private void showLivePrepare() {
        // Camera, microphone, phone state and external storage must all be granted before the
        // preparation screen opens.
        String[] perm = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if(PermissionChecker.hasPermissions(fragment.getContext(), perm)) {
            NavigationUtils.showLivePrepare();

        } else {
            // If any one is missing, all four are requested with the camera rationale text under
            // request code 0x066 (102 decimal).
            PermissionChecker.requestPermissions(fragment, fragment.getString(R.string.rational_camera), 0x066, perm);
        }
    }
}
