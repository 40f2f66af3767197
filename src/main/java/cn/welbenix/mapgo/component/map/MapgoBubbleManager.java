package cn.welbenix.mapgo.component.map;

import cn.welbenix.mapgo.model.MapgoGeoModel;

/**
 * Keeps the state of the map's bubble flow: the step shown (0 location, 1 mood, 2 info) and the
 * place picked for the bubble.
 */
public class MapgoBubbleManager {

    private static final MapgoBubbleManager INSTANCE = new MapgoBubbleManager();

    private int position;
    private MapgoGeoModel geoModel;

    public static MapgoBubbleManager getInstance() {
        return INSTANCE;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MapgoGeoModel getGeoModel() {
        return geoModel;
    }

    public void setGeoModel(MapgoGeoModel geoModel) {
        this.geoModel = geoModel;
    }
}
