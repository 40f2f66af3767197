package cn.welbenix.mapgo.Dao;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.model.PublishRequest;

/**
 * Puts posts with pictures on the map; with alert set, the new post's marker is opened at once.
 */
public class ImageMarkerHelper {

    /**
     * @param printId shows the post's id as the marker's title, instead of who posted it
     */
    public static Marker addImageMarker(Context context, AMap map, boolean alert, PublishRequest image,
                                        boolean printId, ResultCallback<Marker> onOpen) {
        Marker marker = MarkerHelper.add(map, new LatLng(image.latitude, image.longitude),
                printId ? String.valueOf(image.id) : image.nickname, image);
        if (alert) {
            onOpen.onResult(marker);
        }
        return marker;
    }
}
