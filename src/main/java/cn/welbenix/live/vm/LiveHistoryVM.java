/*
 * Hosts three LiveHistoryFragment pages in a ViewPager and keeps three tab labels' selected state
 * in step with the visible page. Pages are in the order followed ("3"), watched ("1"), managed
 * ("2"), so position 0 shows type 3. selectTab moves the pager, and the page-change listener then
 * calls setSelected, so clicks and swipes both update the tabs through the same method.
 */
package cn.welbenix.live.vm;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.databinding.ActivityLiveHistoryBinding;
import cn.welbenix.live.fragment.LiveHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史viewModel
 */

public class LiveHistoryVM extends BaseVM {
    ActivityLiveHistoryBinding binding;
    AppCompatActivity activity;
    List<Fragment> fragmentList;

    public LiveHistoryVM(ActivityLiveHistoryBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }

    private void init() {
        fragmentList = new ArrayList<>();
        LiveHistoryFragment fragment1 = LiveHistoryFragment.newInstance("3", "tag");
        LiveHistoryFragment fragment2 = LiveHistoryFragment.newInstance("1", "tag");
        LiveHistoryFragment fragment3 = LiveHistoryFragment.newInstance("2", "tag");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        AudiencePagerAdapter adapter = new AudiencePagerAdapter(activity.getSupportFragmentManager(), fragmentList);
        binding.viewpagerHistory.setAdapter(adapter);
        // A limit of 2 keeps all three fragments alive whichever page is shown, so switching tabs
        // does not rebuild them.
        binding.viewpagerHistory.setOffscreenPageLimit(2);
        binding.viewpagerHistory.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setSelected(position);
            }
        });
        // The listener only fires when the page changes, so the first tab is marked here at start.
        setSelected(0);
    }

    /**
     * Marks exactly one tab as selected; positions outside 0 to 2 leave the tabs unchanged.
     */
    void setSelected(int position) {
        switch (position) {
            case 0:
                binding.tvTab1.setSelected(true);
                binding.tvTab2.setSelected(false);
                binding.tvTab3.setSelected(false);
                break;
            case 1:
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(true);
                binding.tvTab3.setSelected(false);
                break;
            case 2:
                binding.tvTab1.setSelected(false);
                binding.tvTab2.setSelected(false);
                binding.tvTab3.setSelected(true);
                break;
        }

    }

    public void finish() {
        activity.finish();
    }

    /**
     * Maps the clicked view's id to a pager position; any other id does nothing.
     */
    public void selectTab(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab1) {
            binding.viewpagerHistory.setCurrentItem(0);
        } else if (id == R.id.tv_tab2) {
            binding.viewpagerHistory.setCurrentItem(1);
        } else if (id == R.id.tv_tab3) {
            binding.viewpagerHistory.setCurrentItem(2);
        }

    }
}
