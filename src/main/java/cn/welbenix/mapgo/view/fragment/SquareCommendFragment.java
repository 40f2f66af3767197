/*
 * Shows the recommended-talent list of the square, backed by SquareCommendVM, and keeps it in sync
 * through the default EventBus. Three event types reach the view model on the main thread:
 * deletions go to onDelete, FreshEvent goes to onRefresh and PaoPaoRefreshEvent goes to
 * refreshData. The subscription is tied to the view: it registers in afterOnCreateView and
 * unregisters in onDestroyView. While the list is moving, Glide image loading for this fragment is
 * paused.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareCommendBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.interfaces.contract.ISquareFresh;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.SquareCommendVM;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareCommendFragment extends BaseFragment<FragmentSquareCommendBinding, SquareCommendVM> {
    /**
     * Kept for the host to read back; this class never calls it.
     */
    public ISquareFresh mSquareFresh;

    public ISquareFresh getSquareFresh() {
        return mSquareFresh;
    }

    public void setSquareFresh(ISquareFresh mSquareFresh) {
        this.mSquareFresh = mSquareFresh;
    }

    public static SquareCommendFragment newInstance() {
        return new SquareCommendFragment();
    }

    @Override
    protected SquareCommendVM createViewModel() {
        return new SquareCommendVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // There is no isRegistered check here, so this depends on onDestroyView having
        // unregistered before the view is created again, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        cvb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动
                        // Dragging and settling both pause this fragment's Glide requests, so
                        // images are not fetched for cards that are only flying past. Idle resumes
                        // them, and loads queued during the scroll then run.
                        Glide.with(SquareCommendFragment.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://滑行中
                        Glide.with(SquareCommendFragment.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(SquareCommendFragment.this).resumeRequests();
                        break;
                    default:
                        break;
                }
            }

            // Only calls the superclass; no work is done per scrolled pixel.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Public entry for the host to reload the list, the same as receiving a FreshEvent.
     */
    public void refresh() {
        viewModel.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineDymicDeleteEvent event) {
        viewModel.onDelete(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshEvent event) {
        viewModel.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
        viewModel.refreshData(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_commend;
    }

    @Override
    public String getStatName() {
        return "推荐达人";
    }


}
