/*
 * Displays search results in a two-column vertical staggered grid whose data is handled by
 * SquareSearchCardViewVM. newInstance stores the id in the arguments bundle under
 * "key_order_state", and onAttach copies it into skillId. The field is therefore 0 until attach,
 * and it stays 0 if the bundle is missing. skillId is public, so code holding the fragment can
 * read it.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareSearchCardViewBinding;
import cn.welbenix.mapgo.vm.fragment.SquareSearchCardViewVM;

/**
 * Description ：搜索流式布局
 */

public class SquareSearchCardViewFragment extends ComBaseFragment<FragmentSquareSearchCardViewBinding, SquareSearchCardViewVM> {

    public long skillId = 0L;
    private SquareSearchCardViewVM mSquareCardViewVM;

    /**
     * Use this factory rather than the constructor, because arguments survive fragment recreation
     * while a value set only on the field would be lost.
     */
    public static SquareSearchCardViewFragment newInstance(long skillId) {
        SquareSearchCardViewFragment fragment = new SquareSearchCardViewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_order_state", skillId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            skillId = bundle.getLong("key_order_state", 0L);
        }
    }

    @Override
    protected SquareSearchCardViewVM createViewModel() {
        // Keeps a second reference to the same view model instance that this method returns.
        mSquareCardViewVM =  new SquareSearchCardViewVM(cvb, this);
        return mSquareCardViewVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between columns on its own to fill
        // gaps; the scroll listener below takes over that job.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        cvb.recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 4, false));
        cvb.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        cvb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears the cached column assignments on every scroll state change and re-lays
                // out, so items are placed again and columns that became uneven while scrolling
                // are rebalanced.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_search_card_view;
    }

    @Override
    public String getStatName() {
        return "搜索流式布局";
    }
}
