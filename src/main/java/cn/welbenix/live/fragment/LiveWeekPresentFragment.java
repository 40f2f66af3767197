/*
 * Binds the fragment_live_week_present layout to a LiveWeekPresentVM. Unlike the other fragments
 * here, it extends ComBaseFragment rather than ComBaseLceFragment. newInstance stores a long room
 * id and a second string in the arguments, and onCreate reads them into roomId and mParam2.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveWeekPresentBinding;
import cn.welbenix.live.vm.LiveWeekPresentVM;

public class LiveWeekPresentFragment extends ComBaseFragment<FragmentLiveWeekPresentBinding,LiveWeekPresentVM>{


    private static final String ARG_ROOM_ID = "param1";
    private static final String ARG_PARAM2 = "param2";

    private long roomId;
    private String mParam2;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_week_present;
    }

    @Override
    protected LiveWeekPresentVM createViewModel() {
        return new LiveWeekPresentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    public static LiveWeekPresentFragment newInstance(long roomId, String param2) {
        LiveWeekPresentFragment fragment = new LiveWeekPresentFragment();
        Bundle args = new Bundle();
        // Stored as a long, unlike the string room ids of the other fragments, so the getLong
        // below must use the same key and type.
        args.putLong(ARG_ROOM_ID, roomId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent, so arguments without a room id leave
            // roomId at 0.
            roomId = getArguments().getLong(ARG_ROOM_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public String getStatName() {
        return "周星礼物排行版（直播间）";
    }

}
