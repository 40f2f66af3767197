package cn.welbenix.mapgo.presenter.fragment;

import android.widget.TextView;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;
import cn.welbenix.mapgo.databinding.MapgoMoodBinding;
import cn.welbenix.mapgo.view.fragment.MapgoMoodFragment;

/**
 * Presenter of the bubble flow's second step ({@link MapgoMoodFragment}): the panel shows the place
 * picked in the first step; the flow goes on only once a place has been picked.
 */
public class MapgoMoodPresenter extends BasePresenter {

    private final MapgoMoodBinding binding;
    private final MapgoMoodFragment fragment;
    private TextView placeView;

    public MapgoMoodPresenter(MapgoMoodBinding binding, MapgoMoodFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void loadData() {
        if (binding == null || !fragment.isAdded()) {
            return;
        }
        if (placeView == null) {
            placeView = new TextView(binding.moodPanel.getContext());
            placeView.setOnClickListener(v -> fragment.showInfoFragment());
            binding.moodPanel.addView(placeView);
        }
        placeView.setText(PlaceText.of(MapgoBubbleManager.getInstance().getGeoModel()));
    }

    public boolean isReadyForNext() {
        return MapgoBubbleManager.getInstance().getGeoModel() != null;
    }
}
