/*
 * Feeds a ViewPager from two lists read by the same position: pages come from the fragment list
 * and tab titles from the category names. Because every item is reported as POSITION_NONE, each
 * data-set change drops all pages and builds them again.
 */
package com.example.social.controller.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.social.model.VideoCategoryModel;

import java.util.List;

public class ShortVideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<VideoCategoryModel> titleModelList;
    private List<Fragment> fragmentList;

    public ShortVideoPagerAdapter(FragmentManager fm, List<VideoCategoryModel> titleModelList, List<Fragment> list) {
        super(fm);
        this.titleModelList = titleModelList;
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null || fragmentList.size() == 0 ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title list is indexed by fragment position, so it needs at least as many entries as
        // the fragment list. A null or empty title list gives every page an empty title.
        return titleModelList == null || titleModelList.size() == 0 ? "" : titleModelList.get(position).getCategoryName();
    }

    @Override
    public int getItemPosition(Object object) {/* 保证fragment每次更新的时候都重新new，重新加载数据*/
        return POSITION_NONE;
    }
}
