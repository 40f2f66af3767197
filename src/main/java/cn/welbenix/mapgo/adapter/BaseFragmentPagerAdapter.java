/*
 * Serves a fixed list of Fragments and matching tab titles to a ViewPager, treating a null or
 * empty fragment list as zero pages and a null or empty title list as blank titles. A position
 * indexes both lists directly, so titleList must be at least as long as fragmentList whenever
 * titles are shown.
 */
package cn.welbenix.mapgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.welbenix.base.utils.L;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "BaseFragmentPagerAdapter";
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private int mChildCount = 0;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        L.i(TAG, "getItem(" + position + ")");
        // getCount already reports 0 for these lists; null is returned here instead of indexing an
        // empty list.
        if (fragmentList == null || fragmentList.size() == 0) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // 记录最新的页面个数
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // This keeps the FragmentPagerAdapter default, which treats existing pages as unchanged,
        // so notifyDataSetChanged alone does not replace fragments already created.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList == null || titleList.size() == 0) {
            return "";
        }

        return titleList.get(position);
    }
}
