/*
 * Supplies a FragmentStatePagerAdapter with pages and tab titles taken from two lists that share
 * the same indexes. A missing fragment list counts as zero pages, and a missing title list gives
 * empty titles. Every page reports POSITION_NONE, so notifyDataSetChanged makes the pager rebuild
 * its pages.
 */
package cn.welbenix.mapgo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderManagePagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titleList;
    private List<Fragment> fragmentList;

    public OrderManagePagerAdapter(FragmentManager fm, List<String> title, List<Fragment> frags){
        super(fm);
        this.titleList = title;
        this.fragmentList = frags;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list returns null, although getCount then reports zero pages anyway.
        if(fragmentList == null || fragmentList.size() == 0){
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as no pages.
        if (fragmentList == null){
            return 0;
        }
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives "" for every tab, and a title list shorter than the
        // fragment list throws at get.
        if(titleList == null || titleList.size() == 0){
            return "";
        }
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager
        // destroys and re-requests each fragment through getItem.
        return POSITION_NONE;
    }
}
