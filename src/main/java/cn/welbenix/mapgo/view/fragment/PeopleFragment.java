/*
 * Shows the people screen through a PeopleFragmentVM built in createViewModel, and keeps it
 * current by listening on the default EventBus. A NoteRemarkNameEvent posted anywhere reaches
 * onEvent on the main thread and is handed to that view model's refreshData. The subscription
 * lasts from the first view creation until onDestroy.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentPeopleBinding;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.PeopleFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleFragment extends BaseFragment <FragmentPeopleBinding, PeopleFragmentVM>{

    /**
     * The same object that createViewModel returns; onEvent calls refreshData on it, so it has to
     * be set before any event arrives.
     */
    private PeopleFragmentVM vm;

    public static PeopleFragment newInstance() {
        return new PeopleFragment();
    }

    @Override
    protected PeopleFragmentVM createViewModel() {
        vm = new PeopleFragmentVM(this, cvb);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is attempted per view creation but unregistration only in onDestroy, so it
        // is skipped when the fragment instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteRemarkNameEvent event) {
        vm.refreshData(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call; after this, posted events no longer reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_people;
    }

    @Override
    public String getStatName() {
        return "人Fragment";
    }
}
