// Stand-in for the geocoding of the AMap search SDK (com.amap.api:search), which asks AMap's web
// service that cannot be reached here; the jar's query and result classes (RegeocodeQuery,
// RegeocodeResult, RegeocodeAddress, StreetNumber, GeocodeQuery, GeocodeResult, GeocodeAddress)
// are used as they are. Answers come on the main looper from the device's own geocoder: for a
// point, the address's parts (country, province, city, district, street and number, the formatted
// address); for a name, the places it is found at. Where the geocoder finds nothing the answer is
// empty with code 1000, as the service answers (a regeocode's parts are then empty words); where
// the geocoder can't be asked, null with code 1804 (unknown host), as the SDK reports a lost network.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeocodeSearch {

    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = 1000;
                try {
                    List<Address> found = geocoder().getFromLocation(query.getPoint().getLatitude(),
                            query.getPoint().getLongitude(), 1);
                    result = new RegeocodeResult(query, address(found == null || found.isEmpty() ? null : found.get(0)));
                } catch (IOException e) {
                    code = 1804;
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                GeocodeResult result = null;
                int code = 1000;
                try {
                    List<GeocodeAddress> places = new ArrayList<>();
                    List<Address> found = geocoder().getFromLocationName(query.getLocationName(), 10);
                    for (int i = 0; found != null && i < found.size(); i++) {
                        Address place = found.get(i);
                        RegeocodeAddress parts = address(place);
                        GeocodeAddress address = new GeocodeAddress();
                        address.setFormatAddress(parts.getFormatAddress());
                        address.setProvince(parts.getProvince());
                        address.setCity(parts.getCity());
                        address.setDistrict(parts.getDistrict());
                        address.setLatLonPoint(new LatLonPoint(place.getLatitude(), place.getLongitude()));
                        places.add(address);
                    }
                    result = new GeocodeResult(query, places);
                } catch (IOException e) {
                    code = 1804;
                }
                if (listener != null) {
                    listener.onGeocodeSearched(result, code);
                }
            }
        });
    }

    private Geocoder geocoder() {
        return new Geocoder(context, Locale.CHINA);
    }

    /** The parts of the place, each an empty word where the geocoder has none (or no place). */
    private static RegeocodeAddress address(Address place) {
        RegeocodeAddress address = new RegeocodeAddress();
        StreetNumber street = new StreetNumber();
        address.setCountry(part(place == null ? null : place.getCountryName()));
        address.setProvince(part(place == null ? null : place.getAdminArea()));
        address.setCity(part(place == null ? null : place.getLocality()));
        address.setDistrict(part(place == null ? null : place.getSubLocality()));
        street.setStreet(part(place == null ? null : place.getThoroughfare()));
        street.setNumber(part(place == null ? null : place.getSubThoroughfare()));
        address.setStreetNumber(street);
        address.setFormatAddress(place != null && place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0)
                : address.getProvince() + address.getCity() + address.getDistrict() + street.getStreet() + street.getNumber());
        return address;
    }

    private static String part(String value) {
        return value == null ? "" : value;
    }
}
