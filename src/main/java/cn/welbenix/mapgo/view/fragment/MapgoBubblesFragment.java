package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.AuthedTechModel;

import java.util.ArrayList;

/**
 * The panel over the bubble map with the people of the tapped marker: one row each (nick, skill,
 * distance); a tap on a row opens that user's homepage, a tap on the panel's empty part hides it.
 */
public class MapgoBubblesFragment extends Fragment {

    /**
     * The bottom sheet's state when the panel is hidden (as BottomSheetBehavior.STATE_HIDDEN).
     */
    public static final int STATE_HIDDEN = 5;

    public interface BubbleListener {
        void onBottomSheetChanged(int state, float progress);
    }

    private ArrayList<AuthedTechModel> authedTechs = new ArrayList<>();
    private String key;
    private BubbleListener listener;
    private LinearLayout listView;

    public static MapgoBubblesFragment newInstance(ArrayList<AuthedTechModel> authedTechs, BubbleListener listener, String key) {
        MapgoBubblesFragment fragment = new MapgoBubblesFragment();
        fragment.authedTechs = authedTechs;
        fragment.listener = listener;
        fragment.key = key;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mapgo_bubbles, container, false);
        listView = root.findViewById(R.id.bubble_list);
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBottomSheetChanged(STATE_HIDDEN, 0f);
            }
        });
        showRows();
        return root;
    }

    public void updateData(ArrayList<AuthedTechModel> authedTechs, String key) {
        this.authedTechs = authedTechs;
        this.key = key;
        showRows();
    }

    public String getKey() {
        return key;
    }

    private void showRows() {
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        for (AuthedTechModel model : authedTechs) {
            TextView row = new TextView(listView.getContext());
            row.setText(model.getNick() + " · " + model.getTechniqueName() + " · " + model.getDistance() + "m");
            row.setOnClickListener(v -> Navigation.startOthersInfo(model.getUserId(), model.getNick(), 0, "其它"));
            listView.addView(row);
        }
    }

    public void dismissBubble() {
        if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
