/*
 * Serializable bundle of what to share: title, description, link, an image given as a URL or as an
 * in-memory Bitmap, and an int type. Because bitmap is transient, a ShareModel passed through a
 * Serializable extra arrives with bitmap null and only imageUrl left, so a receiver has to fall
 * back to the URL.
 */
package cn.welbenix.base.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、链接、图片（地址或位图）和分享类型
 */
public class ShareModel implements Serializable {

    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private int type;
    /**
     * Not serialized; a shared bitmap stays in memory only.
     */
    private transient Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null after the model has been serialized and read back, even if a bitmap was set before.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
