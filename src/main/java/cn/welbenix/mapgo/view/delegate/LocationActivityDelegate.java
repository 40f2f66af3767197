/*
 * Keeps the app's current position up to date from the AMap location SDK. onCreate builds a
 * LocationHelper and starts positioning only if both fine and coarse location permissions are
 * held, otherwise it asks for them. Each successful fix is copied into a LocationInfo and into the
 * AppConfig and BaseConfig stores, then announced with a LoadLocationEvent on the default
 * EventBus. onDestroy releases the helper, so calls must follow onCreate to take effect.
 */
package cn.welbenix.mapgo.view.delegate;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.dao.LocationInfo;
import cn.welbenix.mapgo.event.LoadLocationEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.utils.LocationInter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * description:定位Delegate
 */

public class LocationActivityDelegate extends ComBaseActivityDelegate {
    /**
     * Null until onCreate runs, which is why startLocation and onDestroy check it before use.
     */
    private LocationHelper locationHelper;
    private LocationInter locationInter;

    public LocationActivityDelegate(ComBaseActivity activity, String tag, boolean readFromCache) {
        super(activity, tag, readFromCache);
    }

    /**
     * Lets the owning screen request positioning again later; before onCreate it does nothing
     * because the helper does not exist yet.
     */
    public void startLocation() {
        if (null != locationHelper) {
            locationHelper.startLocation(aMapLocationListener);
        }

    }

    /**
     * Shared by onCreate and startLocation, so every fix, however it was triggered, goes through
     * the same saving path; it is created during construction, before onCreate can pass it on.
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            L.w(tag, "AMapLocationListener.onLocationChanged, aMapLocation == " + aMapLocation);
            // The SDK may deliver a null result; it is ignored without logging an error or
            // changing any stored position.
            if (null == aMapLocation) {
                return;
            }
            // An error code of 0 marks a usable fix; any other code leaves every stored value
            // untouched and only logs the code and message.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                // A new formatter per callback, using the device's default time zone; getTime is
                // in milliseconds, so the stored time reads like "yyyy-MM-dd HH:mm:ss".
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String date_str = df.format(date);   //定位时间
                String address = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                String country = aMapLocation.getCountry();//国家信息
                String poiName = aMapLocation.getPoiName();//POI信息
                String province = aMapLocation.getProvince();//省信息
                String cityCode = aMapLocation.getCityCode();//城市编码
                String city = aMapLocation.getCity();//城市信息
                String adCode = aMapLocation.getAdCode();//地区编码
                String area = aMapLocation.getDistrict();//城区信息
                String street = aMapLocation.getStreet();//街道信息
                String addressLoc = aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
                //埋点
                SensorsDataUtils.setGPSLocation(latitude, longitude);
                //保存当前位置
                LocationInfo location = new LocationInfo();
                // Appending "" turns the user id into the String that LocationInfo expects.
                location.setUserId(BaseConfig.getUserId() + "");
                location.setLongitude(longitude);//经度
                location.setLatitude(latitude);//纬度
                location.setCountryName(country);//国家
                location.setCityCode(cityCode);//城市编码
                location.setProvinceName(province);//省
                location.setCityName(city);//城市
                location.setAreaCode(adCode);//地区编码
                location.setAreaName(area);//地区
                // The detailed address is the city name directly followed by the AOI name, with no
                // separator; for example "CityA" and "ParkB" give "CityAParkB".
                location.setLocationAddress(city + aoiName);//详细地址
                location.setLocationTime(date_str);//定位时间
                // The same fix is written both as a whole LocationInfo object and as separate
                // province, city and coordinate values, so readers of either form see the new
                // position.
                AppConfig.getAppConfig().setLocation(location);
                AppConfig.getAppConfig().saveProvinceName(province);//省名
                AppConfig.getAppConfig().saveCityName(city);//城市名
                AppConfig.getAppConfig().saveLat(latitude);//纬度
                AppConfig.getAppConfig().saveLgt(longitude);//经度
                // BaseConfig keeps coordinates as Strings, so each double is turned into text by
                // appending "".
                BaseConfig.setLongitude(longitude + "");//经度
                BaseConfig.setLatitude(latitude + "");//纬度
                BaseConfig.setPoiName(poiName);//当前位置
                BaseConfig.setCountryName(country);//国家
                BaseConfig.setCityCode(cityCode);//城市编码
                BaseConfig.setProvinceName(province);//省
                BaseConfig.setCityName(city);//城市
                BaseConfig.setAreaCode(adCode);//地区编码
                BaseConfig.setAreaName(area);//地区
                BaseConfig.setLocationAddress(city + aoiName);//详细地址
                // Posted only after both stores are written, so subscribers that handle
                // LoadLocationEvent read the new position rather than the old one.
                EventBus.getDefault().post(new LoadLocationEvent());
            } else {
                //定位失败
                L.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        locationHelper = LocationHelper.newInstance(activity);
        String[] ss = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionChecker.hasPermissions(activity, ss)) {
            locationHelper.startLocation(aMapLocationListener);
        } else {
            // Request code 2 identifies this request in the activity's permission result;
            // positioning is not started here, so it has to be started again after access is
            // granted.
            PermissionChecker.requestPermissions(activity, 2, ss);
        }
    }

    @Override
    public void onDestroy() {
        if (null != locationHelper) {
            // Stops updates and frees the SDK client; the check covers a destroy that arrives
            // without a prior onCreate.
            locationHelper.releaseLocation();
        }
    }
}
