package cn.welbenix.mapgo.app;

import cn.welbenix.mapgo.component.map.MapgoBubbleManager;

/**
 * State of the map screen kept across its pages: the step of the bubble flow and the place picked
 * for it.
 */
public class AppState {

    /**
     * Forgets the flow's state, so the next bubble starts again at the location step.
     */
    public static void reset() {
        MapgoBubbleManager.getInstance().setPosition(0);
        MapgoBubbleManager.getInstance().setGeoModel(null);
    }
}
