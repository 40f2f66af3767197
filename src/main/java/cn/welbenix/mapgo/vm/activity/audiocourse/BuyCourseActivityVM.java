/*
 * Sets up the purchased-courses screen as a two-page pager with a tab strip, fixed when the view
 * model is built: a paid course page titled 付费课程 and an audio course page titled 情感FM. There is no
 * loading or refresh; the back action just pops the activity.
 */
package cn.welbenix.mapgo.vm.activity.audiocourse;

import android.support.v4.app.Fragment;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.databinding.ActivityBuycourseBinding;
import cn.welbenix.mapgo.view.activity.audiocourse.BuyCourseActivity;
import cn.welbenix.mapgo.view.fragment.audiocourse.AudioCourseFragment;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsClassFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseActivityVM extends BaseVM {
    private BuyCourseActivity activity;
    private ActivityBuycourseBinding binding;
    private List<Fragment> listOfFragment;

    public BuyCourseActivityVM(BuyCourseActivity activity, ActivityBuycourseBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    private void initView() {
        listOfFragment = new ArrayList<>();
        EmotionDetailsClassFragment fragment = EmotionDetailsClassFragment.getInstance(1);
        AudioCourseFragment fragment1 = AudioCourseFragment.newInstance("100","已购课程");
        List<String> tabList = new ArrayList<>();
        tabList.add("付费课程");
        tabList.add("情感FM");
        // The fragment order must match tabList, since the adapter pairs titles with pages by
        // index.
        listOfFragment.add(fragment);
        listOfFragment.add(fragment1);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(activity.getSupportFragmentManager(),tabList,listOfFragment);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while switching. Swiping is disabled, so the tab
        // strip is the only way to change page.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setSwipable(false);
        binding.xtab.setupWithViewPager(binding.viewPager);
        // Explicitly selects the first tab, the paid course page.
        binding.xtab.selectTab(binding.xtab.getTabAt(0));
    }

    public void clickBack() {
        ActivityUtils.pop();
    }

}
