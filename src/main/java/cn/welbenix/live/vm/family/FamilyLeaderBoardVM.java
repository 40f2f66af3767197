/*
 * Sets up a two-tab pager of family ranking boards inside the binding of
 * FamilyLeaderBoardFragment. The constructor creates the adapter over empty title and fragment
 * lists and links the tab strip to the pager. The owner then calls setFamilyId and doRefresh,
 * which fill both lists with an income page and a cost page for that family and notify the
 * adapter.
 */
package cn.welbenix.live.vm.family;

import android.support.v4.app.Fragment;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.databinding.FragmentFamilyLeaderboardBinding;
import cn.welbenix.live.view.FamilyBoardDetailFragment;
import cn.welbenix.live.view.FamilyLeaderBoardFragment;

import java.util.ArrayList;
import java.util.List;

public class FamilyLeaderBoardVM extends BaseVM {

    private FragmentFamilyLeaderboardBinding cvb;
    private FamilyLeaderBoardFragment fragment;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    public LiveHomePagerAdapter pagerAdapter;
    /**
     * Stays 0 until setFamilyId runs; doRefresh reads it when it builds the detail fragments, so
     * the id must be set first.
     */
    private long familyId;

    public FamilyLeaderBoardVM(FragmentFamilyLeaderboardBinding cvb, FamilyLeaderBoardFragment fragment) {
        this.cvb = cvb;
        this.fragment = fragment;
        initData();
    }

    private void initData() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The child fragment manager is used because the pages are nested inside the fragment.
        pagerAdapter = new LiveHomePagerAdapter(fragment.getChildFragmentManager(), titleList, fragmentList);
        cvb.viewPager.setAdapter(pagerAdapter);
        cvb.tab.setupWithViewPager(cvb.viewPager);
    }

    public void setFamilyId(long id) {
        familyId = id;
    }

    /**
     * Clears and refills both lists on each call, so repeated refreshes never stack extra tabs.
     * Titles and fragments are added in the same order, so index 0 pairs the income title with the
     * income board.
     */
    public void doRefresh() {
        titleList.clear();
        titleList.add(fragment.getString(R.string.family_rank_income));
        titleList.add(fragment.getString(R.string.family_rank_cost));
        fragmentList.clear();
        // 0: income board, 1: cost board
        fragmentList.add(FamilyBoardDetailFragment.newInstance(familyId, 0));
        fragmentList.add(FamilyBoardDetailFragment.newInstance(familyId, 1));
        pagerAdapter.notifyDataSetChanged();
    }
}
