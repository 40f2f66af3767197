// Stand-in for the map controller of the AMap 3D map SDK (com.amap.api:3dmap), whose engine draws
// through native code that cannot load under Robolectric; the jar's other classes (LatLng,
// MarkerOptions, CameraUpdateFactory, MyLocationStyle, BitmapDescriptorFactory...) are used as
// they are. The camera, markers, tile layers and my-location settings are kept as set; camera
// updates are applied at once (animations end at once) and reported to the camera listener; the
// location source feeds my location (the camera goes to the first fix under the locate type, to
// each fix under follow and rotate); a tap on a marker's icon calls the marker click listener.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private float minZoom = 3;
    private float maxZoom = 20;
    private int markerCount;
    private boolean loaded;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    /** Redraws the map view, for markers changed after they were added. */
    public void invalidateMap() {
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    /** Metres shown by one pixel at the camera's zoom and latitude. */
    public float getScalePerPixel() {
        return (float) (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(camera.target.latitude))
                / (256 * Math.pow(2, camera.zoom)));
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 250, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        // The duration is ignored, and onFinish is posted only after the camera has already moved;
        // onCancel is never called, unlike AMap, which calls it when another move or a gesture
        // interrupts the animation.
        apply(update);
        if (callback != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    private void apply(CameraUpdate update) {
        // Only the position, point and zoom fields and the zoom-in and zoom-out types are read, so
        // updates that carry their change in other fields, such as bounds or pixel scrolls, leave
        // the camera in place, whereas AMap applies them.
        AbstractCameraUpdateMessage message = update.getCameraUpdateFactoryDelegate();
        LatLng target = camera.target;
        float zoom = camera.zoom;
        float tilt = camera.tilt;
        float bearing = camera.bearing;
        if (message.cameraPosition != null) {
            CameraPosition position = message.cameraPosition;
            if (position.target != null) {
                target = position.target;
            }
            zoom = Float.isNaN(position.zoom) ? zoom : position.zoom;
            tilt = Float.isNaN(position.tilt) ? tilt : position.tilt;
            bearing = Float.isNaN(position.bearing) ? bearing : position.bearing;
        } else if (message.geoPoint != null) {
            DPoint point = VirtualEarthProjection.pixelsToLatLong(message.geoPoint.x, message.geoPoint.y, 20);
            target = new LatLng(point.y, point.x);
        }
        if (message.nowType == AbstractCameraUpdateMessage.Type.zoomIn) {
            zoom += 1;
        } else if (message.nowType == AbstractCameraUpdateMessage.Type.zoomOut) {
            zoom -= 1;
        } else if (!Float.isNaN(message.zoom) && message.cameraPosition == null) {
            zoom = message.zoom;
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        camera = new CameraPosition(target, zoom, tilt, bearing);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++markerCount), options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker is returned, off-screen ones too, unlike AMap, which gives only the markers
        // inside the visible area.
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        // The overlay is only listed; its tiles are never loaded or drawn, unlike AMap.
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        markers.clear();
        for (TileOverlay overlay : tileOverlays) {
            overlay.remove();
        }
        tileOverlays.clear();
        view.invalidate();
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        // The listener is called within this call with the view's own drawing, unlike AMap, which
        // calls back later once its renderer has a frame.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            listener.onMapLoaded();
        }
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** Pans as a finger's drag does: the point under the finger's start ends under the finger. */
    void onDrag(float dx, float dy) {
        apply(CameraUpdateFactory.changeLatLng(projection.fromScreenLocation(
                new Point(Math.round(viewWidth() / 2f - dx), Math.round(viewHeight() / 2f - dy)))));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Calls the marker click listener for the top marker whose icon covers the pixel. */
    boolean onTap(int x, int y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && marker.getPosition() != null && iconBounds(marker).contains(x, y)) {
                // A false or missing answer ends the tap here, unlike AMap, which then moves the
                // marker to the centre and shows its info window.
                return markerClickListener != null && markerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    /** Where the marker's icon is drawn: its anchor point sits on the marker's position. */
    android.graphics.Rect iconBounds(Marker marker) {
        Point point = projection.toScreenLocation(marker.getPosition());
        int width = marker.getIcon() != null ? marker.getIcon().getWidth() : 0;
        int height = marker.getIcon() != null ? marker.getIcon().getHeight() : 0;
        int left = point.x - Math.round(width * marker.getAnchorU());
        int top = point.y - Math.round(height * marker.getAnchorV());
        return new android.graphics.Rect(left, top, left + width, top + height);
    }

    void drawMarkers(Canvas canvas) {
        for (Marker marker : markers) {
            if (marker.isVisible() && marker.getPosition() != null && marker.getIcon() != null
                    && marker.getIcon().getBitmap() != null) {
                android.graphics.Rect bounds = iconBounds(marker);
                canvas.drawBitmap(marker.getIcon().getBitmap(), bounds.left, bounds.top, null);
            }
        }
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        activateLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (myLocationEnabled && !enabled && locationSource != null) {
            locationSource.deactivate();
        }
        myLocationEnabled = enabled;
        activateLocation();
    }

    private void activateLocation() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onMyLocation(location);
                }
            });
        }
    }

    private void onMyLocation(Location location) {
        if (!myLocationEnabled || location == null) {
            return;
        }
        boolean first = myLocation == null;
        myLocation = location;
        if (myLocationType == LOCATION_TYPE_MAP_FOLLOW || myLocationType == LOCATION_TYPE_MAP_ROTATE
                || (myLocationType == LOCATION_TYPE_LOCATE && first)) {
            // Under the rotate type only the target follows the fix; the bearing is kept, unlike
            // AMap, which also turns the map with the device's heading.
            apply(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is only kept, and no location dot is drawn, unlike AMap, which draws the
        // device's position with it.
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }
}
