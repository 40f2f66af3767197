package cn.welbenix.mapgo.presenter.fragment;

import android.text.TextUtils;

import cn.welbenix.mapgo.model.MapgoGeoModel;

/**
 * The line under which the bubble flow shows a place: its name, then its address.
 */
final class PlaceText {

    private PlaceText() {
    }

    static String of(MapgoGeoModel geoModel) {
        if (geoModel == null) {
            return "";
        }
        String poi = TextUtils.isEmpty(geoModel.getPoi()) ? geoModel.getCityName() : geoModel.getPoi();
        return TextUtils.isEmpty(geoModel.getAddress()) ? String.valueOf(poi) : poi + "\n" + geoModel.getAddress();
    }
}
