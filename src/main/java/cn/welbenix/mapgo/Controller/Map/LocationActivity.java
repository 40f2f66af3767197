/*
 * Shows an AMap map that either locates the device once or centers on a point passed in the
 * intent, then reverse-geocodes the spot under the screen pin after each finished camera move.
 * onCreate binds the views and calls initLocationState, which reads the intent extras, checks
 * location permission and hides the tile overlay; setupMapView then configures the map and relies
 * on aMap having been set there. A location fix arrives in onLocationChanged, which stores it in
 * Session, animates the camera and, 500 ms later, hands the fix to the listener the map supplied
 * through activate. onRegeocodeSearched writes the pin position and city into Session and passes a
 * province-plus-city string once to callback. The mode button adds or hides a URL tile overlay
 * after a city is picked in CityPickerDialog.
 */
package cn.welbenix.mapgo.Controller.Map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.Dao.CityPickerDialog;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.R;
import com.example.social.widget.RoundImageView;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.mapgo.store.SettingsStore;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.INTERNET;

public class LocationActivity extends FragmentActivity implements View.OnClickListener, AMapLocationListener,
        AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, EasyPermissions.PermissionCallbacks
{
    /**
     * Intent extra keys read in initLocationState: EXTRA_IS_LOC chooses between locating and
     * showing a fixed point, EXTRA_LAT and EXTRA_LNG give that point, and EXTRA_IS_SHOW set to
     * false hides the locate and mode buttons.
     */
    public static final String EXTRA_IS_LOC = "isloc";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_IS_SHOW = "isshow";
    public static final String LABEL_TAG = "神秘地带";

    private MapView mapView;
    private AMap aMap;

    private ImageButton ufoButton;
    private ImageButton locButton;
    private ImageButton modeButton;
    private ImageView closeButton;
    private RelativeLayout modeLayout;
    /**
     * Set by setTileLayer(true) and hidden by setTileLayer(false); it stays null until the first
     * overlay is added, which the hide path checks before use.
     */
    private TileOverlay tileOverlay;
    private RelativeLayout permissionLayout;
    private ImageView centerImage;
    private TextView imageLabel;
    private TextView imageTextLabel;
    private TextView headerTextView;
    private TextView messageView;
    private TextView goButton;
    private PopupWindow popupWindow;

    private Intent intent;
    /**
     * Defaults to true when the intent has no extra; configureMap and relocate use it to choose
     * between a location fix and moving to targetLat/targetLng.
     */
    private boolean locateOnStart;
    public int locateAttempts;
    /**
     * Both default to 0.0 when the extras are missing, so a non-locating start without coordinates
     * centers on latitude 0, longitude 0.
     */
    private Double targetLat;
    private Double targetLng;
    private boolean showButtons;

    private SearchStore dataStore = new SearchStore();
    private SettingsStore cacheStore = new SettingsStore();

    /**
     * Supplied by the map in activate after configureMap registers this activity as location
     * source; notifyLocationChanged feeds fixes to it so the map draws the location dot.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;

    private GeocodeSearch geocodeSearch;
    private LatLonPoint centerPoint;
    /**
     * Map position under the pin's tip, set in reverseGeocodeCenter and read in
     * onRegeocodeSearched to store the center in Session.
     */
    private LatLng currentLatLng;
    private int mapMode = 2;
    /**
     * True while the tile overlay from a city pick is shown; the mode button then shows the 2D
     * icon, and it shows the 3D icon when this is false.
     */
    private boolean is3D = false;
    /**
     * Static, so the last reverse-geocoded area code outlives a single instance of this activity.
     */
    public static String cityAdCode;
    /**
     * One-shot receiver for the next successful reverse-geocode: onRegeocodeSearched calls it with
     * province plus city and then sets it to null.
     */
    public cn.welbenix.base.callback.ResultCallback<String> callback;
    RoundImageView avatarImage;

    /**
     * mapView.onCreate runs before initLocationState so the map lifecycle has started when aMap is
     * fetched from it, and all views are bound first because initLocationState hides buttons and
     * shows the permission layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = findViewById(R.id.map);
        centerImage = findViewById(R.id.image_center);
        imageTextLabel = findViewById(R.id.imgtext);
        imageLabel = findViewById(R.id.img);
        ufoButton = findViewById(R.id.ufo);
        locButton = findViewById(R.id.ibtn_loc);
        modeButton = findViewById(R.id.btn_mode);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this::onCloseClick);
        modeLayout = findViewById(R.id.mode);
        // The mode layout and the ufo button start hidden.
        modeLayout.setVisibility(View.GONE);
        ufoButton.setVisibility(View.GONE);
        ufoButton.setOnClickListener(this);
        locButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        mapView.onCreate(savedInstanceState);
        initLocationState();
        setupMapView();
    }

    void onCloseClick(View v) {
        finish();
    }

    /**
     * Handles the mode and locate buttons; the ufo button is also routed here but has no case, so
     * its clicks fall through without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mode:
                // is3D becomes true only in onDialogConfirm, so leaving the picker without
                // confirming keeps it false.
                if (!is3D) {
                    // Both picker arguments are the city last stored in Session, and the confirm
                    // listener is set through a static method on CityPickerDialog after the dialog
                    // is shown.
                    final CityPickerDialog dialog = CityPickerDialog.newInstance(Session.getCity(), Session.getCity());
                    dialog.show(getSupportFragmentManager(), "");
                    CityPickerDialog.setOnConfirmListener(this::onDialogConfirm);
                } else {
                    is3D = false;
                    modeButton.setImageResource(R.drawable.map_icon_3d);
                    setTileLayer(is3D);
                }
                break;
            //定位
            case R.id.ibtn_loc:
                //权限检查
                if (EasyPermissions.hasPermissions(this, new String[]{ACCESS_COARSE_LOCATION, INTERNET})) {
                    final android.view.animation.Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.loc_animation);
                    locButton.startAnimation(anim);
                    relocate();
                }
                // The locate and ufo buttons stay disabled until onLocationChanged or
                // onRegeocodeSearched enables them again.
                setButtonsClickable(false);
                break;
        }
    }

    /**
     * Receives the picked point, with cn used as latitude and cc as longitude, moves the camera
     * there, adds the tile overlay and switches the icon to 2D. The cancel button is wired here,
     * and onDialogCancel only dismisses the dialog and resets the icon, leaving is3D unchanged.
     */
    void onDialogConfirm(CityPickerDialog dialog, Double cn, Double cc, Button cancel) {
        dialog.dismiss();
        moveCameraTo(cn, cc);
        is3D = true;
        setTileLayer(is3D);
        modeButton.setImageResource(R.drawable.map_icon_2d);
        cancel.setOnClickListener(e -> {
            onDialogCancel(dialog, e);
        });
    }

    void onDialogCancel(CityPickerDialog dialog, View c) {
        dialog.dismiss();
        modeButton.setImageResource(R.drawable.map_icon_3d);
    }

    /**
     * Forwards the saved state to the map view as part of the MapView lifecycle calls this
     * activity makes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Reads the intent once and must run after the views are bound; findPermissionViews comes
     * before checkLocationPermission because that check uses permissionLayout.
     */
    protected void initLocationState() {
        //初始化
        aMap = mapView.getMap();
        intent = getIntent();
        locateOnStart = intent.getBooleanExtra(EXTRA_IS_LOC, true);
        targetLat = intent.getDoubleExtra(EXTRA_LAT, 0.0);
        targetLng = intent.getDoubleExtra(EXTRA_LNG, 0.0);
        showButtons = intent.getBooleanExtra(EXTRA_IS_SHOW, true);
        //是否显示按钮
        if (!showButtons) {
            locButton.setVisibility(View.GONE);
            modeButton.setVisibility(View.GONE);
        }
        // 检测定位权限
        findPermissionViews();
        checkLocationPermission();
        //   隐藏点位图层
        setTileLayer(false);
    }

    protected void setupMapView() {
        configureMap();
    }

    private void findPermissionViews() {
        permissionLayout = findViewById(R.id.rl_permission);
        messageView = findViewById(R.id.message);
        goButton = findViewById(R.id.btn_go);
    }

    /**
     * Both coarse location and internet must be granted; if either is missing, the permission
     * layout is shown instead of asking the system at once.
     */
    private void checkLocationPermission() {
        String[] locationPermission = {ACCESS_COARSE_LOCATION, INTERNET};
        if (EasyPermissions.hasPermissions(this, locationPermission)) {
            permissionLayout.setVisibility(View.GONE);
        } else {
            onPermissionRationale(AppState.REQUEST_CODE_LOCATION, locationPermission, this);
        }
    }

    /**
     * Only the location request code is handled; the go button then asks for the permissions, so
     * the system prompt appears only after the user taps it.
     */
    public void onPermissionRationale(int request, String[] permission, Object ob) {
        if (request == AppState.REQUEST_CODE_LOCATION) {
            permissionLayout.setVisibility(View.VISIBLE);
            messageView.setText("要正常使用请允许获取定位权限");
            goButton.setOnClickListener(c -> {
                requestLocationPermission(permission, c);
            });
        }
    }

    /**
     * Requests through EasyPermissions with a rationale text and hides the layout straight away;
     * the answer returns through onRequestPermissionsResult.
     */
    void requestLocationPermission(String[] permission, View c) {
        EasyPermissions.requestPermissions(this, "允许“冒泡”在您使用该应用时访问您的位置吗？",
                AppState.REQUEST_CODE_LOCATION, permission);
        permissionLayout.setVisibility(View.GONE);
    }

    /**
     * 设置地图属性
     */
    public void configureMap()
    {
        // Starts at zoom 17, the same level moveCameraTo uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setOnMapLoadedListener(this);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Registering this activity as location source makes the map call activate, which supplies
        // the listener that later fixes are passed to.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false); //隐藏放大缩小

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // In locating mode a fix is started; otherwise the camera goes to the intent point and a
        // marker is placed there.
        if (locateOnStart) {
            startLocating();
        } else {
            moveCameraTo(targetLat, targetLng);
            addLocationMarker();
        }
    }

    /**
     * Builds a client for a single battery-saving fix that includes address data, so
     * onLocationChanged runs once for each startLocation; relocate and onPermissionsGranted reuse
     * this client by calling startLocation again.
     */
    public void startLocating() {
        setLocationStyle();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving); //省电
        locationOption.setGpsFirst(false);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(true); //true 单次定位
        locationOption.setInterval(0l);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setLocationStyle() {
        // 初始化定位蓝点样式类
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.anchor_point));
        locationStyle.strokeWidth(0.0f);
        // The fill alpha is 00, so the accuracy circle is fully transparent, and with a stroke
        // width of 0 only the icon shows.
        locationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * 逆地理编码
     */
    public void reverseGeocodeCenter() {   //逆地理编码得到中心点地址
        //屏幕坐标的中心点转为经纬度
        ImageView imageView = centerImage;
        // The x value uses getX plus half of the width, then moves it 5 dp to the left.
        // For example, getX 100, width 100 and 5 dp = 10 px gives 100 + 50 - 10 = 140. The y value is the
        // bottom edge of the pin image.
        int x = (int) (imageView.getX() + imageView.getWidth() / 2 - DisplayUtils.dp2px(this, 5));
        int y = (int) (imageView.getY());
        int bottom = y + imageView.getHeight();
        Point point = new Point(x, bottom);
        // Converts the pin's bottom tip with the map's current projection, so the result depends
        // on where the camera rests; currentLatLng is kept for onRegeocodeSearched.
        currentLatLng = aMap.getProjection().fromScreenLocation(point);
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;
        centerPoint = new LatLonPoint(latitude, longitude);
        // 200 is the search radius in meters, and autonavi marks the point as AMap coordinates;
        // the answer arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 移动地图镜头时的反馈
     */
    @Override
    public void onMapLoaded() {
        // The camera listener is set only after the map has loaded, and from then on each finished
        // move, including the animateCamera calls, triggers one reverse-geocode.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                LocationActivity.this.reverseGeocodeCenter();
            }
        });
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Buttons are enabled again whether or not the fix succeeded; on success the fix is stored
        // in Session both as the device position and as the map center, and a null location or an
        // error code only shows a toast.
        setButtonsClickable(true);
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                Session.setLongitude((float) location.getLongitude());
                Session.setLatitude((float) location.getLatitude());
                Session.setCenterLongitude((float) location.getLongitude());
                Session.setCenterLatitude((float) location.getLatitude());
                Session.setAdCode(location.getAdCode());
                Session.setCity(location.getCity());
                moveCameraTo(location.getLatitude(), location.getLongitude());
                // The map listener gets the fix 500 ms after the camera animation starts.
                DelayUtil.postDelayed(500, e -> {
                    notifyLocationChanged(location);
                });
            } else {
                ToastUtils.showShort("定位失败");
            }
        } else {
            ToastUtils.showShort("定位失败");
        }
    }

    /**
     * Uses the listener stored in activate.
     */
    void notifyLocationChanged(AMapLocation location) {
        locationChangedListener.onLocationChanged(location);
    }

    /**
     * Animates to the point at zoom 17; when the camera stops, the listener set in onMapLoaded
     * runs reverseGeocodeCenter for the new center.
     */
    public void moveCameraTo(double lat, double lng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
    }

    /**
     * 逆编码回调
     * 逆地址编码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int returnCode) {
        setButtonsClickable(true);
        // Only the geocode search's success code is handled; other codes are ignored without a
        // message.
        if (returnCode == AMapException.CODE_AMAP_SUCCESS) {
            // The result, its address and the formatted address must all be present; the stored
            // center comes from currentLatLng, so it reflects the latest reverseGeocodeCenter
            // call.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                //位置信息
                Session.setCenterLongitude((float) currentLatLng.longitude);
                Session.setCenterLatitude((float) currentLatLng.latitude);
                Session.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                //城市编码
                cityAdCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                //该区域以省名作为城市
                if ("500105".equals(cityAdCode)) Session.setCity(regeocodeResult.getRegeocodeAddress().getProvince());
                //格式：省+市
                String result = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity();
                //把结果返回
                if (callback != null) {
                    // callback is cleared after one use, so whoever sets it gets at most one
                    // result.
                    callback.onResult(result);
                    callback = null;
                }

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int returnCode) {
        //根据地址看坐标
    }

    /**
     * The map supplies its listener here; deactivate does not clear it.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Stops and releases the location client and the map view, then sets both to null so onResume
     * and relocate skip them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Enables or disables the locate and ufo buttons together; a locate tap disables them, and
     * both the location and geocode callbacks enable them.
     */
    public void setButtonsClickable(boolean clickable) {
        locButton.setClickable(clickable);
        ufoButton.setClickable(clickable);
    }

    public void relocate() {
        // Reset location status
        locateAttempts = 0;
        // In locating mode a new fix is requested; otherwise goes back to the intent's target point.
        if (locateOnStart && locationClient != null) {
            locationClient.startLocation();
        } else {
            moveCameraTo(targetLat, targetLng);
        }
    }

    /**
     * True adds a 256-pixel URL tile overlay with disk caching off; false only hides the current
     * overlay and does not remove it.
     */
    public void setTileLayer(boolean addTiles) {
        if (addTiles) {
            UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
                @Override
                public URL getTileUrl(int x, int y, int z) {
                    URL url = null;
                    try {
                        // The path holds zoom, then y, then x; a malformed URL makes this tile's
                        // URL null.
                        url = new URL(String.format("http://map-tiles.example/map/%d/%d/%d", z, y, x));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return url;
                }
            };
            if (tileProvider != null) {
                tileOverlay = aMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider).diskCacheEnabled(false));
            }
        } else {
            if (tileOverlay != null) tileOverlay.setVisible(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted on grant or
        // onPermissionsDenied on denial.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a grant, the camera moves to the last stored position and, in locating mode, a new
        // fix is requested.
        moveCameraTo(Session.getLatitude(), Session.getLongitude());
        if (locationClient != null) locationClient.startLocation();
        permissionLayout.setVisibility(View.GONE);
    }

    /**
     * Denial only shows a toast; the permission layout is not shown again here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort("获取权限失败");
    }

    /**
     * Marks targetLat/targetLng with the map_location icon; configureMap calls it only when the
     * activity does not locate on start.
     */
    public void addLocationMarker() {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(targetLat, targetLng));
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location));
        aMap.addMarker(markerOption);
    }


}
