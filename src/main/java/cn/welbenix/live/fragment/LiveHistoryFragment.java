/*
 * Shows one list of the user's live history, chosen by a type string held in the fragment
 * arguments. newInstance puts the type into the arguments, and onCreate reads it back into mType.
 * onLazyInitView and onRetryClick then pass it to the view model's setType. The type reaches the
 * view model only after onCreate has run.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveHistoryBinding;
import cn.welbenix.live.vm.LiveHistoryListVM;

/**
 * One list of my live history: "1" watched, "2" managed, "3" followed rooms.
 */
public class LiveHistoryFragment extends ComBaseLceFragment<FragmentLiveHistoryBinding, LiveHistoryListVM> {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mType;
    private String mParam2;

    /**
     * Putting the type in the arguments bundle rather than a field lets it survive the system
     * recreating the fragment, since onCreate reads it again each time.
     */
    public static LiveHistoryFragment newInstance(String type, String param2) {
        LiveHistoryFragment fragment = new LiveHistoryFragment();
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
        return R.layout.fragment_live_history;
    }

    @Override
    protected LiveHistoryListVM createViewModel() {
        return new LiveHistoryListVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A fragment built without newInstance, or with a null type, has no mType, and then
        // setType is never called here.
        if (mType != null) {
            viewModel.setType(mType);
        }
    }

    @Override
    public String getStatName() {
        return "我看过的";
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the same setType call made at lazy init, with the same null guard.
        if (mType != null) {
            viewModel.setType(mType);
        }
    }
}
