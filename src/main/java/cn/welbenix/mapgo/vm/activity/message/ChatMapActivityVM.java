/*
 * Drives a chat location screen on an AMap map in one of three modes read from the launching
 * intent: view-only with no point, view-only with a given point drawn as a labelled marker, or
 * picking mode. In picking mode a one-shot location result places a marker pinned to the map's
 * pixel centre. Each time the camera settles, the centre is reverse-geocoded and becomes the
 * picked point. latitude, longitude and address hold that point; location results and geocode
 * results write it, and the send button posts it as a ServerAreaEvent with a static-map thumbnail
 * URL, then closes the activity. The constructor wires the views, initMap must run before any map
 * use, and detach releases the location client.
 */
package cn.welbenix.mapgo.vm.activity.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChatMapBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.message.ChatMapActivity;

import com.aliyun.common.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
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

import org.greenrobot.eventbus.EventBus;

public class ChatMapActivityVM extends BaseVM implements AMapLocationListener, LocationSource, AMap.OnCameraChangeListener {
    private ChatMapActivity chatMapActivity;
    private AMap aMap;
    private double mMyLat;
    private double mMyLng;
    private String mMyPoi;
    private AMapLocationClient mLocationClient;
    /**
     * Map-side callback handed over in activate; location results are passed to it so the map
     * draws its my-location dot.
     */
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    private BitmapDescriptor mBitmapDescriptor;
    /**
     * Set only by addLocatedMarker and null in the view-only modes, which skips the hop animation
     * and the position sync.
     */
    private Marker marker;
    private ValueAnimator animator;
    /**
     * latitude, longitude and address form the point the send button posts; address stays null
     * until a location result or a geocode result arrives.
     */
    private double latitude;
    private double longitude;
    private String address;
    private ActivityChatMapBinding binding;
    private ImageView iv_location;
    private String path = "";
    private String tv_address = "";
    private MapgoGeoModel model;
    private View.OnClickListener sendListener;
    private UiSettings mapset;

    /**
     * initView runs here, before initMap, so the listeners exist as soon as the binding does; they
     * touch aMap and the location client only when tapped.
     */
    public ChatMapActivityVM(ActivityChatMapBinding binding, ChatMapActivity chatMapActivity) {
        this.binding = binding;
        this.chatMapActivity = chatMapActivity;
        initView();
    }

    /**
     * Must run after construction and before any callback that uses aMap. A "location" extra gives
     * a view-only map with no point. An "extra" extra gives a view-only map centred on the point
     * from extra (latitude) and extra2 (longitude), with extra3 as its label. Otherwise picking
     * mode starts through initLoc.
     */
    public void initMap() {
        aMap = binding.locationmap.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationType(1);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        mapset = aMap.getUiSettings();
        mapset.setZoomControlsEnabled(false);
        mapset.setScrollGesturesEnabled(true);
        mapset.setRotateGesturesEnabled(false);
        if (chatMapActivity.getIntent().hasExtra("location")) {
            // Clearing the label and making the button non-clickable keeps it inert; the geocode
            // callback checks isClickable before re-attaching sendListener, because setting a
            // click listener would make the view clickable again.
            binding.tvSend.setText("");
            binding.tvSend.setClickable(false);
            // initLoc never runs in this mode, so the location client stays null; hiding the
            // my-location button keeps its handler out of reach.
            binding.rcExtLocationMarker.setVisibility(View.GONE);
            binding.rcExtMyLocation.setVisibility(View.GONE);
        } else if (chatMapActivity.getIntent().hasExtra("extra")) {
            String extra = chatMapActivity.getIntent().getStringExtra("extra");
            // A missing extra or extra2 leaves that coordinate at 0; a non-numeric string makes
            // Double.parseDouble throw NumberFormatException.
            double extra1 = 0;
            if (extra != null) {
                extra1 = Double.parseDouble(chatMapActivity.getIntent().getStringExtra("extra"));
            }
            double extra2 = 0;
            if (chatMapActivity.getIntent().getStringExtra("extra2") != null) {
                extra2 = Double.parseDouble(chatMapActivity.getIntent().getStringExtra("extra2"));
            }
            String extra3 = chatMapActivity.getIntent().getStringExtra("extra3");
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(extra1, extra2), 17));
            getMarkSecond(new LatLng(extra1, extra2), extra3);
            binding.tvSend.setText("");
            binding.tvSend.setClickable(false);
            binding.rcExtLocationMarker.setVisibility(View.GONE);
            binding.rcExtMyLocation.setVisibility(View.GONE);
        } else {
            initLoc();
        }
    }

    /**
     * Adds a marker at a fixed geographic position, using the inflated label layout turned into a
     * bitmap as its icon; unlike the picking marker it is not pinned to the screen centre.
     */
    private void getMarkSecond(LatLng latLng, String address) {
        MarkerOptions oo = new MarkerOptions().position(latLng);
        View markerView = LayoutInflater.from(chatMapActivity).inflate(R.layout.view_chat_map_self_mark, null, false);
        TextView text_tv = markerView.findViewById(R.id.tv_address);
        if (text_tv != null) {
            text_tv.setText(address);
        }
        oo.icon(BitmapDescriptorFactory.fromView(markerView));
        aMap.addMarker(oo);

    }

    /**
     * Uses aMap through the style setup, so initMap must have assigned it first. The client gives
     * one result per startLocation call, with address lookup on and cached results allowed; the
     * my-location button calls startLocation again for a new one.
     */
    public void initLoc() {
        etupLocationStyle();
        //初始化定位
        mLocationClient = new AMapLocationClient(chatMapActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(0);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * Longitude comes before latitude in both the location and markers parameters, so for lat 39.9
     * and lng 116.4 each reads 116.4,39.9. The image is 408*240 at scale 2 and zoom 16, with one
     * marker labelled A.
     */
    private String getMapUrl(String lat, String lng) {

        return "http://restapi.amap.com/v3/staticmap?location=" +
                lng + "," + lat + "&zoom=16&scale=2&size=408*240&markers=mid,,A:"
                + lng + "," + lat+"&key=YOUR_AMAP_WEB_KEY";

    }

    /**
     * The zero stroke width and a fill with alpha 0 make the accuracy circle invisible, leaving
     * only the custom dot.
     */
    private void etupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location_point));
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Wires the my-location, back and send buttons. The my-location handler relies on initLoc
     * having created the client, which is so only in picking mode, the one mode where that button
     * is visible.
     */
    private void initView() {
        iv_location = binding.rcExtMyLocation;
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationClient.startLocation();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatMapActivity.finish();
            }
        });
        sendListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the latest picked point; before any fix or camera settle, address is
                // still null and nothing is sent.
                if (address == null) {
                    return;
                }
                // poi and address both receive the same address string.
                model = new MapgoGeoModel();
                model.setLatitude(latitude);
                model.setLongitude(longitude);
                model.setPoi(address);
                // The float zoom is truncated, so 17.8 becomes map level 17.
                model.setMapLevel((int) aMap.getCameraPosition().zoom);
                model.setAddress(address);
                model.setThumbPath(getMapUrl(latitude+"",longitude+""));
                sendEvent();
            }
        };
        binding.tvSend.setOnClickListener(sendListener);
    }

    /**
     * Posts the model on the default EventBus before finishing, so subscribers receive the point
     * as this screen closes.
     */
    private void sendEvent() {
        ServerAreaEvent serverAreaEvent = new ServerAreaEvent();
        serverAreaEvent.setModel(model);
        EventBus.getDefault().post(serverAreaEvent);
        chatMapActivity.finish();
    }

    /**
     * 实现定位回调
     *
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // An error code of 0 marks a usable result; it becomes the picked point and sending is
            // switched back on.
            if (location.getErrorCode() == 0) {
                mMyLat = location.getLatitude();
                mMyLng = location.getLongitude();
                mMyPoi = location.getProvince() + location.getCity() + location.getCity() +
                        location.getDistrict() + location.getStreet() + location.getStreetNum();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddress();
                // Hands the result to the map's listener from activate through CallUtil.asyncCall
                // rather than calling it at once.
                CallUtil.asyncCall(500, () -> mListener.onLocationChanged(location));
                // Each successful result adds a new centre-pinned marker, and that marker becomes
                // the one the camera callbacks move and animate.
                addLocatedMarker(new LatLng(latitude, longitude), address);
                // Restores sendListener in case an earlier failure replaced it with the toast
                // handler.
                binding.tvSend.setOnClickListener(sendListener);
            } else {
                ToastUtil.showToast(chatMapActivity, "定位失败");
                // On failure sending is replaced by a toast until a later fix or a reverse geocode
                // picks a point.
                binding.tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast(chatMapActivity, "定位失败,无法发送位置");
                    }
                });
            }
        } else {
            // A null location is handled like an error code: sending is swapped for the failure
            // toast, but no immediate toast is shown.
            binding.tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast(chatMapActivity, "定位失败,无法发送位置");
                }
            });
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs each time the camera stops moving. It starts an asynchronous reverse geocode of the new
     * centre within 200 metres and, when a picking marker exists, starts the marker hop at once
     * rather than waiting for the result.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Captured as final so the callback records the centre this search was made for, even if
        // the camera has moved again by the time the result arrives.
        final LatLng latLng = cameraPosition.target;
        GeocodeSearch geocodeSearch = new GeocodeSearch(chatMapActivity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A null result or a null address leaves the picked point unchanged.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                longitude = latLng.longitude;
                latitude = latLng.latitude;
                // Joins province, city, district, street and number with no separators; this is
                // both the label shown and the address sent.
                address = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict() +
                        regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
                String URL = longitude + "," + latitude;
                String size = UIUtils.dip2px(111) + "*" + UIUtils.dip2px(77);
                path = "http://restapi.amap.com/v3/staticmap?\n" +
                        "location=" + URL + "&zoom=14&size=" + size + "&scale=2&markers=mid,,A:" + URL + "&key=YOUR_AMAP_WEB_KEY";
                binding.rcExtLocationMarker.setText(address);
                // Re-attached only while the button is clickable, so the view-only modes stay
                // inert. In picking mode this also replaces a failure toast handler once a point
                // is known.
                if (binding.tvSend.isClickable()) {
                    binding.tvSend.setOnClickListener(sendListener);
                }
                // Keeps the marker's geographic position in step with the centre where it is
                // drawn.
                if (marker != null) {
                    marker.setPosition(latLng);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
        if (marker != null) {
            animMarker();
        }
    }

    /**
     * Makes the centre marker hop. Its pixel y goes from half the map height to 30 px above that
     * and back, 150 ms each way with one reversed repeat. For a map 800 px tall that is 400 to 370
     * to 400, with x held at the horizontal centre.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animMarker() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // The animator is built once and reused. Its listeners read the marker field on every
            // frame, so they follow whichever marker is current.
            if (animator != null) {
                animator.start();
            } else {
                // getHeight() / 2 is integer division, so a height of 801 starts the hop at 400.
                animator = ValueAnimator.ofFloat(binding.locationmap.getHeight() / 2, binding.locationmap.getHeight() / 2 - 30);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(150);
                animator.setRepeatCount(1);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        marker.setPositionByPixels(binding.locationmap.getWidth() / 2, Math.round(value));
                    }
                });
                Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // On end the icon is reset to the last descriptor set by addLocatedMarker.
                        marker.setIcon(mBitmapDescriptor);
                    }
                };
                animator.addListener(listener);
                animator.start();
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Creates the picking marker and pins it to the map's pixel centre, so it stays put on screen
     * while the map pans beneath it; the label shows the location result's address.
     */
    private void addLocatedMarker(LatLng latLng, String info) {
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.rc_ext_location_marker);
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(mBitmapDescriptor);
        marker = aMap.addMarker(options);
        marker.setPositionByPixels(binding.locationmap.getWidth() / 2, binding.locationmap.getHeight() / 2);
        binding.rcExtLocationMarker.setText(String.format("%s", info));
    }

    @Override
    public void deactivate() {

    }

    /**
     * Stops and destroys the location client; the null check covers the view-only modes, where
     * initLoc never created one.
     */
    @Override
    public void detach() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
