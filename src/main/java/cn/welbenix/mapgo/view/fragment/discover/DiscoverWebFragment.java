/*
 * Web page fragment under the discover section. It supplies the layout and a DiscoverWebFragmentVM
 * built from the binding and itself, and adds nothing beyond the base fragment's lifecycle.
 */
package cn.welbenix.mapgo.view.fragment.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentDiscoverWebBinding;
import cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM;

/**
 * des: h5页面
 */
public class DiscoverWebFragment extends ComBaseFragment<FragmentDiscoverWebBinding, DiscoverWebFragmentVM> {

    /**
     * Plain factory with no arguments bundle, so nothing needs restoring after the system
     * recreates the fragment.
     */
    public static DiscoverWebFragment getInstance() {
        return new DiscoverWebFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_web;
    }

    @Override
    protected DiscoverWebFragmentVM createViewModel() {
        return new DiscoverWebFragmentVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    private boolean isFirstCreate = true;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public String getStatName() {
        // Label reported to the base class for statistics.
        return "发现-web";
    }
}
