/*
 * Tracks the device location with the AMap client at a 300000 ms (five-minute) interval. On each
 * usable fix it stores province, city, coordinates and address in BaseConfig and sends the
 * coordinates to the server. startLocation is the entry point: it stops and destroys any previous
 * client, then builds a new client and option. It then calls start, which configures them,
 * attaches the listener and begins locating. start uses the client and option that startLocation
 * creates, so it must not be called first.
 */
package cn.welbenix.mapgo.utils;

import android.content.Context;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.model.message.CommonModel;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 刷新地址，每隔5分钟刷新一下
 */
public class PollUtil {
    /**
     * All of this is static, so only one location client runs at a time. Calling startLocation
     * again stops the old client before it replaces it.
     */
    private static Context applicationContext;
    private static AMapLocationClient locationClient;
    private static AMapLocationClientOption locationOption;

    public static void start(Context context) {
        applicationContext = context;
        //设置定位参数
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        locationOption.setGpsFirst(false); // 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        locationOption.setNeedAddress(true); // 可选，设置是否返回逆地址信息。默认是true
        locationOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位，默认为true
        locationOption.setOnceLocation(false); // 可选，设置是否单次定位。默认是false
        //地址刷新间隔
        locationOption.setInterval(300000L); //获取最新地址的间隔
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A fix with latitude and longitude both exactly 0 is skipped. A fix where only
                // one of them is 0 is still stored and sent.
                if (aMapLocation.getLatitude() != 0 || aMapLocation.getLongitude() != 0) {
                    upDataServiceData(aMapLocation);
                }
            }
        });
        //启动定位
        locationClient.startLocation();
    }

    private static void upDataServiceData(AMapLocation aMapLocation) {
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        aMapLocation.getAddress();
        String province = aMapLocation.getProvince();
        String city = aMapLocation.getCity();
        String aoiName = aMapLocation.getAoiName();
        //保存省的信息
        BaseConfig.setProvinceName(province);
        BaseConfig.setCityName(city);
        BaseConfig.setLatitude(latitude + "");
        BaseConfig.setLongitude(longitude + "");
        // City and area-of-interest name are joined with no separator; a null aoiName becomes the
        // text "null".
        BaseConfig.setLocationAddress(city + aoiName);
        //拼接地址信息，后台这样保存到数据库
        String loc = longitude + "," + latitude;

        JSONObject jsonObject = new JSONObject();
        // Longitude comes first in the pair: longitude 116.4 and latitude 39.9 give "116.4,39.9".
        jsonObject.put("location", loc);
        // The request runs on the IO scheduler. Both its result and any error are ignored, so a
        // failed upload is not repeated until the next fix sends fresh coordinates.
        HttpClient.getApi(MainApi.class).changeLocation(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonModel>() {
                    @Override
                    public void accept(@NonNull CommonModel commonModel) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });

    }


    //关闭定位，使用方法，在生命周期中的acivity按返回键的时候调用
    public static void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public static void startLocation(Context context) {
        //初始化AMapLocationClient，并绑定监听
        stopLocation();
        // The old client is stopped and destroyed before being replaced; on the first call the
        // field is still null and this is skipped.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // A new option object is made each time, so settings from an earlier run do not carry
        // over.
        locationClient = new AMapLocationClient(context);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        start(context);//开始请求最新地址
    }
}
