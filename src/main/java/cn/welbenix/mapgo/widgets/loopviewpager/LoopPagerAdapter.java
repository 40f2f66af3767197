package cn.welbenix.mapgo.widgets.loopviewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Wraps an adapter so its pages repeat without end: a very large number of positions, each shown
 * as the real page at position modulo the real count.
 */
public class LoopPagerAdapter extends PagerAdapter {

    private final PagerAdapter adapter;

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    private int realPosition(int position) {
        int count = adapter.getCount();
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return adapter.instantiateItem(container, realPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, realPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
