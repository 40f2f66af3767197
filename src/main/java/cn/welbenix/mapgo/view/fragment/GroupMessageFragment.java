/*
 * Shows the group message list through GroupMessageFragmentVM. After the view is created it loads
 * the data and subscribes to the default EventBus. Each RefreshGroupListEvent reloads the list on
 * the main thread. afterDestroy unsubscribes.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentGroupMessageBinding;
import cn.welbenix.mapgo.event.RefreshGroupListEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.GroupMessageFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMessageFragment extends BaseFragment<FragmentGroupMessageBinding, GroupMessageFragmentVM> {
    private GroupMessageFragmentVM vm;

    @Override
    public String getStatName() {
        return getResources().getString(R.string.group_fragment);
    }

    @Override
    protected GroupMessageFragmentVM createViewModel() {
        vm = new GroupMessageFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The data is requested before subscribing, so the first load does not depend on any event
        // arriving.
        vm.getData();
        EventBus.getDefault().register(this);
    }



    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_message;
    }

    @Override
    protected void afterDestroy() {
        super.afterDestroy();
        // Pairs with the register call in afterOnCreateView, so no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGroupListEvent event) {
        // Any RefreshGroupListEvent causes a full reload through getData, whatever the event
        // holds.
        vm.getData();
    }



}
