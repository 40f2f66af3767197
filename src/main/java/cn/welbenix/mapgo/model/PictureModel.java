/*
 * Holds a picture url with its width and height as ints, both 0 until set; the class is
 * serializable, so it can be passed whole where a Serializable is needed.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;

/**
 * Read by fastjson from the answer of DiscoverApi.getBoardPic.
 */
public class PictureModel implements Serializable {
    /**
     * Fixed at 1 so saved or passed copies stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
