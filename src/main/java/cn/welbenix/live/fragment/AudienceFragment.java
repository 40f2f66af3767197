/*
 * Binds the fragment_audience layout to a LiveAudienceVM for one room. newInstance stores a type
 * and a numeric room id string as arguments. afterOnCreateView reads them back and parses the id
 * to an int. onLazyInitView then hands type, room id and the click listener to the view model, so
 * setOnItemClick has to be called before lazy init for the listener to reach it.
 */
package cn.welbenix.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentAudienceBinding;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.live.vm.LiveAudienceVM;

public class AudienceFragment extends ComBaseLceFragment<FragmentAudienceBinding, LiveAudienceVM>{

    private static final String ARG_TYPE = "param1";
    private static final String ARG_ROOM_ID = "param2";

    private String type;
    private int roomid;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_audience;
    }

    @Override
    protected LiveAudienceVM createViewModel() {
        return new LiveAudienceVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            // Integer.valueOf throws NumberFormatException if the stored string is null or not
            // numeric: "1024" becomes 1024, but "12a" fails here.
            roomid = Integer.valueOf(getArguments().getString(ARG_ROOM_ID));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewModel.setType(type,roomid);
        // Passes the field's value at this moment, possibly null; a setOnItemClick call made after
        // lazy init only updates the field and does not reach the view model.
        viewModel.setOnItemClick(clickListener);
    }

    /**
     * roomId is stored as a string and parsed to an int later, so pass a numeric string.
     */
    public static AudienceFragment newInstance(String type, String roomId) {
        AudienceFragment fragment = new AudienceFragment();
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
     * Held only so onLazyInitView can forward it; stays null unless setOnItemClick is called.
     */
    private AudiencePopupWindow.OnItemClick clickListener;

    public void setOnItemClick(AudiencePopupWindow.OnItemClick clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public String getStatName() {
        return "在线观众";
    }

    @Override
    public void onRetryClick() {
        
    }
}
