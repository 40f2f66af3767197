/*
 * Hosts a family's leaderboard on a plain base fragment, without the load-content-error states.
 * newInstance puts the family id into the argument bundle and onCreate reads it back. The id is
 * handed to the view model with a refresh as soon as the view is created, rather than on lazy
 * init.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentFamilyLeaderboardBinding;
import cn.welbenix.live.vm.family.FamilyLeaderBoardVM;

/**
 * 家族排行榜的fragment
 */
public class FamilyLeaderBoardFragment extends ComBaseFragment<FragmentFamilyLeaderboardBinding, FamilyLeaderBoardVM> {
    private long familyId;

    /**
     * Storing the id in arguments lets it survive fragment recreation, unlike a constructor
     * parameter.
     */
    public static FamilyLeaderBoardFragment newInstance(long familyId){
        Bundle bundle = new Bundle();
        bundle.putLong("familyId",familyId);
        FamilyLeaderBoardFragment fragment = new FamilyLeaderBoardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_leaderboard;
    }

    @Override
    protected FamilyLeaderBoardVM createViewModel() {
        return new FamilyLeaderBoardVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate has already run, so familyId holds the argument value, or 0 if none was
        // supplied.
        viewModel.setFamilyId(familyId);
        viewModel.doRefresh();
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
        return "家族排行榜";
    }
}
