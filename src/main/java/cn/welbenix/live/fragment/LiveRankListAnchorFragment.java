/*
 * Binds the fragment_live_rank_list_anchor layout to a LiveRankListAnchorVM configured by a type
 * and a user type. onCreate reads both from the arguments that newInstance sets. onLazyInitView
 * hands them to the view model and sets the empty-state text. The support visibility callbacks
 * then call setVisible and setInvisible on the view model each time the fragment is shown or
 * hidden.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveRankListAnchorBinding;
import cn.welbenix.live.vm.LiveRankListAnchorVM;

public class LiveRankListAnchorFragment extends ComBaseLceFragment<FragmentLiveRankListAnchorBinding,LiveRankListAnchorVM> {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_USER_TYPE = "param2";

    private String mType;
    private String mUserType;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_rank_list_anchor;
    }

    @Override
    protected LiveRankListAnchorVM createViewModel() {
        return new LiveRankListAnchorVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // mType and mUserType come from onCreate and stay null without arguments.
        viewModel.setType(mType,mUserType);
        setEmptyDesc("别着急，榜单更新数据中");
    }

    /**
     * Overrides only to call the superclass, so behaviour is the same as the base class.
     */
    @Override
    public void setEmptyDesc(String emptyDesc) {
        super.setEmptyDesc(emptyDesc);
    }

    public static LiveRankListAnchorFragment newInstance(String type, String userType) {
        LiveRankListAnchorFragment fragment = new LiveRankListAnchorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_USER_TYPE, userType);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when the fragment is built without arguments, for example directly
        // through the constructor.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mUserType = getArguments().getString(ARG_USER_TYPE);

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.e("TAG", "onSupportVisible: " );
        // Runs on every show, not just the first, so the view model is told about each return to
        // the screen; the Log.e call only traces the callback.
        viewModel.setVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.e("TAG", "onSupportInvisible: " );
        // Mirror of onSupportVisible: the two calls alternate as the fragment is shown and hidden.
        viewModel.setInvisible();
    }



    @Override
    public String getStatName() {
        return "富豪榜 主播榜";
    }


    @Override
    public void onRetryClick() {
        
    }
}
