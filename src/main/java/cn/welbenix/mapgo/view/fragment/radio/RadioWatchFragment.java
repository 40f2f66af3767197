/*
 * Passes a type and a room id, supplied through fragment arguments, to RadioWatchVM inside the
 * shared load/content fragment base. newInstance stores both values as strings, afterOnCreateView
 * reads them back and parses the id, and onLazyInitView hands them to the view model together with
 * any item-click listener stored earlier.
 */
package cn.welbenix.mapgo.view.fragment.radio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentRadioWatchBinding;
import cn.welbenix.mapgo.vm.fragment.radio.RadioWatchVM;
import cn.welbenix.mapgo.widgets.popup.RadioWatchPopWindow;

public class RadioWatchFragment extends ComBaseLceFragment<FragmentRadioWatchBinding,RadioWatchVM>{

    /**
     * Keys for the arguments Bundle; newInstance writes and afterOnCreateView reads under the same
     * keys, so they must stay in step.
     */
    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String type;
    private int roomid;

    private RadioWatchPopWindow.OnItemClick  clickListener;

    @Override
    protected RadioWatchVM createViewModel() {
        return new RadioWatchVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            // The room id travels as a String and is parsed here, so "1024" becomes 1024;
            // Integer.valueOf throws NumberFormatException for null or non-numeric text.
            roomid = Integer.valueOf(getArguments().getString(ARG_PARAM2));
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewModel.setType(type,roomid);
        // The listener is only passed on at this point, so setOnItemClick must be called before
        // the lazy init runs; a later call only updates the field and never reaches the view
        // model.
        viewModel.setOnItemClick(clickListener);
    }

    public static RadioWatchFragment newInstance(String type,String roomid) {
        RadioWatchFragment fragment = new RadioWatchFragment();
        // Keeping the values in the arguments Bundle lets them come back when the system
        // re-creates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_PARAM2, roomid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnItemClick(RadioWatchPopWindow.OnItemClick click){
        this.clickListener = click;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_radio_watch;
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public String getStatName() {
        return "在线观众";
    }
}
