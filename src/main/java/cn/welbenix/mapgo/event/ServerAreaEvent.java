/*
 * BaseEvent carrying a single MapgoGeoModel reference.
 */
package cn.welbenix.mapgo.event;

import cn.welbenix.mapgo.model.MapgoGeoModel;

public class ServerAreaEvent extends BaseEvent {

    /**
     * Null until setModel runs; it is stored as given and not copied.
     */
    private MapgoGeoModel model;

    public MapgoGeoModel getModel() {
        return model;
    }

    public void setModel(MapgoGeoModel model) {
        this.model = model;
    }
}
