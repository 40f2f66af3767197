/*
 * Bean for one picture: its url, its id and its width and height.
 */
package cn.welbenix.mapgo.model;

public class DynamicPictureModel {
    private String pictureUrl;
    private long pictureId;
    /**
     * Width and height are ints defaulting to 0, so a reader computing an aspect ratio from them
     * must handle 0 to avoid dividing by zero.
     */
    private int width;
    private int height;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public long getPictureId() {
        return pictureId;
    }

    public void setPictureId(long pictureId) {
        this.pictureId = pictureId;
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
