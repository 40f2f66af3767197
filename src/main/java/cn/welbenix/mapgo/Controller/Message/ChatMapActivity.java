/*
 * Lets the user pick a location on an AMap map to send in a chat, or shows a location received in
 * one. Without a "location" extra it asks for one battery-saving fix, which sets the coordinates,
 * address and LocationContent, pins a centre marker and passes the fix to the map's location layer
 * through the listener stored by activate. Each time the camera stops moving, the map centre is
 * reverse-geocoded and the coordinates, address, thumbnail URL and LocationContent are replaced
 * together. Tapping send returns the current LocationContent as result extras and finishes, while
 * a received location is only displayed and its send button is made unclickable.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.App;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.DisplayUtil;
import cn.welbenix.mapgo.util.ToastUtil2;
import cn.welbenix.mapgo.util.callback.ResultCallback;
import cn.jpush.im.android.api.content.LocationContent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.rong.common.RLog;
import io.rong.message.LocationMessage;

/**
 * The activity is its own LocationSource, so the map hands it the listener that later receives
 * each fix. It also listens for the single location result and for camera movement.
 */
public class ChatMapActivity extends FragmentActivity implements AMapLocationListener, AMap.OnCameraChangeListener, LocationSource {

    private MapView mapView;
    private AMap map;
    /**
     * Centre marker created by showMarker after a successful fix. It stays null for a received
     * location, so camera callbacks neither move it nor bounce it.
     */
    private Marker marker;
    private AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    private UiSettings uiSettings;
    OnLocationChangedListener locationChangedListener;
    private double latitude;
    private double longitude;
    private LocationContent locationContent;
    private TextView sendView;
    private TextView locationTextView;
    /**
     * Non-null once a fix or a reverse-geocode has succeeded. The my-location button uses it to
     * choose between re-centring and locating again.
     */
    private String address;
    private BitmapDescriptor markerIcon;
    /**
     * Built on the first bounce and only restarted on later ones.
     */
    ValueAnimator animator;
    /**
     * Thumbnail URL from the most recent reverse-geocode. A fix attaches whatever value this holds
     * at that moment, which is empty if no geocode has finished yet.
     */
    private String locationUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_plugin_location);
        mapView = (MapView) findViewById(R.id.locationmap);
        // MapView needs the activity lifecycle forwarded to it: onCreate here, and onResume,
        // onPause, onSaveInstanceState and onDestroy below. getMap in initViews relies on this
        // call having run first.
        mapView.onCreate(savedInstanceState);
        // initViews must run before init, because setupMap uses map, sendView and
        // locationTextView, which are assigned there.
        initViews();
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    protected void initViews() {
        map = mapView.getMap();
        locationTextView = (TextView) findViewById(R.id.rc_ext_location_marker);

        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(this::onBackClick);

        sendView = (TextView) findViewById(R.id.tv_send);
        sendView.setOnClickListener(this::onSendClick);

        // With a known address, this pans back to the last stored coordinates and restores the
        // address text. Without one, it starts a new location request.
        findViewById(R.id.rc_ext_my_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (address != null) {
                    map.setOnCameraChangeListener(ChatMapActivity.this);
                    // changeLatLng pans without altering the zoom level.
                    final CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude));
                    map.animateCamera(update, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            map.setOnCameraChangeListener(ChatMapActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    locationTextView.setText(address);
                } else {
                    startLocation();
                }
            }
        });
    }

    void onBackClick(View view) {
        onBackPressed();
    }

    void onSendClick(View view) {
        // locationContent stays null until a fix or a reverse-geocode result has arrived. The send
        // listener is replaced with a toast-only listener when locating fails, until a
        // reverse-geocode result arrives.
        LocationContent content = getLocationContent();
        if (content == null) {
            return;
        }
        Intent intent = new Intent();
        // Coordinates are turned into strings with the default double formatting before building
        // the thumbnail URL.
        intent.putExtra("thumb", buildStaticMapUrl(content.getLatitude() + "", content.getLongitude() + ""));
        intent.putExtra("lat", content.getLatitude());
        intent.putExtra("lng", content.getLongitude());
        intent.putExtra("poi", content.getAddress());
        // -1 is Activity.RESULT_OK, so the caller reads the extras only on this path. Backing out
        // leaves the result unset.
        setResult(-1, intent);
        finish();
    }

    protected void init() {
        setupMap();
    }

    public void setupMap() {
        // Zoom 17 matches the zoom level stored in every LocationContent built here.
        map.moveCamera(CameraUpdateFactory.zoomTo(17));
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Registering this activity as the source is what makes the map call activate with its
        // listener.
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);
        map.setOnCameraChangeListener(this);
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);

        // A received LocationMessage is only shown. The camera centres on it, a plain anchor
        // marker is added without being kept, and sending is blanked and made unclickable.
        if(getIntent().hasExtra("location")) {
            LocationMessage locationMessage = getIntent().getParcelableExtra("location");
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(locationMessage.getLat(), locationMessage.getLng()), 17));
            addMarker(new LatLng(locationMessage.getLat(), locationMessage.getLng()));
            sendView.setText("");
            sendView.setClickable(false);
            locationTextView.setVisibility(View.GONE);
        } else {
            startLocation();
        }

    }

    public void startLocation() {
        setLocationStyle();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(App.getInstance().getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        // Single battery-saving fix with the address requested. Each call creates a new client
        // after stopping and destroying the previous one.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setGpsFirst(false);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(true);
        // An interval of 0 goes with once-only locating, since no repeat is requested.
        locationOption.setInterval(0);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void setLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.anchor_point));
        locationStyle.strokeWidth(0);
        // A fully transparent fill with zero stroke hides the accuracy circle, leaving only the
        // anchor icon.
        locationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
        map.setMyLocationStyle(locationStyle);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is AMap's success code. Only then are the coordinates, address and
            // sendable LocationContent replaced, at zoom 17 with the current locationUrl attached.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
                locationContent = new LocationContent(latitude, longitude, 17, address);
                locationContent.setStringExtra("location",locationUrl);
                // Feeds the fix to the map's my-location layer after 500 ms. This relies on
                // activate having stored the listener by then.
                DelayUtil.postDelayed(500, () -> notifyLocationChanged(aMapLocation));
                // Places the centre marker at the fix and shows its address.
                showMarker(new LatLng(latitude, longitude), address);
            } else {
                ToastUtil2.show("定位失败");
                sendView.setOnClickListener(view -> ToastUtil2.show("定位失败,无法发送位置"));
            }
        } else {
            sendView.setOnClickListener(view -> ToastUtil2.show("定位失败,无法发送位置"));
        }
    }

    void notifyLocationChanged(AMapLocation aMapLocation) {
        locationChangedListener.onLocationChanged(aMapLocation);
    }

    /**
     * AMap's static-map API takes longitude before latitude. For example, lat "39.9" and lng
     * "116.4" give location=116.4,39.9, and a mid-sized marker labelled A at the same point.
     */
    private String buildStaticMapUrl(String lat, String lng) {
        return "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_THUMB_KEY";
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The stored listener is read by notifyLocationChanged. deactivate leaves it in place.
        this.locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
    }

    public LocationContent getLocationContent() {
        return locationContent;
    }

    /**
     * Stores the callback in LocationMapActivity's static field, not on this class.
     */
    public static void setResultCallback(ResultCallback<LocationContent> callback) {
        LocationMapActivity.resultCallback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the most recent client, because startLocation already destroys each
        // earlier one before replacing it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Below API 11, where startMarkerBounce does nothing, the marker instead follows the
        // camera target while the map moves.
        if (Build.VERSION.SDK_INT < 11) {
            if (marker != null) {
                marker.setPosition(cameraPosition.target);
            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The final centre is captured here. The callback below copies it into latitude and
        // longitude only when an address comes back, so the coordinates and the address change
        // together.
        final LatLng target = cameraPosition.target;
        GeocodeSearch geocodeSearch = new GeocodeSearch(ChatMapActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // The callback returns early when there is no result, and otherwise assumes the
                // street number is non-null.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                longitude = target.longitude;
                latitude = target.latitude;
                // The address is concatenated from province down to street number.
                ChatMapActivity.this.address = address.getProvince() + address.getCity() + address.getDistrict() + address.getStreetNumber().getStreet() + address.getStreetNumber().getNumber();
                locationContent = new LocationContent(latitude, longitude, 17, ChatMapActivity.this.address);
                StringBuffer sb = new StringBuffer();
                sb.append(locationContent.getLongitude());
                sb.append(",");
                sb.append(locationContent.getLatitude());
                String loc = sb.toString();
                // The thumbnail is 111×77 dp converted to pixels, and scale=2 asks for a
                // double-resolution image.
                String size = DisplayUtil.dp2px(111f)+"*"+DisplayUtil.dp2px(77f);
                // This URL uses zoom 14 and the same longitude-first order as loc. It is attached
                // to the LocationContent as its "location" extra.
                locationUrl = "http://restapi.amap.com/v3/staticmap?location="+loc+"&zoom=14&size="+size+"&scale=2&markers=mid,,A:"+loc+"&key=YOUR_AMAP_KEY";

                locationTextView.setText(ChatMapActivity.this.locationContent.getAddress());
                locationContent.setStringExtra("location",locationUrl);
                // This restores onSendClick after a failed fix, but not for a received location.
                // setOnClickListener would make the view clickable again and undo what setupMap
                // disabled.
                if (sendView.isClickable()) {
                    sendView.setOnClickListener(ChatMapActivity.this::onSendClick);
                }
                if (marker != null) {
                    marker.setPosition(target);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
        // Asks for an address within 200 metres of the centre, using AMap coordinates. The answer
        // arrives later through onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        // The marker bounces each time the camera stops, but only if a fix created it.
        if (marker != null) {
            startMarkerBounce();
        }
    }

    @TargetApi(11)
    private void startMarkerBounce() {
        // The bounce runs only above API 11.
        if (Build.VERSION.SDK_INT > 11) {
            if (animator != null) {
                animator.start();
            } else {
                // Moves the marker's screen y up 30 px from the map's vertical centre, then one
                // REVERSE repeat brings it back: 150 ms up and 150 ms down. With integer division,
                // a height of 1001 gives a move from 500 to 470.
                animator = ValueAnimator.ofFloat(mapView.getHeight() / 2, mapView.getHeight() / 2 - 30);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(150);
                animator.setRepeatCount(1);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator va) {
                        RLog.d("AMapLocationActivity", "onAnimationUpdate");
                        Float val = (Float) va.getAnimatedValue();
                        // Keeps the marker at the horizontal centre in pixel coordinates while its
                        // y value animates.
                        marker.setPositionByPixels(mapView.getWidth() / 2, Math.round(val));
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resets the icon to markerIcon from showMarker once the bounce ends.
                        marker.setIcon(markerIcon);
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * The returned marker is not stored, so it is never repositioned or bounced.
     */
    public void addMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.anchor_point));
        map.addMarker(markerOptions);
    }

    private void showMarker(LatLng latLng, String address ) {
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.rc_ext_location_marker);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon);
        marker = map.addMarker(markerOptions);
        // Pins the marker to the map's screen centre in pixels, so it stays centred as the map
        // pans beneath it. The reverse-geocoded centre is therefore the point it marks.
        marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        locationTextView.setText(String.format("%s", address));
    }
}
