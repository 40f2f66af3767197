/*
 * Top-level pager with one page per gift category, each page a nested pager backed by a
 * LiveGiftTypeListAdapter. roomType decides which list the model supplies for a position. The
 * click listener must be set through setOnClickItemListener before pages are instantiated, because
 * it is passed into each inner adapter when that adapter is created. Only the inner adapter of the
 * last category page is kept for getMineAdapter.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.widgets.DotFlagViewPager;

import java.util.List;

public class LiveGiftWindowListAdapter extends PagerAdapter {

    private LiveGiftListAdapter.OnClickItemListener onClickItemListener;

    private LiveGiftListModel liveGiftListModel;

    private int roomType;

    private LiveGiftTypeListAdapter giftTypeListAdapter;

    public LiveGiftWindowListAdapter(LiveGiftListModel liveGiftListModel, int roomType) {
        this.liveGiftListModel = liveGiftListModel;
        this.roomType = roomType;
    }

    @Override
    public int getCount() {
        // The page count comes straight from the model's giftListNum.
        return liveGiftListModel.giftListNum;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){
        List<LiveGiftModel> liveGiftListModels;

        // roomType 0 reads get(position); any other value reads getMaopao(position).
        if (roomType == 0) {
            liveGiftListModels= liveGiftListModel.get(position);
        } else {
            liveGiftListModels= liveGiftListModel.getMaopao(position);
        }

        DotFlagViewPager viewPager = new DotFlagViewPager(container.getContext());

        // Only the last page's inner adapter is stored, so getMineAdapter returns null until that
        // page has been instantiated.
        if (position == liveGiftListModel.giftListNum - 1) {
            giftTypeListAdapter = new LiveGiftTypeListAdapter(liveGiftListModels, onClickItemListener);
            viewPager.setAdapter(giftTypeListAdapter);
        } else {
            viewPager.setAdapter(new LiveGiftTypeListAdapter(liveGiftListModels, onClickItemListener));
        }

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container.addView(viewPager);
        return viewPager;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public LiveGiftTypeListAdapter getMineAdapter() {
        return giftTypeListAdapter;
    }

    public void setOnClickItemListener(LiveGiftListAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
