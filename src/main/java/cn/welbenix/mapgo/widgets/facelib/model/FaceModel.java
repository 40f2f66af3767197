/*
 * Holds one face's image resource id, fixed at construction.
 */
package cn.welbenix.mapgo.widgets.facelib.model;

/**
 * 一个心情表情：显示用的图片资源 id。
 */
public class FaceModel {

    private final int resId;

    public FaceModel(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
