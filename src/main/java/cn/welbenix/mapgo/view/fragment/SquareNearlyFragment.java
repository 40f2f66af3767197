/*
 * Shows a list whose data lives in SquareNearlyVM, which is built from the binding and this
 * fragment; the fragment only wires inputs to that view model. Scroll state drives Glide, so image
 * requests pause while the list is dragged or settling and resume once it is idle. Four EventBus
 * handlers and the public Refresh method forward to the view model on the main thread, and the
 * subscription lasts from afterOnCreateView to onDestroyView.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareNearlyBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.MineNormalDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.SquareNearlyVM;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareNearlyFragment extends BaseFragment<FragmentSquareNearlyBinding, SquareNearlyVM> {
    public static SquareNearlyFragment newInstance() {
        return new SquareNearlyFragment();
    }

    @Override
    protected SquareNearlyVM createViewModel() {
        return new SquareNearlyVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view holds exactly
        // one subscription; EventBus throws if the same subscriber registers twice, which would
        // happen if the view were recreated without the matching unregister.
        EventBus.getDefault().register(this);
        ((FragmentSquareNearlyBinding)cvb).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pausing loads while the list moves avoids starting images for rows that scroll
                // past; without the IDLE case, requests paused during a fling would never restart.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(SquareNearlyFragment.this).resumeRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(SquareNearlyFragment.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Public entry for a host to reload; it has the same effect as a FreshEvent.
     */
    public void Refresh() {
        viewModel.onRefresh();
    }
    /**
     * MAIN thread mode runs each handler on the UI thread whatever thread posted the event, so the
     * view model may touch views.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(OnFouceEvent event){
        viewModel.setOnFouce(event);
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(FreshEvent event){
        viewModel.onRefresh();
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event){
        viewModel.refreshData(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineNormalDeleteEvent event) {
        viewModel.onDelete(event);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_nearly;
    }

    @Override
    public String getStatName() {
        return "附近动态";
    }
}
