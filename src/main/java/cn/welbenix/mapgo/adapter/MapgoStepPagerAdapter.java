/*
 * Serves a given list of views as pager pages: a page's view is added to the container on
 * instantiation and removed on destroy, and the view also serves as its page key.
 */
package cn.welbenix.mapgo.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MapgoStepPagerAdapter extends BasePagerAdapter {


    private List<View> viewList;

    public MapgoStepPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed by position; the passed object is that same view.
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }
}
