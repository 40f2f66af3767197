package cn.welbenix.mapgo.component.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 点聚合: puts the items on the map, one marker for every group of items that lie within
 * clusterSize pixels of each other at the current camera. The marker of a group shows its count over
 * the renderer's drawable; a tap on it goes to the click listener.
 */
public class ClusterOverlay implements AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final List<ClusterItem> clusterItems;
    private final int clusterSize;
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private OnClusterItemClickListener clickListener;

    /**
     * @param clusterSize distance in pixels within which items share one marker
     */
    public ClusterOverlay(AMap aMap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        this.aMap = aMap;
        // The caller's list is kept: items it adds later are clustered by updateClusters().
        this.clusterItems = clusterItems == null ? new ArrayList<>() : clusterItems;
        this.clusterSize = clusterSize;

        aMap.setOnMarkerClickListener(this);
        updateClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
        updateClusters();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Takes these items in place of the ones shown and groups them again.
     */
    public void updateClusters(List<ClusterItem> items) {
        if (items != clusterItems) {
            clusterItems.clear();
            if (items != null) {
                clusterItems.addAll(items);
            }
        }
        updateClusters();
    }

    /**
     * Groups the items again for the current camera and redraws their markers.
     */
    public void updateClusters() {
        removeMarkers();
        Projection projection = aMap.getProjection();
        for (ClusterItem item : clusterItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            Cluster cluster = null;
            for (Cluster c : clusters) {
                Point center = projection.toScreenLocation(c.getCenterLatLng());
                if (Math.hypot(point.x - center.x, point.y - center.y) < clusterSize) {
                    cluster = c;
                    break;
                }
            }
            if (cluster == null) {
                cluster = new Cluster(item.getPosition());
                clusters.add(cluster);
            }
            cluster.addClusterItem(item);
        }
        for (Cluster cluster : clusters) {
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(cluster.getCenterLatLng())
                    .icon(BitmapDescriptorFactory.fromBitmap(icon(cluster)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    private Bitmap icon(Cluster cluster) {
        int size = clusterSize > 0 ? clusterSize : 1;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = clusterRender == null ? null : clusterRender.getDrawAble(cluster, cluster.getClusterCount());
        if (background != null) {
            background.setBounds(0, 0, size, size);
            background.draw(canvas);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(cluster.getClusterCount()), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (clickListener == null || !(marker.getObject() instanceof Cluster)) {
            return false;
        }
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster.getClusterCount() == 1) {
            return clickListener.clickSingleMarker(cluster.getClusterItems().get(0));
        }
        return clickListener.clickCluster(marker, cluster.getClusterItems());
    }

    private void removeMarkers() {
        for (Cluster cluster : clusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
        clusters.clear();
    }

    public void onDestroy() {
        removeMarkers();
    }
}
