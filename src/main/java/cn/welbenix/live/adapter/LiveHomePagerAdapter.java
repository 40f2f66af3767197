package cn.welbenix.live.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages with titles: the fragments and titles come from the caller and line up by index.
 * Each notifyDataSetChanged rebuilds the pages, so they load their data again. A page that leaves
 * the screen keeps its fragment (only its view goes), since the caller's list hands the same one
 * back; a fragment that the caller puts in its place is a new page.
 */
public class LiveHomePagerAdapter extends FragmentPagerAdapter {

    private final List<String> titleList;
    private final List<Fragment> fragmentList;

    public LiveHomePagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null || position >= titleList.size() ? "" : titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
