/*
 * Single-method listener that receives the loaded Bitmap in onFinish.
 */
package cn.welbenix.base;

import android.graphics.Bitmap;

/**
 * 描述 图片加载完成的回调，得到加载好的位图
 */
public interface OnImageLoadFinishListener {

    void onFinish(Bitmap bitmap);
}
