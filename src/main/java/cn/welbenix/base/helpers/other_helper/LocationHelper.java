/*
 * Wraps one AMap location client per instance. startLocation configures a single high-accuracy fix
 * with an address and hands the result to the caller's listener. getLastLocation reads the
 * client's cached fix, and releaseLocation stops and destroys the client.
 */
package cn.welbenix.base.helpers.other_helper;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 描述 高德定位：单次定位，结果交给调用方的监听
 */
public class LocationHelper {

    private final AMapLocationClient locationClient;

    private LocationHelper(Context context) {
        // The client holds the application context rather than the context passed in, so an
        // activity given here is not kept alive by it.
        locationClient = new AMapLocationClient(context.getApplicationContext());
    }

    public static LocationHelper newInstance(Context context) {
        return new LocationHelper(context);
    }

    /**
     * 开始单次高精度定位，定位结果（含地址）回调给 listener
     */
    public void startLocation(AMapLocationListener listener) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        // Each call replaces the previous options and listener before starting.
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    /**
     * 最近一次定位的结果，没有时为 null
     */
    public AMapLocation getLastLocation() {
        return locationClient.getLastKnownLocation();
    }

    public void releaseLocation() {
        // Stops, then destroys the client. Call this once when done, and use newInstance for any
        // later location request.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
}
