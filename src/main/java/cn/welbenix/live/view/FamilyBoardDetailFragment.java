/*
 * Shows one monthly ranking of a family's members, either by income brought in or by spending, as
 * a load-content-error fragment. The family id and ranking type arrive through the argument bundle
 * and are read in onCreate. The first lazy init picks the empty-list text for the type, passes
 * both values to the view model and refreshes, and each resume refreshes again.
 */
package cn.welbenix.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentFamilyBoardDetailBinding;
import cn.welbenix.live.vm.family.FamilyBoardDetailVM;

/**
 * 家族成员月排行页面
 */
public class FamilyBoardDetailFragment extends ComBaseLceFragment<FragmentFamilyBoardDetailBinding, FamilyBoardDetailVM> {
    private long familyId;
    /**
     * Holds RANK_TYPE_INCOME or RANK_TYPE_COST. It stays 0, which is the income ranking, when no
     * arguments were given.
     */
    private int type;

    //排行类别
    //贡献收入
    public static final int RANK_TYPE_INCOME = 0;
    //贡献消费
    public static final int RANK_TYPE_COST = 1;

    public static FamilyBoardDetailFragment newInstance(long familyId, int familyRankType){
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        bundle.putInt("familyRankType", familyRankType);

        FamilyBoardDetailFragment fragment = new FamilyBoardDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_board_detail;
    }

    @Override
    protected FamilyBoardDetailVM createViewModel() {
        return new FamilyBoardDetailVM(cvb, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            familyId = getArguments().getLong("familyId");
            type = getArguments().getInt("familyRankType");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // A type other than the two constants keeps whatever empty text the base class has, but it
        // is still passed to the view model.
        switch (type){
            case RANK_TYPE_INCOME:
                setEmptyDesc("你的家族成员并没有带来任何收入");
                break;
            case RANK_TYPE_COST:
                setEmptyDesc("你的家族成员居然一毛不拔");
                break;
        }

        viewModel.setFamilyId(familyId);
        viewModel.setType(type);
        viewModel.doRefresh();
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "家族月排行页面";
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the ranking is current when the user comes back to this page.
        viewModel.doRefresh();
    }
}
