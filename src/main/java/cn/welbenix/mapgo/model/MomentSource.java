package cn.welbenix.mapgo.model;

/**
 * Where a new moment takes its media from.
 */
public class MomentSource {

    public enum Type {
        /** pictures or a video picked from the gallery */
        GALLERY_OR_VIDEO,
        /** a video recorded now */
        VIDEO_CAPTURE
    }
}
