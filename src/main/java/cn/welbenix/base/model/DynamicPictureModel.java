/*
 * Serializable holder for one picture in a post; width and height stay 0 until set, so an aspect
 * ratio such as height / width needs a guard against dividing by 0.
 */
package cn.welbenix.base.model;

import java.io.Serializable;

/**
 * 动态中的一张图片：地址和原图宽高（0 表示未知）
 */
public class DynamicPictureModel implements Serializable {

    private String pictureUrl;
    private int width;
    private int height;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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
