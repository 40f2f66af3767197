/*
 * Builds the top-level ranking screen: three pages in a ViewPager linked to a TabLayout. The pages
 * are two LiveRankingAnchorFragment pages created with "0" and "1" and one
 * LiveRankingPresentFragment page. On each page change it asks the selected page's fragment to run
 * its own doSensor, so the report carries that page's current inner tab. finish closes the host
 * activity.
 */
package cn.welbenix.live.vm;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.databinding.ActivityLiveRankingBinding;
import cn.welbenix.live.fragment.LiveRankingAnchorFragment;
import cn.welbenix.live.fragment.LiveRankingPresentFragment;
import cn.welbenix.live.view.activity.LiveRankingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：排行榜
 */

public class LiveRankingVM extends BaseVM {

    private List<Fragment> fragmentList;
    private List<String> titleList;
    private LiveHomePagerAdapter pagerAdapter;
    private ActivityLiveRankingBinding binding;
    private LiveRankingActivity activity;

    public LiveRankingVM(ActivityLiveRankingBinding binding, LiveRankingActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Titles match pages by index, so fragmentList and titleList must keep the same length and
        // order.
        fragmentList.add(LiveRankingAnchorFragment.newInstance("0","0"));
        fragmentList.add(LiveRankingAnchorFragment.newInstance("1","0"));
        fragmentList.add(LiveRankingPresentFragment.newInstance("0","0"));
        titleList.add("主播榜");
        titleList.add("富豪榜");
        titleList.add("礼物榜");
        // Uses the activity's FragmentManager, while the inner screens use their host fragment's
        // child FragmentManager.
        pagerAdapter = new LiveHomePagerAdapter(activity.getSupportFragmentManager(),titleList,fragmentList);
        binding.viewpagerRanking.setAdapter(pagerAdapter);
        binding.tablayout.setupWithViewPager(binding.viewpagerRanking);


        binding.viewpagerRanking.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes fragmentList directly; a null entry or a fragment of another
                // type is skipped.
                Fragment fragment = fragmentList.get(position);
                if (fragment==null){
                    return;
                }
                if (fragment instanceof LiveRankingAnchorFragment){
                    ((LiveRankingAnchorFragment)fragment).doSensor();
                }else if (fragment instanceof LiveRankingPresentFragment){
                    ((LiveRankingPresentFragment)fragment).doSensor();
                }
            }
        });
    }

    public void finish(){
        activity.finish();
    }

}
