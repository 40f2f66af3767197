/*
 * Shows an AMap map with markers of one content kind: users (mode 1), videos (mode 2) or
 * image-text posts (mode 3), fetched for the visible region. It also lets the user return to the
 * last location result, fly to a place the server picks, or pick a city that turns on a custom
 * tile layer. onCreate binds views, initState reads the launch intent and permission state, and
 * initListeners wires the tabs and ends in initMap. Once the map has loaded, each finished camera
 * move reverse-geocodes the centre and loads markers for the current mode. Session holds the
 * location, centre, city and ad code that these callbacks write and read.
 */
package cn.welbenix.mapgo.Controller.Map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.Dao.CityPickerDialog;
import cn.welbenix.mapgo.Dao.ImageMarkerHelper;
import cn.welbenix.mapgo.Dao.MapBoundsHelper;
import cn.welbenix.mapgo.Dao.MarkerHelper;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.BubbleDao;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import com.example.social.widget.RoundImageView;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.mapgo.store.SettingsStore;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.model.UserVideoModel;
import cn.welbenix.mapgo.util.AnalyticsUtils;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.callback.ResultCallback;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import ext.permission.helper.PermissionUtil;
import lib.json.JsonData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * The activity is its own click, location, map-load, marker, location-source, geocode and
 * permission listener, so every callback below shares these fields and the same aMap instance.
 */
public class MapActivity extends FragmentActivity
        implements View.OnClickListener,
        AMapLocationListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PermissionUtil.PermissionCallbacks {

    public static final String DEFAULT_NAME = "神秘地带";
    public static final String IS_LOC_EXTRA = "isloc";
    public static final String LAT_EXTRA = "lat";
    public static final String LNG_EXTRA = "lng";

    /**
     * Static, so it outlives one activity instance: a new screen starts on the tab chosen last,
     * and initState colours the tabs from it. It is also passed as "tag" to the list screen. A
     * value outside 1..3 leaves the tabs uncoloured and makes the camera handler load nothing.
     */
    public static int mode = 2;// 1为图片，2为视频 3 为 图文
    /**
     * Written by onRegeocodeSearched from the last successful reverse geocode and sent with the
     * UFO request; it is null until the first one succeeds.
     */
    public static String cityAdCode;

    /**
     * Two corner points from MapBoundsHelper; onNavigateClick reads index 0 as lat0/lng0 and index
     * 1 as lat1/lng1. Every network load recomputes it.
     */
    private LatLng[] visibleBounds; // 地图可视区域
    /**
     * Per-instance record of items already handled; the append paths test it with containsUser,
     * containsVideo and containsImage so an item already drawn is not drawn twice. The item lists
     * themselves are read from the static SearchStore.cached* lists.
     */
    private SearchStore mapDataCache = new SearchStore();//地图数据缓存
    private SettingsStore mapState = new SettingsStore();//地图设置缓存

    private MapView mapView;
    private AMap aMap;
    private Intent intent;
    /**
     * Defaults to true when the intent has no "isloc" extra, which starts a location request
     * instead of moving to startLat/startLng.
     */
    private boolean isLocate;
    /**
     * Both coordinates default to 0 when the extras are missing, so a launch with isloc false and
     * no coordinates moves to latitude 0, longitude 0.
     */
    private Double startLat;
    private Double startLng;
    private ImageButton ufoButton;
    private ImageButton locButton;
    private ImageButton modeButton;
    private ImageView closeButton;
    private ImageView chooseModeView;
    private ImageView centerImage; //屏幕中心的视图
    private RelativeLayout permissionLayout; // 权限布局
    private TextView permissionMessage; // 权限布局信息提示
    private TextView permissionButton; // 权限布局 按钮

    RoundImageView avatarView;
    private TextView videoTab;
    private TextView imageTab;
    private TextView imageTextTab;
    /**
     * True only while the custom tile layer is on after a city pick. The mode button shows the
     * other choice: the 2d icon while this is true, the 3d icon while false.
     */
    private boolean is3dMode = false;

    private GeocodeSearch geocodeSearch;    //地址逆编码
    private PopupWindow popupWindow; // 弹出POP窗口
    private LatLonPoint centerPoint;
    private LatLng centerLatLng;

    /**
     * Holds the overlay added last. Turning the layer off only hides this one, and turning it on
     * again adds a new overlay.
     */
    private TileOverlay tileOverlay;

    /**
     * Given by the map through activate; forwardLocation passes location results to it so the map
     * draws the location marker. It stays null until the map calls activate.
     */
    OnLocationChangedListener locationListener;   //地图定位变化监听
    private AMapLocationClient locationClient;    //定位请求客户端
    AMapLocationClientOption locationOption;      //定位配置选项

    /**
     * Set to 0 by locateToSavedPosition and to 1 by startUfoFlight.
     */
    public int locateMode;       // 定位模式 0:定位到保存的位置 1:穿越
    /**
     * One-shot: onRegeocodeSearched hands it province plus city on a successful result and then
     * sets it to null.
     */
    public ResultCallback<String> addressCallback; // 逆地理编码完成后的回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = (MapView) findViewById(R.id.map);
        chooseModeView = (ImageView) findViewById(R.id.choose_mode);
        centerImage = (ImageView) findViewById(R.id.image_center);
        ufoButton = (ImageButton) findViewById(R.id.ufo);
        locButton = (ImageButton) findViewById(R.id.ibtn_loc);
        modeButton = (ImageButton) findViewById(R.id.btn_mode);
        closeButton = (ImageView) findViewById(R.id.close);

        // onBackClick only finishes the activity.
        closeButton.setOnClickListener(this::onBackClick);
        ufoButton.setOnClickListener(this);
        locButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        mapView.onCreate(savedInstanceState);// 此方法须覆写，保存地图绘制的当前状态。
        // initState runs first because initListeners uses the tab views and the aMap it sets up,
        // and initMap at the end of initListeners needs both.
        initState();//初始化状态
        initListeners();    //监听用户操作
    }


    void onBackClick(View view) {
        finish();
    }


    /**
     * Ids other than the three handled below are ignored.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ibtn_loc:
                // Both the locate and UFO branches make the two buttons unclickable whether or not
                // permission is held. They become clickable again only in onLocationChanged,
                // onRegeocodeSearched, or zoomOutAndSearch when the UFO request does not return 1.
                if (PermissionUtil.hasPermissions(MapActivity.this, new String[]{Manifest
                        .permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.loc_animation);
                    locButton.startAnimation(animation);
                    locateToSavedPosition();
                }
                setLocateButtonsClickable(false);
                break;
            case R.id.ufo: // 点击飞碟图标
                // The analytics event is sent before the permission check, so it counts taps that
                // then do nothing.
                AnalyticsUtils.onEvent(MapActivity.this, getResources().getString(R.string
                        .zhuge_fly));
                if (PermissionUtil.hasPermissions(MapActivity.this, new String[]{Manifest
                        .permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})) {
                    startUfoFlight();
                }
                setLocateButtonsClickable(false);
                break;
            // In 2D the city picker opens with the current Session ad code passed for both
            // arguments, and a confirmed pick is routed to confirmLocationPick through a static
            // setter. In 3D the tap turns the tile layer off and restores the 3d icon without
            // opening the picker.
            case R.id.btn_mode:     //地图模式选择
                // The flag is set to true only when a city is confirmed in the picker.
                if (!is3dMode) {
                    CityPickerDialog dialog = CityPickerDialog.newInstance(
                            Session.getAdCode(),
                            Session.getAdCode());

                    dialog.show(getSupportFragmentManager(), "");

                    CityPickerDialog.setCallback(this::confirmLocationPick);
                } else {
                    is3dMode = false;
                    modeButton.setImageResource(R.drawable.map_icon_3d);
                    toggleTileOverlay(is3dMode);
                }
                break;
        }
    }

    /**
     * Stores the picked point in Session, animates there, turns the tile layer on and rebinds the
     * given button to cancel. Each coordinate goes through its string form into a float:
     * 29.5630512 becomes "29.5630512" and then about 29.563051f, keeping roughly seven significant
     * digits. A null coordinate becomes "null" and parseFloat throws NumberFormatException.
     */
    void confirmLocationPick(CityPickerDialog dialog, Double latitude, Double longitude, Button
            tv) {
        dialog.dismiss();
        Session.setLatitude(Float.valueOf(Float.parseFloat("" + latitude)));
        Session.setLongitude(Float.valueOf(Float.parseFloat("" + longitude)));
        moveCameraTo(latitude, longitude);
        is3dMode = true;
        toggleTileOverlay(is3dMode);
        modeButton.setImageResource(R.drawable.map_icon_2d);
        tv.setOnClickListener(v -> cancelLocationPick(dialog, v));
    }

    /**
     * Only dismisses the dialog and resets the icon; is3dMode and the tile layer keep the state
     * confirmLocationPick gave them.
     */
    void cancelLocationPick(CityPickerDialog dialog, View view) {
        dialog.dismiss();
        modeButton.setImageResource(R.drawable.map_icon_3d);
    }


    /**
     * MapView keeps its own drawing state in the same bundle that onCreate later hands back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 负责设置提示条的可见与内容
     * 根据是否定位，决定是否读取用户的定位信息
     */
    protected void initState() {
        // Reads the launch extras, binds the permission views before checkLocationPermission uses
        // them, then colours the tabs from the static mode. At startup tileOverlay is still null,
        // so the toggleTileOverlay(false) call below hides nothing.
        aMap = mapView.getMap();
        intent = getIntent();
        isLocate = intent.getBooleanExtra(IS_LOC_EXTRA, true);
        startLat = intent.getDoubleExtra(LAT_EXTRA, 0);
        startLng = intent.getDoubleExtra(LNG_EXTRA, 0);

        videoTab = (TextView) findViewById(R.id.video);
        imageTab = (TextView) findViewById(R.id.img);
        imageTextTab = (TextView) findViewById(R.id.imgtext);
        initPermissionViews();
        checkLocationPermission();
        toggleTileOverlay(false);     //载入时关闭瓦片图层
        if (mode == 2) {
            videoTab.setTextColor(getResources().getColor(R.color.red_ed));
            imageTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
        } else if (mode == 1) {
            videoTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTab.setTextColor(getResources().getColor(R.color.red_ed));
            imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
        } else if (mode == 3) {
            videoTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTextTab.setTextColor(getResources().getColor(R.color.red_ed));
        }

        // The loading dialog opened here is closed by DialogUtil.dismiss in the load paths, or
        // 2000 ms after a camera move finishes.
        DialogUtil.show(DialogFactory.create(this, ""));
    }

    /**
     * 监听各种用户手势点击事件
     */
    protected void initListeners() {
        // The "tag" subscription and tab handlers are wired before initMap, which comes last
        // because it starts location or camera movement that leads to the first marker load.
        chooseModeView.setOnClickListener(v -> onNavigateClick(v));
        loadStartupTag();
        //切换模式按钮
        videoTab.setOnClickListener(v -> onVideoTabClick(v));
        imageTextTab.setOnClickListener(v -> onImageTextTabClick(v));
        imageTab.setOnClickListener(v -> onImageTabClick(v));

        initMap();  // 启动地图
    }

    /**
     * If no load has stored bounds yet, they are fetched now. Example: corners (30.1, 120.0) and
     * (30.3, 120.2) are sent as lat0=30.1, lng0=120.0, lat1=30.3, lng1=120.2, with the current
     * mode as "tag".
     */
    void onNavigateClick(View v) {
        if (visibleBounds == null) {
            visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);
        }
        Double latitude = visibleBounds[0].latitude;
        Double longitude = visibleBounds[0].longitude;
        Double lat2 = visibleBounds[1].latitude;
        Double lng2 = visibleBounds[1].longitude;
        startActivity(new Intent(this, MapListActivity.class).putExtra("lat0", latitude).putExtra("lng0", longitude).putExtra("lat1", lat2).putExtra("lng1", lng2).putExtra("tag", mode));
    }

    /**
     * Each tab handler sets loadFromCache to true, so its loader redraws the map instead of
     * appending. The video tab sets mode 2 and calls loadVideoMarkers, the image-text tab mode 3
     * and loadImageMarkers, and the image tab mode 1 and loadUserMarkers.
     */
    void onVideoTabClick(View view) {
        loadFromCache = true;
        DialogUtil.show(DialogFactory.create(this, ""));
        mode = 2; // 视频模式
        loadVideoMarkers(); // 重新加载标注
        videoTab.setTextColor(getResources().getColor(R.color.red_ed));
        imageTab.setTextColor(getResources().getColor(R.color.font_151));
        imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
    }

    void onImageTextTabClick(View view) {
        loadFromCache = true;
        DialogUtil.show(DialogFactory.create(this, ""));
        mode = 3; // 图文模式
        loadImageMarkers(); // 重新加载标注
        videoTab.setTextColor(getResources().getColor(R.color.font_151));
        imageTab.setTextColor(getResources().getColor(R.color.font_151));
        imageTextTab.setTextColor(getResources().getColor(R.color.red_ed));
    }

    void onImageTabClick(View view) {
        loadFromCache = true;
        DialogUtil.show(DialogFactory.create(this, ""));
        mode = 1; // 图片模式
        loadUserMarkers(); // 重新加载标注
        videoTab.setTextColor(getResources().getColor(R.color.font_151));
        imageTab.setTextColor(getResources().getColor(R.color.red_ed));
        imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
    }

    private void initPermissionViews() {
        permissionLayout = (RelativeLayout) findViewById(R.id.rl_permission);
        permissionMessage = (TextView) findViewById(R.id.message);
        permissionButton = (TextView) findViewById(R.id.btn_go);
    }

    /**
     * With either permission missing, the overlay with its request button is shown; with both
     * granted, the overlay is hidden.
     */
    private void checkLocationPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET};
        if (!PermissionUtil.hasPermissions(MapActivity.this, permissions)) {
            requestLocationPermission(AppState.LOCATION_PERMISSION_REQUEST, permissions,
                    MapActivity.this);
        } else {
            permissionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only LOCATION_PERMISSION_REQUEST changes anything; the button's listener keeps the
     * permission array for the later request.
     */
    public void requestLocationPermission(int requestCode, String[] permission, Object object) {
        if (requestCode == AppState.LOCATION_PERMISSION_REQUEST) {
            permissionLayout.setVisibility(View.VISIBLE);
            permissionMessage.setText("要正常使用请允许获取定位权限");
            permissionButton.setOnClickListener(v ->
                    onPermissionButtonClick(permission, v)
            );
        }
    }

    /**
     * The overlay is hidden as soon as the request starts. onPermissionsDenied only shows a toast,
     * so after a denial the overlay stays hidden.
     */
    void onPermissionButtonClick(String[] permission, View v) {
        PermissionUtil.requestPermissions(MapActivity.this, "允许“冒泡”在您使用该应用时访问您的位置吗？",
                AppState.LOCATION_PERMISSION_REQUEST, permission);
        permissionLayout.setVisibility(View.GONE);
    }


    /**
     * 初始化地图
     */
    public void initMap() {
        // Zoom 17 is set before anything moves the camera. Registering this as the location source
        // makes the map call activate, which stores locationListener. geocodeSearch is created
        // here because reverseGeocodeCenter reuses it for each camera-finish query.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setOnMapLoadedListener(this);
        aMap.setMyLocationType(1);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        UiSettings uiSetting = aMap.getUiSettings();
        uiSetting.setRotateGesturesEnabled(false);
        uiSetting.setTiltGesturesEnabled(false);
        uiSetting.setZoomControlsEnabled(false);// 去掉缩放控件
        geocodeSearch = new GeocodeSearch(this);

        geocodeSearch.setOnGeocodeSearchListener(this);
        // The intent's isloc flag decides between a one-shot location request and a direct move to
        // the passed point.
        if (isLocate) {// 需要定位时启动定位，否则移动到传入的位置
            startLocation();
        } else {
            moveCameraTo(startLat, startLng);
        }
    }

    /**
     * 初始化定位
     */
    public void startLocation() {
        // Sets up a single battery-saving location request that may use a cached result and asks
        // for an address, because onLocationChanged reads the ad code and city from it. The client
        // is kept in a field so onPermissionsGranted can restart it and onDestroy can stop and
        // release it.
        setLocationStyle();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        //设置为低功耗定位模式
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                .Battery_Saving);
        //设置定位参数
        locationOption.setGpsFirst(false);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(true);
        locationOption.setInterval(0);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();// 启动定位
    }

    private void setLocationStyle() {
        //自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.anchor_point));// 设置小蓝点的图标
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        // Alpha 00 makes the accuracy circle fill fully transparent, and strokeWidth 0 above
        // removes its border, so only the custom icon shows.
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 翻译当前中心屏幕地址名称
     */
    public void reverseGeocodeCenter() {
        // The target point is the bottom edge of the centre image, not its middle. Its x is the
        // image's horizontal centre minus 5 dp.
        int x = (int) (centerImage.getX() + centerImage.getWidth() / 2 - DisplayUtils.dp2px(this, 5));
        // Together with x above, the query point is the pixel at the centre image's bottom edge.
        // Example: getX 500, width 61, dp2px(5) 15 gives x = 500 + 30 - 15 = 515 (61 / 2 is
        // integer division); getY 800 and height 90 give y 890. The pixel becomes centerLatLng,
        // which onRegeocodeSearched later writes to Session, and is queried with a 200 radius.
        int y = (int) (centerImage.getY());
        int bottom = y + centerImage.getHeight();
        Point centerPixels = new Point(x, bottom);
        centerLatLng = aMap.getProjection().fromScreenLocation(centerPixels);
        centerPoint = new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);

    }

    /**
     * True after a tab click or "tag" event, so the next load redraws the whole map. The
     * camera-finish handler sets it to false, so camera moves only append items not yet in
     * mapDataCache.
     */
    Boolean loadFromCache = true;

    @Override
    public void onMapLoaded() {
        // The first marker load comes from the first camera move to finish after this runs, such
        // as the animation to the location result or to the passed start point.
        aMap.setOnMarkerClickListener(this);

        // 在地图加载好之后再添加监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                reverseGeocodeCenter(); // 放在加载数据前
                if (mode == 1) {
                    loadFromCache = false;
                    loadUserMarkers();
                } else if (mode == 2) {
                    loadFromCache = false;
                    loadVideoMarkers();
                } else if (mode == 3) {
                    loadFromCache = false;
                    loadImageMarkers();
                }
                // The dialog is dismissed 2000 ms after every finished camera move, whether or not
                // the load callback has arrived.
                DelayUtil.delayedPost(2000, () -> DialogUtil.dismiss());
            }
        });
    }

    // 加载用户标注
    public void loadUserMarkers() {
        // The lookup covers mapView having been set to null by onDestroy; if it is still null,
        // nothing loads. In redraw mode the static list is used only when it holds more than one
        // item, so a list with 0 or 1 item goes to the network instead. Only items whose type
        // equals mode get a marker, though every item is added to mapDataCache.
        if (mapView == null) {
            mapView = (MapView) findViewById(R.id.map);
        }
        if (mapView == null) {
            return;
        }
        if (loadFromCache) {
            if (SearchStore.cachedUsers.size() > 1) {
                DialogUtil.dismiss();
                // Clearing empties the map, and in 3D the camera is moved back to the picked city
                // and the tile layer added again.
                aMap.clear();
                if (is3dMode) {
                    moveCameraTo(Session.getLatitude(), Session.getLongitude());
                    toggleTileOverlay(is3dMode);
                }
                for (LoginResponse item : SearchStore.cachedUsers) {
                    mapDataCache.userResults.add(item);
                    if (mode == item.type) {
                        addUserMarker(item, false);
                    }
                }
            } else {
                visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

                // The request passes kind 1 and the visible bounds; onUserMarkersLoaded redraws
                // from SearchStore.cachedUsers when it receives 1.
                BubbleDao.loadMarkers(mapDataCache, 1, visibleBounds, this::onUserMarkersLoaded);
            }
        } else {
            // visibleBounds is refreshed here. onNavigateClick reads it, and fetches it itself
            // if no load has fetched yet.
            visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

            BubbleDao.loadMarkers(mapDataCache, 1, visibleBounds, this::addNewUserMarkers);
        }
    }

    /**
     * A requestMode of 1 redraws; any other value only closes the dialog and leaves the current
     * markers.
     */
    void onUserMarkersLoaded(Integer requestMode) {
        DialogUtil.dismiss();
        if (requestMode == 1) {
            aMap.clear();
            if (is3dMode) {
                moveCameraTo(Session.getLatitude(), Session.getLongitude());
                toggleTileOverlay(is3dMode);
            }
            for (LoginResponse item : SearchStore.cachedUsers) {
                mapDataCache.userResults.add(item);
                if (mode == item.type) {
                    addUserMarker(item, false);
                }
            }
        }
    }

    /**
     * Ignores requestMode and only adds items that mapDataCache does not already hold. Example:
     * with A and B already cached and A, B, C returned, only C is recorded and, if its type
     * matches mode, drawn.
     */
    void addNewUserMarkers(Integer requestMode) {
        for (LoginResponse item : SearchStore.cachedUsers) {
            if (!mapDataCache.containsUser(item)) {
                mapDataCache.userResults.add(item);
                if (mode == item.type) {
                    addUserMarker(item, false);
                }
            }
        }
    }

    // 加载视频标注
    public void loadVideoMarkers() {
        // Same flow as loadUserMarkers with kind 2, SearchStore.cachedVideos and
        // mapDataCache.videoResults.
        if (mapView == null) {
            mapView = (MapView) findViewById(R.id.map);
        }
        if (mapView == null) {
            return;
        }
        if (loadFromCache) {
            if (SearchStore.cachedVideos.size() > 1) {
                DialogUtil.dismiss();
                aMap.clear();
                if (is3dMode) {
                    moveCameraTo(Session.getLatitude(), Session.getLongitude());
                    toggleTileOverlay(is3dMode);
                }
                for (UserVideoModel item : SearchStore.cachedVideos) {
                    mapDataCache.videoResults.add(item);
                    if (mode == item.type) {
                        addVideoMarker(item, false);
                    }
                }
            } else {
                visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

                BubbleDao.loadMarkers(mapDataCache, 2, visibleBounds,
                        this::onVideoMarkersLoaded);
            }
        } else {
            visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

            BubbleDao.loadMarkers(mapDataCache, 2, visibleBounds,
                    this::addNewVideoMarkers);
        }
    }

    /**
     * As with users, only requestMode 1 clears and redraws the video markers.
     */
    void onVideoMarkersLoaded(Integer requestMode) {
        DialogUtil.dismiss();
        if (requestMode == 1) {
            aMap.clear();
            if (is3dMode) {
                moveCameraTo(Session.getLatitude(), Session.getLongitude());
                toggleTileOverlay(is3dMode);
            }
            for (UserVideoModel item : SearchStore.cachedVideos) {
                mapDataCache.videoResults.add(item);
                if (mode == item.type) {
                    addVideoMarker(item, false);
                }
            }
        }
    }

    /**
     * Appends only videos that mapDataCache does not already contain.
     */
    void addNewVideoMarkers(Integer requestMode) {
        for (UserVideoModel item : SearchStore.cachedVideos) {
            if (!mapDataCache.containsVideo(item)) {
                mapDataCache.videoResults.add(item);
                if (mode == item.type) {
                    addVideoMarker(item, false);
                }
            }
        }
    }

    // 加载图片标注
    public void loadImageMarkers() {
        // Same flow with kind 3, SearchStore.cachedImages and mapDataCache.imageResults.
        if (mapView == null) {
            mapView = (MapView) findViewById(R.id.map);
        }
        if (mapView == null) {
            return;
        }
        if (loadFromCache) {
            if (SearchStore.cachedImages.size() > 1) {
                DialogUtil.dismiss();
                aMap.clear();
                if (is3dMode) {
                    moveCameraTo(Session.getLatitude(), Session.getLongitude());
                    toggleTileOverlay(is3dMode);
                }
                for (PublishRequest item : SearchStore.cachedImages) {
                    mapDataCache.imageResults.add(item);
                    if (mode == item.type) {
                        addImageMarker(false, item);
                    }
                }
            } else {
                visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

                BubbleDao.loadMarkers(mapDataCache, 3, visibleBounds,
                        this::onImageMarkersLoaded);
            }
        } else {
            visibleBounds = MapBoundsHelper.getVisibleBounds(mapView);

            BubbleDao.loadMarkers(mapDataCache, 3, visibleBounds,
                    this::addNewImageMarkers);
        }
    }

    /**
     * Unlike the user and video versions, this clears and redraws whatever requestMode is.
     */
    void onImageMarkersLoaded(Integer requestMode) {
        DialogUtil.dismiss();
        aMap.clear();
        if (is3dMode) {
            moveCameraTo(Session.getLatitude(), Session.getLongitude());
            toggleTileOverlay(is3dMode);
        }
        for (PublishRequest item : SearchStore.cachedImages) {
            mapDataCache.imageResults.add(item);
            if (mode == item.type) {
                addImageMarker(false, item);
            }
        }
    }

    /**
     * Appends only posts that mapDataCache does not already contain.
     */
    void addNewImageMarkers(Integer requestMode) {
        for (PublishRequest item : SearchStore.cachedImages) {
            if (!mapDataCache.containsImage(item)) {
                mapDataCache.imageResults.add(item);
                if (mode == item.type) {
                    addImageMarker(false, item);
                }
            }
        }
    }

    private void addVideoMarker(UserVideoModel video, boolean alert) {
        // The helper draws the marker and gets scheduleVideoMarkerClick as its click callback; the
        // alert argument is not passed on.
        MarkerHelper.addVideoMarker(this,
                aMap,
                video,
                this::scheduleVideoMarkerClick);
    }

    void scheduleVideoMarkerClick(Marker marker) {
        // After 500 ms a helper-reported click goes through onMarkerClick, the same path as a tap
        // the map reports.
        DelayUtil.delayedPost(500, () -> handleVideoMarkerClick(marker));
    }

    void handleVideoMarkerClick(Marker marker) {
        onMarkerClick(marker);
    }


    private void addUserMarker(LoginResponse item, boolean alert) {
        // Same pattern as addVideoMarker, with the user callback.
        MarkerHelper.addUserMarker(this,
                aMap,
                item,
                this::scheduleUserMarkerClick);
    }

    void scheduleUserMarkerClick(Marker marker) {
        // After 500 ms the click goes to onMarkerClick.
        DelayUtil.delayedPost(500, () -> handleUserMarkerClick(marker));
    }

    void handleUserMarkerClick(Marker marker) {
        onMarkerClick(marker);
    }


    private void addImageMarker(boolean alert, PublishRequest image) {
        // printId is always false from this path.
        addImageMarkerEx(alert, image, false);
    }

    private void addImageMarkerEx(boolean alert, PublishRequest image, boolean printId) {
        ImageMarkerHelper.addImageMarker(this,
                aMap,
                alert,
                image,
                printId,
                this::scheduleImageMarkerClick);
    }

    void scheduleImageMarkerClick(Marker marker) {
        // After 500 ms the click goes to onMarkerClick.
        DelayUtil.delayedPost(500, () -> handleImageMarkerClick(marker));
    }

    void handleImageMarkerClick(Marker marker) {
        onMarkerClick(marker);
    }


    /**
     * Amap高德地图的重写方法
     *
     * @param amapLocation 得到的的高德地图位置信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The buttons are made clickable before the result is checked, so they come back even when
        // locating fails. Error code 0 is AMap's success value. On success both the location
        // (Location*) and the centre (Center*) are saved in Session as floats, along with the ad
        // code the city picker opens with.
        setLocateButtonsClickable(true);
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                Session.setLocationLongitude((float) amapLocation.getLongitude());
                Session.setLocationLatitude((float) amapLocation.getLatitude());
                Session.setCenterLongitude(Float.valueOf((float) amapLocation.getLongitude()));
                Session.setCenterLatitude(Float.valueOf((float) amapLocation.getLatitude()));
                Session.setAdCode(amapLocation.getAdCode());
                Session.setCity(amapLocation.getCity());
                moveCameraTo(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The map's location listener gets the result 500 ms after the camera starts
                // animating.
                DelayUtil.delayedPost(500, () -> forwardLocation(amapLocation));
            } else {
                ToastUtils.showShort("定位失败");
            }
        } else {
            ToastUtils.showShort("定位失败");
        }
    }

    void forwardLocation(AMapLocation amapLocation) {
        // Relies on activate having already set locationListener.
        locationListener.onLocationChanged(amapLocation);
    }

    /**
     * 更新相机位置
     */
    public void moveCameraTo(double x, double locy) {
        // x is latitude and locy is longitude. Every call resets zoom to 17, and because the move
        // is animated the camera-finish handler then reloads markers.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(x, locy), 17));
    }

    /**
     * 高德地图的重写方法，点击 Maker touch事件
     *
     * @param marker 点击的Maker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true tells AMap the tap is handled, so its default marker handling does not
        // run.
        return onMarkerTouch(marker);
    }

    // 地图标记物触控事件
    private boolean onMarkerTouch(Marker marker) {

        // The marker's object is cast by its own type, so a marker drawn under another mode still
        // opens its own item.
        if (marker.getObject() instanceof LoginResponse) {
            // A user marker opens the other-user screen with its userId, a video opens video
            // details with both ids as strings and 1, and a post opens its moment detail by id.
            // Objects of any other type do nothing, but the tap is still reported as handled.
            AnalyticsUtils.onEvent(MapActivity.this, getResources()
                    .getString(R.string.zhuge_nearby_user));
            LoginResponse item = (LoginResponse) marker.getObject();
            startActivity(new Intent(this, cn.welbenix.mapgo.Controller.Main.OthersActivity.class).putExtra("userId", item.userId));
        } else if (marker.getObject() instanceof UserVideoModel) {
            AnalyticsUtils.onEvent(MapActivity.this, getResources()
                    .getString(R.string.zhuge_nearby_video));
            UserVideoModel item = (UserVideoModel) marker.getObject();
            Navigation.startVideoDetails(
                    String.valueOf(item.videoId),
                    String.valueOf(item.userId),
                    1);
        } else if (marker.getObject() instanceof PublishRequest) { // img text
            AnalyticsUtils.onEvent(MapActivity.this, getResources()
                    .getString(R.string.zhuge_nearby_img));
            PublishRequest item = (PublishRequest) marker.getObject();
            Navigation.startMomentDetail(item.id);
        }

        return true;
    }

    /**
     * 高德地图地址翻译成功回调
     *
     * @param result 得到Amap返回的获取地址消息
     * @param rCode  请求结果Code
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The buttons are re-enabled before the result is checked. 1000 is AMap's success code; a
        // failed search or missing formatted address returns before Session, cityAdCode or
        // addressCallback change. The centre written to Session is centerLatLng from the last
        // reverseGeocodeCenter call, since searchAddressAt does not set it.
        setLocateButtonsClickable(true);
        if (rCode == 1000 && result != null
                && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
        } else {
            return;
        }
        Session.setCenterLongitude(Float.valueOf((float) centerLatLng.longitude));
        Session.setCenterLatitude(Float.valueOf((float) centerLatLng.latitude));
        Session.setCity(result.getRegeocodeAddress().getCity());
        cityAdCode = result.getRegeocodeAddress().getAdCode();
        // For this one ad code, Session's city is replaced by the province.
        if ("500105".equals(cityAdCode)) {
            String province = result.getRegeocodeAddress().getProvince();
            Session.setCity(province);
        }
        // The name is the two parts joined with no separator: province "P" and city "C" give "PC".
        String addressName = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress()
                .getCity();
        if (addressCallback != null) {
            addressCallback.onResult(addressName);
            addressCallback = null;
        }

    }

    /**
     * 高德地图地址翻译回调（无实现）
     *
     * @param result 得到Amap返回的获取地址消息
     * @param rCode  请求结果Code
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 高德地图的重写方法
     *
     * @param onLocationChangedListener 系统定位监听
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map hands over its listener here when location is enabled in initMap; deactivate
        // below does nothing.
        this.locationListener = onLocationChangedListener;
    }

    /**
     * 高德地图的重写方法
     */
    @Override
    public void deactivate() {
    }

    /**
     * 生命周期方法
     */
    @Override
    public void onResume() {
        // mapView is null after onDestroy, hence the check.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 生命周期方法
     */
    @Override
    public void onDestroy() {
        // The client is stopped before being released. Setting mapView to null is what the mapView
        // == null guards in the loaders and flight steps check, so delayed posts that run after
        // destruction return early.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * 穿越到服务器返回的位置
     */
    public void startUfoFlight() {
        // cityAdCode is null if no reverse geocode has succeeded yet; the result goes to
        // zoomOutAndSearch.
        locateMode = 1;
        BubbleDao.requestUfo(cityAdCode, this::zoomOutAndSearch);
    }

    void zoomOutAndSearch(Integer requestMode, JsonData targetGeo) {
        // The zoom is truncated and then lowered by 2: 17.6 becomes 17 and then 15. It is computed
        // before the result code is checked.
        int zoomLevel = (int) aMap.getCameraPosition().zoom - 2;
        // A result of 1 zooms out over 600 ms and then starts the flight; any other value only
        // re-enables the buttons.
        if (requestMode == 1) {
            aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 600, null);
            DelayUtil.delayedPost(600, () -> animateFlyTo(zoomLevel, targetGeo));
        } else {
            setLocateButtonsClickable(true);
        }
    }

    /**
     * Both edge points are taken from the view before anything moves, at half height on the left
     * and right edges: a 1080 by 1920 view gives (0, 960) and (1080, 960). The flight pans west
     * over 0–300 ms and east over 300–900 ms, jumps to the target at 900 ms, then zooms in and
     * reverse-geocodes at 1100 ms. bounds.right and bounds.bottom serve as width and height.
     */
    void animateFlyTo(int zoomLevel, JsonData targetGeo) {
        if (mapView == null) {
            return;
        }
        Rect bounds = new Rect();
        mapView.getLocalVisibleRect(bounds);
        int screenWidth = bounds.right;
        int screenHeight = bounds.bottom;
        LatLng westBound = aMap.getProjection().fromScreenLocation(new Point(0, screenHeight / 2));
        LatLng eastBound = aMap.getProjection().fromScreenLocation(new Point(screenWidth, screenHeight / 2));

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(westBound, zoomLevel), 300, null);

        DelayUtil.delayedPost(300, () -> animateToLatLng(eastBound, zoomLevel));

        DelayUtil.delayedPost(900, () -> moveToLatLngFrom(targetGeo, zoomLevel));

        DelayUtil.delayedPost(1100, () -> searchAddressAt(targetGeo));
    }

    /**
     * This is the second leg of the flight, reached at 300 ms; it pans to the east point over 600
     * ms.
     */
    void animateToLatLng(LatLng latLng, int zoomLevel) {
        if (mapView == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel), 600, null);
    }

    /**
     * Jumps without animation to the "lat" and "lng" values of the server response, keeping the
     * reduced zoom.
     */
    void moveToLatLngFrom(JsonData targetGeo, int zoomLevel) {
        if (mapView == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetGeo.get("lat").asDouble(),
                targetGeo.get("lng").asDouble()), zoomLevel));
    }

    /**
     * addressCallback is set before the query so the toast reports the arrival. The address is
     * used if it is not empty, otherwise DEFAULT_NAME. A new GeocodeSearch with this as listener
     * sends its result to onRegeocodeSearched.
     */
    void searchAddressAt(JsonData targetGeo) {
        if (mapView == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17), 600, null);

        LatLonPoint centerPoint = new LatLonPoint(targetGeo.get("lat").asDouble(), targetGeo.get("lng").asDouble());
        addressCallback = address -> ToastUtils.showShort("已成功穿越至"
                + (TextUtils.isEmpty(address) ? DEFAULT_NAME : address));
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Both buttons are always set together, so a locate and a UFO flight cannot be started while
     * either is pending.
     */
    public void setLocateButtonsClickable(boolean status) {
        locButton.setClickable(status);
        ufoButton.setClickable(status);
    }

    public void locateToSavedPosition() {
        // Uses the last successful location result saved by onLocationChanged, not the map centre.
        locateMode = 0;
        moveCameraTo(Session.getLocationLatitude(), Session.getLocationLongitude());
    }


    /**
     * 开关自定义瓦片图层
     */
    public void toggleTileOverlay(boolean isOn) {
        //加载地图图层
        if (isOn) {
            // Tiles are 256 by 256 pixels, with the URL path filled as zoom, then y, then x: tile
            // x 3, y 5, zoom 4 gives path 4/5/3. A malformed URL makes getTileUrl return null.
            // Disk caching is off for this layer.
            UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
                @Override
                public URL getTileUrl(int x, int y, int z) {
                    URL url = null;
                    try {
                        //x,y 是表示瓦片坐标，z 表示缩放级别。
                        url = new URL(String.format("http://tiles.example/map/%d/%d/%d"
                                , z, y, x));

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    return url;
                }
            };
            if (tileProvider != null) {
                tileOverlay = aMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(tileProvider)
                        .diskCacheEnabled(false));
            }
        } else {
            // Turning off only hides the overlay added last, which stays on the map.
            if (tileOverlay != null) {
                tileOverlay.setVisible(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // PermissionUtil gets this as the callbacks object for onPermissionsGranted and
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The requestCode is not checked. The camera moves to the saved location, and the client
        // is restarted only if startLocation created it, which happens when isloc was true.
        moveCameraTo(Session.getLocationLatitude(), Session.getLocationLongitude());
        if (locationClient != null) {
            locationClient.startLocation();
        }
        permissionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort("获取权限失败");
    }

    public void loadStartupTag() {
        // The "tag" event is handled by onTabSwitched.
        EventBusHelper.subscribe("tag", "", this::onTabSwitched);
    }

    /**
     * The event arguments are ignored. The current mode is redrawn with loadFromCache true after a
     * 200 ms delay, with the loading dialog shown and the tabs recoloured.
     */
    void onTabSwitched(Object[] arg) {
        if (mode == 1) {
            loadFromCache = true;
            DialogUtil.show(DialogFactory.create(this, ""));
            DelayUtil.delayedPost(200, () -> reloadUserMarkers());
            videoTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTab.setTextColor(getResources().getColor(R.color.red_ed));
            imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
        } else if (mode == 2) { // 视频模式
            loadFromCache = true;
            DialogUtil.show(DialogFactory.create(this, ""));
            DelayUtil.delayedPost(200, () -> reloadVideoMarkers());
            videoTab.setTextColor(getResources().getColor(R.color.red_ed));
            imageTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTextTab.setTextColor(getResources().getColor(R.color.font_151));
        } else if (mode == 3) { // 图文模式
            loadFromCache = true;
            DialogUtil.show(DialogFactory.create(this, ""));
            DelayUtil.delayedPost(200, () -> reloadImageMarkers());
            videoTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTab.setTextColor(getResources().getColor(R.color.font_151));
            imageTextTab.setTextColor(getResources().getColor(R.color.red_ed));
        }
    }

    /**
     * These wrappers give the delayed posts in onTabSwitched a method to call; each runs its
     * loader with whatever loadFromCache is when it runs.
     */
    void reloadUserMarkers() {
        loadUserMarkers();
    }

    void reloadVideoMarkers() {
        loadVideoMarkers();
    }

    void reloadImageMarkers() {
        loadImageMarkers();
    }
}
