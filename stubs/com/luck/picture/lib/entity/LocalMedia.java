// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose support-library builds no registry
// serves: one picked image or video (local path, compressed path, MIME type, size).
package com.luck.picture.lib.entity;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class LocalMedia {

    private String path;
    private String compressPath;
    /** The MIME type, e.g. "image/jpeg" or "video/mp4". */
    private String pictureType;
    /** PictureMimeType.ofImage() or ofVideo(). */
    private int mimeType;
    private int width;
    private int height;
    /** Length of a video in milliseconds; 0 for an image. */
    private long duration;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        String file = path != null ? path : compressPath;
        if (pictureType == null && file != null) {
            // Built from a path alone (a camera's or a crop's answer): the file's own type, a picture by default.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(file)).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return type == null ? "image/jpeg" : type;
        }
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
