/*
 * Bubble tab of another user's profile: a thin fragment that supplies its layout and builds
 * OthersInfoFragmentVM from itself and the binding. Loading and display are left to the view
 * model, and the fragment subscribes to no events.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentOthersInfoBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.OthersInfoFragmentVM;

/**
 * TA的资料-泡泡fragment
 *
 */

public class OthersInfoFragment extends BaseFragment<FragmentOthersInfoBinding, OthersInfoFragmentVM> {

    public static OthersInfoFragment newInstance() {
        return new OthersInfoFragment();
    }

    @Override
    protected OthersInfoFragmentVM createViewModel() {
        // The view model receives the fragment and the binding held by the base class.
        return new OthersInfoFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_info;
    }

    @Override
    public String getStatName() {
        return "TA的资料-泡泡";
    }

}
