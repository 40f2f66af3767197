package cn.welbenix.mapgo.Dao;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.UserVideoModel;

/**
 * Puts users and videos on the map, each marker holding its item (Marker.getObject); a tap on a
 * marker reaches the map's marker listener, and the open callback is what the map does when the
 * helper opens a marker by itself.
 */
public class MarkerHelper {

    public static Marker addVideoMarker(Context context, AMap map, UserVideoModel video, ResultCallback<Marker> onOpen) {
        return add(map, new LatLng(video.lat, video.lng), video.nickname, video);
    }

    public static Marker addUserMarker(Context context, AMap map, LoginResponse user, ResultCallback<Marker> onOpen) {
        return add(map, new LatLng(user.latitude, user.longitude), user.nickname, user);
    }

    static Marker add(AMap map, LatLng position, String title, Object item) {
        Marker marker = map.addMarker(new MarkerOptions()
                .position(position)
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location)));
        marker.setObject(item);
        return marker;
    }
}
