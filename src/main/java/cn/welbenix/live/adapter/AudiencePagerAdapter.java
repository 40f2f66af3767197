package cn.welbenix.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the room's audience lists, one fragment per page as the caller gives them. Each pager adds the
 * fragments it is given, so a popup opened again shows its own pages and not those of the one it follows.
 */
public class AudiencePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;

    public AudiencePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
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
}
