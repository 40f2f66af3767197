/*
 * Hosts TribeHomeFragmentVM, which does the page's work; the fragment adds no view setup of its
 * own and passes result intents on to that view model.
 */
package cn.welbenix.mapgo.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding;
import cn.welbenix.mapgo.vm.TribeHomeFragmentVM;

public class TribeHomeFragment extends ComBaseFragment<FragmentTribeHomeBinding, TribeHomeFragmentVM> {
    public static TribeHomeFragment newInstance() {
        return new TribeHomeFragment();
    }

    @Override
    protected TribeHomeFragmentVM createViewModel() {
        return new TribeHomeFragmentVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tribe_home;
    }

    @Override
    public String getStatName() {
        return "部落首页";
    }

    /**
     * Overloads rather than overrides Fragment.onActivityResult, so the framework never calls it;
     * a host must call it with the result intent for the view model to see it.
     */
    public void onActivityResult(Intent data) {
        viewModel.onActivityResult(data);
    }
}
