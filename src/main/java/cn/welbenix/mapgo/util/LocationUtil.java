package cn.welbenix.mapgo.util;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import cn.welbenix.mapgo.utils.Session;

/**
 * Where another user is: how far from the user's own last fix, and the place's name.
 */
public class LocationUtil {

    /**
     * The distance from the user's last fix, in metres below a kilometre ("800m") and in
     * kilometres above ("1.2km").
     */
    public static String getDistance(double latitude, double longitude) {
        float metres = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                new LatLng(Session.getLocationLatitude(), Session.getLocationLongitude()));
        return metres < 1000 ? (int) metres + "m" : String.format("%.1fkm", metres / 1000);
    }

    /**
     * Shows the place's province and city in the view once the map service named them, and its
     * distance until then.
     */
    public static void setDistance(Context context, double latitude, double longitude, TextView view) {
        view.setText(getDistance(latitude, longitude));
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
                        view.setText(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity());
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
