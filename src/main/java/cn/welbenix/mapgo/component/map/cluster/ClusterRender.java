package cn.welbenix.mapgo.component.map.cluster;

import android.graphics.drawable.Drawable;

/**
 * 聚合点的背景: the drawable behind the count of a cluster's marker.
 */
public interface ClusterRender {

    /**
     * @param clusterNum how many items the cluster holds
     */
    Drawable getDrawAble(Cluster cluster, int clusterNum);
}
