package cn.welbenix.mapgo.presenter.fragment;

import android.widget.TextView;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.databinding.MapgoLocationBinding;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.view.fragment.MapgoLocationFragment;

/**
 * Presenter of the bubble flow's first step ({@link MapgoLocationFragment}): the bottom panel shows
 * the place under the map's centre; a tap on it goes on to the mood step.
 */
public class MapgoLocationPresenter extends BasePresenter {

    private final MapgoLocationBinding binding;
    private final MapgoLocationFragment fragment;
    private MapgoGeoModel geoModel;
    private TextView placeView;

    public MapgoLocationPresenter(MapgoLocationBinding binding, MapgoLocationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void updateGeoModel(MapgoGeoModel geoModel) {
        this.geoModel = geoModel;
        if (binding == null || geoModel == null) {
            return;
        }
        if (placeView == null) {
            placeView = new TextView(binding.bottomPanel.getContext());
            placeView.setOnClickListener(v -> fragment.showMoodFragment());
            binding.bottomPanel.addView(placeView);
        }
        placeView.setText(PlaceText.of(geoModel));
    }

    public MapgoGeoModel getGeoModel() {
        return geoModel;
    }
}
