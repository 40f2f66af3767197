/*
 * Deprecated moments list on another user's profile. Through ScrollableHelper.ScrollableContainer
 * it exposes its RecyclerView as the view that a sticky layout scrolls. After the view is created
 * it looks the list up by id and registers on the default EventBus, then unregisters in
 * onDestroyView. PaoPaoRefreshEvent and MineDymicDeleteEvent go to the view model through the vm
 * reference kept by createViewModel.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentOthersMomentBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.OthersMomentFragmentVM;
import cn.welbenix.mapgo.widgets.stickylayout.ScrollableHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TA的资料 --泡泡 -- 动态
 * 动态
 */

@Deprecated
public class OthersMomentFragment extends BaseFragment<FragmentOthersMomentBinding, OthersMomentFragmentVM>
        implements ScrollableHelper.ScrollableContainer {

    private RecyclerView recyclerView;
    private OthersMomentFragmentVM vm;

    public static OthersMomentFragment newInstance() {
        return new OthersMomentFragment();
    }

    @Override
    public View getScrollableView() {
        // Returns null until afterOnCreateView has looked up the list.
        return recyclerView;
    }

    @Override
    protected OthersMomentFragmentVM createViewModel() {
        vm = new OthersMomentFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looked up only after the view exists, so the scrollable view tracks the current layout.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_moment;
    }

    public void RefreshData() {

    }

    @Override
    public String getStatName() {
        return "TA的资料-动态";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
        // Refresh events go to the view model together with their payload.
        vm.refreshData(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineDymicDeleteEvent event) {
        // Delete events let the view model remove the matching moment from the list.
        vm.onDelete(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches registration in afterOnCreateView, so events stop with the view.
        EventBus.getDefault().unregister(this);
    }
}
