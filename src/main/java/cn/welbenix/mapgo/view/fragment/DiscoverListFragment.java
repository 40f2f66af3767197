/*
 * Gives the Discover list screen its layout and a DiscoverListFragmentVM built from this fragment
 * and its binding. It does no work of its own after the view is created, and it reports the
 * statistics name 发现.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentDiscoverlistBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.DiscoverListFragmentVM;

public class DiscoverListFragment extends BaseFragment<FragmentDiscoverlistBinding, DiscoverListFragmentVM> {

    public static DiscoverListFragment newInstance() {
        return new DiscoverListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discoverlist;
    }

    @Override
    protected DiscoverListFragmentVM createViewModel() {
        return new DiscoverListFragmentVM(this, cvb);
    }

    /**
     * Left empty, so anything shown on this screen comes from the layout and from the view model
     * created in createViewModel.
     */
    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "发现";
    }
}
