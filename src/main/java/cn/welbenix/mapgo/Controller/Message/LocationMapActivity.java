/*
 * Shows a map for choosing a location to send in a chat, or for viewing a location that was
 * received. The boolean extra "sendLocation" selects the mode. When it is true, the camera is
 * centred on the latitude and longitude extras and a marker is placed there. When it is false, one
 * battery-saving location fix is requested, a LocationContent is built from it, and the fix is
 * passed to the map's location layer. Each time the camera settles, a reverse-geocode of the
 * camera target replaces locationContent with a street address and a static-map URL. Pressing send
 * hands the current locationContent to the static callback and closes the screen.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.callback.ResultCallback;
import cn.jpush.im.android.api.content.LocationContent;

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
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.text.SimpleDateFormat;

/**
 * The activity is its own LocationSource. The map hands it a listener through activate(), and
 * fixes from the location client are forwarded to that listener so the map can draw the
 * my-location icon.
 */
public class LocationMapActivity  extends android.support.v4.app.FragmentActivity implements AMapLocationListener, AMap.OnCameraChangeListener,
        LocationSource{
    private AMap aMap;
    private MapView mapView;
    private Marker marker;//定位雷达小图标
    private UiSettings mUiSettings;
    Bitmap bitmap;

    private double latitude;
    private double longitude;

    private String address;
    private GeocodeSearch geocodeSearch;
    private LocationContent locationContent;
    /**
     * This starts empty. A fix that arrives before any reverse-geocode has finished stores this
     * empty value as the "location" extra.
     */
    private String staticMapUrl = "";

    private TextView sendButton;
    /**
     * True when the screen was opened to show a location passed in through the intent, rather than
     * to locate the device.
     */
    private boolean sendLocation;

    private Intent intent;
    /**
     * Static, so it must be set through setCallback before this screen opens. onSendClick calls it
     * without a null check.
     */
    public static ResultCallback<LocationContent> callback;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * 定位核心声明类
     */
    private AMapLocationClient mlocationClient;
    /**
     * 定位回掉监听器
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * 定位参数设置
     */
    AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationmap);

        mapView = (MapView) findViewById(R.id.locationmap);
        // MapView needs each lifecycle event forwarded to it. onCreate, onSaveInstanceState,
        // onResume, onPause and onDestroy all do this.
        mapView.onCreate(savedInstanceState);
        initTitleBar();
        // Must run after initTitleBar, because that method assigns aMap, intent and sendLocation,
        // and setupMap reads all three.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    //初始化TitleBar
    protected void initTitleBar() {
        aMap = mapView.getMap();
        UCTitleBar titleBar = (UCTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("地图");
        titleBar.setBackListener(v -> onBackClick(v));
        sendButton = (TextView) findViewById(R.id.mapsend);
        intent = getIntent();
        // Defaults to false, so if the extra is missing the screen locates the device.
        sendLocation = intent.getBooleanExtra("sendLocation", false);
        if(sendLocation){
            sendButton.setText("");
            sendButton.setClickable(false);//正在发送位置消息，不显示发送按钮
        }
        titleBar.setMapSendListener(v -> onSendClick(v));
    }

    void onBackClick(View view) {
        finish();
    }

    void onSendClick(View view) {
        // This is null until a fix or a reverse-geocode result has arrived. Whichever of the two
        // came last decides what is sent.
        LocationContent content = getLocationContent();
        callback.onResult(content);
        finish();
    }

    protected void init() {
        setupMap();
    }

    public void setupMap(){
        // Zoom 17 matches the zoom stored in every LocationContent built here and the zoom used by
        // animateCameraTo.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));//设置地图放大系数为17
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnCameraChangeListener(this);//拖动地图

        mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        mUiSettings.setZoomControlsEnabled(false);//进行缩放
        mUiSettings.setRotateGesturesEnabled(false);// 禁止旋转
        // With scrolling disabled the user cannot pan. The camera target only moves through code
        // such as animateCameraTo or the location layer.
        mUiSettings.setScrollGesturesEnabled(false);// 禁止移动
        if(sendLocation){
            // These locals shadow the fields. If an extra is missing its default of 0 is used,
            // which centres the map on 0,0.
            double latitude = intent.getDoubleExtra("latitude",0);
            double longitude = intent.getDoubleExtra("longitude",0);
            animateCameraTo(latitude, longitude);
            addMarker();
        } else {
            startLocation();
        }
    }

    /**
     * 初始化定位
     */
    public void startLocation() {
        // The custom icon style is applied before the client starts, so the first fix is already
        // drawn with it.
        setLocationStyle();
        //初始化定位
        mlocationClient = new AMapLocationClient(MainApp.getInstance().getApplicationContext());
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //Battery_Saving：低功耗模式；
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setGpsFirst(false);
        // Address lookup is requested so that getAddress() in onLocationChanged returns readable
        // text.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(0);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    //定位图标设置
    private void setLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.anchor_point));
        //定位蓝色圈设置
        locationStyle.strokeWidth(0.0f);
        // A fully transparent fill together with the zero stroke width hides the accuracy circle
        // around the icon.
        int color1 = Color.parseColor("#00ffffff");
        locationStyle.radiusFillColor(color1);

        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null) {
            // An error code of 0 means the fix succeeded. Any other code takes the failure branch.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
                locationContent = new LocationContent(latitude, longitude, 17, address);
                locationContent.setStringExtra("location",staticMapUrl);
                // The fix goes to the map listener after a 500 ms delay. mListener is set by
                // activate(), which the map calls once setMyLocationEnabled(true) has taken
                // effect.
                DelayUtil.postDelayed(500,()-> notifyLocationChanged(aMapLocation));
            } else {
                //定位失败
                ToastUtils.showShort("定位失败");
                // On failure the send button's click is replaced with a toast, so it cannot send a
                // missing location.
                sendButton.setOnClickListener(v -> ToastUtils.showShort("定位失败,无法发送位置"));
            }
        } else {
            sendButton.setOnClickListener(v -> ToastUtils.showShort("定位失败,无法发送位置"));
        }
    }

    void notifyLocationChanged(AMapLocation aMapLocation) {
        mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stores the listener that notifyLocationChanged uses to hand fixes to the map.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
    }

    public LocationContent getLocationContent(){

        return locationContent;
    }

    public static void setCallback(ResultCallback<LocationContent> callback) {
        LocationMapActivity.callback = callback;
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
        // The client only exists when the device was located, that is when sendLocation is false.
        // That is why it is null-checked here.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mapView.onDestroy();
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        // The location that gets sent is the settled camera centre, not the raw fix. Each settled
        // camera move starts a new asynchronous reverse-geocode, and its result overwrites
        // locationContent.
        final LatLng latLng = cameraPosition.target;
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // If the result is null or has no address, the previous locationContent is kept
                // unchanged.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // The address is built by joining province, city, district, street and number with
                // no separators.
                locationContent = new LocationContent(latLng.latitude,latLng.longitude,17,
                        regeocodeAddress.getProvince()+regeocodeAddress.getCity()+regeocodeAddress.getDistrict()+
                        regeocodeAddress.getStreetNumber().getStreet()+regeocodeAddress.getStreetNumber().getNumber());

                // Longitude comes first. For example a target at latitude 31.2 and longitude 121.4
                // gives "121.4,31.2".
                String location = locationContent.getLongitude()+","+locationContent.getLatitude();
                // The image size is 111 by 77 dp, converted to pixels for the current screen
                // density.
                String size = DisplayUtils.dp2px(LocationMapActivity.this, 111)+"*"+DisplayUtils.dp2px(LocationMapActivity.this, 77);
                staticMapUrl = "http://restapi.amap.com/v3/staticmap?location="+location+"&zoom=14&size="+size+"&scale=2&markers=mid,,A:"+location+"&key=YOUR_AMAP_WEB_KEY";

                locationContent.setStringExtra("location",staticMapUrl);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 200 metres of the point, with coordinates given in the map's own system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The search runs asynchronously. A send pressed before the result arrives uses the
        // previous locationContent.
        search.getFromLocationAsyn(query);

    }

    private String buildStaticMapUrl(double latitude, double longitude){
        return "http://restapi.amap.com/v3/staticmap?location="+longitude+","+latitude+
                "&zoom=16&scale=2&size=408*240&markers=mid,,A:"+
                longitude+","+latitude+
                "&key=YOUR_AMAP_WEB_KEY";
    }

    /**
     * 绘制跳转动画，指定位置为中心
     */
    public void animateCameraTo(double lat, double lng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(lat, lng), 17f));
    }

    public void addMarker() {
        MarkerOptions options = new MarkerOptions();
        // Reads the same extras as setupMap, with the same default of 0.
        LatLng latLng = new LatLng(intent.getDoubleExtra("latitude",0),intent.getDoubleExtra("longitude",0));
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.anchor_point));
        aMap.addMarker(options);
    }
}
