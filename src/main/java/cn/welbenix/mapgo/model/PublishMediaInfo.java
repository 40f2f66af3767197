/*
 * Holds a picture with its width and height, all three as strings, so a caller must parse the
 * sizes before any arithmetic, and a missing size reads as null, not 0.
 */
package cn.welbenix.mapgo.model;

public class PublishMediaInfo {
    private String picture;
    private String width;
    private String height;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
