/*
 * Shows the main Discover page, with the logic in DiscoverMainFragmentVM. The fragment subscribes
 * to the default EventBus when its view is created and unsubscribes in onDestroy. While
 * subscribed, each RefreshTopicCommunityEvent is delivered on the main thread and forwarded to the
 * view model's handleEvent.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentDiscovermainBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.DiscoverMainFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverMainFragment extends BaseFragment<FragmentDiscovermainBinding, DiscoverMainFragmentVM> {

    public static DiscoverMainFragment newInstance() {
        return new DiscoverMainFragment();
    }

    @Override
    protected DiscoverMainFragmentVM createViewModel() {
        return new DiscoverMainFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered when the view is created but unregistered only in onDestroy, so a second view
        // creation before destroy finds the subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discovermain;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery of RefreshTopicCommunityEvent for the rest of the
        // fragment's life.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTopicCommunityEvent event) {
        // Handled on the main thread because of ThreadMode.MAIN, so the view model can update
        // views directly.
        viewModel.handleEvent(event);
    }

    @Override
    public String getStatName() {
        return "发现子一界面";
    }


}
