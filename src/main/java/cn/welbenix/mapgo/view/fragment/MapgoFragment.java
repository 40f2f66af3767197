/*
 * Shows nearby authorized technicians as clustered markers on an AMap map, filled from cloud-table
 * searches around the visible map center. initView reads the saved city from BaseConfig,
 * configures the map, creates the cloud and POI searchers and starts a first search;
 * onCloudSearched turns each CloudItem into an AuthedTechModel, refills clusterItems and creates
 * the ClusterOverlay on first use. Camera moves that change zoom by more than half a level, or pan
 * at least half the screen height, queue another search 600 ms later, and the cloudSearching flag
 * drops calls made while a search is running. Marker taps open or update a MapgoBubblesFragment,
 * which touches, a RefreshEvent or the bottom-sheet callback hide again. Position arrives through
 * the LocationSource activate/deactivate pair, and the client is stopped after each delivered fix.
 */
package cn.welbenix.mapgo.view.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.DensityUtils;
import cn.welbenix.base.utils.LogUtils;
import cn.welbenix.base.utils.ScreenUtils;
import cn.welbenix.base.utils.SysUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.app.MapgoApplication;
import cn.welbenix.mapgo.component.map.cluster.Cluster;
import cn.welbenix.mapgo.component.map.cluster.ClusterItem;
import cn.welbenix.mapgo.component.map.cluster.ClusterOverlay;
import cn.welbenix.mapgo.component.map.cluster.ClusterRender;
import cn.welbenix.mapgo.component.map.cluster.OnClusterItemClickListener;
import cn.welbenix.mapgo.databinding.FragmentMapgoBinding;
import cn.welbenix.mapgo.event.MapgoContainerEvent;
import cn.welbenix.mapgo.event.RefreshEvent;
import cn.welbenix.mapgo.helper.permission.PermissionUtils;
import cn.welbenix.mapgo.model.AuthedTechModel;
import cn.welbenix.mapgo.model.CityModel;
import cn.welbenix.mapgo.model.MapgoGeoModel;
import cn.welbenix.mapgo.model.TechFilterModel;
import cn.welbenix.mapgo.presenter.fragment.MapgoFragmentPresenter;
import cn.welbenix.mapgo.utils.UmengEvents;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.view.base.BaseFragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 冒泡fragment
 */
public class MapgoFragment extends BaseFragment implements OnClusterItemClickListener, MapgoBubblesFragment.BubbleListener, AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, LocationSource, CloudSearch.OnCloudSearchListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Stays true until the first permission request in checkLocationPermission; after that, a
     * further denial resets the map instead of asking again with a rationale.
     */
    private boolean rationaleShown = true;

    /**
     * Last position from onMyLocationChange, starting at the BaseConfig city center; locateMe uses
     * it only when both coordinates are positive, otherwise cityLatLng.
     */
    private LatLng myLocation;
    /**
     * MIN_ZOOM and MAX_ZOOM bound the map in setupMap; NEARBY_ZOOM is used by moveToCity and
     * animateCameraTo, FOCUS_ZOOM by animateToLocation at startup.
     */
    public static final int MIN_ZOOM = 11;
    public static final int NEARBY_ZOOM = 15;
    public static final int FOCUS_ZOOM = 17;
    //最大缩放级别
    public static final int MAX_ZOOM = 19;

    /**
     * Fixed fallback used only by moveToCity after a repeated permission denial; it does not
     * follow the city stored in BaseConfig.
     */
    private static final CityModel defaultCity = new CityModel("0571", "杭州", 30.27417d, 120.155165d);
    private MapgoFragmentPresenter presenter;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationChangedListener;
    private MyLocationStyle myLocationStyle;

    private Projection projection;

    /**
     * Created in initClusterOverlay on the first non-null cloud result, so it is null until then;
     * refreshClusters and the camera listener rely on that ordering.
     */
    private ClusterOverlay clusterOverlay;
    private Map<Integer, Drawable> drawableCache = new HashMap<>();
    /**
     * Cluster grouping radius in dp, converted to pixels with DensityUtils.dp2px when the overlay
     * is built.
     */
    private int clusterRadius = 40;
    /**
     * The overlay is built with this list and refreshClusters passes it again, so onCloudSearched
     * clears and refills it in place rather than assigning a new list.
     */
    private List<ClusterItem> clusterItems = new ArrayList<>();

    private MapView mapView;

    /**
     * City center from BaseConfig; it replaces a search center that has a zero coordinate and is
     * the locateMe fallback.
     */
    private LatLng cityLatLng;
    private CloudSearch cloudSearch;

    private PoiSearch poiSearch;
    private GeocodeSearch geocodeSearch;

    /**
     * Starts at 0, so the first onCameraChangeFinish after the startup animation to FOCUS_ZOOM
     * sees |17 - 0| = 17 > 0.5 and takes the zoom branch, which schedules a search.
     */
    private float lastZoom;

    /**
     * Set by updateCloudSearch and cleared in onCloudSearched, so overlapping requests, such as
     * several queued 600 ms runnables, collapse into one.
     */
    private boolean cloudSearching; // 是否正在进行云检索
    /**
     * While true, the next cloud result redraws clusters with refreshClusters and clears the flag;
     * camera moves call clusterOverlay.updateClusters() only once it is false, and by then
     * onCloudSearched has already created the overlay.
     */
    private boolean initialSearchPending = true;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment; it delays camera-triggered searches.
     */
    private Handler handler = new Handler();

    private CityModel currentCity;//当前城市

    /**
     * Copied from techFilter on each filtered search; -1 sends an empty "sex" filter value, and
     * any other value is sent as its decimal string.
     */
    private int sexFilter = -1;
    private List<String> techFilters = new ArrayList<>();
    private List<AuthedTechModel> authedTechList;

    /**
     * Set from a type-14 RefreshEvent; while null, searches carry no filter strings.
     */
    private TechFilterModel techFilter;

    /**
     * Center at which a pan last triggered a search; only the pan branch of the camera listener
     * updates it, so a zoom-triggered search does not reset the pan threshold.
     */
    private LatLng lastSearchCenter;
    /**
     * Static join point describing onResume, built once when the class loads and paired with the
     * instance in onResume.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("MapgoFragment.java", MapgoFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "cn.welbenix.mapgo.view.fragment.MapgoFragment", "", "", "", "void"), 763);
    }

    /**
     * Delegates to createPresenter so the base class receives the same presenter that is also kept
     * typed in the presenter field.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    public static MapgoFragment newInstance() {
        return new MapgoFragment();
    }

    @Override
    public String getTitle() {
        return "冒泡";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mapgo;
    }

    /**
     * Casts binding to FragmentMapgoBinding, so it needs the layout's binding to exist and to be
     * of that type when called.
     */
    protected MapgoFragmentPresenter createPresenter() {
        presenter = new MapgoFragmentPresenter((FragmentMapgoBinding) binding, this);
        return presenter;
    }

    /**
     * EventBus registration here is matched by the unregister in onDestroy; a non-numeric stored
     * latitude or longitude makes Double.parseDouble throw.
     */
    @Override
    protected void initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        EventBus.getDefault().register(this);
        //先初始化为当前选择的城市信息
        currentCity = new CityModel(BaseConfig.getCityCode(), BaseConfig.getCityName(), Double.parseDouble(BaseConfig.getLatitude()), Double.parseDouble(BaseConfig.getLongitude()));

        cityLatLng = new LatLng(Double.parseDouble(BaseConfig.getLatitude()), Double.parseDouble(BaseConfig.getLongitude()));
        myLocation = cityLatLng;
        lastSearchCenter = cityLatLng;


        // mapView.onCreate must run before getMap, setupMap needs aMap, initPoiSearch needs
        // currentCity, and initCloudSearch must come before updateCloudSearch because the search
        // uses cloudSearch.
        mapView = ((FragmentMapgoBinding) binding).mapView;
        mapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setupMap();
        initCloudSearch();
        initPoiSearch();
        updateCloudSearch();
    }

    /**
     * Runs each time the fragment becomes visible: it restarts location, which does nothing until
     * activate has created the client, then checks permission.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.d("MapgoFragment", "onSupportVisible.................");
        startLocating();
        checkLocationPermission();
    }

    /**
     * First denial: request with rationale and request code 2. Later denial while still refused:
     * clear the map, move to defaultCity and tell the presenter permission is missing.
     */
    private void checkLocationPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean hasPermission = PermissionUtils.hasPermissions(getActivity(), perms);
        if (hasPermission) {
            ((MapgoFragmentPresenter) basePresenter).setLocationPermissionGranted(true);
        } else {
            if (rationaleShown) {
                rationaleShown = false;
                PermissionUtils.requestPermissions(this, getString(R.string.rational_location), 2, perms);
            } else {
                // 未授予定位权限，重置map
                clearMap();
                moveToCity();
                ((MapgoFragmentPresenter) basePresenter).setLocationPermissionGranted(false);
            }
        }
    }

    /**
     * 移动到城市
     */
    private void moveToCity() {
        // Moves instantly, without animation; any exception is printed and swallowed so a failing
        // camera move does not abort the permission path.
        try {
            LatLng latLng = new LatLng(defaultCity.getLatitude(), defaultCity.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, NEARBY_ZOOM, 0, 0));
            aMap.moveCamera(cameraUpdate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化POI搜索
     */
    private void initPoiSearch() {
        // Empty keyword with types from the mapgo_poi_type resource and the city code read at init
        // time; page 1 with at most 3 items, and the search area is set later in searchNearbyPois.
        String shopAndFood = getResources().getString(R.string.mapgo_poi_type);
        PoiSearch.Query query = new PoiSearch.Query("", shopAndFood, currentCity.getCityCode());
        query.setPageSize(3);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
    }

    private void initCloudSearch() {
        cloudSearch = new CloudSearch(getActivity());
        cloudSearch.setOnCloudSearchListener(this);
    }

    // 半个屏幕宽度对应的米数
    private int getHalfScreenWidthMeters() {
        return (int) (ScreenUtils.getScreenWidth((Context) getActivity()) / 2 * aMap.getScalePerPixel());
    }

    /**
     * Delivered on the main thread. Type 14 carries a TechFilterModel and marks the search as
     * initial so its result redraws clusters; if a search is already running, the call returns
     * early and the filter applies to the next search. Type 12 hides the bubbles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (event.getType() == 14) {
            techFilter = (TechFilterModel) event.getObject();
            initialSearchPending = true;
            updateCloudSearch();
        } else if (event.getType() == 12) {
            hideBubbleFragment();
        }
    }

    public TechFilterModel getTechFilter() {
        return techFilter;
    }

    // 更新云存储检索
    private void updateCloudSearch() {
        if (cloudSearching) {
            return;
        }
        cloudSearching = true;
        int raidus = getHalfScreenWidthMeters();
        LatLng center = getCenterLatLng();
        // A zero latitude or longitude from the projection makes the search use the city center
        // instead.
        if (center.latitude == 0 || center.longitude == 0) {
            center = cityLatLng;
        }
        LogUtils.d("MapgoFragment", "updateCloudSearch, raidus == " + raidus);
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), raidus);
        CloudSearch.Query query = null;
        try {
            if (techFilter == null) {
                query = new CloudSearch.Query(SysUtils.getBuildConfigStr(getActivity(), "CLODE_TABLEID"), "", bound);
            } else {
                query = new CloudSearch.Query(SysUtils.getBuildConfigStr(getActivity(), "CLODE_TABLEID"), "", bound);
                sexFilter = techFilter.getSexFilter();
                if (sexFilter == -1) {
                    query.addFilterString("sex", "");
                } else {
                    query.addFilterString("sex", sexFilter + "");
                }
                // Each technique name is added under the same "techniqueName" key, once per entry;
                // a null or empty list adds none.
                techFilters = techFilter.getTechFilters();
                if (techFilters != null && techFilters.size() > 0) {
                    for (String filter : techFilters) {
                        query.addFilterString("techniqueName", filter);
                    }
                }
            }
            query.setPageNum(1);// 设置查询页码
            query.setPageSize(100);// 设置每页返回结果
        } catch (AMapException e) {
            e.printStackTrace();
        }
        cloudSearch.searchCloudAsyn(query);// 异步搜索
    }

    /**
     * Clears the busy flag first, whatever the errorCode or result, so any reply allows the next
     * search to run.
     */
    @Override
    public void onCloudSearched(CloudResult result, int errorCode) {
        cloudSearching = false;
        if (result != null) {
            List<CloudItem> clouds = result.getClouds();
            if (clouds != null) {
                authedTechList = new ArrayList<>();
                for (CloudItem item : clouds) {
                    String id = item.getID();
                    String title = item.getTitle();
                    LatLonPoint point = item.getLatLonPoint();
                    double latitude = point.getLatitude();
                    double longitude = point.getLongitude();
                    String distance = String.valueOf(item.getDistance());
                    String address = item.getSnippet();
                    // userId, sex and techniqueAuthId are parsed with Long.parseLong and
                    // Integer.parseInt, so a missing or non-numeric custom field throws
                    // NumberFormatException and stops the whole result.
                    Map<String, String> techInfo = item.getCustomfield();
                    String videoUrl = techInfo.get("videoUrl");
                    String techAuthId = techInfo.get("techniqueAuthId");
                    String sex = techInfo.get("sex");
                    String userId = techInfo.get("userId");
                    String videoCover = techInfo.get("videoCover");
                    String videoId = techInfo.get("videoId");
                    String nick = techInfo.get("nick");
                    String avatar = techInfo.get("avatar");
                    String tagLabel = techInfo.get("tagLabel");
                    String techniqueName = techInfo.get("techniqueName");
                    String addressDetail = techInfo.get("address");
                    AuthedTechModel model = new AuthedTechModel(Long.parseLong(userId), Integer.parseInt(sex), Long.parseLong(techAuthId), videoUrl, videoCover, videoId, nick, avatar, tagLabel, techniqueName, latitude, longitude, id, title, address, distance, addressDetail);
                    authedTechList.add(model);
                }
                // Log line lists ids and the count, e.g. "[a, b, ] , size == 2".
                StringBuilder sb = new StringBuilder();
                sb.append("onCloudSearched authedTechList [");
                for (int k = 0; k < authedTechList.size(); k++) {
                    sb.append(authedTechList.get(k).getId()).append(", ");
                }

                sb.append("]").append(" , size == ").append(authedTechList.size());
                LogUtils.i(TAG, "onCloudSearched authedTechList == " + sb.toString());

                // A null result leaves clusterItems and the overlay unchanged. An empty one empties
                // clusterItems, so markers that no longer match the filter or area go away.
                if (authedTechList != null) {
                    if (clusterItems == null) {
                        clusterItems = new ArrayList<>();
                    }
                    clusterItems.clear();
                    clusterItems.addAll(authedTechList);
                    // initClusterOverlay does nothing after the first call; refreshClusters runs
                    // only for the first result after a reset, and later results leave regrouping
                    // to the camera listener.
                    initClusterOverlay();
                    if (initialSearchPending) {
                        initialSearchPending = false;
                        refreshClusters();
                    }
                }
            }
        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int errorCode) {

    }

    /**
     * Analytics event, then the tapped item alone is shown; the cast holds because clusterItems is
     * only filled from AuthedTechModel instances.
     */
    @Override
    public boolean clickSingleMarker(ClusterItem marker) {
        MobclickAgent.onEvent(MapgoApplication.getContext(), UmengEvents.MAP_MARKER_CLICK);
        List<AuthedTechModel> authedTechs = new ArrayList<>();
        authedTechs.add((AuthedTechModel) marker);
        showBubbles(authedTechs, "");
        return true;
    }

    /**
     * The clusterItems parameter shadows the field and holds only the tapped cluster's items,
     * which are copied into the bubble list.
     */
    @Override
    public boolean clickCluster(Marker marker, List<ClusterItem> clusterItems) {
        MobclickAgent.onEvent(MapgoApplication.getContext(), UmengEvents.MAP_MARKER_CLICK);
        List<AuthedTechModel> authedTechs = new ArrayList<>();
        for (ClusterItem item : clusterItems) {
            AuthedTechModel authedTech = (AuthedTechModel) item;
            authedTechs.add(authedTech);
        }
        showBubbles(authedTechs, "");
        return true;
    }

    public void resetAppState() {
        AppState.reset();
    }

    /**
     * With permission, animates to myLocation or to the city center, and only after the animation
     * finishes restarts location and runs a search marked as initial so clusters redraw; a
     * cancelled animation does nothing. Without permission, requests directly with code 2 and no
     * rationale.
     */
    public void locateMe() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean hasPermission = PermissionUtils.hasPermissions(getActivity(), perms);
        if (hasPermission) {
            //定位权限已授予
            LatLng my = (myLocation.latitude > 0 && myLocation.longitude > 0) ? myLocation : cityLatLng;
            animateCameraTo(my, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    locationClient.startLocation();
                    initialSearchPending = true;
                    updateCloudSearch();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PermissionUtils.requestPermissionsDirectly(getActivity(), 2, perms);
        }
    }

    /**
     * Every cluster gets the same white background drawable, whatever its item count.
     */
    private void initClusterOverlay() {
        if (clusterOverlay == null) {
            clusterOverlay = new ClusterOverlay(aMap, clusterItems, DensityUtils.dp2px((float) clusterRadius), BaseConfig.getContext());
            ClusterRender clusterRender = new ClusterRender() {

                @Override
                public Drawable getDrawAble(Cluster cluster, int clusterNum) {
                    Drawable drawable = MapgoFragment.this.getResources().getDrawable(R.drawable.ic_mapgo_bg_white);
                    drawableCache.put(0, drawable);
                    return drawable;
                }
            };
            clusterOverlay.setClusterRenderer(clusterRender);
            clusterOverlay.setOnClusterItemClickListener(this);
        }
    }

    /**
     * Screen point at the map view's middle, e.g. a 1080 × 1600 view at (0, 0) gives (540, 800),
     * converted with a projection fetched once and then reused.
     */
    private LatLng getViewCenter() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        int x = (int) (mapView.getX() + ((right - left) / 2));
        int y = (int) (mapView.getY() + ((bottom - top) / 2));

        if (projection == null) {
            projection = aMap.getProjection();
        }
        Point pt = new Point(x, y);
        LatLng markerLocation = projection.fromScreenLocation(pt);
        return markerLocation;
    }

    /**
     * Same computation as getViewCenter; updateCloudSearch and the camera listener use it for
     * search centers.
     */
    private LatLng getCenterLatLng() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        int x = (int) (mapView.getX() + ((right - left) / 2));
        int y = (int) (mapView.getY() + ((bottom - top) / 2));

        if (projection == null) {
            projection = aMap.getProjection();
        }
        Point pt = new Point(x, y);
        LatLng markerLocation = projection.fromScreenLocation(pt);
        return markerLocation;
    }

    /**
     * Takes title and snippet from the first POI; the view center supplies the coordinates unless
     * one is zero or negative, in which case the POI's value replaces it. The result goes out as a
     * type-24 MapgoContainerEvent carrying the current city.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int responseCode) {
        LogUtils.i("yf", "poiResult == " + poiResult);
        String title = "";
        String snippet = "";
        List<PoiItem> poiList = poiResult.getPois();
        LatLng center = getViewCenter();
        double lat = center.latitude;
        double lon = center.longitude;
        if (poiList != null && poiList.size() > 0) {
            PoiItem poi = poiList.get(0);
            title = poi.getTitle();
            snippet = poi.getSnippet();
            LatLonPoint point = poi.getLatLonPoint();
            if (lat <= 0) {
                lat = point.getLatitude();
            }
            if (lon <= 0) {
                lon = point.getLongitude();
            }
        }
        MapgoGeoModel geo = new MapgoGeoModel(lat, lon, currentCity.getCityCode(), currentCity.getCityName(), title, snippet);
        MapgoContainerEvent event = new MapgoContainerEvent(24);
        event.setObject(geo);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.i("yf", "poiItem == " + poiItem);
    }

    /**
     * 1000 m circle around the given point; results arrive in onPoiSearched.
     */
    private void searchNearbyPois(LatLng latLng) {
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));// 设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        LogUtils.i("yf", "regeocodeResult == " + regeocodeResult);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LogUtils.i("yf", "onGeocodeSearched.....");
    }


    /**
     * Custom blue-point icon with a 1 dp stroke and colors from resources, applied to aMap before
     * my-location display is turned on again.
     */
    private void setupLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_location_blue_point));
        myLocationStyle.strokeColor(getResources().getColor(R.color.mapgo_point_stroke));
        myLocationStyle.strokeWidth(DensityUtils.dp2px( 1f));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.mapgo_point_bg));
        myLocationStyle.showMyLocation(true);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置一些amap的属性
     */
    private void setupMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(true);// 设置可双击缩放
        aMap.getUiSettings().setScrollGesturesEnabled(true);// 设置可滚动
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 设置旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 设置倾斜
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
        aMap.setOnMapTouchListener(this);
        aMap.setOnMyLocationChangeListener(this);
        setupLocationStyle();
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);

        aMap.setMinZoomLevel(MIN_ZOOM);
        aMap.setMaxZoomLevel(MAX_ZOOM);

        // Zoom branch: going from 15 to 16 differs by 1 > 0.5, so existing clusters regroup once
        // the initial search is done and a search runs 600 ms later. Pan branch: with 1920 px
        // height at 1.5 m/px the threshold is 960 × 1.5 = 1440 m, so a 1500 m move from
        // lastSearchCenter triggers the same.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (Math.abs(cameraPosition.zoom - lastZoom) > 0.5f) {
                    if (!initialSearchPending) {
                        clusterOverlay.updateClusters();
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCloudSearch();
                        }
                    }, 600);
                } else {
                    LatLng center = getCenterLatLng();
                    int ydiff = getHalfScreenHeightMeters();
                    if (distanceMeters(center, lastSearchCenter) >= ydiff) {
                        if (!initialSearchPending) {
                            clusterOverlay.updateClusters();
                        }
                        lastSearchCenter = center;

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateCloudSearch();
                            }
                        }, 600);
                    }
                }
                // Updated after both branches, so the next comparison measures zoom change since
                // the last finished move.
                lastZoom = cameraPosition.zoom;
            }
        });
        // The resulting camera-finish event is what schedules the startup search besides the one
        // started in initView.
        animateToLocation(cityLatLng);
    }

    /**
     * Straight-line distance in meters, truncated to int.
     */
    private int distanceMeters(LatLng s1, LatLng s2) {
        return (int) AMapUtils.calculateLineDistance(s1, s2);
    }

    /**
     * Half the screen height in pixels times meters per pixel, used as the pan threshold.
     */
    private int getHalfScreenHeightMeters() {
        return (int) (ScreenUtils.getScreenHeight((Context) getActivity()) / 2 * aMap.getScalePerPixel());
    }

    /**
     * 300 ms animation to FOCUS_ZOOM with empty callbacks.
     */
    private void animateToLocation(LatLng location) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, FOCUS_ZOOM, 0, 0));
        int animduration = 300;//可选，可以通过该参数设置地图移动的时长，时间越大移动越慢
        AMap.CancelableCallback animTo = new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        };
        aMap.animateCamera(cameraUpdate, animduration, animTo);
    }

    /**
     * Same 300 ms animation but to NEARBY_ZOOM, with the caller's callback.
     */
    private void animateCameraTo(LatLng location, AMap.CancelableCallback callback) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, NEARBY_ZOOM, 0, 0));
        aMap.animateCamera(cameraUpdate, 300, callback);
    }

    /**
     * Point 90 dp above the view center, e.g. 270 px at density 3, converted with a freshly
     * fetched projection.
     */
    private LatLng getBubbleAnchorLatLng() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        int x = (int) (mapView.getX() + ((right - left) / 2));
        int y = (int) (mapView.getY() + ((bottom - top) / 2));

        if (projection == null) {
            projection = aMap.getProjection();
        }
        int offPx = DensityUtils.dp2px(90f);
        Point pt = new Point(x, y - offPx);
        LatLng markerLocation = aMap.getProjection().fromScreenLocation(pt);
        return markerLocation;
    }

    @Override
    public void onMapLoaded() {
        LogUtils.d(TAG, "onMapLoaded");
    }

    /**
     * Requires clusterOverlay to exist; it is called only right after initClusterOverlay.
     */
    private void refreshClusters() {
        clusterOverlay.updateClusters(clusterItems);
    }

    /**
     * The location client and overlay are released only if they were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        if (null != clusterOverlay) {
            clusterOverlay.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs super and mapView.onResume, then in the finally block passes the join point to
     * FragmentAspectj even if those throw; any throwable is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this);
            try {
                LogUtils.d(TAG, "onResume");
                super.onResume();
                mapView.onResume();
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(makeJP);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The map view state goes into the same bundle that initView later passes to mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    private void startLocating() {
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        LogUtils.d(TAG, "activate location");
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(300000);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Reuses an existing bubble fragment via updateData, otherwise adds a new one into fl_content
     * with bottom slide animations; key reaches only a newly created fragment, and updates always
     * pass "".
     */
    private void showBubbles(List<AuthedTechModel> authedTechs, String key) {
        MapgoBubblesFragment bubblesFragment = (MapgoBubblesFragment) ((BaseActivity) activity).findFragment(MapgoBubblesFragment.class);
        ArrayList<AuthedTechModel> authedTechList = new ArrayList<>();
        authedTechList.addAll(authedTechs);
        if (null == bubblesFragment) {
            bubblesFragment = MapgoBubblesFragment.newInstance(authedTechList, this, key);
            ((BaseActivity) activity).getFragmentHelper().setAnimations(R.anim.in_from_bottom, R.anim.out_to_bottom).addFragment(R.id.fl_content, bubblesFragment, true, true);
        } else {
            bubblesFragment.updateData(authedTechList, "");
        }
    }

    public void hideBubbleFragment() {
        MapgoBubblesFragment bubblesFragment = (MapgoBubblesFragment) ((BaseActivity) activity).findFragment(MapgoBubblesFragment.class);
        if (null != bubblesFragment) {
            bubblesFragment.dismissBubble();
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any press or release on the map closes the bubbles, so both taps and drags dismiss them.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN || motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            hideBubbleFragment();
        }
    }

    @Override
    public void onBottomSheetChanged(int state, float progress) {
        if (state == 5) {
            hideBubbleFragment();
        }
    }

    /**
     * Updates myLocation from the map's own location callback; a null location is ignored.
     */
    @Override
    public void onMyLocationChange(Location location) {
        LogUtils.d(TAG, "onMyLocationChange " + "-onLocationChanged--- " + (location != null ? location.getLatitude() + "  -- " + location.getLongitude() : null));
        if (location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            myLocation = new LatLng(lat, lon);
        }
    }

    /**
     * Acts only between activate and deactivate. A fix with a nonzero error code is logged but
     * still forwarded to the map, and the client stops after each delivered fix, so updates resume
     * only through startLocating or locateMe.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.d(TAG, "onLocationChanged" + (amapLocation != null ? amapLocation.getAddress() + "---" + amapLocation.getLatitude() + " --- " + amapLocation.getLongitude() : null));
        if (null != locationChangedListener && amapLocation != null) {
            if (amapLocation.getErrorCode() != 0) {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtils.e("AmapErr", errText);
            }
            locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            if (locationClient != null)
                locationClient.stopLocation();
        }
    }

    /**
     * Removes every overlay from the map, cluster markers included.
     */
    private void clearMap() {
        if (aMap != null) {
            aMap.clear();
        }
    }

    /**
     * The unchecked cast to an inferred T lets any Throwable escape without a throws clause; the
     * RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
