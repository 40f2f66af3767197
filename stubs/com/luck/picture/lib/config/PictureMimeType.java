// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose support-library builds no registry
// serves: the media kinds a selection may hold.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

}
