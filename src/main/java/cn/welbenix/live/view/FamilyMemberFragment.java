/*
 * Lists a family's members in a load-content-error fragment. newInstance saves the family id in
 * the argument bundle and onCreate reads it back. The view-creation step only sets the empty-list
 * text. Loading waits for the first lazy init, which passes the id to the view model and
 * refreshes.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentFamilyMemberBinding;
import cn.welbenix.live.vm.family.FamilyMemberVM;

/**
 * 家族成员页面
 */

public class FamilyMemberFragment extends ComBaseLceFragment<FragmentFamilyMemberBinding, FamilyMemberVM> {
    private long familyId;

    public static FamilyMemberFragment newInstance(long familyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);

        FamilyMemberFragment fragment = new FamilyMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_member;
    }

    @Override
    protected FamilyMemberVM createViewModel() {
        return new FamilyMemberVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here, before any load starts in onLazyInitView, so an empty result already shows the
        // recruiting hint.
        setEmptyDesc("你的家族居然还没有成员，快点去招募吧");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            familyId = getArguments().getLong("familyId");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onCreate, so familyId is the argument value, or 0 without arguments.
        viewModel.setFamilyId(familyId);
        viewModel.doRefresh();
    }

    @Override
    public String getStatName() {
        return "家族成员界面";
    }

    @Override
    public void onRetryClick() {

    }
}
