// Stand-in for the location client of the AMap location SDK (com.amap.api:location), which locates
// through the vendor's service and network engine that cannot run here; the jar's other classes
// (AMapLocation, AMapLocationClientOption, AMapLocationListener) are used as they are. The fix is
// the device's own last known location (LocationManager: gps, then network, then passive),
// reported to the listener on the main looper once started and again at the option's interval
// unless the option asks for a single fix; when the option asks for the address (its default), the
// fix carries the place that the device's geocoder finds at its coordinates (country, province,
// city, district, street and number, the address line, the POI and AOI names; the vendor's city
// and area codes have no counterpart there). Without the location permission the listener gets
// error 12, without any device location error 13, as the SDK reports them. The app's last good fix is kept for
// every client it makes, as the SDK keeps it, so a new client answers it before locating anything itself.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_LOCATION = 13;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    /** The last good fix of each app (its application context), whichever of its clients got it. */
    private static final java.util.Map<Context, AMapLocation> LAST = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = fix();
            if (location.getErrorCode() == 0) {
                LAST.put(context, location);
            }
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /** The app's last good fix, or null. */
    public AMapLocation getLastKnownLocation() {
        return LAST.get(context);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(ERROR_NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager == null ? null : manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                location = null;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            return failure(ERROR_NO_LOCATION, "获取到的定位位置为空");
        }
        AMapLocation location = new AMapLocation(best);
        location.setErrorCode(0);
        if (option.isNeedAddress()) {
            address(location);
        }
        return location;
    }

    /** Fills in the place at the fix's coordinates, as far as the geocoder knows one. */
    private void address(AMapLocation location) {
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            return;
        }
        if (found == null || found.isEmpty()) {
            return;
        }
        Address place = found.get(0);
        location.setCountry(part(place.getCountryName()));
        location.setProvince(part(place.getAdminArea()));
        location.setCity(part(place.getLocality()));
        location.setDistrict(part(place.getSubLocality()));
        location.setStreet(part(place.getThoroughfare()));
        location.setNumber(part(place.getSubThoroughfare()));
        location.setAddress(place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : "");
        location.setPoiName(part(place.getFeatureName()));
        location.setAoiName(part(place.getPremises()));
    }

    /** The SDK gives an empty word for a part it doesn't know. */
    private static String part(String value) {
        return value == null ? "" : value;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
