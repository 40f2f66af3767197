/*
 * Sets up a pager with three tabbed fragments and opens the tab that the launching intent asks
 * for. The constructor reads the requested index before initView builds the pages, so the index is
 * ready when the tab is selected.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.support.v4.app.Fragment;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.databinding.ActivityEmotionareaDetailsBinding;
import cn.welbenix.mapgo.view.activity.emotion.EmotionAreaDetailsActivity;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsClassFragment;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class EmotionAreaDetailsActivityVM extends BaseVM {
    private EmotionAreaDetailsActivity activity;
    private ActivityEmotionareaDetailsBinding binding;
    private List<Fragment> listOfFragment;
    private int position = 0;
    public EmotionAreaDetailsActivityVM(EmotionAreaDetailsActivity activity, ActivityEmotionareaDetailsBinding binding){
        this.activity = activity;
        this.binding = binding;
        // Defaults to 0, the first tab, when the extra is absent.
        position = activity.getIntent().getIntExtra("extra_select_position",0);
        initView();
    }


    public void clickBack(){
        activity.onBackPressed();
    }

    private void initView() {
        // Titles and fragments are added in matching order, so index i of titie labels page i. For
        // example, position 1 selects the room fragment's tab.
        listOfFragment = new ArrayList<>();
        EmotionDetailsClassFragment classFragment = EmotionDetailsClassFragment.getInstance(2);
        EmotionDetailsRoomFragment roomFragment = EmotionDetailsRoomFragment.getInstance();
        EmotionDetailsClassFragment classFragment2 = EmotionDetailsClassFragment.getInstance(0);
        List<String> titie = new ArrayList<>();
        titie.add("每日优选");
        titie.add("直播.公开课");
        titie.add("系统课程");
        listOfFragment.add(classFragment);
        listOfFragment.add(roomFragment);
        listOfFragment.add(classFragment2);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(activity.getSupportFragmentManager(), titie, listOfFragment);
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setSwipable(false);
        binding.xtab.setupWithViewPager(binding.viewPager);
        // Selection runs after setupWithViewPager because that call creates the tabs from the
        // adapter's pages.
        binding.xtab.selectTab(binding.xtab.getTabAt(position));
    }
}
