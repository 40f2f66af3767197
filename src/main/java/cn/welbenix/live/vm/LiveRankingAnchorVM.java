/*
 * Drives a four-tab ranking screen. setType builds one LiveRankListAnchorFragment per tab, all
 * given the same type, and puts them in a ViewPager inside the host fragment. The four tab views'
 * selected state follows the current page. Tab clicks move the pager, and each page change
 * re-highlights the tabs and passes the current rankType and rankName to LiveSensorsManager. The
 * constructor builds nothing, so setType has to run before the tabs or pager do anything.
 */
package cn.welbenix.live.vm;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.FragmentLiveRankingAnchorBinding;
import cn.welbenix.live.fragment.LiveRankListAnchorFragment;
import cn.welbenix.live.fragment.LiveRankingAnchorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：主播排行
 */

public class LiveRankingAnchorVM extends BaseVM {

    private List<Fragment> fragmentList;
    private FragmentLiveRankingAnchorBinding binding;
    private LiveRankingAnchorFragment fragment;
    /**
     * These hold the labels last set by setSelected, which doSensor sends; both stay null until
     * setType runs.
     */
    private String rankType = null,rankName = null,type;


    public LiveRankingAnchorVM(FragmentLiveRankingAnchorBinding binding, LiveRankingAnchorFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Maps a clicked tab to pager index 0 to 3 and ignores any other id; the highlight comes from
     * the page listener, not from here.
     */
    public void selectTab(View view){
        int id = view.getId();
        if (id == R.id.tv_tab1) {
            binding.viewpagerRankingAnchor.setCurrentItem(0);
        } else if (id == R.id.tv_tab2) {
            binding.viewpagerRankingAnchor.setCurrentItem(1);
        } else if (id == R.id.tv_tab3) {
            binding.viewpagerRankingAnchor.setCurrentItem(2);
        }else if (id == R.id.tv_tab4) {
            binding.viewpagerRankingAnchor.setCurrentItem(3);
        }
    }

    /**
     * 设置选中项
     * @param position
     */
    private void setSelected(int position,boolean isSensor){
        // type is set in init before any call to setSelected; a type other than "0" or "1" leaves
        // rankType as it was.
        switch (type){
            case "0":
                rankType = "主播榜";
                break;
            case "1":
                rankType = "富豪榜";
                break;
        }
        // Exactly one tab ends up selected; a position outside 0 to 3 changes neither the tabs nor
        // rankName.
        switch (position) {
            case 0://日榜
                binding.tvTab1.setSelected(true);
                binding.tvTab2.setSelected(false);
                binding.tvTab3.setSelected(false);
                binding.tvTab4.setSelected(false);
                rankName = "单日榜";
                break;
            case 1://周榜
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(true);
                binding.tvTab3.setSelected(false);
                binding.tvTab4.setSelected(false);
                rankName = "7日榜";
                break;
            case 2://月榜
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(false);
                binding.tvTab3.setSelected(true);
                binding.tvTab4.setSelected(false);
                rankName = "30日榜";
                break;
            case 3://总榜
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(false);
                binding.tvTab3.setSelected(false);
                binding.tvTab4.setSelected(true);
                rankName = "总榜";
                break;
            default:
                break;
        }
        // init passes false, so opening the screen sends nothing; page changes pass true.
        if (isSensor){
            doSensor();
        }
    }

    private void init(String type){
        this.type = type;
        fragmentList = new ArrayList<>();
        // Page i gets "i+1" as its first argument, so page 2 gets "3".
        LiveRankListAnchorFragment fragment1 = LiveRankListAnchorFragment.newInstance("1", type);
        LiveRankListAnchorFragment fragment2 = LiveRankListAnchorFragment.newInstance("2", type);
        LiveRankListAnchorFragment fragment3 = LiveRankListAnchorFragment.newInstance("3", type);
        LiveRankListAnchorFragment fragment4 = LiveRankListAnchorFragment.newInstance("4", type);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);

        AudiencePagerAdapter pagerAdapter = new AudiencePagerAdapter(fragment.getChildFragmentManager(), fragmentList);
        binding.viewpagerRankingAnchor.setAdapter(pagerAdapter);
        binding.viewpagerRankingAnchor.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setSelected(position,true);
            }
        });
        // A limit of size minus one, 3 here, keeps every page alive off screen.
        binding.viewpagerRankingAnchor.setOffscreenPageLimit(fragmentList.size()-1);
        setSelected(0,false);
    }


    public void setType(String type){
        init(type);
    }

    /**
     * Sends whatever labels are current. For example, type "0" on page 1 sends "主播榜" with "7日榜".
     */
    public void doSensor(){
        LiveSensorsManager.clickRankinLive(rankType,rankName);
    }
}
