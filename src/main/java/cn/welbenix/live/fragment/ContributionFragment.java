/*
 * Binds the fragment_contribution layout to a LiveContributionVM for one room and list type.
 * newInstance puts type and roomId into the arguments, and afterOnCreateView reads them back
 * unchanged. onLazyInitView passes both to the view model and sets the text for the empty state.
 * showEmpty lets outside code switch the screen to that empty state through the base class's
 * onEmpty.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentContributionBinding;
import cn.welbenix.live.vm.LiveContributionVM;

public class ContributionFragment extends ComBaseLceFragment<FragmentContributionBinding, LiveContributionVM> {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_ROOM_ID = "param2";

    private String type;
    private String roomId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution;
    }

    @Override
    protected LiveContributionVM createViewModel() {
        return new LiveContributionVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            // The room id is kept as a string here, so no parsing step can fail, unlike the int
            // conversion in AudienceFragment.
            roomId=getArguments().getString(ARG_ROOM_ID);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewModel.setType(type,roomId);
        setEmptyDesc("啊哦~榜单需要添砖加瓦了");
    }

    /**
     * Overrides only to call the superclass, so behaviour is the same as the base class.
     */
    @Override
    public void setEmptyDesc(String emptyDesc) {
        super.setEmptyDesc(emptyDesc);
    }

    public static ContributionFragment newInstance(String type, String roomId) {
        ContributionFragment fragment = new ContributionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Public entry to the base class's protected-style onEmpty, for callers holding this fragment.
     */
    public void showEmpty(){
        onEmpty();
    }


    @Override
    public String getStatName() {
        return "直播贡献榜";
    }

    @Override
    public void onRetryClick() {
        
    }
}
