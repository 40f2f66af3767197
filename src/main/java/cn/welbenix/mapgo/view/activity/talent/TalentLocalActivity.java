/*
 * Lets the user pick a location on an AMap map and returns it as a MapgoGeoModel. The camera
 * starts at coordinates from the intent, from stored config, or from a fixed default city. Outside
 * pin mode, each finished camera move runs a nearby POI search around the screen center. The first
 * result of that search fills the view model's name and address fields, unless a name was passed
 * in or chosen from a search event. sendInfo posts the model in a ServerAreaEvent and closes the
 * screen; for chat locations it first saves a map screenshot as the thumbnail. The class is also
 * the map's location source and starts a high-accuracy location client that stops after each
 * delivered fix.
 */
package cn.welbenix.mapgo.view.activity.talent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.databinding.ActivityTalentlocalBinding;
import cn.welbenix.mapgo.event.MapgoContainerEvent;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.CityModel;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.model.SearchAddressModel;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaStorage;
import cn.welbenix.mapgo.vm.activity.talent.TalentLocalActivityVM;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the map's touch, my-location and location-source listener, the PoiSearch result
 * listener and the AMapLocationClient listener, so every callback works on the same aMap and
 * poiSearch fields set up in afterOnCreate.
 */
public class TalentLocalActivity extends ComBaseActivity<ActivityTalentlocalBinding, TalentLocalActivityVM> implements AMap.OnMapTouchListener,
        AMap.OnMyLocationChangeListener, LocationSource, PoiSearch.OnPoiSearchListener, AMapLocationListener{

    private final static String TAG = "TalentLocalActivity";

    private MyLocationStyle myLocationStyle;//定位相关配置
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while this
     * is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMap aMap;
    private MapView mapView;

    /**
     * 提供位置变化信息
     */
    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;

    /**
     * Start position, also the fallback when the center lookup gives a zero coordinate and the
     * target of clickMyLocation when config has no positive coordinates.
     */
    private LatLng defaultLatLng;

    /**
     * Starts as defaultLatLng and is replaced by every non-null fix reported to
     * onMyLocationChange.
     */
    private LatLng myLatLng;

    /**
     * Set by geoSearchMapCenter; the POI search is bounded around this point.
     */
    private LatLng geoLocatedLatLng;

    private LatLng centerLatLng;

    /**
     * Created once by updatePoiSearch; geoSearchLatLng reuses it and only changes its bound.
     */
    private PoiSearch poiSearch;

    private GeocodeSearch geocodeSearch;

    /**
     * Fetched on the first center lookup and reused afterwards.
     */
    private Projection projection;

    /**
     * Read from the intent; true hides the tip and makes sendInfo attach a map screenshot.
     */
    private boolean isChatLocation;

    private boolean isPin;

    /**
     * 地图默认最小缩放比例
     */
    public static final int MAP_MIN_SCALE_LEVEL = 11;

    /**
     * 地图默认临界缩放比例
     */
    public static final int MAP_CRITICAL_SCAEL_LEVEL = 17;

    /**
     * 地图默认缩放比例
     */
    public static final int MAP_DEFAULT_SCALE_LEVEL = 15;

    /**
     * 地图默认最大缩放比例
     */
    public static final int MAP_MAX_SCALE_LEVEL = 19;

    /**
     * Name and address stored by initPoi; while isChangePoi is true, the next POI result shows
     * these instead of its own title and snippet.
     */
    private String poiNewname;
    private String addressName;

    /**
     * One-shot flag: set by initPoi for a non-empty name and cleared by the next onPoiSearched.
     */
    private boolean isChangePoi = false;

    /**
     * Null until the first POI result arrives and rebuilt on every result; sendInfo sends nothing
     * while it is null.
     */
    private MapgoGeoModel model;

    /**
     * 杭州的默认城市信息
     */
    private static final CityModel DEFAULT_CITY_MODE = new CityModel("0571", "杭州", 30.27417, 120.155165);

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; needed for the MapgoContainerEvent subscriber
        // below.
        EventBus.getDefault().register(this);
        mapView = cvb.map;
        // MapView needs onCreate with the saved state before getMap, and the lifecycle overrides
        // below forward the remaining calls.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A non-zero extra_lng means the caller passed coordinates; a longitude of exactly 0
            // counts as absent even if a latitude was given.
            if(intent.getDoubleExtra("extra_lng",0) != 0) {
                double lat = intent.getDoubleExtra("extra_lat", 0);
                double lgt = intent.getDoubleExtra("extra_lng", 0);
                L.w(tag, "default lat:" + lat + ", lgt:" + lgt);
                defaultLatLng = new LatLng(lat, lgt);
            }else {
                // Falls back to the coordinates in BaseConfig; if either parses to 0, the default
                // city is used. For example, config "30.2" and "0" gives (30.27417, 120.155165).
                defaultLatLng = new LatLng(Double.parseDouble(BaseConfig.getLatitude()),Double.parseDouble(BaseConfig.getLongitude()));
                if (defaultLatLng.latitude == 0 || defaultLatLng.longitude == 0) {
                    defaultLatLng = new LatLng(DEFAULT_CITY_MODE.getLatitude(), DEFAULT_CITY_MODE.getLongitude());
                }
            }
            isChatLocation = intent.getBooleanExtra("extra_is_chat_location", false);
            isPin = intent.getBooleanExtra("extra_is_pin_location", false);
        }
        // Pin mode gets a transparent status bar, and other modes a white one.
        if( isPin ){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent),true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        }

        myLatLng = defaultLatLng;
        initView();
        // These camera moves run before initMap installs the camera-change listener.
        checkLocationPermission();
        // Moves the camera again to defaultLatLng at zoom 17, so the pin stays centered even after
        // a missing permission moved the map to the default city.
        if (isPin) {
            initPinMarker();
            animateMapToPosition(defaultLatLng);
        }
        // Calling initPoi here sets isChangePoi when a name is passed, so the first POI result keeps
        // the passed name and address instead of the search title.
        initPoi(intent.getStringExtra("extra_poi"),intent.getStringExtra("extra_address"));
        // The camera listener is installed before poiSearch exists; geoSearchLatLng depends on
        // updatePoiSearch having run by the time a camera move finishes.
        initMap();
        updatePoiSearch();
    }

    private void initView() {
        if (isChatLocation) {
            viewModel.isTipVisible.set(false);
        }
        // Pin mode only displays a location, so confirm, search and the center dot are hidden.
        if (isPin) {
            viewModel.isSureVisible.set(false);
            viewModel.isSearchVisible.set(false);
            viewModel.isBlackPointVisible.set(false);
        }
    }

    /**
     * The icon is anchored at its center on defaultLatLng and the marker is never moved
     * afterwards.
     */
    private void initPinMarker() {
        LatLng latLng = defaultLatLng;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f,0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapgo_gather))
                .position(latLng);
        aMap.addMarker(markerOptions);
    }

    private void initPoi(String poi,String address){
        poiNewname = poi;
        addressName = address;
        viewModel.nameFields.set(poiNewname);
        viewModel.addressFields.set(addressName);
        // Only a non-empty name pins the fields; with a null or empty name, the next search result
        // overwrites both name and address.
        isChangePoi = !TextUtils.isEmpty(poi);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talentlocal;
    }

    @Override
    protected TalentLocalActivityVM createViewModel() {
        return new TalentLocalActivityVM(this, cvb);
    }

    /**
     * Registering this as location source makes the map call activate and deactivate. Zoom and
     * scroll gestures stay on, rotate and tilt are off, and zoom is limited to 11 through 19.
     */
    private void initMap() {
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMyLocationChangeListener(this);
        setupLocationStyle();
        aMap.setMinZoomLevel(MAP_MIN_SCALE_LEVEL);
        aMap.setMaxZoomLevel(MAP_MAX_SCALE_LEVEL);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Each finished camera move outside pin mode starts a POI search at the new center,
            // and the result comes back in onPoiSearched.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if(!isPin){
                    geoSearchMapCenter();
                }
            }
        });

    }

    private void setupLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue_point));
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.strokeColor(getResources().getColor(R.color.mapgo_point_stroke));
        myLocationStyle.strokeWidth(UIUtils.dip2px(1f));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.mapgo_point_bg));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * With location permission, animates to the stored coordinates at zoom 15 over 300 ms and then
     * restarts the location client, which onLocationChanged stopped after the previous fix. Both
     * coordinates must be positive; for example, (-33.8, 151.2) falls back to defaultLatLng.
     * Without permission it requests it with code 2.
     */
    public void clickMyLocation() {
        String[] permissions = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
        };
        if (PermissionChecker.hasPermissions(this, permissions)) {
            LatLng latLng = new LatLng(Double.parseDouble(BaseConfig.getLatitude()),Double.parseDouble(BaseConfig.getLongitude()));
            LatLng target;
            if (latLng.latitude > 0 && latLng.longitude > 0) {
                target = latLng;
            } else {
                target = defaultLatLng;
            }
            animateMapToPosition(target, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    locationClient.startLocation();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PermissionChecker.requestPermissions(this,2,permissions);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null ) {
            L.d(tag,"onMyLocationChange -onLocationChanged--- "+ location.getLatitude() + "  -- " + location.getLongitude());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            myLatLng = new LatLng(latitude, longitude);
        }
    }

    /**
     * The client is built and started only once; a later activate while it exists just swaps the
     * listener.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        L.w(tag,"activate");
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Destroys and nulls the client so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Each fix is passed to the map and location is then stopped, so each start yields one
     * delivered fix. A fix that arrives while no listener is set is dropped and does not stop the
     * client.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            locationChangedListener.onLocationChanged(aMapLocation);
            if (locationClient != null)
                locationClient.stopLocation();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * The status code is ignored. Coordinates come from the current screen center; the first POI
     * supplies title and snippet, and its latitude or longitude replaces the center's only when
     * that value is 0 or less. With no POIs, the title and snippet stay empty strings.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        L.i("onPoiSearched","onPoiSearched");
        if (poiResult == null) {
            return;
        }
        List<PoiItem> poiItems = poiResult.getPois();

        LatLng centerLatLng = getCenterPoint();
        double lat = centerLatLng.latitude;
        double lng = centerLatLng.longitude;

        String title = "";
        String snippet = "";
        if (poiItems != null && poiItems.size() > 0) {
            PoiItem poiItem = poiItems.get(0);
            title = poiItem.getTitle();
            snippet = poiItem.getSnippet();
            LatLonPoint poiPoint = poiItem.getLatLonPoint();
            if (lat <= 0) {
                lat = poiPoint.getLatitude();
            }
            if (lng <= 0) {
                lng = poiPoint.getLongitude();
            }
        }
        // The zoom level is truncated, so 15.7 is stored as 15.
        int level = (int) aMap.getCameraPosition().zoom;
        if (!isChangePoi) {
            viewModel.nameFields.set(title);
            viewModel.addressFields.set(snippet);
            model = new MapgoGeoModel(lat,lng,AppConfig.getCityCode(),AppConfig.getCityName(),title,snippet);
            model.setMapLevel(level);
        }else {
            viewModel.nameFields.set(poiNewname);
            viewModel.addressFields.set(addressName);
            model = new MapgoGeoModel(lat,lng,AppConfig.getCityCode(),AppConfig.getCityName(),poiNewname,addressName);
            model.setMapLevel(level);
            isChangePoi = false;
        }
    }

    /**
     * Jumps without animation to zoom 17 with no bearing or tilt.
     */
    private void animateMapToPosition(LatLng latLng) {
        int level = MAP_CRITICAL_SCAEL_LEVEL;
        CameraPosition position = new CameraPosition(latLng, level, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * Animates over 300 ms to zoom 15, and the callback runs when the animation finishes or is
     * cancelled.
     */
    private void animateMapToPosition(LatLng latLng, AMap.CancelableCallback callback) {
        int level = MAP_DEFAULT_SCALE_LEVEL;

        CameraPosition position = new CameraPosition(latLng, level, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        aMap.animateCamera(cameraUpdate, 300, callback);
    }

    /**
     * The screen center is the view's x and y plus half its width and height, using integer
     * halves. For example, x=0, y=100 and size 1080x1600 give the point (540, 900), which the
     * cached projection turns into a LatLng.
     */
    private LatLng getCenterPoint() {
        int mapLeft = mapView.getLeft();
        int mapTop = mapView.getTop();
        int mapRight = mapView.getRight();
        int mapBottom = mapView.getBottom();
        int mapCenterX = (int) (mapView.getX() + (mapRight - mapLeft) / 2);
        int mapCenterY = (int) (mapView.getY() + (mapBottom - mapTop) / 2);
        if (projection == null) {
            projection = aMap.getProjection();
        }
        return projection.fromScreenLocation(new Point(mapCenterX, mapCenterY));
    }

    /**
     * Computes the same screen point as getCenterPoint.
     */
    private LatLng getBlackPoint() {
        int mapLeft = mapView.getLeft();
        int mapTop = mapView.getTop();
        int mapRight = mapView.getRight();
        int mapBottom = mapView.getBottom();
        int mapCenterX = (int) (mapView.getX() + (mapRight - mapLeft) / 2);
        int mapCenterY = (int) (mapView.getY() + (mapBottom - mapTop) / 2);
        if (projection == null) {
            projection = aMap.getProjection();
        }
        return projection.fromScreenLocation(new Point(mapCenterX, mapCenterY));
    }

    private void geoSearchMapCenter() {
        centerLatLng = getCenterPoint();
        geoLocatedLatLng = getBlackPoint();
        // A zero latitude or longitude from the projection is replaced with defaultLatLng before
        // searching.
        if (geoLocatedLatLng.latitude == 0 || geoLocatedLatLng.longitude == 0) {
            geoLocatedLatLng = defaultLatLng;
        }
        geoSearchLatLng(geoLocatedLatLng);
    }

    /**
     * 根据经纬度搜索周边 POI
     */
    private void geoSearchLatLng(LatLng latLng) {
        // Searches asynchronously within 1000 m of the point; the results arrive in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        poiSearch.searchPOIAsyn();
    }

    private void updatePoiSearch() {
        // The query has an empty keyword and a type from resources, and returns at most 3 items
        // from the first page. onPoiSearched reads only the first item.
        PoiSearch.Query query = new PoiSearch.Query("", getResources().getString(R.string.mapgo_poi_type), "0086");
        query.setPageSize(3);//设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
    }

    /**
     * If no POI result has arrived yet, model is still null and nothing is sent.
     */
    public void sendInfo(){
        if (model == null) {
            return;
        }
        // For chat, the screenshot is saved as a PNG named after the current millisecond time in
        // the mapgo image directory. A null bitmap leaves the thumbnail path empty, and the event
        // is sent in both cases.
        if(isChatLocation){
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener(){


                @Override
                public void onMapScreenShot(Bitmap bitmap,int status) {
                    if(bitmap == null){
                        model.setThumbPath("");
                    }else {
                        String dir = MediaStorage.getInstance().getMapgoImagePath();
                        String name = System.currentTimeMillis() + ".png";
                        String path = dir + name;
                        BitmapUtil.saveBitmap2File(bitmap,path);
                        model.setThumbPath(path);
                    }
                    sendEvent();
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap) {

                }
            });
        }else {
            sendEvent();
        }
    }

    /**
     * Posts the model to subscribers such as TalentValiActivity, then closes this screen.
     */
    private void sendEvent(){
        ServerAreaEvent event = new ServerAreaEvent();
        event.setModel(model);
        EventBus.getDefault().post(event);
        finish();
    }

    private void checkLocationPermission() {
        String[] permissions = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
        };
        // Without permission, it asks with a rationale using code 2 and moves straight to the
        // default city at zoom 15, without waiting for the answer. With permission, it moves to
        // defaultLatLng at zoom 17.
        if (!PermissionChecker.hasPermissions(this, permissions)) {
            PermissionChecker.requestPermissions(this, getString(R.string.rational_location), 2, permissions);
            moveMapToHangzhou();
        } else {
            animateMapToPosition(defaultLatLng);
        }
    }

    private void moveMapToHangzhou() {
        // Any exception is printed and ignored, which leaves the camera where it was.
        try {
            LatLng cityLatLng = new LatLng(DEFAULT_CITY_MODE.getLatitude(), DEFAULT_CITY_MODE.getLongitude());
            int level = MAP_DEFAULT_SCALE_LEVEL;
            CameraPosition position = new CameraPosition(cityLatLng, level, 0, 0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            aMap.moveCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread and is ignored before the view model exists. initPoi pins the chosen
     * name and address, so the search that follows the camera jump at zoom 15 keeps them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapgoContainerEvent event) {
        if (viewModel == null) {
            return;
        }
        // 25: 搜索结果条目被点击
        if(event.getType() == 25){
            SearchAddressModel model = (SearchAddressModel) event.getObject();
            LatLng latLng = new LatLng(model.getLatitude(),model.getLongitude());
            initPoi(model.getName(),model.getAddress());
            int level = MAP_DEFAULT_SCALE_LEVEL;

            CameraPosition position = new CameraPosition(latLng, level, 0, 0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            aMap.moveCamera(cameraUpdate);
            L.i("onPoiSearched","MapgoContainerEvent");
        }
    }

    /**
     * Besides unregistering, it releases the map view and any location client that is still alive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public String getStatName() {
        return "选择服务范围";
    }
}
