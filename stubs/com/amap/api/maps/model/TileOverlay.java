// Stand-in for the map view of the AMap 3D map SDK (com.amap.api:3dmap), whose engine draws
// through native code that cannot load under Robolectric; the jar's other classes are used as
// they are. A tile layer added to the map; tiles are not fetched or drawn.
package com.amap.api.maps.model;

public final class TileOverlay {

    private final TileOverlayOptions options;
    private boolean visible;
    private boolean removed;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
        this.visible = options.isVisible();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    public void remove() {
        removed = true;
    }
}
