/*
 * Appreciation tab of another user's profile: a thin fragment that supplies its layout and builds
 * MyEnjoyFragmentVM from itself and the binding. Loading and display are left to the view model.
 * It adds no setup after the view is created and subscribes to no events.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMyEnioyBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.activity.mine.MyEnjoyFragmentVM;

/**
 * TA的资料-赞赏fragment
 *
 */

public class MyEnjoyFragment extends BaseFragment<FragmentMyEnioyBinding, MyEnjoyFragmentVM> {

    private ScrollView scrollView;

    public static MyEnjoyFragment newInstance() {
        return new MyEnjoyFragment();
    }

    @Override
    protected MyEnjoyFragmentVM createViewModel() {
        // The view model receives the fragment and the binding held by the base class.
        return new MyEnjoyFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_enioy;
    }

    @Override
    public String getStatName() {
        return "TA的资料-泡泡";
    }

}
