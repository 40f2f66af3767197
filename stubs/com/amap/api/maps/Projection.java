// Stand-in for the map view of the AMap 3D map SDK (com.amap.api:3dmap), whose engine draws
// through native code that cannot load under Robolectric; the jar's other classes are used as
// they are. Converts between screen pixels of the map view and coordinates with the Web Mercator
// projection (256-pixel tiles) around the camera's target and zoom; tilt and bearing are taken as 0.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double x = worldX(camera.target.longitude, size) + point.x - map.viewWidth() / 2.0;
        double y = worldY(camera.target.latitude, size) + point.y - map.viewHeight() / 2.0;
        double longitude = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double x = worldX(latLng.longitude, size) - worldX(camera.target.longitude, size) + map.viewWidth() / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(camera.target.latitude, size) + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
