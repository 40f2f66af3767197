package cn.welbenix.mapgo.component.map.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 点击聚合点的回调: a marker of one item, or a marker of several.
 */
public interface OnClusterItemClickListener {

    boolean clickSingleMarker(ClusterItem clusterItem);

    boolean clickCluster(Marker marker, List<ClusterItem> clusterItems);
}
