/*
 * Serves the present-ranking page to the ComBaseFragment base class, which gets the layout
 * resource and a LiveRankingPresentVM built from cvb and this fragment. The fragment adds no logic
 * of its own. It forwards doSensor to that view model once the view model exists, and getStatName
 * gives the page's statistics name.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveRankingPresentBinding;
import cn.welbenix.live.vm.LiveRankingPresentVM;

/**
 * 礼物榜 page of the ranking screen, with its anchor and user sub-tabs.
 */
public class LiveRankingPresentFragment extends ComBaseFragment<FragmentLiveRankingPresentBinding, LiveRankingPresentVM> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Puts both strings into the argument bundle, which Android keeps when it re-creates the
     * fragment; either string may be null.
     */
    public static LiveRankingPresentFragment newInstance(String param1, String param2) {
        LiveRankingPresentFragment fragment = new LiveRankingPresentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_ranking_present;
    }

    @Override
    protected LiveRankingPresentVM createViewModel() {
        return new LiveRankingPresentVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Reports the sub-tab shown, when the ranking screen selects this page.
     */
    public void doSensor() {
        // A call that comes while viewModel is still null is dropped instead of throwing.
        if (viewModel != null) {
            viewModel.doSensor();
        }
    }

    @Override
    public String getStatName() {
        return "礼物榜";
    }
}
