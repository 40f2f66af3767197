package cn.welbenix.mapgo.presenter.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;
import cn.welbenix.mapgo.databinding.MapgoInfoBinding;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.view.fragment.MapgoInfoFragment;

/**
 * Presenter of the bubble flow's last step ({@link MapgoInfoFragment}): shows the picked place and
 * keeps the picture chosen for the bubble. With a picture chosen, back takes the picture away
 * before it leaves the step.
 */
public class MapgoInfoPresenter extends BasePresenter {

    private final MapgoInfoFragment fragment;
    private final MapgoInfoBinding binding;
    private TextView placeView;

    public MapgoInfoPresenter(MapgoInfoFragment fragment, MapgoInfoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void loadData() {
        refresh();
    }

    public void refresh() {
        if (binding == null || !fragment.isAdded()) {
            return;
        }
        if (placeView == null) {
            placeView = new TextView(binding.scrollContainer.getContext());
            binding.scrollContainer.addView(placeView);
        }
        placeView.setText(PlaceText.of(MapgoBubbleManager.getInstance().getGeoModel()));
    }

    public void onImageSelected(String path) {
        MapgoGeoModel geoModel = MapgoBubbleManager.getInstance().getGeoModel();
        if (geoModel != null) {
            geoModel.setThumbPath(path);
        }
    }

    public boolean shouldInterceptBack() {
        MapgoGeoModel geoModel = MapgoBubbleManager.getInstance().getGeoModel();
        return geoModel != null && !TextUtils.isEmpty(geoModel.getThumbPath());
    }

    public void handleBack() {
        onImageSelected(null);
    }

    /**
     * The step starts no screen for a result of its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
