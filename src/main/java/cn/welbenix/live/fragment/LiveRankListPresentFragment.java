/*
 * Shows one side of the gift ranking, chosen by a type string held in the fragment arguments as
 * newInstance stores it. onCreate reads the type back into mType. onLazyInitView sets the
 * empty-list text and then passes the type to the view model. The support visibility callbacks are
 * forwarded to the view model as setVisible and setInvisible, so it always knows whether the page
 * is on screen.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveRankListPresentBinding;
import cn.welbenix.live.vm.LiveRankListPresentVM;

/**
 * 礼物榜 list of one side: "0" anchors, "1" users.
 */
public class LiveRankListPresentFragment extends ComBaseLceFragment<FragmentLiveRankListPresentBinding, LiveRankListPresentVM> {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mType;
    private String mParam2;

    public static LiveRankListPresentFragment newInstance(String type, String param2) {
        LiveRankListPresentFragment fragment = new LiveRankListPresentFragment();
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
        return R.layout.fragment_live_rank_list_present;
    }

    @Override
    protected LiveRankListPresentVM createViewModel() {
        return new LiveRankListPresentVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The empty text is set before setType is called, so it is already in place when the view
        // model first receives the type.
        setEmptyDesc("别着急，榜单更新数据中");
        if (mType != null) {
            // With a null mType the view model never receives a type from this fragment.
            viewModel.setType(mType);
        }
    }

    @Override
    public void onSupportVisible() {
        // This runs on every change to visible, not only the first, so the view model hears each
        // switch to this page.
        super.onSupportVisible();
        viewModel.setVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        viewModel.setInvisible();
    }

    @Override
    public String getStatName() {
        return "礼物榜";
    }

    /**
     * Retry does nothing here; unlike the history list, setType is not called again.
     */
    @Override
    public void onRetryClick() {

    }
}
