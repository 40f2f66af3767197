package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveRankingAnchorBinding;
import cn.welbenix.live.vm.LiveRankingAnchorVM;

/**
 * 主播榜 / 富豪榜 page of the ranking screen ("0" anchors, "1" rich users), with its day, week,
 * month and total sub-tabs.
 */
public class LiveRankingAnchorFragment extends ComBaseFragment<FragmentLiveRankingAnchorBinding, LiveRankingAnchorVM> {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mType;
    private String mParam2;

    public static LiveRankingAnchorFragment newInstance(String type, String param2) {
        LiveRankingAnchorFragment fragment = new LiveRankingAnchorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_ranking_anchor;
    }

    @Override
    protected LiveRankingAnchorVM createViewModel() {
        return new LiveRankingAnchorVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pages depend on the type, so they are built as soon as the view exists.
        viewModel.setType(mType);
    }

    /**
     * Reports the sub-tab shown, when the ranking screen selects this page.
     */
    public void doSensor() {
        if (viewModel != null) {
            viewModel.doSensor();
        }
    }

    @Override
    public String getStatName() {
        return "主播榜";
    }
}
