/*
 * Shows a family's anchor list as a load-content-error fragment. The family id travels through the
 * argument bundle: newInstance stores it, and onCreate reads it back into a field. Once the view
 * exists, the id is handed to the view model and a refresh is started.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentFamilyAnchorBinding;
import cn.welbenix.live.vm.family.FamilyAnchorVM;

public class FamilyAnchorFragment extends ComBaseLceFragment<FragmentFamilyAnchorBinding,FamilyAnchorVM> {
    private long familyId;

    /**
     * Use this factory rather than the constructor, since arguments survive the fragment being
     * recreated while plain fields do not.
     */
    public static FamilyAnchorFragment newInstance(long familyId){
        Bundle bundle = new Bundle();
        bundle.putLong("familyId",familyId);
        FamilyAnchorFragment fragment = new FamilyAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_anchor;
    }

    @Override
    protected FamilyAnchorVM createViewModel() {
        return new FamilyAnchorVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setEmptyDesc("家族旗下还没有主播哦");
        // familyId was filled in onCreate, which runs before the view is created. Without
        // arguments it stays 0.
        viewModel.setFamilyId(familyId);
        viewModel.doRefresh();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            familyId = getArguments().getLong("familyId");
        }
    }

    @Override
    public String getStatName() {
        return "家族主播界面";
    }
}
