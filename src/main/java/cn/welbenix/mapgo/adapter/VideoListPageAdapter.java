/*
 * Serves the fragments of a given list as pager pages, in list order. The list is kept as passed
 * rather than copied, so the page count follows its size.
 */
package cn.welbenix.mapgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages under a video (its introduction and its comments), one fragment each.
 */
public class VideoListPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VideoListPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing; getItem still expects a list that holds
        // the asked position.
        return fragments == null ? 0 : fragments.size();
    }
}
