package cn.welbenix.live.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Tab pages with titles: the fragments and titles come from the caller and line up by index.
 * Each notifyDataSetChanged rebuilds the pages, so they load their data again.
 */
public class LiveHomePagerAdapter extends FragmentStatePagerAdapter {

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
