/*
 * Following tab of the bubble circle. It builds its view model, keeps a reference in vm, and
 * passes two EventBus events to it while a view exists: PaoPaoRefreshEvent goes to
 * refreshPaoPaoCircle, and DeleteEvent goes to freshDalete. Registration happens in
 * afterOnCreateView and is undone in onDestroyView.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentPaopaoCircleAttactionBinding;
import cn.welbenix.mapgo.event.DeleteEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.PaopaoCircleAttactionFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 泡泡圈- 关注fragment
 *
 */

public class PaopaoCircleAttactionFragment extends BaseFragment<FragmentPaopaoCircleAttactionBinding, PaopaoCircleAttactionFragmentVM> {

    private PaopaoCircleAttactionFragmentVM vm;

    public static PaopaoCircleAttactionFragment newInstance() {
        return new PaopaoCircleAttactionFragment();
    }

    @Override
    protected PaopaoCircleAttactionFragmentVM createViewModel() {
        // Also kept in vm so the event handlers can call the view model.
        vm = new PaopaoCircleAttactionFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; each new view registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paopao_circle_attaction;
    }

    @Override
    public String getStatName() {
        return "泡泡圈";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
        // Refresh events reload the following feed with the event's payload.
        vm.refreshPaoPaoCircle(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteEvent event) {
             // Delete events let the view model drop the matching post from the feed.
             vm.freshDalete(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from reaching a fragment that has no view.
        EventBus.getDefault().unregister(this);
    }
}
