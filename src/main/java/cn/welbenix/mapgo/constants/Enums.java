package cn.welbenix.mapgo.constants;

/**
 * Enumerations shared by the app's pages.
 */
public class Enums {

    /**
     * Where a picked medium comes from: taken with the camera, or chosen from the gallery.
     */
    public enum Media {
        VIDEO_CAPTURE,
        GALLERY_OR_VIDEO
    }
}
