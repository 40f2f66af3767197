/*
 * Hot tab of the bubble circle. It builds its view model, keeps a reference in vm, and while a
 * view exists passes each PaoPaoRefreshEvent to refreshPaoPaoCircle. Registration on the default
 * EventBus happens in afterOnCreateView and is undone in onDestroyView. Unlike the following tab,
 * it does not handle delete events.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentPaopaoCircleHotBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.PaopaoCircleHotFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 泡泡圈 --热门fragment
 *
 */

public class PaopaoCircleHotFragment extends BaseFragment<FragmentPaopaoCircleHotBinding, PaopaoCircleHotFragmentVM> {

    private PaopaoCircleHotFragmentVM vm;


    public static PaopaoCircleHotFragment newInstance() {
        return new PaopaoCircleHotFragment();
    }

    @Override
    protected PaopaoCircleHotFragmentVM createViewModel() {
        // Also kept in vm so the event handler can call the view model.
        vm = new PaopaoCircleHotFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; each new view registers once.
        EventBus.getDefault().register(this);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paopao_circle_hot;
    }

    @Override
    public String getStatName() {
        return "泡泡圈";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
        // The event's payload decides how the hot feed is refreshed.
        vm.refreshPaoPaoCircle(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops refreshes from reaching a fragment that has no view.
        EventBus.getDefault().unregister(this);
    }


}
