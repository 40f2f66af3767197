package cn.welbenix.mapgo.model.event;

/**
 * A touch on the screen, at raw screen coordinates.
 */
public class TouchEvent {

    public float x;
    public float y;

    public TouchEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
