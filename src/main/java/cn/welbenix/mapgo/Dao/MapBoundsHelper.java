package cn.welbenix.mapgo.Dao;

import android.graphics.Point;

import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;

/**
 * The part of the world that a map view shows.
 */
public class MapBoundsHelper {

    /**
     * The places at the view's top left and bottom right corners, in that order.
     */
    public static LatLng[] getVisibleBounds(MapView mapView) {
        Projection projection = mapView.getMap().getProjection();
        LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = projection.fromScreenLocation(new Point(mapView.getWidth(), mapView.getHeight()));
        return new LatLng[]{topLeft, bottomRight};
    }
}
