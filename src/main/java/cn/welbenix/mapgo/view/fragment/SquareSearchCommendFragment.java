/*
 * Shows recommended search results from SquareSearchCommendVM in a RecyclerView. Glide image
 * requests pause while the list moves and resume when it comes to rest. Two EventBus
 * subscriptions, a refresh event and a delete event, are forwarded to the view model on the main
 * thread, and they are active from afterOnCreateView until onDestroyView.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareSearchCommendBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.SquareSearchCommendVM;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareSearchCommendFragment extends BaseFragment<FragmentSquareSearchCommendBinding, SquareSearchCommendVM> {
    public static SquareSearchCommendFragment newInstance() {
        return new SquareSearchCommendFragment();
    }

    @Override
    protected SquareSearchCommendVM createViewModel() {
        return new SquareSearchCommendVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; registering the same subscriber a second
        // time without it makes EventBus throw.
        EventBus.getDefault().register(this);
        ((FragmentSquareSearchCommendBinding)cvb).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // DRAGGING and SETTLING share one branch, so a fling keeps requests paused until
                // the list reaches IDLE.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(SquareSearchCommendFragment.this).resumeRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(SquareSearchCommendFragment.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event){
        viewModel.refreshData(event);
    }
    /**
     * Unlike the nearby fragments, this one listens for MineDymicDeleteEvent rather than
     * MineNormalDeleteEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineDymicDeleteEvent event) {
        viewModel.onDelete(event);
    }
    /**
     * Ends the subscription together with the view, so events posted while no view exists do not
     * reach the view model.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_search_commend;
    }

    @Override
    public String getStatName() {
        return "搜索推荐";
    }
}
