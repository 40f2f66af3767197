package cn.welbenix.mapgo.presenter.fragment;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.databinding.FragmentMapgoBinding;
import cn.welbenix.mapgo.view.fragment.MapgoFragment;

/**
 * Presenter of the bubble map ({@link MapgoFragment}): the map shows the user's own position only
 * while the location permission is granted.
 */
public class MapgoFragmentPresenter extends BasePresenter {

    private final FragmentMapgoBinding binding;
    private final MapgoFragment fragment;
    private boolean locationPermissionGranted;

    public MapgoFragmentPresenter(FragmentMapgoBinding binding, MapgoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void setLocationPermissionGranted(boolean granted) {
        locationPermissionGranted = granted;
        if (binding != null && fragment.isAdded()) {
            binding.mapView.getMap().setMyLocationEnabled(granted);
        }
    }

    public boolean isLocationPermissionGranted() {
        return locationPermissionGranted;
    }
}
