/*
 * Pages through a fixed list of pre-built views: the view at a position is added to the pager
 * container when shown and removed when the pager discards it.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class EmotionPicListAdapter extends BasePagerAdapter {
    private Context context;
    private ArrayList<View> list;
    public EmotionPicListAdapter(Context context,ArrayList<View> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the page key, so an identity check matches pages to their views.
        return view==object;
    }


}
