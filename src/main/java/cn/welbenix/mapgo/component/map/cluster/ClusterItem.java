package cn.welbenix.mapgo.component.map.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 记录一个具有经纬度的对象
 */

public interface ClusterItem {
    /**
     * Returns the geographic location of this ClusterItem.
     */
    LatLng getPosition();

}
