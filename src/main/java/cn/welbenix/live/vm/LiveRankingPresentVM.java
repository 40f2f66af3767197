/*
 * Builds a two-tab gift ranking screen in the constructor, with one LiveRankListPresentFragment
 * per tab in a ViewPager inside the host fragment. The two tab views' selected state follows the
 * current page. Tab clicks move the pager, and each page change re-highlights the tabs and passes
 * "礼物榜" with the current rankName to LiveSensorsManager.
 */
package cn.welbenix.live.vm;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.FragmentLiveRankingPresentBinding;
import cn.welbenix.live.fragment.LiveRankListPresentFragment;
import cn.welbenix.live.fragment.LiveRankingPresentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：礼物排行
 */

public class LiveRankingPresentVM extends BaseVM {

    private List<Fragment> fragmentList;
    private FragmentLiveRankingPresentBinding binding;
    private LiveRankingPresentFragment fragment;
    /**
     * Label of the current tab, set by setSelected and sent by doSensor.
     */
    private String rankName = null;

    public LiveRankingPresentVM(FragmentLiveRankingPresentBinding binding, LiveRankingPresentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        init();
    }

    /**
     * Ids other than the two tabs are ignored; highlighting happens in the page listener.
     */
    public void selectTab(View view){
        int id = view.getId();
        if (id == R.id.tv_tab1) {
            binding.viewpagerRangkingPresent.setCurrentItem(0);
        } else if (id == R.id.tv_tab2) {
            binding.viewpagerRangkingPresent.setCurrentItem(1);
        }
    }

    /**
     * 设置选中项
     * @param position
     */
    private void setSelected(int position,boolean isSensor){
        // Position 0 gives "主播" and 1 gives "用户"; any other position leaves the tabs and rankName
        // unchanged.
        switch (position) {
            case 0://主播
                binding.tvTab1.setSelected(true);
                binding.tvTab2.setSelected(false);
                rankName = "主播";
                break;
            case 1://用户
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(true);
                rankName = "用户";
                break;
            default:
                break;
        }
        if (isSensor){
            doSensor();
        }
    }

    private void init(){
        fragmentList = new ArrayList<>();
        // The first argument is the page index as a string; both pages pass the same second
        // argument.
        LiveRankListPresentFragment fragment1 = LiveRankListPresentFragment.newInstance("0","tag");
        LiveRankListPresentFragment fragment2 = LiveRankListPresentFragment.newInstance("1","tag");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        AudiencePagerAdapter pagerAdapter = new AudiencePagerAdapter(fragment.getChildFragmentManager(), fragmentList);
        binding.viewpagerRangkingPresent.setAdapter(pagerAdapter);
        binding.viewpagerRangkingPresent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setSelected(position,true);
            }
        });
        // Highlights the first tab without calling doSensor, so construction sends nothing.
        setSelected(0,false);
    }

    public void doSensor(){
        LiveSensorsManager.clickRankinLive("礼物榜",rankName);
    }

}
