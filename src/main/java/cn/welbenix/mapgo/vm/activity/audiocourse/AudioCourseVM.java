/*
 * Drives the audio course screen: it fetches the course categories from the server and turns each
 * one into a tab and a pager page. The constructor builds the pager, tab strip and error state
 * first, then starts the request, so the shared title, id and fragment lists already back the
 * adapter when the response arrives. On success onNext2 refills those lists and setVp makes one
 * AudioCourseFragment per category id and picks the default tab. On failure, or with no network,
 * the state layout shows its error view, and its retry button repeats the request.
 */
package cn.welbenix.mapgo.vm.activity.audiocourse;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.databinding.ActivityAudioCourseBinding;
import cn.welbenix.mapgo.model.audiocourse.CourseCategoryModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioSensorsManager;
import cn.welbenix.mapgo.view.activity.audiocourse.AudioCourseActivity;
import cn.welbenix.mapgo.view.fragment.audiocourse.AudioCourseFragment;

import com.alibaba.fastjson.JSONObject;
import com.example.social.helper.HomePageTabAnimHelper;
import com.example.social.widget.tabLayout.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AudioCourseVM extends BaseVM {
    public ActivityAudioCourseBinding binding;
    public AudioCourseActivity audioCourseActivity;
    public LiveHomePagerAdapter adapter;
    /**
     * Tab titles; index i lines up with idList and fragmentList at i. The adapter holds this same
     * list instance, so it is cleared and refilled, never replaced.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private AnchorModel anchorModel;
    private List<Integer> idList;
    private String channel;

    /**
     * init must run before getRoomTopicsData, because the response callback writes into the lists
     * and adapter that init creates.
     */
    public AudioCourseVM(ActivityAudioCourseBinding binding, AudioCourseActivity videoCourseActivity) {
        this.binding = binding;
        this.audioCourseActivity = videoCourseActivity;
        init();
        getRoomTopicsData();
    }

    public void finish() {
        audioCourseActivity.finish();
    }

    private void init() {

        titleList   = new ArrayList<>();
        idList      = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The adapter keeps these list references, so later changes to them show up once setVp
        // calls notifyDataSetChanged.
        adapter = new LiveHomePagerAdapter(audioCourseActivity.getSupportFragmentManager(),titleList,fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.state.setErrorDesc(audioCourseActivity.getString(R.string.live_warning_net_busy));
        binding.state.setOnRetryClickListener(new StateLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry repeats the full category load; the title and id lists are cleared in
                // onNext2 before refilling, and so is the fragment list.
                getRoomTopicsData();
            }
        });
        binding.tabLayout.setSetMeasure(true);
        // Tab sizes go through dip2px, so 36 and 2 are density-independent units, not raw pixels.
        binding.tabLayout.setTabAnimRoomMeasure(UIUtils.dip2px(36));
        binding.tabLayout.setSetTabPadding(true, UIUtils.dip2px(2), UIUtils.dip2px(2));

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The chosen tab's text is enlarged and its view width is set to a fixed 300
                // pixels.
                HomePageTabAnimHelper.animBigFont(tab.mView.mTextView);
                tab.mView.getLayoutParams().width = 300;
                //神策，专辑课程tab的曝光和点击
                AudioSensorsManager.clickTabEmotionInstruction(tab.mView.mTextView.getText().toString());
                //开始退出tab神策
                AudioSensorsManager.startExitTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                HomePageTabAnimHelper.animSmallFont(tab.mView.mTextView);
                //退出tab的曝光
                AudioSensorsManager.exitTabEmotionInstruction(tab.mView.mTextView.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the tab listeners are set, so the custom item layout and indicator styling
        // apply on top of them.
        setTabLayoutCusLayout();

    }
    /**
     * 设置 tab 自定义布局
     */
    private void setTabLayoutCusLayout() {
        binding.tabLayout.setDesignLayoutTabTextLayoutImpl(new TabLayout.IDesignLayoutTabTextLayout() {
            @Override
            public int getDesignLayoutTabTextLayout() {
                return R.layout.tab_layout_item_short_video_home_page_tab;
            }
        });
        binding.tabLayout.updateAllTabs();
        binding.tabLayout.setSelectedTabIndicatorHeight(UIUtils.dip2px(4));
        binding.tabLayout.setSelectedTabIndicatorColor(BaseConfig.getContext().getResources().getColor(R.color.live_message_default));
        binding.tabLayout.setSelectedTabIndicatorWidth(UIUtils.dip2px(32));
    }
    private void getRoomTopicsData() {
        // With no network the request is not sent at all; the error view appears and its retry
        // button is the only way to try again.
        if(!BaseConfig.isNet()){
            binding.state.showError();
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            return;
        }
        HttpClient.getApi(AudioCourseApi.class)
                  .getCategoryName(new JSONObject())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseObserver<List<CourseCategoryModel>>() {
                      @Override
                      public void onNext2(List<CourseCategoryModel> courseCategoryModels) {
                          // titleList, idList and fragmentList are cleared, so a second successful
                          // load replaces the old pages instead of appending to them.
                          titleList.clear();
                          idList.clear();
                          fragmentList.clear();
                          binding.state.showContent();
                          // Titles and ids are added in the same loop, so both lists keep the same
                          // length and stay aligned by index.
                          for(int i =0;i<courseCategoryModels.size();i++){
                              titleList.add(courseCategoryModels.get(i).categoryName);
                              idList.add(courseCategoryModels.get(i).categoryId);
                          }
                          setVp();
                      }

                      @Override
                      public void onError2(Throwable e) {
                          // On failure the lists keep their earlier contents, so pages from a
                          // previous successful load stay in the adapter behind the error view.
                          UIUtils.toastMessage(e.getMessage());
                          binding.state.showError();
                      }
                  });
    }

    private void setVp() {
        //设置推荐为默认选中tab
        int faultTab = 0;
        // The default is the last title equal to 推荐, or 0 when none matches; for titles 热门, 推荐, 情感
        // the loop ends with faultTab 1.
        for (int i = 0; i < titleList.size(); i++) {
            if ("推荐".equals(titleList.get(i))) {
                faultTab = i;
            }
        }
        // One fragment per title, built from the category id at the same index, so fragmentList
        // ends up as long as titleList.
        for (int i = 0; i < titleList.size(); i++) {
            AudioCourseFragment fragment = AudioCourseFragment.newInstance(String.valueOf(idList.get(i)),channel);
            fragmentList.add(fragment);
        }

        // The adapter is notified before setCurrentItem, so the pager already knows the new page
        // count when the default page is selected.
        adapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(faultTab);
        // getTabAt returns null when the list is empty, so an empty category response animates no tab.
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(faultTab);
        if (selectedTab != null) {
            // Enlarges the default tab's text to match the look onTabSelected gives a chosen tab.
            cn.welbenix.base.helpers.other_helper.HomePageTabAnimHelper.animBigFont(selectedTab.mView.mTextView);
        }
    }
}
