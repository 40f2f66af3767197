// Stand-in for the POI search of the AMap search SDK (com.amap.api:search), which asks AMap's web
// service that cannot be reached here; the jar's result classes (PoiResult, PoiItem, LatLonPoint)
// are used as they are. A search around a bound's centre answers on the main looper with the
// places that the device's own geocoder finds at that point, up to the query's page size, each as
// a PoiItem (its name, its address line, its point, province, city and district). Where the
// geocoder finds nothing the result is empty with code 1000, as the service answers; where the
// geocoder can't be asked, null with code 1804 (unknown host), as the SDK reports a lost network.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private int pageNum = 1;
        private int pageSize = 20;

        /** The keyword, type and city narrow nothing here: the geocoder knows no kinds of place. */
        public Query(String query, String category, String city) {
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /** The geocoder answers at the centre; the range in metres narrows nothing. */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound around = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result;
                int code = 1000;
                try {
                    result = PoiResult.createPagedResult(asked, around, Collections.<String>emptyList(),
                            Collections.<SuggestionCity>emptyList(), asked.getPageSize(), 1, places(asked, around));
                } catch (IOException e) {
                    result = null;
                    code = 1804;
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    /** The first page of the places that the geocoder knows at the bound's centre. */
    private ArrayList<PoiItem> places(Query asked, SearchBound around) throws IOException {
        ArrayList<PoiItem> items = new ArrayList<>();
        if (around == null || asked.getPageNum() > 1) {
            return items;
        }
        LatLonPoint center = around.getCenter();
        List<Address> found = new Geocoder(context, Locale.CHINA)
                .getFromLocation(center.getLatitude(), center.getLongitude(), Math.max(1, asked.getPageSize()));
        for (int i = 0; found != null && i < found.size(); i++) {
            Address place = found.get(i);
            LatLonPoint point = place.hasLatitude() && place.hasLongitude()
                    ? new LatLonPoint(place.getLatitude(), place.getLongitude()) : center;
            PoiItem item = new PoiItem("geo" + i, point, name(place), line(place));
            item.setProvinceName(place.getAdminArea());
            item.setCityName(place.getLocality());
            item.setAdName(place.getSubLocality());
            items.add(item);
        }
        return items;
    }

    private static String name(Address place) {
        for (String name : new String[]{place.getFeatureName(), place.getPremises(), place.getThoroughfare(),
                place.getSubLocality(), place.getLocality()}) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return "";
    }

    private static String line(Address place) {
        if (place.getMaxAddressLineIndex() >= 0) {
            return place.getAddressLine(0);
        }
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{place.getAdminArea(), place.getLocality(), place.getSubLocality(),
                place.getThoroughfare(), place.getSubThoroughfare()}) {
            if (part != null) {
                line.append(part);
            }
        }
        return line.toString();
    }
}
