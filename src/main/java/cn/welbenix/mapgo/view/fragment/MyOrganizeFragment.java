/*
 * Created-groups tab of another user's profile: a thin fragment that supplies its layout and
 * builds MyOrginizeFragmentVM from itself and the binding. Loading and display are left to the
 * view model. It adds no setup after the view is created and subscribes to no events.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMyOrganizeBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.activity.mine.MyOrginizeFragmentVM;

/**
 * TA的资料-创建的群fragment
 */

public class MyOrganizeFragment extends BaseFragment<FragmentMyOrganizeBinding, MyOrginizeFragmentVM> {


    private ScrollView scrollView;

    public static MyOrganizeFragment newInstance() {
        return new MyOrganizeFragment();
    }

    @Override
    protected MyOrginizeFragmentVM createViewModel() {
        // The view model receives the fragment and the binding held by the base class.
        return new MyOrginizeFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_organize;
    }

    @Override
    public String getStatName() {
        return "TA的资料-泡泡";
    }

}
