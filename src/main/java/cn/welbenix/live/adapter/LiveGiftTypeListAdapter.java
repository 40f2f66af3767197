/*
 * Pages a flat gift list into ViewPager pages, each a four-column RecyclerView grid driven by its
 * own LiveGiftListAdapter. The constructor and notifyDataSetChanged(List) keep the flat list and
 * its paged split in step. instantiateItem builds a page, records its adapter by page index in a
 * SparseArray, and wires a click handler. That handler walks the flat list, clears every checked
 * gift and refreshes that row on its page, then forwards the click to the outer listener.
 * getMineAdapter returns whichever page adapter was built last.
 */
package cn.welbenix.live.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.utils.ListUtils;

import java.util.List;

public class LiveGiftTypeListAdapter extends PagerAdapter {

    /**
     * Page size used both for splitting the list and for mapping a flat index back to a page and a
     * row in the click handler.
     */
    public static final int GIFT_ITEM_NUM = 8;

    private List<LiveGiftModel> liveGiftListModelList;
    private List<List<LiveGiftModel>> liveGiftListModelsList;
    private LiveGiftListAdapter.OnClickItemListener onClickItemListener;

    /**
     * Page adapters keyed by page index, filled as pages are instantiated; the click handler reads
     * it to refresh rows on pages other than the one clicked.
     */
    private SparseArray<LiveGiftListAdapter> adapterSparseArray = new SparseArray<>();

    /**
     * Overwritten on each instantiateItem, so it holds the adapter of the most recently built
     * page, which need not be the visible one.
     */
    private LiveGiftListAdapter giftListAdapter;

    public LiveGiftTypeListAdapter(List<LiveGiftModel> liveGiftListModelList, LiveGiftListAdapter.OnClickItemListener onClickItemListener) {
        this.liveGiftListModelList = liveGiftListModelList;
        this.onClickItemListener = onClickItemListener;
        this.liveGiftListModelsList = ListUtils.splitList(liveGiftListModelList, GIFT_ITEM_NUM);
    }

    @Override
    public int getCount() {
        // An empty gift list still yields one page, so the pager shows an empty list instead of no
        // page at all.
        return liveGiftListModelsList.size() == 0 ? 1 : liveGiftListModelsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page rebuild after notifyDataSetChanged, so pages
        // already on screen pick up new data.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){

        List<LiveGiftModel> liveGiftListModels = null;

        // With no gifts the models stay null, and the page gets a linear layout and an adapter
        // constructed with null.
        if (liveGiftListModelsList.size() > 0) {
            liveGiftListModels = liveGiftListModelsList.get(position);
        }

        RecyclerView recyclerView = new RecyclerView(container.getContext());
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Zero change duration makes the check-state updates from notifyItemChanged redraw without
        // a crossfade.
        itemAnimator.setChangeDuration(0);
        recyclerView.setItemAnimator(itemAnimator);
        if (liveGiftListModels != null && liveGiftListModels.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        }

        giftListAdapter = new LiveGiftListAdapter(liveGiftListModels);

        adapterSparseArray.append(position, giftListAdapter);

        giftListAdapter.setOnClickItemListener(new LiveGiftListAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(View v, int type, int position) {
                // Example: with 8 items per page, flat index 13 maps to page 13 / 8 = 1 and row 13
                // % 8 = 5, so only that row on page 1 is refreshed.
                for (int i = 0 ; i < liveGiftListModelList.size() ; i++) {
                    if (liveGiftListModelList.get(i).isChecked) {
                        liveGiftListModelList.get(i).isChecked = false;
                        adapterSparseArray.get(i / GIFT_ITEM_NUM).notifyItemChanged(i % GIFT_ITEM_NUM);
                    }
                }

                // The outer listener runs only after old checks are cleared, so it starts from a
                // state with nothing checked.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, type, position);
                }
            }
        }, position);

        recyclerView.setAdapter(giftListAdapter);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void notifyDataSetChanged(List<LiveGiftModel> liveGiftModels) {
        // Replaces both the flat list the click handler clears checks on and the paged lists.
        this.liveGiftListModelList = liveGiftModels;
        this.liveGiftListModelsList = ListUtils.splitList(liveGiftModels, GIFT_ITEM_NUM);
        // Base PagerAdapter refresh; because of POSITION_NONE every live page is rebuilt from the
        // new split.
        notifyDataSetChanged();
    }

    public LiveGiftListAdapter getMineAdapter() {
        return giftListAdapter;
    }
}
