package cn.welbenix.mapgo.model.event;

/**
 * The soft keyboard showed (with its height in pixels) or hid.
 */
public class KeyboardHeightEvent {

    public boolean shown;
    public int height;

    public KeyboardHeightEvent(boolean shown, int height) {
        this.shown = shown;
        this.height = height;
    }
}
