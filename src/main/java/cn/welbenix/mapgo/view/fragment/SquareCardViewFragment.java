/*
 * Shows one channel of the square hall as a two-column staggered grid backed by SquareCardViewVM.
 * The skill id and channel title travel in the argument Bundle: newInstance writes them and
 * onAttach reads them back. A scroll listener tracks the first fully visible item of each column
 * to decide which card plays its GIF, and it tells an ISquareVisible listener whether the user is
 * deep in the list. Skill deletions and refresh events arrive through EventBus and go to the view
 * model from view creation until onDestroy.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareCardViewBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.interfaces.contract.ISquareFresh;
import cn.welbenix.mapgo.interfaces.contract.ISquareVisible;
import cn.welbenix.mapgo.vm.fragment.SquareCardViewVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广场大厅流式布局Fragment
 */

public class SquareCardViewFragment extends ComBaseLceFragment<FragmentSquareCardViewBinding, SquareCardViewVM> {
    public static final String TAG = "SquareCardViewFragment";
    private SquareCardViewVM mSquareCardViewVM;
    private int position = 0;//第一个可见的item
    private int max_position = 0;//另一列第一个可见的item
    /**
     * Index of the card whose GIF was last switched on; the next switch turns that card's GIF off
     * before showing another.
     */
    private int old_position = 0;
    public ISquareVisible mISquareVisible;
    public ISquareFresh mSquareFresh;

    public ISquareVisible getISquareVisible() {
        return mISquareVisible;
    }

    public void setISquareVisible(ISquareVisible mISquareVisible) {
        this.mISquareVisible = mISquareVisible;
    }

    public ISquareFresh getSquareFresh() {
        return mSquareFresh;
    }

    public void setSquareFresh(ISquareFresh mSquareFresh) {
        this.mSquareFresh = mSquareFresh;
    }

    /**
     * These defaults stay in effect when no argument Bundle was set.
     */
    public long skillId = 0;
    public String channel = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            skillId = bundle.getLong("key_order_state", 0);
            // Bundle.getString yields null when the key is absent, so channel can become null even
            // though it starts as an empty string.
            channel = bundle.getString("key_title");
        }
    }

    public static SquareCardViewFragment newInstance(long skillId, String channel) {
        SquareCardViewFragment fragment = new SquareCardViewFragment();
        Bundle args = new Bundle();
        args.putLong("key_order_state", skillId);
        args.putString("key_title", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SquareCardViewVM createViewModel() {
        mSquareCardViewVM = new SquareCardViewVM(cvb, this);
        return mSquareCardViewVM;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Two spans is what lets the listener read exactly positions[0] and positions[1] below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.invalidateSpanAssignments();
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps, so a card stays in its column while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        cvb.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        cvb.recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 4, false));
        cvb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(BaseConfig.isIsWife()){
                    // Returns one index per column; each is RecyclerView.NO_POSITION (-1) when
                    // that column has no fully visible item.
                    int[] positions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                    // Taking the min and max makes the column order irrelevant: for {12, 11},
                    // position is 11 and max_position is 12.
                    position = Math.min(positions[0], positions[1]);
                    max_position = Math.max(positions[0], positions[1]);
                    if (position != -1 && max_position != -1){
                        // The smaller index is tried first; the other column's card is considered
                        // only when the first one cannot play.
                        if(mSquareCardViewVM.items.get(position).isShowPlay.get()){
                            mSquareCardViewVM.items.get(old_position).isShowGif.set(false);
                            old_position = position;
                            // A GIF is shown only when the card has a non-empty gif value and
                            // isGifLoad is true; otherwise the old card is still turned off and
                            // nothing replaces it.
                            if (mSquareCardViewVM.items.get(position).gif.get() != null && !mSquareCardViewVM.items.get(position).gif.get().equals("")) {
                                if(mSquareCardViewVM.items.get(position).isGifLoad.get()){
                                    mSquareCardViewVM.items.get(position).isShowGif.set(true);
                                }
                            }
                        }else if(mSquareCardViewVM.items.get(max_position).isShowPlay.get()){
                            mSquareCardViewVM.items.get(old_position).isShowGif.set(false);
                            old_position = max_position;
                            if (mSquareCardViewVM.items.get(max_position).gif.get() != null && !mSquareCardViewVM.items.get(max_position).gif.get().equals("")) {
                                if(mSquareCardViewVM.items.get(max_position).isGifLoad.get()){
                                    mSquareCardViewVM.items.get(max_position).isShowGif.set(true);
                                }
                            }
                        }
                    }
                }
                // All three handled states do the same thing. Here position is the value from the
                // last computation, so when the isIsWife branch is skipped it keeps its earlier
                // value (0 at start, which gives visible(1)).
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动
                        if (mISquareVisible == null) {
                            return;
                        }
                        if(position != -1){
                            // For a first visible index of 40 or more the listener gets
                            // visible(0), and below 40 it gets visible(1); for example, 45 gives 0
                            // and 12 gives 1.
                            if (position >= 40){
                                mISquareVisible.visible(0);
                            } else {
                                mISquareVisible.visible(1);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://滑行中
                        if (mISquareVisible == null) {
                            return;
                        }
                        if(position != -1){
                            if (position >= 40){
                                mISquareVisible.visible(0);
                            } else {
                                mISquareVisible.visible(1);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (mISquareVisible == null) {
                            return;
                        }
                        if(position != -1){
                            if (position >= 40){
                                mISquareVisible.visible(0);
                            } else {
                                mISquareVisible.visible(1);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * A NullPointerException from getInfo is caught and discarded, so callers get no signal that
     * the refresh did not happen.
     */
    public void reFresh() {
        try{
            viewModel.getInfo();
        }catch (NullPointerException e){
        }
    }

    @Override
    public void onRetryClick() {
    }

    /**
     * Both subscribers run on the main thread, so the view model's list changes happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillDeleteEvent event) {
        viewModel.deleteSkill(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshEvent event) {
        viewModel.getInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_card_view;
    }

    @Override
    public String getStatName() {
        return "约单大厅fragment流式布局";
    }
}
